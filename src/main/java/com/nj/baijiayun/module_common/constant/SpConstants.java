package com.nj.baijiayun.module_common.constant;

/**
 * Other names, read through SharedPrefsUtils, for the settings file and grade key of
 * {@link CommonConstants}.
 */
public class SpConstants {

    public static final String SP_NAME = CommonConstants.PREF_NAME;
    public static final String KEY_GRADE = CommonConstants.GRADE_KEY;
}
