package com.nj.baijiayun.module_public.helper;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the app's pages by route.
 */
public class ActivityRouter {

    /** The agreement page for an agreement id, with its title. */
    public static void openAgreement(int contentId, String title) {
        ARouter.getInstance().build("/public/agreement")
                .withInt("content_id", contentId)
                .withString("title", title)
                .navigation();
    }

    public static void startProtocol(int contentId, String title) {
        openAgreement(contentId, title);
    }
}
