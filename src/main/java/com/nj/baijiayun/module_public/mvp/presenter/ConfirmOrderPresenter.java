/*
 * Presenter for the order confirmation screen, built by injection, with no members beyond its
 * contract's presenter.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.mvp.contract.ConfirmOrderContract;

import javax.inject.Inject;

public class ConfirmOrderPresenter extends ConfirmOrderContract.Presenter {

    @Inject
    public ConfirmOrderPresenter() {
    }
}
