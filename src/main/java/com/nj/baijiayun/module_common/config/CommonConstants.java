package com.nj.baijiayun.module_common.config;

/**
 * Other names for the settings file and privacy key of module_common.constants.CommonConstants.
 */
public class CommonConstants {

    public static final String SP_NAME = com.nj.baijiayun.module_common.constants.CommonConstants.SP_FILE_NAME;
    public static final String KEY_AGREE_PRIVACY = com.nj.baijiayun.module_common.constants.CommonConstants.KEY_AGREED_PRIVACY;
}
