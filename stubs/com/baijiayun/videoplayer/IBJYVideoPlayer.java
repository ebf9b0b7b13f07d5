// Stands in for the video player core of the vendor's player SDK (com.baijiayun.videoplayer), which
// no registry serves: see VideoPlayer for what the stand-in does.
package com.baijiayun.videoplayer;

import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.player.PlayerStatus;

/**
 * A video player. Times given to the listeners are in seconds.
 */
public interface IBJYVideoPlayer {

    /** Loads the item's video and starts playing it. */
    void setupOnlineVideoWithVideoItem(VideoItem videoItem);

    /** Loads a video file on the device and starts playing it. */
    void setupLocalVideoWithFilePath(String path);

    void play();

    void pause();

    void stop();

    /** Stops the player for good and forgets its listeners. */
    void release();

    boolean isPlaying();

    PlayerStatus getPlayerStatus();

    /** The item of the online video loaded last, or null for a local file. */
    VideoItem getVideoItem();

    int getVideoWidth();

    int getVideoHeight();

    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener);

    void removeOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener);

    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    void removeOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    interface OnPlayingTimeChangeListener {
        void onPlayingTimeChange(int currentTime, int duration);
    }

    interface OnPlayerStatusChangeListener {
        void onStatusChange(PlayerStatus status);
    }
}
