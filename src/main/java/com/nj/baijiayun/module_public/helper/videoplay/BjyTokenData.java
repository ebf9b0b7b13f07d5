/*
 * Holds the sub type, token, type and room id of one token entry. type has no general setter: it
 * stays null until setTypeLive stores TYPE_LIVE in it.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

/**
 * One token entry of a PlayInfo: which room, with which token, of which kind.
 */
public class BjyTokenData {

    /**
     * The only value that setTypeLive stores, so getType() can be compared against it.
     */
    public static final String TYPE_LIVE = "live";

    private String sub_type;
    private String token;
    private String type;
    private String room_id;

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setTypeLive() {
        this.type = TYPE_LIVE;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
