package com.nj.baijiayun.module_public.bean;

/**
 * One message category: its type, name and icon, the title of its newest message, and is_read 1
 * while it holds unread messages (2 when all are read).
 */
public class MessageClassifyBean {

    private int msg_config_type;
    private String msg_config_type_name;
    private String msg_config_img_url;
    private String title;
    private int is_read;

    public int getMsg_config_type() {
        return msg_config_type;
    }

    public String getMsg_config_type_name() {
        return msg_config_type_name;
    }

    public String getMsg_config_img_url() {
        return msg_config_img_url;
    }

    public String getTitle() {
        return title;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
