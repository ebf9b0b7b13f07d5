package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;

/**
 * One layer of a video view (the controller, the key frames...): its own view over the picture. It
 * hears the player's state and events (-99019: the playing time), the custom events sent to the view
 * and the other components' events, and sends component events to the screen and the other components.
 */
public abstract class BaseComponent {

    private final Context context;
    private final View view;
    private ComponentContainer container;
    protected boolean isLandscape;
    /** The component's key in its ComponentManager. */
    protected String key;

    public BaseComponent(Context context) {
        this.context = context;
        this.view = onCreateComponentView(context);
        setKey();
    }

    protected abstract View onCreateComponentView(Context context);

    protected void setKey() {
    }

    public View getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    void attachTo(ComponentContainer container) {
        this.container = container;
    }

    protected IBJYVideoPlayer getPlayer() {
        return container == null ? null : container.getPlayer();
    }

    /** The player's state (its length, position...). */
    protected IBJYVideoPlayer getStateGetter() {
        return getPlayer();
    }

    /** Sends an event (e.g. -80007 back, -80006 full screen) to the screen's listener and the other components. */
    protected void notifyComponentEvent(int eventCode, Bundle bundle) {
        if (container != null) {
            container.onComponentEvent(this, eventCode, bundle);
        }
    }

    /** Seeks the player to the second under "int_data". */
    protected void requestSeek(Bundle bundle) {
        IBJYVideoPlayer player = getPlayer();
        if (player != null) {
            player.seek(bundle.getInt("int_data"));
        }
    }

    public void onCustomEvent(int eventCode, Bundle bundle) {
    }

    public void onComponentEvent(int eventCode, Bundle bundle) {
    }

    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    public void onPlayerStatusChange(PlayerStatus status) {
    }
}
