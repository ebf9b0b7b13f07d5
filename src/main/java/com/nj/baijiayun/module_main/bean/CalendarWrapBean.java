/*
 * Wraps a year, month and day by passing them unchanged to the c_2 constructor.
 */
package com.nj.baijiayun.module_main.bean;

import com.codbking.calendar.c_2;

public class CalendarWrapBean extends c_2 {

    public CalendarWrapBean(int year, int month, int day) {
        super(year, month, day);
    }
}
