package com.nj.baijiayun.module_public.bean;

/**
 * The user a login answers with; a new user has no password yet.
 */
public class LoginBean {

    private int id;
    private String phone;
    private String nickname;
    private boolean is_new_user;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isNewUser() {
        return is_new_user;
    }
}
