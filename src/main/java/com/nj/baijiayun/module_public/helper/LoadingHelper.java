package com.nj.baijiayun.module_public.helper;

import android.app.Activity;

import com.nj.baijiayun.module_common.base.BaseView;

/**
 * Closes the loading view a screen's presenter showed for a request.
 */
public class LoadingHelper {

    public static void dismissLoading(Activity activity) {
        if (activity instanceof BaseView) {
            ((BaseView) activity).closeLoadV();
        }
    }
}
