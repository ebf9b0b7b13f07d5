// Stand-in for the jeek calendar library's month calendar (com.jeek.calendar, not served), as the
// app's fork calls it: draws one month as weeks (Sunday first) under a row of weekday names, the
// selected day in a filled circle, today in colour and a dot under each day with a task hint. A tap
// selects a day; a vertical fling folds the grid to the selected day's week (up) or opens it (down).
// Months are 0-based, as in java.util.Calendar.
package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MonthCalendarView extends View {

    /** Who hears of a selection, a month turn and a fold (the ScheduleLayout). */
    public interface Host {
        void onSelect(int year, int month, int day);

        void onTurn(int year, int month, int day);

        void onFold(boolean isWeek);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = Color.rgb(0xFE, 0x6C, 0x0D);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final Map<String, Set<Integer>> hints = new HashMap<>();
    private final GestureDetector gestures;
    private Host host;
    private int year;
    private int month;
    private int day;
    private boolean week;

    public MonthCalendarView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        day = today.get(Calendar.DAY_OF_MONTH);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int tapped = dayAt(e.getX(), e.getY());
                if (tapped > 0) {
                    day = tapped;
                    invalidate();
                    if (host != null) {
                        host.onSelect(year, month, day);
                    }
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vy) > Math.abs(vx)) {
                    setWeek(vy < 0);
                }
                return true;
            }
        });
    }

    public void setHost(Host host) {
        this.host = host;
    }

    public void nextMonth() {
        turn(1);
    }

    public void lastMonth() {
        turn(-1);
    }

    /** The hinted days of the month shown; changes show on the next draw. */
    public Set<Integer> getTaskHints() {
        String key = year + "-" + month;
        if (!hints.containsKey(key)) {
            hints.put(key, new HashSet<>());
        }
        return hints.get(key);
    }

    private void turn(int months) {
        Calendar c = monthStart();
        c.add(Calendar.MONTH, months);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        requestLayout();
        invalidate();
        if (host != null) {
            host.onTurn(year, month, day);
        }
    }

    private void setWeek(boolean isWeek) {
        if (week != isWeek) {
            week = isWeek;
            requestLayout();
            invalidate();
            if (host != null) {
                host.onFold(isWeek);
            }
        }
    }

    private Calendar monthStart() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c;
    }

    private int firstColumn() {
        return monthStart().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int days() {
        return monthStart().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int rowOf(int d) {
        return (firstColumn() + d - 1) / 7;
    }

    private float cell() {
        return 44 * density;
    }

    private int dayAt(float x, float y) {
        int row = (int) (y / cell()) - 1;
        if (row < 0 || (week && row > 0)) {
            return 0;
        }
        int d = (row + (week ? rowOf(day) : 0)) * 7 + (int) (x / (getWidth() / 7f)) - firstColumn() + 1;
        return d >= 1 && d <= days() ? d : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = 1 + (week ? 1 : rowOf(days()) + 1);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (rows * cell()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f;
        float ch = cell();
        float textShift = paint.getTextSize() / 3;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], cw * (i + 0.5f), ch / 2 + textShift, paint);
        }
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        int firstRow = week ? rowOf(day) : 0;
        Set<Integer> hinted = getTaskHints();
        for (int d = 1; d <= days(); d++) {
            int row = rowOf(d);
            if (week && row != firstRow) {
                continue;
            }
            float cx = cw * ((firstColumn() + d - 1) % 7 + 0.5f);
            float cy = ch * (1 + row - firstRow) + ch / 2;
            if (d == day) {
                paint.setColor(ACCENT);
                canvas.drawCircle(cx, cy, ch * 0.4f, paint);
            }
            boolean isToday = thisMonth && d == today.get(Calendar.DAY_OF_MONTH);
            paint.setColor(d == day ? Color.WHITE : isToday ? ACCENT : Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, cy + textShift, paint);
            if (hinted.contains(d)) {
                paint.setColor(d == day ? Color.WHITE : ACCENT);
                canvas.drawCircle(cx, cy + ch * 0.28f, 2.5f * density, paint);
            }
        }
    }
}
