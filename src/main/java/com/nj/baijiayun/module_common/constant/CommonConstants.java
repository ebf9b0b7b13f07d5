package com.nj.baijiayun.module_common.constant;

/**
 * The user's choices kept in the app's settings file (the one module_common.constants names).
 */
public class CommonConstants {

    public static final String PREF_NAME = com.nj.baijiayun.module_common.constants.CommonConstants.SP_FILE_NAME;
    public static final String GRADE_KEY = "grade";
    public static final String SUBJECT_ID_KEY = "subject_id";
}
