package com.nj.baijiayun.module_course.ui.wx.xdcourseDetail;

import android.app.Activity;

/**
 * The detail screen of a study calendar course (route "/course/xd_detail_info"); it opens empty.
 */
public class XdCourseDetailActivity extends Activity {
}
