// Stands in for a video's section info in the vendor's player SDK (com.baijiayun.videoplayer.bean).
package com.baijiayun.videoplayer.bean;

public class SectionItem {
    public long partnerId;
    public String title;
}
