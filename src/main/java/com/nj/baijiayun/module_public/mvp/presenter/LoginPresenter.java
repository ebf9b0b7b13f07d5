/*
 * Two requests, each run on an I/O thread with results on the main thread. sendCode() reports
 * success through sendCodeSuccess() and failure as a toast. login() passes its answer to
 * LoginObserver. The presenter keeps no state between the two calls; the code itself lives only on
 * the server and in what the screen passes back to login().
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * SMS login: asks the server to send a code to the phone, then logs in with phone and code.
 */
public class LoginPresenter extends LoginContract.LoginPresenter {

    @Inject
    public LoginPresenter() {
    }

    /**
     * A fresh Retrofit service per request; both sendCode() and login() go through it.
     */
    private static PublicService service() {
        return HttpManager.getInstance().getRetrofit().create(PublicService.class);
    }

    /** The screen starts with empty fields; there is nothing to load. */
    @Override
    public void start() {
    }

    @Override
    public void sendCode(String phone) {
        service().sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The answer can arrive after the view has detached, so mView is checked
                        // before each use.
                        if (mView != null) {
                            mView.sendCodeSuccess();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (mView != null) {
                            mView.showToastMsg(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void login(String phone, String smsCode) {
        // The supplier is read lazily, so LoginObserver sees the current mView rather than the one
        // at call time.
        service().loginByCode(phone, smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(() -> mView));
    }
}
