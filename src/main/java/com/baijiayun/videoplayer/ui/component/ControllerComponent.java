package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;

/**
 * The video view's controller: the title, back (event -80007), play/pause and full screen (event
 * -80006). The -80006 custom event ("bool_data": landscape) switches the full-screen label.
 */
public class ControllerComponent extends BaseComponent {

    private final TextView titleText;
    private final TextView playButton;
    private final TextView fullButton;

    public ControllerComponent(Context context) {
        super(context);
        titleText = getView().findViewById(R.id.bjy_controller_title);
        playButton = getView().findViewById(R.id.bjy_controller_play);
        fullButton = getView().findViewById(R.id.bjy_controller_full);
        getView().findViewById(R.id.bjy_controller_back).setOnClickListener(v -> notifyComponentEvent(-80007, null));
        fullButton.setOnClickListener(v -> notifyComponentEvent(-80006, null));
        playButton.setOnClickListener(v -> {
            IBJYVideoPlayer player = getPlayer();
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.bjy_component_controller;
    }

    @Override
    protected View onCreateComponentView(Context context) {
        return LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    @Override
    public void onPlayerStatusChange(PlayerStatus status) {
        IBJYVideoPlayer player = getPlayer();
        playButton.setText(player != null && player.isPlaying() ? R.string.bjy_player_pause : R.string.bjy_player_play);
        VideoItem item = player == null ? null : player.getVideoItem();
        titleText.setText(item == null || item.videoInfo == null ? null : item.videoInfo.title);
    }

    @Override
    public void onCustomEvent(int eventCode, Bundle bundle) {
        if (eventCode == -80006 && bundle != null) {
            fullButton.setText(bundle.getBoolean("bool_data") ? R.string.bjy_player_exit_full : R.string.bjy_player_full);
        }
    }
}
