// Stand-in for the week/month switch listener of the app's fork of the jeek calendar library
// (com.jeek.calendar, not served).
package com.jeek.calendar.widget.calendar.schedule;

public interface OnWeekMonthChangeListener {

    /** The calendar has folded to the selected day's week (true) or opened to the month (false). */
    void onWeekMonthChange(boolean isWeek);
}
