package com.nj.baijiayun.module_public.bean;

import java.util.List;

/**
 * What the server gives for a course's replay: the ids of its class-in videos when it has several,
 * otherwise the playback room and its token (an empty room id when there is none).
 */
public class BackTokenBean {

    private List<String> class_in_data;
    private String room_id;
    private String token;

    public List<String> getClass_in_data() {
        return class_in_data;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getToken() {
        return token;
    }
}
