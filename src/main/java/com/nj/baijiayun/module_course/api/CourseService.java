/*
 * Declares the course endpoints for Retrofit: getTeacherInfo issues a GET to
 * api/app/teacher/detail on the base URL, with teacher_id as a query parameter.
 */
package com.nj.baijiayun.module_course.api;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.TeacherInfoBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The course module's server API.
 */
public interface CourseService {

    @GET("api/app/teacher/detail")
    Observable<BaseResponse<TeacherInfoBean>> getTeacherInfo(@Query("teacher_id") String teacherId);
}
