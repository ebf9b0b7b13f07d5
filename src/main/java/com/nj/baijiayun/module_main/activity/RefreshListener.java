package com.nj.baijiayun.module_main.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull on the calendar reloads the selected month's course days, and with them the day's list.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final CalendarActivity activity;

    RefreshListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.calendarPresenter.getCalendar(activity.selectedDate);
    }
}
