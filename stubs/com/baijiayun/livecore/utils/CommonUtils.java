// Stand-in for the live SDK's common helpers.
package com.baijiayun.livecore.utils;

public class CommonUtils {
    /** A name that is a mobile number shows with its middle four digits hidden: 138****5678. */
    public static String getEncodePhoneNumber(String name) {
        if (name == null || !name.matches("1\\d{10}")) {
            return name;
        }
        return name.substring(0, 3) + "****" + name.substring(7);
    }
}
