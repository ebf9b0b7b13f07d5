package com.nj.baijiayun.module_public.helper;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_public.bean.MessageExtrasBean;

/**
 * Opens what a message or a push leads to, by its jump type.
 */
public class MessageNavigator {

    /** Leads to the home screen; the message screens close behind it. */
    public static final int JUMP_HOME = 11;

    public static void navigate(Context context, MessageExtrasBean extras) {
        if (extras != null && extras.getJump_type() == JUMP_HOME) {
            ARouter.getInstance().build("/main/home").navigation(context);
        }
    }
}
