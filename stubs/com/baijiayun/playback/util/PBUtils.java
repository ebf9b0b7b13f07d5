// Stands in for the helpers of the vendor's playback SDK (com.baijiayun.playback.util): the user agent
// its requests carry.
package com.baijiayun.playback.util;

import android.content.Context;
import android.os.Build;

public class PBUtils {

    public static String getUAString(Context context) {
        return "BJYPlayback/" + context.getPackageName() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
