package com.nj.baijiayun.module_main.activity;

import com.nj.baijiayun.refresh.smartrv.NxRefreshLayout;
import com.nj.baijiayun.refresh.smartrv.OnLoadMoreListener;

/**
 * The day's list scrolled to its end: the next page of the selected day's courses.
 */
class LoadMoreListener implements OnLoadMoreListener {

    private final CalendarActivity activity;

    LoadMoreListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(NxRefreshLayout nxRefreshLayout) {
        activity.calendarPresenter.getCourseList(activity.selectedDate, false);
    }
}
