package com.nj.baijiayun.module_main.fragments;

import android.app.Activity;

/** The course selection screen (route "/main/xd_list"); it opens empty. */
public class SelectCourseActivity extends Activity {
}
