package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The set-password page (route /public/set_pwd): a plain page.
 */
public class SetPwdActivity extends Activity {
}
