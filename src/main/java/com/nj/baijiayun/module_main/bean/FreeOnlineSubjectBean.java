package com.nj.baijiayun.module_main.bean;

/**
 * A subject of the free online courses.
 */
public class FreeOnlineSubjectBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
