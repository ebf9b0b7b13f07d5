package com.nj.baijiayun.module_public.bean;

/**
 * What the server gives for entering a course's live room: the room, its kind and the user in it.
 */
public class TokenBean {

    private String room_type;
    private String room_id;
    private String user_name;
    private String user_avatar;
    private int user_role;
    private long user_number;
    private String sign;

    public String getRoom_type() {
        return room_type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_role() {
        return user_role;
    }

    public long getUser_number() {
        return user_number;
    }

    public String getSign() {
        return sign;
    }
}
