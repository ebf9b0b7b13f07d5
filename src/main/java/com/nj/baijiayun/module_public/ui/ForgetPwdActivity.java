package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The forgotten-password page (route /public/forget_pwd): a plain page.
 */
public class ForgetPwdActivity extends Activity {
}
