/*
 * Sends phone and password to the password login endpoint and hands the answer to LoginObserver,
 * the same observer the SMS login uses. Both login paths therefore show loading, report success
 * and toast failures in the same way.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Password login: logs in with phone and password.
 */
public class LoginByPasswordPresenter extends LoginContract.Presenter {

    @Inject
    public LoginByPasswordPresenter() {
    }

    @Override
    public void login(String phone, String password) {
        // The lambda reads mView each time the observer asks, so a view that detaches mid-request
        // is seen as null rather than held by the observer.
        HttpManager.getInstance().getRetrofit().create(PublicService.class)
                .loginByPassword(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(() -> mView));
    }
}
