package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import android.app.Activity;

/**
 * The user's courses (route "/course/my_course"); it opens empty.
 */
public class MyCourseActivity extends Activity {
}
