/*
 * Loads one teacher's details for the page it holds. It asks the view for the teacher id, calls
 * CourseService through the shared Retrofit client on the io scheduler, and binds the subscription
 * to the view's lifecycle. The observer shows the loading view on subscribe, then closes it before
 * passing on either the data or a toast.
 */
package com.nj.baijiayun.module_course.ui.wx.teacher;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLifeUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BasePresenter;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.wx.TeacherInfoBean;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the teacher that the page names and hands the answer to the page; a failure is shown as
 * a message.
 */
public class TeacherPresenter extends BasePresenter<TeacherView> {

    @Inject
    public TeacherPresenter() {
    }

    /**
     * Requires takeView first: mView supplies the id and is cast to LifecycleOwner, so the view
     * must also be a lifecycle owner.
     */
    public void loadTeacherInfo() {
        HttpManager.getInstance().getRetrofit().create(CourseService.class)
                .getTeacherInfo(mView.getTeacherId())
                .subscribeOn(Schedulers.io())
                .as(RxLifeUtil.bindLifecycle((LifecycleOwner) mView))
                .subscribe(new BaseObserver<BaseResponse<TeacherInfoBean>>() {
                    @Override
                    public void onPreRequest() {
                        mView.showLoadV();
                    }

                    @Override
                    public void onSuccess(BaseResponse<TeacherInfoBean> response) {
                        mView.closeLoadV();
                        mView.setTeacherInfo(response.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        mView.closeLoadV();
                        // The message is the server's msg when the reply code was not 200;
                        // otherwise it is the request error's own message.
                        mView.showToastMsg(e.getMessage());
                    }
                });
    }
}
