// Stands in for the video description of the vendor's player SDK (com.baijiayun.videoplayer.bean).
package com.baijiayun.videoplayer.bean;

import com.baijiayun.videoplayer.bean.keyframe.KeyFrameModel;

import java.util.List;

/**
 * An online video: its URL, or its definitions with their CDN addresses, and its section info. A
 * video loaded by id also has its title, length, PPT, key frames and marquee.
 */
public class VideoItem {

    public String url;
    public List<DefinitionItem> definition;
    public String vodDefaultDefinition;
    public PlayInfo playInfo;
    /** Seconds between two progress reports to the vendor's servers. */
    public int reportInterval;
    public SectionItem videoInfo;
    public String videoTitle;
    /** Seconds. */
    public int duration;
    public TripartiteScreen tripartiteScreen;
    public KeyFrameModel keyFrameModel;
    public HorseLamp horseLamp;
    public boolean enablePreventScreenCapture;

    public static class DefinitionItem {
    }

    public static class PlayInfo {
        public PlayItem high;
    }
}
