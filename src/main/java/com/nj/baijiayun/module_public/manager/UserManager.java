/*
 * Passes both checks on to the helper package's UserManager singleton and keeps no state of its
 * own. isLogin is true while a saved login exists, and getUserId returns 0 when there is none.
 */
package com.nj.baijiayun.module_public.manager;

/**
 * Another name for {@link com.nj.baijiayun.module_public.helper.UserManager}: the same login.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return com.nj.baijiayun.module_public.helper.UserManager.getInstance().isLoggedIn();
    }

    public int getUserId() {
        return com.nj.baijiayun.module_public.helper.UserManager.getInstance().getUserId();
    }
}
