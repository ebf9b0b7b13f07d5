package com.nj.baijiayun.module_course.ui.wx.search;

import android.app.Activity;

/**
 * The course search screen (route "/course/search"); it opens empty.
 */
public class CourseSearchActivity extends Activity {
}
