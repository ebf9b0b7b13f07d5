package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The forgotten-password page (route /public/forget_pwd): a route target that no file holds; a plain page for now.
 */
public class ForgetPwdActivity extends Activity {
}
