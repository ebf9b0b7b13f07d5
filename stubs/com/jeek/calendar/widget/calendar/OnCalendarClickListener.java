// Stand-in for the jeek calendar library's date listener (com.jeek.calendar, not served). Months
// are 0-based, as in java.util.Calendar.
package com.jeek.calendar.widget.calendar;

public interface OnCalendarClickListener {

    void onClickDate(int year, int month, int day);

    /** Another month is shown; the day is the one selected in it. */
    void onPageChange(int year, int month, int day);
}
