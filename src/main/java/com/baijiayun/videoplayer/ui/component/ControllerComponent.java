/*
 * Finds its views in the constructor. The seek bar, rate button and tap-to-toggle bars are wired
 * only when the layout has a seek bar, and getLayoutId lets a subclass supply another layout.
 * Buttons act on the player through getPlayer and do nothing while there is none. The views follow
 * the player: status changes refresh the play label, title and seek bar length, and -99019 moves
 * the seek bar.
 */
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;

/**
 * The video view's controller: the title, back (event -80007), play/pause, full screen (event
 * -80006) and, where its layout has them, the seek bar and the play rate. The -80006 custom event
 * ("bool_data": landscape) switches the full-screen label; -80035, -80036 and -80038 turn seeking,
 * the full-screen button and the rate button on or off. A tap on the picture shows or hides the bars
 * and tells the other components (event -80034, "bool_data": shown); dragging the seek bar tells them
 * the second reached (event -80002, "int_data").
 */
public class ControllerComponent extends BaseComponent {

    /**
     * The rates the rate button cycles through, in order.
     */
    private static final float[] RATES = {1f, 1.5f, 2f};

    private final TextView titleText;
    private final TextView playButton;
    private final TextView fullButton;
    private final SeekBar seekBar;
    private final TextView rateButton;
    /**
     * The bars start shown; each tap on the picture flips this.
     */
    private boolean barsShown = true;

    public ControllerComponent(Context context) {
        super(context);
        titleText = getView().findViewById(R.id.bjy_controller_title);
        playButton = getView().findViewById(R.id.bjy_controller_play);
        fullButton = getView().findViewById(R.id.bjy_controller_full);
        seekBar = getView().findViewById(R.id.bjy_controller_seek);
        rateButton = getView().findViewById(R.id.bjy_controller_rate);
        // Back only reports -80007; the screen decides what it does.
        getView().findViewById(R.id.bjy_controller_back).setOnClickListener(v -> notifyComponentEvent(-80007, null));
        // Full screen is only reported too; the label changes only when custom event -80006
        // arrives.
        fullButton.setOnClickListener(v -> notifyComponentEvent(-80006, null));
        playButton.setOnClickListener(v -> {
            IBJYVideoPlayer player = getPlayer();
            if (player == null) {
                return;
            }
            // Toggles by the player's current state; the label is updated by onPlayerStatusChange,
            // not here.
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
        });
        if (seekBar != null) {
            getView().setOnClickListener(v -> showBars(!barsShown));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // Only a user's drag seeks. setProgress from onPlayerEvent also fires this
                    // callback, with fromUser false.
                    if (fromUser) {
                        Bundle bundle = BundlePool.obtain();
                        bundle.putInt("int_data", progress);
                        // Progress is taken as seconds, the unit of requestSeek and of the -99019
                        // time; the same bundle then goes to the other components.
                        requestSeek(bundle);
                        notifyComponentEvent(-80002, bundle);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            rateButton.setOnClickListener(v -> {
                IBJYVideoPlayer player = getPlayer();
                if (player == null) {
                    return;
                }
                // Finds the current rate and takes the next, wrapping round: 1.5 gives 2 and 2
                // gives 1. A rate not in the list starts over at 1.
                int next = 0;
                for (int i = 0; i < RATES.length; i++) {
                    if (RATES[i] == player.getPlayRate()) {
                        next = (i + 1) % RATES.length;
                    }
                }
                player.setPlayRate(RATES[next]);
                rateButton.setText(getContext().getString(R.string.bjy_player_rate, RATES[next]));
            });
        }
    }

    protected int getLayoutId() {
        return R.layout.bjy_component_controller;
    }

    @Override
    protected View onCreateComponentView(Context context) {
        // Inflated without a parent because the container adds the view itself.
        return LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    @Override
    protected void setKey() {
        // The same key ComponentManager registers the controller under.
        key = "controller_component";
    }

    private void showBars(boolean shown) {
        barsShown = shown;
        // INVISIBLE keeps the bars' space, so the layout doesn't shift when they hide.
        int visibility = shown ? View.VISIBLE : View.INVISIBLE;
        getView().findViewById(R.id.bjy_controller_top).setVisibility(visibility);
        getView().findViewById(R.id.bjy_controller_bottom).setVisibility(visibility);
        notifyComponentEvent(-80034, BundlePool.obtain(shown));
    }

    @Override
    public void onPlayerStatusChange(PlayerStatus status) {
        IBJYVideoPlayer player = getPlayer();
        // Recomputed from the player on each status change; with no player the play label shows.
        playButton.setText(player != null && player.isPlaying() ? R.string.bjy_player_pause : R.string.bjy_player_play);
        VideoItem item = player == null ? null : player.getVideoItem();
        // A missing item or video info clears the title.
        titleText.setText(item == null || item.videoInfo == null ? null : item.videoInfo.title);
        if (seekBar != null && player != null) {
            seekBar.setMax(player.getDuration());
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == -99019 && seekBar != null) {
            seekBar.setProgress(bundle.getInt("int_data"));
        }
    }

    @Override
    public void onCustomEvent(int eventCode, Bundle bundle) {
        // Every handled event reads a flag from the bundle, so a null bundle is ignored; a missing
        // flag reads as false.
        if (bundle == null) {
            return;
        }
        boolean on = bundle.getBoolean("bool_data");
        if (eventCode == -80006) {
            fullButton.setText(on ? R.string.bjy_player_exit_full : R.string.bjy_player_full);
        } else if (eventCode == -80036) {
            fullButton.setVisibility(on ? View.VISIBLE : View.GONE);
        } else if (eventCode == -80035 && seekBar != null) {
            seekBar.setEnabled(on);
        } else if (eventCode == -80038 && rateButton != null) {
            rateButton.setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }
}
