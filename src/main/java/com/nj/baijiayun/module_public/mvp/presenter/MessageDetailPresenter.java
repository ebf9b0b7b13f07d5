/*
 * Requests one page of a category's messages on an I/O thread, with the subscription tied to the
 * view's lifecycle. It remembers which page last succeeded, so the next non-refresh call asks for
 * the page after it. mView must be a LifecycleOwner, because it is cast before subscribing.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLifeUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.MessageDetailBean;
import com.nj.baijiayun.module_public.mvp.contract.MessageDetailContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

/**
 * Pages through one category's messages; a full page means more may follow.
 */
public class MessageDetailPresenter extends MessageDetailContract.Presenter {

    /**
     * Items asked for per page; a reply with at least this many counts as full.
     */
    static final int PAGE_SIZE = 10;

    /** The last page loaded. */
    private int page;

    @Inject
    public MessageDetailPresenter() {
    }

    @Override
    public void getMessageDetail(boolean isRefresh, int type) {
        // A refresh always asks for page 1; otherwise it asks for the page after the last success,
        // e.g. page 3 once pages 1 and 2 have loaded.
        int nextPage = isRefresh ? 1 : page + 1;
        HttpManager.getInstance().getRetrofit().create(PublicService.class)
                .getMessageDetail(type, nextPage, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .as(RxLifeUtil.bindLifecycle((LifecycleOwner) mView))
                .subscribe(new BaseObserver<BaseResponse<List<MessageDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MessageDetailBean>> response) {
                        // page only moves forward on success, so a failed load-more asks for the
                        // same page again next time.
                        page = nextPage;
                        // A null list is treated as empty: size() is 0, so loadFinish gets false.
                        List<MessageDetailBean> details = response.getData() == null ? new ArrayList<>() : response.getData();
                        mView.setMessageDetailList(details, isRefresh);
                        mView.loadFinish(details.size() >= PAGE_SIZE);
                    }

                    @Override
                    public void onFail(Exception e) {
                        mView.showToastMsg(e.getMessage());
                        // True here means more may follow, so the view can still trigger another
                        // load after a failure.
                        mView.loadFinish(true);
                    }
                });
    }
}
