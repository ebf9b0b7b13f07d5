package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The set-password page (route /public/set_pwd): a route target that no file holds; a plain page for now.
 */
public class SetPwdActivity extends Activity {
}
