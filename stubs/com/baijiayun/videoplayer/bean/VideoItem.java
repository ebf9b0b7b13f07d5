// Stands in for the video description of the vendor's player SDK (com.baijiayun.videoplayer.bean).
package com.baijiayun.videoplayer.bean;

import java.util.List;

/**
 * An online video: its URL, or its definitions with their CDN addresses, and its section info.
 */
public class VideoItem {

    public String url;
    public List<DefinitionItem> definition;
    public String vodDefaultDefinition;
    public PlayInfo playInfo;
    /** Seconds between two progress reports to the vendor's servers. */
    public int reportInterval;
    public SectionItem videoInfo;

    public static class DefinitionItem {
    }

    public static class PlayInfo {
        public PlayItem high;
    }
}
