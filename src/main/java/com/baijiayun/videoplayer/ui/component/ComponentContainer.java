package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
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

    public void setComponentManager(ComponentManager componentManager) {
        removeAllViews();
        components.clear();
        for (BaseComponent component : componentManager.getComponents()) {
            component.attachTo(this);
            components.add(component);
            addView(component.getView());
        }
        if (player != null) {
            dispatchPlayerStatusChange(player.getPlayerStatus());
        }
    }

    public void setPlayer(IBJYVideoPlayer player) {
        this.player = player;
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

    void onComponentEvent(int eventCode, Bundle bundle) {
        if (componentEventListener != null) {
            componentEventListener.onReceiverEvent(eventCode, bundle);
        }
    }
}
