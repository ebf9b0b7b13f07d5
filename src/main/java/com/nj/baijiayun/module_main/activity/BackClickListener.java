/*
 * Click listener that finishes the calendar activity it was built with, so the back arrow leaves
 * the calendar screen.
 */
package com.nj.baijiayun.module_main.activity;

import android.view.View;

/**
 * The calendar's back arrow: closes the calendar.
 */
class BackClickListener implements View.OnClickListener {

    private final CalendarActivity activity;

    BackClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
