/*
 * Course center list presenter: the fragment sets a type, then getList hands one unpaged request
 * for that type to the shared load helper.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_main.api.HomeService;
import com.nj.baijiayun.module_main.mvp.contract.CourseCenterContract;

import javax.inject.Inject;

/**
 * Loads the course center's courses of the type set last.
 */
public class CourseCenterPresenter extends CourseCenterContract.Presenter {

    /**
     * Starts at 0, so getList before setCourseType asks for all types.
     */
    private int courseType;

    @Inject
    public CourseCenterPresenter() {
    }

    @Override
    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    @Override
    public void getList(boolean isRefresh) {
        load(HttpManager.getInstance().getRetrofit().create(HomeService.class).getCourseCenterList(courseType), isRefresh);
    }
}
