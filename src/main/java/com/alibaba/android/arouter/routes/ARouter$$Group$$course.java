/*
 * Registers the nine activity routes of the "course" group in the route map that ARouter passes to
 * loadInto. Each entry is a RouteMeta stored under the same path string it carries, marked
 * ACTIVITY, with no parameter-type map, priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.coursecenterdetail.CourseCenterDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.evalution.EvalutionActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;
import com.nj.baijiayun.module_course.ui.wx.teacher.TeacherDetailsActivity;
import com.nj.baijiayun.module_course.ui.wx.xdcourseDetail.XdCourseDetailActivity;
import com.nj.baijiayun.module_main.activity.CalendarActivity;

import java.util.Map;

/**
 * ARouter calls loadInto when a path whose first segment is "course" is first looked up, so every
 * path here starts with /course/ and carries the group name "course".
 */
public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the third argument must be the identical path, because lookups go by path;
    // /course/center_detail therefore opens CourseCenterDetailActivity.
    atlas.put("/course/center_detail", RouteMeta.build(RouteType.ACTIVITY, CourseCenterDetailActivity.class, "/course/center_detail", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/detail", RouteMeta.build(RouteType.ACTIVITY, WxCourseDetailActivity.class, "/course/detail", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/evaluate", RouteMeta.build(RouteType.ACTIVITY, EvalutionActivity.class, "/course/evaluate", "course", null, -1, Integer.MIN_VALUE));
    // CalendarActivity from the main module is reachable here and again under /main/calendar, so
    // either path opens the same screen.
    atlas.put("/course/learn_calendar", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/course/learn_calendar", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/my_course", RouteMeta.build(RouteType.ACTIVITY, MyCourseActivity.class, "/course/my_course", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/my_learned_detail", RouteMeta.build(RouteType.ACTIVITY, MyLearnedCourseDetailActivity.class, "/course/my_learned_detail", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/search", RouteMeta.build(RouteType.ACTIVITY, CourseSearchActivity.class, "/course/search", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/teacher_info", RouteMeta.build(RouteType.ACTIVITY, TeacherDetailsActivity.class, "/course/teacher_info", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/xd_detail_info", RouteMeta.build(RouteType.ACTIVITY, XdCourseDetailActivity.class, "/course/xd_detail_info", "course", null, -1, Integer.MIN_VALUE));
  }
}
