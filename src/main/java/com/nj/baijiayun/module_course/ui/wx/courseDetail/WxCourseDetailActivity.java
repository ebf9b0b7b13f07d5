package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import android.app.Activity;

/**
 * The course detail screen (route "/course/detail"); it opens empty.
 */
public class WxCourseDetailActivity extends Activity {
}
