package com.nj.baijiayun.module_main.activity;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;

import java.util.Calendar;

/**
 * A tapped day becomes the selected date and its courses are listed; a turned month gets its title,
 * its selected day and its course days.
 */
class CalendarClickHandler implements OnCalendarClickListener {

    private final CalendarActivity activity;

    CalendarClickHandler(CalendarActivity activity) {
        this.activity = activity;
    }

    private void select(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        activity.selectedDate = String.valueOf(calendar.getTimeInMillis() / 1000);
    }

    @Override
    public void onClickDate(int year, int month, int day) {
        select(year, month, day);
        activity.calendarPresenter.getCourseList(activity.selectedDate, true);
    }

    @Override
    public void onPageChange(int year, int month, int day) {
        activity.dateTitle.setText(String.format("%d年%d月", year, month + 1));
        select(year, month, day);
        activity.calendarPresenter.getCalendar(activity.selectedDate);
    }
}
