package com.nj.baijiayun.module_main.fragments;

import android.app.Activity;

/** The "/main/xd_list" route's target: no file gives it a job yet. */
public class SelectCourseActivity extends Activity {
}
