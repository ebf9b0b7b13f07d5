package com.nj.baijiayun.module_public.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_public.R;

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

    /** The dialler with the app's report number. */
    public static void openReportPhone(Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.public_report_phone))));
    }

    /** A new e-mail to the app's report address. */
    public static void openReportEmail(Context context) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.public_report_email))));
    }
}
