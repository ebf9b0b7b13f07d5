// Stands in for a video's marquee setting of the vendor's player SDK (com.baijiayun.videoplayer.bean):
// a running text over the video against screen recording.
package com.baijiayun.videoplayer.bean;

public class HorseLamp {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_USER_NAME = 1;

    /** TYPE_TEXT shows value; TYPE_USER_NAME shows the watching user's name. */
    public int type;
    public String value;
}
