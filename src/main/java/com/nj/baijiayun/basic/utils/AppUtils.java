package com.nj.baijiayun.basic.utils;

import android.content.Context;

/**
 * The application's context for code that has no screen at hand; the application hands it over
 * when it starts.
 */
public class AppUtils {

    private static Context context;

    public static void init(Context context) {
        AppUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
