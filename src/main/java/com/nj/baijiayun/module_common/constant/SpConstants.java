package com.nj.baijiayun.module_common.constant;

/**
 * Settings names read through SharedPrefsUtils: the app's one settings file
 * (module_common.constants.CommonConstants) and the key of the user's grade in it.
 */
public class SpConstants {

    public static final String SP_NAME = com.nj.baijiayun.module_common.constants.CommonConstants.SP_FILE_NAME;
    public static final String KEY_GRADE = "grade";
}
