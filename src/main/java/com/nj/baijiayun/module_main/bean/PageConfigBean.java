package com.nj.baijiayun.module_main.bean;

/**
 * The free online page's settings: which list comes first (1 = live).
 */
public class PageConfigBean {

    private int tab_order;

    public int getTab_order() {
        return tab_order;
    }
}
