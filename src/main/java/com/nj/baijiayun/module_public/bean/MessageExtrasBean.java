package com.nj.baijiayun.module_public.bean;

import java.io.Serializable;

/**
 * Where a message or a push leads: its jump type (see MessageNavigator).
 */
public class MessageExtrasBean implements Serializable {

    private int jump_type;

    public int getJump_type() {
        return jump_type;
    }
}
