/*
 * Requests the banners for one position on the IO scheduler, tied to the view's lifecycle. Success
 * passes the response data to showBanners, and failure passes null, so showBanners must accept
 * null as "no banners".
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLifeUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.api.HomeService;
import com.nj.baijiayun.module_main.bean.coursehome.HomeBannerBean;
import com.nj.baijiayun.module_main.mvp.contract.IntroduceContract;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the banners; when they can't be had the page gets none.
 */
public class IntroducePresenter extends IntroduceContract.Presenter {

    @Inject
    public IntroducePresenter() {
    }

    @Override
    public void requestBanners(String position) {
        HttpManager.getInstance().getRetrofit().create(HomeService.class)
                .getBanners(position)
                .subscribeOn(Schedulers.io())
                .as(RxLifeUtil.bindLifecycle((LifecycleOwner) mView))
                .subscribe(new BaseObserver<BaseResponse<List<HomeBannerBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<HomeBannerBean>> response) {
                        // The data is passed on unchecked, so it may also be null or empty here.
                        mView.showBanners(response.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure shows no message; the page simply gets no banners.
                        mView.showBanners(null);
                    }
                });
    }
}
