// Stands in for the video player core of the vendor's player SDK (com.baijiayun.videoplayer), which
// no registry serves: see VideoPlayer for what the stand-in does.
package com.baijiayun.videoplayer;

import com.baijiayun.videoplayer.bean.HorseLamp;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.player.PlayerStatus;

import io.reactivex.Observable;

/**
 * A video player. Times given to the listeners are in seconds.
 */
public interface IBJYVideoPlayer {

    /** Loads the item's video and starts playing it. */
    void setupOnlineVideoWithVideoItem(VideoItem videoItem);

    /** Loads a video file on the device and starts playing it. */
    void setupLocalVideoWithFilePath(String path);

    /** Asks the playback servers for the video and plays it; an unknown id or a wrong token is an error. */
    void setupOnlineVideoWithId(long videoId, String token);

    /** Asks the playback servers for the room's recording and plays it, as setupOnlineVideoWithId. */
    void setupOnlineVideoWithRoom(long roomId, String token);

    /** Emits each video the servers answer with, as it starts loading. */
    Observable<VideoItem> getLoadVideoInfoObservable();

    /** The marquee of the video loaded last, or null. */
    HorseLamp getHorseLamp();

    /** Goes to this second of the video. */
    void seek(int time);

    /** Playing speed, 1 for normal. */
    void setPlayRate(float rate);

    float getPlayRate();

    /** Seconds. */
    int getDuration();

    /** Seconds. */
    int getCurrentPosition();

    /** Whether the player was playing when its screen paused it (and will play on resuming). */
    boolean isPlayingWhenPause();

    void setPlayingWhenPause(boolean playingWhenPause);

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

    void addOnSeekCompleteListener(OnSeekCompleteListener listener);

    interface OnPlayingTimeChangeListener {
        void onPlayingTimeChange(int currentTime, int duration);
    }

    interface OnPlayerStatusChangeListener {
        void onStatusChange(PlayerStatus status);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(int fromTime, int toTime);
    }
}
