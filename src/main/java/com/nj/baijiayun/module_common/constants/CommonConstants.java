package com.nj.baijiayun.module_common.constants;

/**
 * The app's settings file and its keys. module_common.config.CommonConstants names the same file
 * and privacy key: the privacy page writes the flag under those names and the app reads it here.
 */
public class CommonConstants {

    public static final String SP_FILE_NAME = "common_sp";
    public static final String KEY_DARK_FONT = "dark_font";
    public static final String KEY_AGREED_PRIVACY = "agreed_privacy";
    public static final String KEY_IMEI = "imei";
}
