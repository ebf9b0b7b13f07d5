package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The bind-phone page (route /public/bind_phone): a plain page.
 */
public class BindPhoneActivity extends Activity {
}
