package com.nj.baijiayun.module_public.helper;

import com.google.gson.Gson;
import com.nj.baijiayun.basic.utils.PreferenceUtils;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.bean.LoginBean;

/**
 * The logged-in user, kept in the app's preferences so that every screen, and the next start,
 * sees the same login (also reached as {@link com.nj.baijiayun.module_public.manager.UserManager}).
 */
public class UserManager {

    private static final String SP_NAME = "user_info";
    private static final String KEY_LOGIN_INFO = "login_info";
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void saveLoginInfo(LoginBean loginBean) {
        PreferenceUtils.putString(BaseApp.getInstance(), SP_NAME, KEY_LOGIN_INFO, new Gson().toJson(loginBean));
    }

    /** The saved login, or null when no one is logged in. */
    public LoginBean getUserInfo() {
        return new Gson().fromJson(PreferenceUtils.getString(BaseApp.getInstance(), SP_NAME, KEY_LOGIN_INFO, null), LoginBean.class);
    }

    public boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    /** The logged-in user's id, 0 when no one is logged in. */
    public int getUserId() {
        LoginBean user = getUserInfo();
        return user == null ? 0 : user.getId();
    }
}
