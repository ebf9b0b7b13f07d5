package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The bind-phone page (route /public/bind_phone): a route target that no file holds; a plain page for now.
 */
public class BindPhoneActivity extends Activity {
}
