/*
 * Static helper that shows a message in a short toast through the given context.
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
