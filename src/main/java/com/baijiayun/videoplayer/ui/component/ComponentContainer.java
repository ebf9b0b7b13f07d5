/*
 * Events travel three ways. The owner pushes player status, playing time, video info and custom
 * events down to every component, and an event from one component goes to every other component
 * and then to the listener. setComponentManager attaches each component to this container, so its
 * getPlayer and notifyComponentEvent reach here, and stacks their views in the manager's order.
 * Components learn the player's current status from both setPlayer and setComponentManager, so
 * either call may come second.
 */
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameModel;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a video view's components over the picture and carries events between them, the player
 * and the screen.
 */
public class ComponentContainer extends FrameLayout {

    public interface OnComponentEventListener {
        void onReceiverEvent(int eventCode, Bundle bundle);
    }

    private final List<BaseComponent> components = new ArrayList<>();
    private IBJYVideoPlayer player;
    private OnComponentEventListener componentEventListener;

    public ComponentContainer(Context context) {
        super(context);
    }

    /** Shows the manager's components; null shows none. */
    public void setComponentManager(ComponentManager componentManager) {
        // Clears the old set first, so a second manager replaces the components instead of adding
        // to them.
        removeAllViews();
        components.clear();
        if (componentManager == null) {
            return;
        }
        for (BaseComponent component : componentManager.getComponents()) {
            component.attachTo(this);
            components.add(component);
            // Views are added in the manager's order, so later components are drawn on top.
            addView(component.getView());
        }
        if (player != null) {
            // Brings components added after the player up to its current status.
            dispatchPlayerStatusChange(player.getPlayerStatus());
        }
    }

    public void setPlayer(IBJYVideoPlayer player) {
        this.player = player;
        // Expects a non-null player, whose status is read at once.
        dispatchPlayerStatusChange(player.getPlayerStatus());
    }

    public IBJYVideoPlayer getPlayer() {
        return player;
    }

    public void setOnComponentEventListener(OnComponentEventListener listener) {
        componentEventListener = listener;
    }

    /** Tells every component of an event from the screen. */
    public void dispatchCustomEvent(int eventCode, Bundle bundle) {
        for (BaseComponent component : components) {
            component.onCustomEvent(eventCode, bundle);
        }
    }

    public void dispatchPlayerStatusChange(PlayerStatus status) {
        for (BaseComponent component : components) {
            component.onPlayerStatusChange(status);
        }
    }

    /** Tells every component the playing time: player event -99019, "int_data" in seconds. */
    public void dispatchPlayingTime(int time) {
        // One bundle is shared by every component for this event.
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", time);
        for (BaseComponent component : components) {
            component.onPlayerEvent(-99019, bundle);
        }
    }

    /** Tells every component the key frames of a loaded video: custom event -80040, "key_frame_model". */
    public void dispatchVideoInfo(VideoItem item) {
        Bundle bundle = BundlePool.obtain();
        // A video without key frames sends an empty model, so receivers get a non-null value.
        bundle.putSerializable("key_frame_model", item.keyFrameModel != null ? item.keyFrameModel : new KeyFrameModel());
        dispatchCustomEvent(-80040, bundle);
    }

    void onComponentEvent(BaseComponent sender, int eventCode, Bundle bundle) {
        for (BaseComponent component : components) {
            // The sender is skipped so it doesn't hear its own event.
            if (component != sender) {
                component.onComponentEvent(eventCode, bundle);
            }
        }
        if (componentEventListener != null) {
            // The listener hears the event after every component.
            componentEventListener.onReceiverEvent(eventCode, bundle);
        }
    }
}
