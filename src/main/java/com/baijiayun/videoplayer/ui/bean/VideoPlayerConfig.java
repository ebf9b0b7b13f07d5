package com.baijiayun.videoplayer.ui.bean;

import com.baijiayun.videoplayer.ui.R;

import java.io.Serializable;

/**
 * How a player screen builds its player, what it lets the user do, who watches, and its notification.
 */
public class VideoPlayerConfig implements Serializable {

    public boolean supportBackgroundAudio;
    public boolean supportLooping;
    public boolean supportBreakPointPlay;
    public boolean supportSeek = true;
    public boolean supportVideoRate = true;
    public String userName;
    public String userId;
    public NotificationConfig notification = new NotificationConfig();

    public VideoPlayerConfig() {
    }

    public VideoPlayerConfig(boolean supportBackgroundAudio, boolean supportLooping, boolean supportBreakPointPlay,
                             String userName, String userId) {
        this.supportBackgroundAudio = supportBackgroundAudio;
        this.supportLooping = supportLooping;
        this.supportBreakPointPlay = supportBreakPointPlay;
        this.userName = userName;
        this.userId = userId;
    }

    /** The playing notification shown while the player plays in the background. */
    public static class NotificationConfig implements Serializable {
        public String contentString;
        /** Drawable resources; 0 for no large icon. */
        public int largeIcon;
        public int smallIcon = R.drawable.bjplayer_ic_notification_play;
    }
}
