package com.nj.baijiayun.module_course.ui.wx.coursecenterdetail;

import android.app.Activity;

/**
 * The detail screen of a course center course (route "/course/center_detail"); it opens empty.
 */
public class CourseCenterDetailActivity extends Activity {
}
