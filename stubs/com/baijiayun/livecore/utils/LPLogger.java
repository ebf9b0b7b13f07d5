// Stand-in for the live SDK's logger: writes to the platform log.
package com.baijiayun.livecore.utils;

import android.util.Log;

public class LPLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
