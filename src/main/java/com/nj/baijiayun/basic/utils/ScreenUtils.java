package com.nj.baijiayun.basic.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /** The screen's width in pixels, in its current orientation. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
