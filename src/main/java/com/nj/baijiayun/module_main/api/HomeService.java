package com.nj.baijiayun.module_main.api;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.CourseCenterBean;
import com.nj.baijiayun.module_main.bean.FreeCourseBean;
import com.nj.baijiayun.module_main.bean.FreeOnlineSubjectBean;
import com.nj.baijiayun.module_main.bean.PageConfigBean;
import com.nj.baijiayun.module_main.bean.coursehome.HomeBannerBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The home pages' server API.
 */
public interface HomeService {

    /** The banners of a place ("" = the home page). */
    @GET("api/app/home/banners")
    Observable<BaseResponse<List<HomeBannerBean>>> getBanners(@Query("position") String position);

    /** The course center's courses of a type, 0 for all types. */
    @GET("api/app/course_center")
    Observable<BaseResponse<List<CourseCenterBean>>> getCourseCenterList(@Query("course_type") int courseType);

    @GET("api/app/free/page_config")
    Observable<BaseResponse<PageConfigBean>> getPageConfig();

    /** The subjects, the user's own (subject_id) first. */
    @GET("api/app/free/subjects")
    Observable<BaseResponse<List<FreeOnlineSubjectBean>>> getSubjects(@Query("subject_id") String subjectId);

    /** The free courses of a type (1 live, 0 replay) and subject. */
    @GET("api/app/free/courses")
    Observable<BaseResponse<List<FreeCourseBean>>> getFreeCourses(@Query("type") int type, @Query("subject_id") int subjectId);
}
