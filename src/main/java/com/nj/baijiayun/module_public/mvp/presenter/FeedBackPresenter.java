/*
 * Gets the feedback service from the shared Retrofit and sends mView's feedback text on an I/O
 * thread. The result is handled on the main thread. mView is read before the request starts, so a
 * view must be attached when submitFeedBack() is called; the later null checks only cover
 * callbacks that arrive after detaching.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.mvp.contract.FeedBackContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the screen's feedback text to the server; success calls submitResult(), a failure is
 * toasted. An answer that arrives after the screen has gone is dropped.
 */
public class FeedBackPresenter extends FeedBackContract.Presenter {

    /**
     * Takes no arguments; mView comes from the base presenter, not from here.
     */
    @Inject
    public FeedBackPresenter() {
    }

    @Override
    public void submitFeedBack() {
        // A new service is created for each call. Results are observed on the main thread so the
        // callbacks can touch the view directly.
        HttpManager.getInstance().getRetrofit()
                .create(PublicService.class)
                .submitFeedBack(mView.getFeedBack())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            mView.submitResult();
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
}
