package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter;
import com.nj.baijiayun.module_common.base.BaseView;
import com.nj.baijiayun.module_main.bean.CalendarBean;
import com.nj.baijiayun.module_main.bean.CourseBean;
import com.nj.baijiayun.module_public.bean.BackTokenBean;
import com.nj.baijiayun.module_public.bean.TokenBean;

import java.util.List;

/**
 * The study calendar: the month's course days, the selected day's courses, and the tokens for
 * entering a course's live room or its replay. Times are unix seconds as strings.
 */
public interface CalendarContract {

    interface CalendarView extends BaseView {

        void loadFinish(boolean success);

        void dataSuccess(List data, boolean hasNext);

        void setCalendar(CalendarBean data);

        void setListData(List<CourseBean> data, boolean isRefresh);

        void setToken(TokenBean token);

        void setBackToken(BackTokenBean data, String userName);
    }

    abstract class CalendarPresenter extends BasePresenter<CalendarView> {

        public abstract void getCalendar(String time);

        public abstract void getCourseList(String time, boolean isRefresh);

        public abstract void getToken(String courseId);

        /** The replay of a course, or with classInId that of one of its class-in videos. */
        public abstract void getBackToken(String courseId, String classInId, String userName);
    }
}
