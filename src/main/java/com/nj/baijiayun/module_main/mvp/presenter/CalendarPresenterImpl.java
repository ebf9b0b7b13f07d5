/*
 * Each public method starts a request on the io scheduler, tied to the view's lifecycle through
 * request, and a typed Answer forwards the data to one view method. Only getCourseList reads or
 * writes the shared page counter: a refresh call resets it to 1 and a load-more advances it.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLifeUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.inject.ActivityScope;
import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_main.bean.CourseBean;
import com.nj.baijiayun.module_main.mvp.contract.CalendarContract;
import com.nj.baijiayun.module_public.bean.BackTokenBean;
import com.nj.baijiayun.module_public.bean.TokenBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server for the calendar's data and hands the answers to the screen; a failure is shown
 * as a message. The day list is paged, PAGE_SIZE courses a page; a full page means more may
 * follow.
 */
@ActivityScope
public class CalendarPresenterImpl extends CalendarContract.CalendarPresenter {

    static final int PAGE_SIZE = 10;

    /**
     * Last page loaded successfully; it stays put on failure, so a failed load-more retries the
     * same page.
     */
    private int page = 1;

    @Inject
    public CalendarPresenterImpl() {
    }

    private MainService service() {
        return HttpManager.getInstance().getRetrofit().create(MainService.class);
    }

    /**
     * loading is true only for the token calls, so the calendar and the day list load without a
     * loading view; both outcomes still call closeLoadV.
     */
    private <T> void request(Observable<BaseResponse<T>> call, boolean loading, Answer<T> answer) {
        call.subscribeOn(Schedulers.io())
                .as(RxLifeUtil.bindLifecycle((LifecycleOwner) mView))
                .subscribe(new BaseObserver<BaseResponse<T>>() {
                    @Override
                    public void onPreRequest() {
                        if (loading) {
                            mView.showLoadV();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<T> response) {
                        mView.closeLoadV();
                        answer.accept(response.getData());
                    }

                    // Failure reports loadFinish(false) for every kind of request, the token ones
                    // too.
                    @Override
                    public void onFail(Exception e) {
                        mView.closeLoadV();
                        mView.loadFinish(false);
                        mView.showToastMsg(e.getMessage());
                    }
                });
    }

    @Override
    public void getCalendar(String time) {
        request(service().getCalendar(time), false, data -> mView.setCalendar(data));
    }

    @Override
    public void getCourseList(String time, boolean isRefresh) {
        // Example: after pages 1 to 3, a load-more asks for page 4 and a refresh asks for page 1;
        // page only moves once the answer arrives.
        int next = isRefresh ? 1 : page + 1;
        request(service().getCourseList(time, next, PAGE_SIZE), false, data -> {
            page = next;
            // A null page counts as empty.
            List<CourseBean> list = data == null ? new ArrayList<>() : data;
            mView.setListData(list, isRefresh);
            // The flag here means more may follow: a page of 10 courses gives true, a page of 7
            // gives false.
            mView.loadFinish(list.size() >= PAGE_SIZE);
        });
    }

    @Override
    public void getToken(String courseId) {
        request(service().getRoomToken(courseId), true, (TokenBean data) -> mView.setToken(data));
    }

    @Override
    public void getBackToken(String courseId, String classInId, String userName) {
        request(service().getReplayToken(courseId, classInId), true, (BackTokenBean data) -> mView.setBackToken(data, userName));
    }

    /**
     * One-method callback that receives a successful response's data.
     */
    private interface Answer<T> {
        void accept(T data);
    }
}
