/*
 * Reads and writes one value at a time in a named private SharedPreferences file, which each call
 * opens by name through the given context.
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;

/**
 * SharedPreferences by file and key.
 */
public class PreferenceUtils {

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * apply updates the in-memory values at once and writes the file in the background, so a read
     * right afterwards sees the new value.
     */
    public static void putBoolean(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String file, String key, String defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * Throws ClassCastException if the key holds a value of another type.
     */
    public static int getInt(Context context, String file, String key, int defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
