package com.nj.baijiayun.basic.utils;

import android.app.Activity;

/**
 * Another name for {@link StatusBarUtils}.
 */
public class StatusBarUtil {

    public static void setStatusBarMode(Activity activity) {
        StatusBarUtils.initStatusBar(activity);
    }
}
