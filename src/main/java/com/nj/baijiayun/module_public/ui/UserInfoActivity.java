package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The user info page (route /public/user_info): a route target that no file holds; a plain page for now.
 */
public class UserInfoActivity extends Activity {
}
