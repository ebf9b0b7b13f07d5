package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The settings page (route /public/settings): a plain page.
 */
public class SettingsActivity extends Activity {
}
