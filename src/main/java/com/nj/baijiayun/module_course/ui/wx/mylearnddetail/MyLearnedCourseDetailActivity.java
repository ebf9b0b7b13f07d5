package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import android.app.Activity;

/**
 * The detail screen of a learned course (route "/course/my_learned_detail"); it opens empty.
 */
public class MyLearnedCourseDetailActivity extends Activity {
}
