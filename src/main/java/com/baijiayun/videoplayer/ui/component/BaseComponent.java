package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;

/**
 * One layer of a video view (the controller, ...): its own view over the picture. It hears the
 * player's state and the custom events sent to the view, and sends component events to the screen.
 */
public abstract class BaseComponent {

    private final Context context;
    private final View view;
    private ComponentContainer container;

    public BaseComponent(Context context) {
        this.context = context;
        this.view = onCreateComponentView(context);
    }

    protected abstract View onCreateComponentView(Context context);

    public View getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    void attachTo(ComponentContainer container) {
        this.container = container;
    }

    protected IBJYVideoPlayer getPlayer() {
        return container == null ? null : container.getPlayer();
    }

    /** Sends an event (e.g. -80007 back, -80006 full screen) to the screen's listener. */
    protected void notifyComponentEvent(int eventCode, Bundle bundle) {
        if (container != null) {
            container.onComponentEvent(eventCode, bundle);
        }
    }

    public void onCustomEvent(int eventCode, Bundle bundle) {
    }

    public void onPlayerStatusChange(PlayerStatus status) {
    }
}
