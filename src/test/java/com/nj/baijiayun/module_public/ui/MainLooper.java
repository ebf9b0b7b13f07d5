/*
 * Polls a condition for up to 10 s of wall time, sleeping 10 ms and draining the main looper in
 * each round, and fails with "no answer in time" if the condition never holds.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a request's answer has arrived. */
public final class MainLooper {

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The real sleep gives other threads time to post their answers before the looper runs
            // them.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
