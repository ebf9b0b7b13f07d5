package com.baijiayun.videoplayer.ui.bean;

/**
 * How a player screen builds its player.
 */
public class VideoPlayerConfig {

    public boolean supportBackgroundAudio;
    public boolean supportLooping;
    public boolean supportBreakPointPlay;
}
