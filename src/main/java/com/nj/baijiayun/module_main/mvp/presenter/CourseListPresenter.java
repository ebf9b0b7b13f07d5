/*
 * Keeps the course type and subject id that the screen sets, and on each getList call builds the
 * free-courses request from both and passes it, with the refresh flag, to the inherited load().
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_main.api.HomeService;
import com.nj.baijiayun.module_main.mvp.contract.CourseListContract;

import javax.inject.Inject;

/**
 * Loads the free courses of the type and subject set last.
 */
public class CourseListPresenter extends CourseListContract.Presenter {

    /**
     * Both filters stay 0 until they are set. getList reads whatever values were set last, so set
     * them before the first request.
     */
    private int courseType;
    private int subjectId;

    @Inject
    public CourseListPresenter() {
    }

    @Override
    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    @Override
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public void getList(boolean isRefresh) {
        // Creates a new HomeService proxy from the shared Retrofit on every call.
        load(HttpManager.getInstance().getRetrofit().create(HomeService.class).getFreeCourses(courseType, subjectId), isRefresh);
    }
}
