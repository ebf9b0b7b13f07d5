// Stands in for a quiz set in a video of the vendor's player SDK (com.baijiayun.videoplayer.bean): a
// question asked at a second of the video, its options and the right one.
package com.baijiayun.videoplayer.bean;

import java.util.ArrayList;
import java.util.List;

public class VideoQuizBean {

    public String id;
    public int time;
    public String question;
    public List<String> options = new ArrayList<>();
    /** Index of the right option. */
    public int answer;
}
