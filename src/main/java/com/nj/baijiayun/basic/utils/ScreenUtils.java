/*
 * Screen size checks and dp/px conversions, using the system display density.
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public class ScreenUtils {

    public static boolean isTablet(Context context) {
        // The LARGE and XLARGE size buckets both count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int pxToDp(float px) {
        // Adding 0.5 rounds positive values: 25px at density 2.0 gives 12.5 + 0.5, which becomes
        // 13.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The screen's width in pixels, in its current orientation. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        // Example: 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
