package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.ui.component.ComponentContainer;
import com.baijiayun.videoplayer.ui.component.ComponentManager;

import io.reactivex.disposables.Disposable;

/**
 * The main area of a playback screen: whatever is shown big (the video or a PPT page) under the
 * player's components (the default ComponentManager set), which follow the attached player.
 */
public class BJYPlaybackContainer extends FrameLayout {

    private final FrameLayout pptContainer;
    private final ComponentContainer componentContainer;
    private final IBJYVideoPlayer.OnPlayerStatusChangeListener statusListener;
    private final IBJYVideoPlayer.OnPlayingTimeChangeListener timeListener;
    private IBJYVideoPlayer player;
    private Disposable videoInfoSubscription;

    public BJYPlaybackContainer(Context context) {
        this(context, null);
    }

    public BJYPlaybackContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        pptContainer = new FrameLayout(context);
        addView(pptContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        componentContainer = new ComponentContainer(context);
        addView(componentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        componentContainer.setComponentManager(new ComponentManager(context));
        statusListener = componentContainer::dispatchPlayerStatusChange;
        timeListener = (time, duration) -> componentContainer.dispatchPlayingTime(time);
    }

    /** The components follow this player's state and the videos it loads. */
    public void attachVideoPlayer(IBJYVideoPlayer player) {
        this.player = player;
        player.addOnPlayerStatusChangeListener(statusListener);
        videoInfoSubscription = player.getLoadVideoInfoObservable().subscribe(componentContainer::dispatchVideoInfo);
        componentContainer.setPlayer(player);
    }

    /** The components follow the playing time (seek bar, key frames). */
    public void addCubChangeListener() {
        player.addOnPlayingTimeChangeListener(timeListener);
    }

    /** Shows this view big, under the components. */
    public void addPPTView(View view, ViewGroup.LayoutParams params) {
        pptContainer.addView(view, params);
    }

    public void setComponentEventListener(ComponentContainer.OnComponentEventListener listener) {
        componentContainer.setOnComponentEventListener(listener);
    }

    public void sendCustomEvent(int eventCode, Bundle bundle) {
        componentContainer.dispatchCustomEvent(eventCode, bundle);
    }

    /** Goes to this second. */
    public void seek(int time) {
        player.seek(time);
    }

    /** Stops following the player and releases it. */
    public void onDestroy() {
        LPRxUtils.dispose(videoInfoSubscription);
        if (player != null) {
            player.removeOnPlayerStatusChangeListener(statusListener);
            player.removeOnPlayingTimeChangeListener(timeListener);
            player.release();
            player = null;
        }
    }
}
