/*
 * Reads the string meta-data "CHANNEL" from the application's manifest into a static field, which
 * getChannel fills on first use.
 */
package com.lorlarel.xuedawangxiao;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The channel this build is distributed through: the manifest's "CHANNEL" meta-data, read once.
 */
public class ChannelUtils {

    private static String channel;

    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Null when the manifest has no meta-data or no such key.
            channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            channel = null;
        }
    }

    public static String getChannel(Context context) {
        // A missing channel stays null, so every later call reads the manifest again.
        if (channel == null) {
            init(context);
        }
        return channel;
    }
}
