// Stands in for the player engine of the vendor's player SDK (com.baijiayun.videoplayer). It decodes
// and draws nothing: it reads a video's length and size from the platform's MediaMetadataRetriever and
// keeps the player's state, with the position moving on the main looper's clock while it plays.
package com.baijiayun.videoplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class VideoPlayer implements IBJYVideoPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final List<OnPlayingTimeChangeListener> timeListeners = new ArrayList<>();
    private final List<OnPlayerStatusChangeListener> statusListeners = new ArrayList<>();
    private final boolean backgroundAudio;
    private final boolean looping;
    private final SharedPreferences breakPoints;
    private final Lifecycle lifecycle;
    private final LifecycleEventObserver lifecycleObserver = (owner, event) -> onLifecycleEvent(event);

    private PlayerStatus status = PlayerStatus.STATE_IDLE;
    private VideoItem videoItem;
    private String source;
    private int durationMs;
    private int videoWidth;
    private int videoHeight;
    /** Position when the clock last stopped or started. */
    private long positionMs;
    private long startedAt;
    private boolean playingWhenPause;

    VideoPlayer(VideoPlayerFactory.Builder builder) {
        backgroundAudio = builder.supportBackgroundAudio;
        looping = builder.supportLooping;
        breakPoints = builder.supportBreakPointPlay && builder.context != null
                ? builder.context.getSharedPreferences("bjy_player_break_points", Context.MODE_PRIVATE) : null;
        lifecycle = builder.lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    @Override
    public void setupOnlineVideoWithVideoItem(VideoItem item) {
        String url = item.url;
        if (url == null && item.playInfo != null && item.playInfo.high != null
                && item.playInfo.high.cdnList != null && item.playInfo.high.cdnList.length > 0) {
            url = item.playInfo.high.cdnList[0].url;
        }
        setup(url, item);
    }

    @Override
    public void setupLocalVideoWithFilePath(String path) {
        setup(path, null);
    }

    private void setup(String newSource, VideoItem item) {
        stop();
        source = newSource;
        videoItem = item;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (newSource != null && newSource.matches("(?i)^https?://.*")) {
                retriever.setDataSource(newSource, new HashMap<>());
            } else {
                retriever.setDataSource(newSource);
            }
            durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            source = null;
            setStatus(PlayerStatus.STATE_ERROR);
            return;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // nothing left to free
            }
        }
        positionMs = breakPoints == null ? 0 : breakPoints.getLong(source, 0);
        setStatus(PlayerStatus.STATE_PREPARED);
        play();
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void play() {
        if (source == null || status == PlayerStatus.STATE_STARTED) {
            return;
        }
        if (status == PlayerStatus.STATE_STOPPED || status == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
            positionMs = 0;
        }
        startedAt = SystemClock.uptimeMillis();
        setStatus(PlayerStatus.STATE_STARTED);
        scheduleTick();
    }

    @Override
    public void pause() {
        if (status != PlayerStatus.STATE_STARTED) {
            return;
        }
        positionMs = currentMs();
        handler.removeCallbacks(tick);
        saveBreakPoint(positionMs);
        setStatus(PlayerStatus.STATE_PAUSED);
    }

    @Override
    public void stop() {
        if (status != PlayerStatus.STATE_STARTED && status != PlayerStatus.STATE_PAUSED
                && status != PlayerStatus.STATE_PREPARED) {
            return;
        }
        saveBreakPoint(currentMs());
        handler.removeCallbacks(tick);
        positionMs = 0;
        setStatus(PlayerStatus.STATE_STOPPED);
    }

    @Override
    public void release() {
        stop();
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
        }
        timeListeners.clear();
        statusListeners.clear();
        source = null;
    }

    @Override
    public boolean isPlaying() {
        return status == PlayerStatus.STATE_STARTED;
    }

    @Override
    public PlayerStatus getPlayerStatus() {
        return status;
    }

    @Override
    public VideoItem getVideoItem() {
        return videoItem;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
        timeListeners.add(listener);
    }

    @Override
    public void removeOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
        timeListeners.remove(listener);
    }

    @Override
    public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
        statusListeners.add(listener);
    }

    @Override
    public void removeOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
        statusListeners.remove(listener);
    }

    private long currentMs() {
        return status == PlayerStatus.STATE_STARTED ? positionMs + SystemClock.uptimeMillis() - startedAt : positionMs;
    }

    /** Next tick on the next whole second of the video. */
    private void scheduleTick() {
        handler.postDelayed(tick, 1000 - currentMs() % 1000);
    }

    private void tick() {
        long now = currentMs();
        if (durationMs > 0 && now >= durationMs) {
            notifyTime(durationMs);
            if (looping) {
                positionMs = 0;
                startedAt = SystemClock.uptimeMillis();
            } else {
                positionMs = durationMs;
                saveBreakPoint(0);
                setStatus(PlayerStatus.STATE_PLAYBACK_COMPLETED);
                return;
            }
        } else {
            notifyTime(now);
        }
        scheduleTick();
    }

    private void notifyTime(long ms) {
        for (OnPlayingTimeChangeListener listener : new ArrayList<>(timeListeners)) {
            listener.onPlayingTimeChange((int) (ms / 1000), durationMs / 1000);
        }
    }

    private void setStatus(PlayerStatus newStatus) {
        status = newStatus;
        for (OnPlayerStatusChangeListener listener : new ArrayList<>(statusListeners)) {
            listener.onStatusChange(newStatus);
        }
    }

    private void saveBreakPoint(long ms) {
        if (breakPoints != null && source != null) {
            breakPoints.edit().putLong(source, ms).apply();
        }
    }

    private void onLifecycleEvent(Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE && !backgroundAudio && isPlaying()) {
            pause();
            playingWhenPause = true;
        } else if (event == Lifecycle.Event.ON_RESUME && playingWhenPause) {
            playingWhenPause = false;
            play();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            release();
        }
    }
}
