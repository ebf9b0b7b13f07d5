/*
 * Order confirmation screen that binds its layout and takes a ConfirmOrderContract presenter
 * through the base class. Its listener, view and logic hooks are still empty, so it shows only its
 * static layout.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.mvp.contract.ConfirmOrderContract;

/**
 * Opened through the ARouter path "/public/confirm_order", not by class name.
 */
@Route(path = "/public/confirm_order")
public class ConfirmOrderActivity extends BaseAppActivity<ConfirmOrderContract.Presenter> implements ConfirmOrderContract.View {


    @Override
    protected void registerListener() {

    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_confirm_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
