// Stand-in for the jeek calendar library's ScheduleLayout (com.jeek.calendar, not served), as the
// app's fork calls it: a vertical layout that puts a MonthCalendarView above its own children and
// hands on date taps, month turns and the week/month fold; its task hints are day numbers of the
// month shown.
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;

import java.util.List;

public class ScheduleLayout extends LinearLayout implements MonthCalendarView.Host {

    private final MonthCalendarView monthCalendar;
    private ScheduleRecyclerView scheduleRecyclerView;
    private OnCalendarClickListener onCalendarClickListener;
    private OnWeekMonthChangeListener weekMonthChangeListener;

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthCalendar = new MonthCalendarView(context);
        monthCalendar.setHost(this);
        addView(monthCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        scheduleRecyclerView = find(this);
    }

    private static ScheduleRecyclerView find(View view) {
        if (view instanceof ScheduleRecyclerView) {
            return (ScheduleRecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ScheduleRecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public ScheduleRecyclerView getSchedulerRecyclerView() {
        return scheduleRecyclerView;
    }

    public MonthCalendarView getMonthCalendar() {
        return monthCalendar;
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        onCalendarClickListener = listener;
    }

    public void setWeekMonthChangeListener(OnWeekMonthChangeListener listener) {
        weekMonthChangeListener = listener;
    }

    public void clearTaskHints() {
        monthCalendar.getTaskHints().clear();
        monthCalendar.invalidate();
    }

    public void addTaskHints(List<Integer> hints) {
        monthCalendar.getTaskHints().addAll(hints);
        monthCalendar.invalidate();
    }

    @Override
    public void onSelect(int year, int month, int day) {
        if (onCalendarClickListener != null) {
            onCalendarClickListener.onClickDate(year, month, day);
        }
    }

    @Override
    public void onTurn(int year, int month, int day) {
        if (onCalendarClickListener != null) {
            onCalendarClickListener.onPageChange(year, month, day);
        }
    }

    @Override
    public void onFold(boolean isWeek) {
        if (weekMonthChangeListener != null) {
            weekMonthChangeListener.onWeekMonthChange(isWeek);
        }
    }
}
