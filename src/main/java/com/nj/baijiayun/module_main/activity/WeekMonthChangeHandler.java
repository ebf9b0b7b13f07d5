package com.nj.baijiayun.module_main.activity;

import android.view.View;

import com.jeek.calendar.widget.calendar.schedule.OnWeekMonthChangeListener;

/**
 * The month arrows turn the month grid, so they show only while the month is open.
 */
class WeekMonthChangeHandler implements OnWeekMonthChangeListener {

    private final CalendarActivity activity;

    WeekMonthChangeHandler(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeekMonthChange(boolean isWeek) {
        int visibility = isWeek ? View.INVISIBLE : View.VISIBLE;
        activity.nextMonthButton.setVisibility(visibility);
        activity.lastMonthButton.setVisibility(visibility);
    }
}
