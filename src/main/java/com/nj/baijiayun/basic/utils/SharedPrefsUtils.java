package com.nj.baijiayun.basic.utils;

/**
 * Another name for {@link PreferenceUtils}: the same settings by file and key.
 */
public class SharedPrefsUtils extends PreferenceUtils {
}
