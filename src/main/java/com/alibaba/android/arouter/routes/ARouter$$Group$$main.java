/*
 * Fills ARouter's route map for the "main" group with four ACTIVITY routes. Each route is keyed by
 * its own path and built with no parameter types, priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.SplashActivity;
import com.nj.baijiayun.module_main.activity.CalendarActivity;
import com.nj.baijiayun.module_main.fragments.SelectCourseActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/home", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/home", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/xd_list", RouteMeta.build(RouteType.ACTIVITY, SelectCourseActivity.class, "/main/xd_list", "main", null, -1, Integer.MIN_VALUE));
    // This is the same CalendarActivity as /course/learn_calendar; the keys differ, so both routes
    // stay registered side by side.
    atlas.put("/main/calendar", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/main/calendar", "main", null, -1, Integer.MIN_VALUE));
  }
}
