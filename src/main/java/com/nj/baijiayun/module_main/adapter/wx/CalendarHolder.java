/*
 * Marks course days on a month calendar. bindData turns each dash-separated date string of the
 * bean into calendar entries, hands the map to the CalendarView, then sets a select listener.
 * getSchemeCalendar builds the colored calendar whose string form becomes each map key.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.c_2;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.CalendarBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class CalendarHolder extends BaseViewHolder<CalendarBean> {
    /**
     * Caches the resolved main color; 0 means not yet loaded, so the resource lookup happens only
     * on first use.
     */
    private int color = 0;

    public CalendarHolder(ViewGroup parent) {
        super(parent);
    }

    private c_2 getSchemeCalendar(int year, int month, int day) {
        if (color == 0)
            color = ContextCompat.getColor(getContext(), R.color.common_main_color);
        c_2 calendar = new com.haibin.calendarview.c_2();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        return calendar;
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_calendar;
    }

    @Override
    public void bindData(CalendarBean bean, int position, BaseRecyclerAdapter adapter) {
        Map<String, c_2> map = new HashMap<>();
        for (String s : bean.getTime_list()) {
            // Null entries and entries without a dash are skipped; the rest are split on "-" and
            // the first three parts are read as year, month and day.
            if (s == null || !s.contains("-")) continue;
            String[] strings = s.split("-");
            c_2 schemeCalendar = new c_2();
            schemeCalendar.setYear(Integer.parseInt(strings[0]));
            schemeCalendar.setMonth(Integer.parseInt(strings[1]));
            schemeCalendar.setDay(Integer.parseInt(strings[2]));
            // The key is the string form of a colored calendar for the date, while the value is a
            // separate calendar with the same date and no scheme color set.
            map.put(getSchemeCalendar(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2])).toString(), schemeCalendar);
        }
        ((CalendarView) getView(R.id.calendarView)).a(map);
        ((CalendarView) getView(R.id.calendarView)).setOnCalendarSelectListener(new l_2(this));
    }
}
