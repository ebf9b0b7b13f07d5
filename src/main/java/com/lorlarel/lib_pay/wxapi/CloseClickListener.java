/*
 * Click handler that finishes the WXEntryActivity it was given, closing the pay result screen.
 */
package com.lorlarel.lib_pay.wxapi;

import android.view.View;

/**
 * 关闭支付结果页
 */
class CloseClickListener implements View.OnClickListener {
    final WXEntryActivity activity;
    CloseClickListener(WXEntryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
