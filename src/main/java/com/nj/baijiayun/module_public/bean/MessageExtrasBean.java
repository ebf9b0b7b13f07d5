package com.nj.baijiayun.module_public.bean;

import java.io.Serializable;

/**
 * Where a message or a push leads: its jump type (see MessageNavigator).
 */
public class MessageExtrasBean implements Serializable {

    private int jump_type;
    private String jump_params;

    public int getJump_type() {
        return jump_type;
    }

    /** What the jump leads to: for a banner, the address of its page. */
    public String getJump_params() {
        return jump_params;
    }
}
