package com.nj.baijiayun.basic.utils;

import android.content.Context;

import com.nj.baijiayun.module_public.BaseApp;

/**
 * The application, for code that has no screen at hand.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static Context getContext() {
        return BaseApp.getInstance();
    }
}
