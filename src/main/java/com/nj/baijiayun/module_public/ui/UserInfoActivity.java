package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The user info page (route /public/user_info): a plain page.
 */
public class UserInfoActivity extends Activity {
}
