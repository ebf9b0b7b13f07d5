package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.bean.LoginBean;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;

import java.util.function.Supplier;

/**
 * One login request: the loading view shows while it runs; the screen gets the user, or the
 * server's message as a toast. An answer that arrives after the screen has gone is dropped.
 */
class LoginObserver extends BaseSimpleObserver<BaseResponse<LoginBean>> {

    private final Supplier<LoginContract.LoginView> view;

    LoginObserver(Supplier<LoginContract.LoginView> view) {
        this.view = view;
    }

    @Override
    public void onPreRequest() {
        view.get().showLoadV();
    }

    @Override
    public void onSuccess(BaseResponse<LoginBean> response) {
        if (view.get() != null) {
            view.get().loginSuccess(response.getData());
        }
    }

    @Override
    public void onFail(Exception e) {
        if (view.get() != null) {
            view.get().closeLoadV();
            view.get().showToastMsg(e.getMessage());
        }
    }
}
