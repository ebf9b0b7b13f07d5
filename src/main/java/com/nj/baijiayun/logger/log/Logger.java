/*
 * Writes messages to the Android log at debug level under tag Logger; the private constructor
 * prevents instances.
 */
package com.nj.baijiayun.logger.log;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
