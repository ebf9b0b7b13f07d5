package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The guide page (route /public/guide): a route target that no file holds; a plain page for now.
 */
public class GuideActivity extends Activity {
}
