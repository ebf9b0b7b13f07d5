package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The settings page (route /public/settings): a route target that no file holds; a plain page for now.
 */
public class SettingsActivity extends Activity {
}
