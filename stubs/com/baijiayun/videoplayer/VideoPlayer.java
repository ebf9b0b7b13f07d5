// Stands in for the player engine of the vendor's player SDK (com.baijiayun.videoplayer). It decodes
// and draws nothing: it reads a video's length and size from the platform's MediaMetadataRetriever and
// keeps the player's state, with the position moving on the main looper's clock (at the play rate)
// while it plays. Videos and playback rooms asked for by id come from the playback servers' stand-in,
// PlaybackStore.
package com.baijiayun.videoplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.baijiayun.playback.dataloader.PlaybackStore;
import com.baijiayun.videoplayer.bean.HorseLamp;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

class VideoPlayer implements IBJYVideoPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final List<OnPlayingTimeChangeListener> timeListeners = new ArrayList<>();
    private final List<OnPlayerStatusChangeListener> statusListeners = new ArrayList<>();
    private final List<OnSeekCompleteListener> seekListeners = new ArrayList<>();
    private final PublishSubject<VideoItem> videoInfo = PublishSubject.create();
    private final boolean backgroundAudio;
    private final boolean looping;
    private final SharedPreferences breakPoints;
    private final Lifecycle lifecycle;
    private final String userId;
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
    private float rate = 1f;

    VideoPlayer(VideoPlayerFactory.Builder builder) {
        backgroundAudio = builder.supportBackgroundAudio;
        looping = builder.supportLooping;
        breakPoints = builder.supportBreakPointPlay && builder.context != null
                ? builder.context.getSharedPreferences("bjy_player_break_points", Context.MODE_PRIVATE) : null;
        lifecycle = builder.lifecycle;
        userId = builder.userId;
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

    @Override
    public void setupOnlineVideoWithId(long videoId, String token) {
        setupFromServer(PlaybackStore.get().video(videoId, token));
    }

    @Override
    public void setupOnlineVideoWithRoom(long roomId, String token) {
        setupFromServer(PlaybackStore.get().room(roomId, token));
    }

    private void setupFromServer(VideoItem item) {
        if (item == null) {
            stop();
            source = null;
            videoItem = null;
            setStatus(PlayerStatus.STATE_ERROR);
            return;
        }
        setupOnlineVideoWithVideoItem(item);
        videoInfo.onNext(item);
    }

    @Override
    public Observable<VideoItem> getLoadVideoInfoObservable() {
        return videoInfo;
    }

    @Override
    public HorseLamp getHorseLamp() {
        return videoItem == null ? null : videoItem.horseLamp;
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
            if (durationMs == 0 && item != null) {
                durationMs = item.duration * 1000;
            }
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
        positionMs = breakPoints == null ? 0 : breakPoints.getLong(breakPointKey(), 0);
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
    public void seek(int time) {
        if (source == null) {
            return;
        }
        int from = (int) (currentMs() / 1000);
        positionMs = Math.max(0, durationMs > 0 ? Math.min(time * 1000L, durationMs) : time * 1000L);
        if (status == PlayerStatus.STATE_STARTED) {
            startedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
            scheduleTick();
        } else if (status == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
            setStatus(PlayerStatus.STATE_PAUSED);
        }
        for (OnSeekCompleteListener listener : new ArrayList<>(seekListeners)) {
            listener.onSeekComplete(from, (int) (positionMs / 1000));
        }
    }

    @Override
    public void setPlayRate(float newRate) {
        positionMs = currentMs();
        startedAt = SystemClock.uptimeMillis();
        rate = newRate;
        if (status == PlayerStatus.STATE_STARTED) {
            handler.removeCallbacks(tick);
            scheduleTick();
        }
    }

    @Override
    public float getPlayRate() {
        return rate;
    }

    @Override
    public int getDuration() {
        return durationMs / 1000;
    }

    @Override
    public int getCurrentPosition() {
        return (int) (currentMs() / 1000);
    }

    @Override
    public boolean isPlayingWhenPause() {
        return playingWhenPause;
    }

    @Override
    public void setPlayingWhenPause(boolean playingWhenPause) {
        this.playingWhenPause = playingWhenPause;
    }

    @Override
    public void release() {
        stop();
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
        }
        timeListeners.clear();
        statusListeners.clear();
        seekListeners.clear();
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

    @Override
    public void addOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekListeners.add(listener);
    }

    private long currentMs() {
        return status == PlayerStatus.STATE_STARTED
                ? positionMs + (long) ((SystemClock.uptimeMillis() - startedAt) * rate) : positionMs;
    }

    /** Next tick on the next whole second of the video. */
    private void scheduleTick() {
        handler.postDelayed(tick, (long) Math.ceil((1000 - currentMs() % 1000) / rate));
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
            breakPoints.edit().putLong(breakPointKey(), ms).apply();
        }
    }

    private String breakPointKey() {
        return userId == null ? source : userId + "|" + source;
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
