package com.nj.baijiayun.module_main.bean.coursehome;

import com.nj.baijiayun.module_public.bean.MessageExtrasBean;

/**
 * A home banner: its title, image and where a tap leads.
 */
public class HomeBannerBean {

    private String title;
    private String banner_img;
    private MessageExtrasBean extras;

    public String getTitle() {
        return title;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public MessageExtrasBean getExtras() {
        return extras;
    }
}
