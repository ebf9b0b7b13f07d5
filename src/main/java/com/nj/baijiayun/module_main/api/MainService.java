package com.nj.baijiayun.module_main.api;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.CalendarBean;
import com.nj.baijiayun.module_main.bean.CourseBean;
import com.nj.baijiayun.module_public.bean.BackTokenBean;
import com.nj.baijiayun.module_public.bean.TokenBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The main module's server API.
 */
public interface MainService {

    /** The days with courses in the month of the given time. */
    @GET("api/app/calendar")
    Observable<BaseResponse<CalendarBean>> getCalendar(@Query("time") String time);

    /** One page of the courses on the day of the given time. */
    @GET("api/app/calendar/courses")
    Observable<BaseResponse<List<CourseBean>>> getCourseList(@Query("time") String time, @Query("page") int page, @Query("limit") int limit);

    @GET("api/app/calendar/room_token")
    Observable<BaseResponse<TokenBean>> getRoomToken(@Query("course_id") String courseId);

    /** A null parameter is left out of the request. */
    @GET("api/app/calendar/replay_token")
    Observable<BaseResponse<BackTokenBean>> getReplayToken(@Query("course_id") String courseId, @Query("class_in_id") String classInId);
}
