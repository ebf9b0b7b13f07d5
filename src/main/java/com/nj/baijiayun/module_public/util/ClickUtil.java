package com.nj.baijiayun.module_public.util;

/**
 * Another name for {@link com.nj.baijiayun.module_public.helper.ClickUtil}: one fast-tap guard
 * for the whole app.
 */
public class ClickUtil {

    public static boolean isFastClick() {
        return com.nj.baijiayun.module_public.helper.ClickUtil.isFastClick();
    }
}
