package com.nj.baijiayun.module_course.ui.wx.search;

import android.app.Activity;

/**
 * Route target of the course group; this page is not part of this build, so it opens empty.
 */
public class CourseSearchActivity extends Activity {
}
