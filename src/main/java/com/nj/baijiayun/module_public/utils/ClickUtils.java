package com.nj.baijiayun.module_public.utils;

import android.os.SystemClock;

/**
 * Drops a tap that comes too soon after the last one taken, so a double tap acts once.
 */
public final class ClickUtils {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClick = -MIN_INTERVAL_MS;

    private ClickUtils() {
    }

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
