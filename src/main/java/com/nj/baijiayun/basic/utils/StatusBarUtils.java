package com.nj.baijiayun.basic.utils;

import android.app.Activity;

import com.nj.baijiayun.module_public.immersion.ImmersionHelper;

/**
 * Another name for {@link ImmersionHelper}: applies the app's status bar colour and icon shade to
 * one screen.
 */
public class StatusBarUtils {

    public static void initStatusBar(Activity activity) {
        ImmersionHelper.getInstance().onActivityCreated(activity, null);
    }
}
