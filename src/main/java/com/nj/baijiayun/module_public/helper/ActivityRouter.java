package com.nj.baijiayun.module_public.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.MessageExtrasBean;

/**
 * Opens the app's pages by route.
 */
public class ActivityRouter {

    private static final String CONSULT_URL = "https://intro.example/consult/";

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

    /** A web page in the app's web screen, with its title and the line under it. */
    public static void openWebPage(String url, String title, String subtitle) {
        ARouter.getInstance().build("/public/web_view")
                .withString("url", url)
                .withString("title", title)
                .withString("subtitle", subtitle)
                .navigation();
    }

    /** Where a banner leads: the page its jump params give, under the banner's title. */
    public static void openBannerLink(Context context, MessageExtrasBean extras, String title) {
        ARouter.getInstance().build("/public/web_view")
                .withString("url", extras.getJump_params())
                .withString("title", title)
                .navigation(context);
    }

    /** The course consultation page. */
    public static void openConsult() {
        openWebPage(CONSULT_URL, "课程咨询", null);
    }

    /** The report page (举报). */
    public static void openReport() {
        ARouter.getInstance().build("/public/report").navigation();
    }
}
