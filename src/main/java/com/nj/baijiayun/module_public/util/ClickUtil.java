package com.nj.baijiayun.module_public.util;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap within {@link #MIN_CLICK_INTERVAL} ms of the last accepted one is fast.
 */
public class ClickUtil {

    private static final long MIN_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
