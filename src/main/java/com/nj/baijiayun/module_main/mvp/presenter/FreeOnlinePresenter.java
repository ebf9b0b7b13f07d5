/*
 * Runs two separate requests for the free online screen: the page settings and the subject list.
 * Each runs on the IO scheduler, is bound to the view's lifecycle, and reports back through the
 * view. The settings give the tab order, and the subjects give either a list or the no-data view.
 * A failure in either request shows its exception message as a toast. Neither request reads the
 * other's result, so they may be called in any order.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLifeUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.api.HomeService;
import com.nj.baijiayun.module_main.bean.FreeOnlineSubjectBean;
import com.nj.baijiayun.module_main.bean.PageConfigBean;
import com.nj.baijiayun.module_main.mvp.contract.FreeOnlineContract;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the free online page's settings and subjects; a failure is shown as a message, and with
 * no subjects the page shows its no-data view.
 */
public class FreeOnlinePresenter extends FreeOnlineContract.Presenter {

    @Inject
    public FreeOnlinePresenter() {
    }

    /**
     * Retrofit builds a new proxy of the interface on every call; the Retrofit instance itself
     * comes from the shared HttpManager.
     */
    private HomeService service() {
        return HttpManager.getInstance().getRetrofit().create(HomeService.class);
    }

    @Override
    public void requestPageConfig() {
        service().getPageConfig()
                .subscribeOn(Schedulers.io())
                .as(RxLifeUtil.bindLifecycle((LifecycleOwner) mView))
                .subscribe(new BaseObserver<BaseResponse<PageConfigBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PageConfigBean> response) {
                        // Only the tab order is taken from the page settings and given to the
                        // view.
                        mView.onTabOrderChanged(response.getData().getTab_order());
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The toast text is the exception's own message, which can be null for
                        // some exceptions.
                        mView.showToastMsg(e.getMessage());
                    }
                });
    }

    @Override
    public void requestSubjects(String subjectId) {
        service().getSubjects(subjectId)
                .subscribeOn(Schedulers.io())
                .as(RxLifeUtil.bindLifecycle((LifecycleOwner) mView))
                .subscribe(new BaseObserver<BaseResponse<List<FreeOnlineSubjectBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FreeOnlineSubjectBean>> response) {
                        // A null list and an empty list both lead to the no-data view, so
                        // onSubjectsLoaded only receives a list that has at least one subject.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            mView.showNoDataView();
                        } else {
                            mView.onSubjectsLoaded(response.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mView.showToastMsg(e.getMessage());
                    }
                });
    }
}
