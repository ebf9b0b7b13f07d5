/*
 * A screen built on the shared app base activity with a QuickLoginPresenter, showing a fixed login
 * layout under a translucent status bar with the toolbar hidden.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;

import com.nj.baijiayun.basic.utils.StatusBarUtils;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.mvp.contract.QuickLoginPresenter;
import com.nj.baijiayun.module_public.mvp.contract.QuickLoginView;

public class QuickLoginActivity extends BaseAppActivity<QuickLoginPresenter> implements QuickLoginView {

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_quick_login;
    }

    @Override
    public void initAppStatusBar() {
        // The bar is made translucent and the toolbar hidden before StatusBarUtils styles the
        // status bar for this activity.
        setTranslucentBar();
        hideToolBar();
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void registerListener() {

    }

    @Override
    public void closeVerifyPage() {

    }

    @Override
    public boolean checkAgreeProtocolPass() {
        return false;
    }
}
