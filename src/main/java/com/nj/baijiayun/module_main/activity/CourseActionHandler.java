package com.nj.baijiayun.module_main.activity;

import com.nj.baijiayun.module_main.bean.CourseBean;
import com.nj.baijiayun.module_public.helper.UserManager;

/**
 * A course row's buttons: "开始上课" asks for the course's room token, "查看回放" for its replay,
 * for the logged-in user.
 */
class CourseActionHandler implements CalendarActivity.CourseActionListener {

    private final CalendarActivity activity;

    CourseActionHandler(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewReplay(int position) {
        CourseBean course = activity.courseList.get(position);
        activity.calendarPresenter.getBackToken(String.valueOf(course.getCourse_id()), null,
                UserManager.getInstance().getUserInfo().getNickname());
    }

    @Override
    public void onStartClass(int position) {
        CourseBean course = activity.courseList.get(position);
        activity.calendarPresenter.getToken(String.valueOf(course.getCourse_id()));
    }
}
