package com.nj.baijiayun.module_public.helper;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap within MIN_INTERVAL ms of the last accepted one is "fast".
 */
public final class ClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    private ClickUtil() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
