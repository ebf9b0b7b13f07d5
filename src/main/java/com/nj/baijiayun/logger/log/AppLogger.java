/*
 * Writes messages to the Android log under tag AppLogger: debug at debug level, log at info.
 */
package com.nj.baijiayun.logger.log;

import android.util.Log;

public class AppLogger {

    private static final String TAG = "AppLogger";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
