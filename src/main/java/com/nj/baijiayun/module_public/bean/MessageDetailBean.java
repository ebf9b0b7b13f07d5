package com.nj.baijiayun.module_public.bean;

/**
 * One message: when it was sent, its HTML content, the words shown highlighted after it, and
 * where it leads.
 */
public class MessageDetailBean {

    private String created_time;
    private String content;
    private String highlight_char;
    private MessageExtrasBean extras;

    public String getCreated_time() {
        return created_time;
    }

    public String getContent() {
        return content;
    }

    public String getHighlight_char() {
        return highlight_char;
    }

    public MessageExtrasBean getExtras() {
        return extras;
    }
}
