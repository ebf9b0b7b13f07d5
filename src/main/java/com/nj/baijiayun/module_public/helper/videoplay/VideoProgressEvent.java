package com.nj.baijiayun.module_public.helper.videoplay;

/**
 * How far a video was watched: position and duration in seconds, and the video's id.
 */
public class VideoProgressEvent {

    private final int position;
    private final int duration;
    private final int videoId;

    public VideoProgressEvent(int position, int duration, int videoId) {
        this.position = position;
        this.duration = duration;
        this.videoId = videoId;
    }

    public int getPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public int getVideoId() {
        return videoId;
    }
}
