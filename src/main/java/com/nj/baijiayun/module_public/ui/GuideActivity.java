package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The guide page (route /public/guide): a plain page.
 */
public class GuideActivity extends Activity {
}
