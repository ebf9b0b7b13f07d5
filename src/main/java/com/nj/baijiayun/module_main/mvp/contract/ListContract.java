package com.nj.baijiayun.module_main.mvp.contract;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLifeUtil;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BasePresenter;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseView;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * A page that shows a list: the presenter loads it (from the first item when isRefresh) and hands
 * the items over, then says the load is over.
 */
public interface ListContract {

    interface View extends BaseView {
        void dataSuccess(List list, boolean isRefresh);

        void loadFinish(boolean isRefresh);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getList(boolean isRefresh);

        /** Runs one list request for the page; a failure is shown as a message. */
        protected <T> void load(Observable<BaseResponse<List<T>>> request, boolean isRefresh) {
            request.subscribeOn(Schedulers.io())
                    .as(RxLifeUtil.bindLifecycle((LifecycleOwner) mView))
                    .subscribe(new BaseObserver<BaseResponse<List<T>>>() {
                        @Override
                        public void onPreRequest() {
                            mView.showLoadV();
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<T>> response) {
                            mView.dataSuccess(response.getData(), isRefresh);
                            mView.loadFinish(isRefresh);
                        }

                        @Override
                        public void onFail(Exception e) {
                            mView.showToastMsg(e.getMessage());
                            mView.loadFinish(isRefresh);
                        }
                    });
        }
    }
}
