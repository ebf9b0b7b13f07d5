package com.nj.baijiayun.module_course.ui.wx.evalution;

import android.app.Activity;

/**
 * The screen for evaluating an ended course's teacher (route "/course/evaluate"); it opens empty.
 */
public class EvalutionActivity extends Activity {
}
