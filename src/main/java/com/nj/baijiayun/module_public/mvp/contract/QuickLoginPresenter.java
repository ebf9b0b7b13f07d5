package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter;

import javax.inject.Inject;

/**
 * The quick login screen's presenter; the screen asks nothing of it.
 */
public class QuickLoginPresenter extends BasePresenter<QuickLoginView> {

    @Inject
    public QuickLoginPresenter() {
    }
}
