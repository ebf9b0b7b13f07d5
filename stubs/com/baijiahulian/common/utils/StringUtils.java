// Stands in for the string helper of the vendor's common SDK library (com.baijiahulian.common.utils).
package com.baijiahulian.common.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
