package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.component.ComponentContainer;
import com.baijiayun.videoplayer.ui.component.ComponentManager;

/**
 * Shows a player: the picture area, kept at the video's aspect ratio once its size is known, under
 * the components of a ComponentManager (by default the controller). Several views may show one
 * player in turn; a view follows the player while it is attached to a window.
 */
public class BJYVideoView extends FrameLayout {

    private final View renderView;
    private final ComponentContainer componentContainer;
    private final IBJYVideoPlayer.OnPlayerStatusChangeListener statusListener = this::onPlayerStatusChange;
    private IBJYVideoPlayer player;
    private Size videoSize;

    public BJYVideoView(Context context) {
        this(context, null);
    }

    public BJYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        renderView = new View(context);
        renderView.setBackgroundColor(Color.DKGRAY);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        componentContainer = new ComponentContainer(context);
        addView(componentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        componentContainer.setComponentManager(new ComponentManager(context));
    }

    public void initPlayer(IBJYVideoPlayer player) {
        if (this.player != null) {
            this.player.removeOnPlayerStatusChangeListener(statusListener);
        }
        this.player = player;
        player.addOnPlayerStatusChangeListener(statusListener);
        componentContainer.setPlayer(player);
    }

    public IBJYVideoPlayer getVideoPlayer() {
        return player;
    }

    public ComponentContainer getComponentContainer() {
        return componentContainer;
    }

    public void setComponentManager(ComponentManager componentManager) {
        componentContainer.setComponentManager(componentManager);
    }

    public void setComponentEventListener(ComponentContainer.OnComponentEventListener listener) {
        componentContainer.setOnComponentEventListener(listener);
    }

    public void sendCustomEvent(int eventCode, Bundle bundle) {
        componentContainer.dispatchCustomEvent(eventCode, bundle);
    }

    public void setupOnlineVideoWithUrl(VideoItem videoItem) {
        player.setupOnlineVideoWithVideoItem(videoItem);
    }

    public void pause() {
        player.pause();
    }

    /** Lays the picture out at this size's aspect ratio; null or an empty size fills the view. */
    public void updateVideoSize(Size size) {
        videoSize = size;
        requestLayout();
    }

    /** Called when a video is prepared, with its size (0 x 0 when unknown). */
    protected void onVideoSizeChanged(Size size) {
        updateVideoSize(size);
    }

    /** Stops and releases the player; the view shows nothing afterwards. */
    public void onDestroy() {
        if (player != null) {
            player.removeOnPlayerStatusChangeListener(statusListener);
            player.release();
            player = null;
        }
    }

    private void onPlayerStatusChange(PlayerStatus status) {
        if (status == PlayerStatus.STATE_PREPARED) {
            onVideoSizeChanged(new Size(player.getVideoWidth(), player.getVideoHeight()));
        }
        componentContainer.dispatchPlayerStatusChange(status);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player != null) {
            player.removeOnPlayerStatusChangeListener(statusListener);
            player.addOnPlayerStatusChangeListener(statusListener);
            componentContainer.dispatchPlayerStatusChange(player.getPlayerStatus());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            player.removeOnPlayerStatusChangeListener(statusListener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoSize == null || videoSize.getWidth() <= 0 || videoSize.getHeight() <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if ((long) width * videoSize.getHeight() > (long) height * videoSize.getWidth()) {
            width = height * videoSize.getWidth() / videoSize.getHeight();
        } else {
            height = width * videoSize.getHeight() / videoSize.getWidth();
        }
        renderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
