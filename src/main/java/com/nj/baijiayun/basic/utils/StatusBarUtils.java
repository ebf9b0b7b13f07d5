package com.nj.baijiayun.basic.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.nj.baijiayun.module_public.immersion.ImmersionHelper;

public class StatusBarUtils {

    /** Dark status-bar icons, readable over a light page drawn under a translucent bar. */
    public static void applyStatusBarStyle(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** The app's status bar colour and icon shade ({@link ImmersionHelper}'s) on one screen. */
    public static void initStatusBar(Activity activity) {
        ImmersionHelper.getInstance().onActivityCreated(activity, null);
    }
}
