/*
 * Fetches the category list on an I/O thread, with the subscription bound to the view's lifecycle
 * through RxLifeUtil. The result goes to one of three view calls: the list, the no-data view, or a
 * toast on failure. mView must be a LifecycleOwner, because it is cast before subscribing.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLifeUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.MessageClassifyBean;
import com.nj.baijiayun.module_public.mvp.contract.MessageContract;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

/**
 * Loads the message categories from the server; none shows the no-data view.
 */
public class MessagePresenter extends MessageContract.Presenter {

    @Inject
    public MessagePresenter() {
    }

    @Override
    public void getMessageClassify() {
        HttpManager.getInstance().getRetrofit().create(PublicService.class)
                .getMessageClassify()
                .subscribeOn(Schedulers.io())
                .as(RxLifeUtil.bindLifecycle((LifecycleOwner) mView))
                .subscribe(new BaseObserver<BaseResponse<List<MessageClassifyBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MessageClassifyBean>> response) {
                        List<MessageClassifyBean> classifies = response.getData();
                        // A null list and an empty list both count as no data; only a non-empty
                        // list reaches setMessageClassify.
                        if (classifies == null || classifies.isEmpty()) {
                            mView.showNoDataView();
                        } else {
                            mView.setMessageClassify(classifies);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure only toasts the message and leaves whatever the view already
                        // shows in place.
                        mView.showToastMsg(e.getMessage());
                    }
                });
    }
}
