package com.nj.baijiayun.module_main.bean;

import java.util.List;

/**
 * The days of a month that have courses, as "yyyy-MM-dd".
 */
public class CalendarBean {

    private List<String> time_list;

    public List<String> getTime_list() {
        return time_list;
    }
}
