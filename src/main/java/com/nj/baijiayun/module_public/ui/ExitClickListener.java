/*
 * Closes the privacy activity's package-private dialog, finishes every activity the manager
 * tracks, reports the process kill to the analytics helper, then ends the process with exit code
 * 0.
 */
package com.nj.baijiayun.module_public.ui;

import android.view.View;

import com.nj.baijiayun.basic.manager.AppManager;

import com.umeng.analytics.UmengHelper;

/**
 * 不同意协议时关闭弹窗、结束所有页面并退出进程
 */
class ExitClickListener implements View.OnClickListener {
    final PrivacyAgreementActivity activity;
    ExitClickListener(PrivacyAgreementActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        AppManager.getInstance().finishAllActivities();
        UmengHelper.getInstance().onKillProcess(activity);
        System.exit(0);
    }
}
