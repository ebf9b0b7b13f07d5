/*
 * Gives typed access to the floating player layout: the back, close and play controls (all
 * TextViews), the seek bar and the frame for the video. bind checks the five required views one
 * after another under an already inflated FrameLayout root and builds the binding only when all
 * are found; the constructor just stores them.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

/**
 * View references for bjy_pb_layout_pip: the floating player's video, its buttons and seek bar.
 */
public final class BjyPbLayoutPipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView backIv;

    @NonNull
    public final TextView closeIv;

    @NonNull
    public final TextView playIv;

    @NonNull
    public final SeekBar playerSeekBar;

    @NonNull
    public final FrameLayout videoContainer;

    private BjyPbLayoutPipBinding(@NonNull FrameLayout rootView, TextView backIv, TextView closeIv, TextView playIv, SeekBar playerSeekBar, FrameLayout videoContainer) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.closeIv = closeIv;
        this.playIv = playIv;
        this.playerSeekBar = playerSeekBar;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated bjy_pb_layout_pip; throws naming the first required view it lacks. */
    @NonNull
    public static BjyPbLayoutPipBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup shares one id variable and one exit: a missing view breaks out of the
        // block, and the lines after it turn that id into its resource name for the message.
        missingId: {
            // Order matters for the message: with back_iv and close_iv both missing, only back_iv
            // is reported.
            id = R.id.back_iv;
            TextView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.close_iv;
            TextView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.play_iv;
            TextView playIv = ViewBindings.findChildViewById(rootView, id);
            if (playIv == null) {
                break missingId;
            }

            id = R.id.player_seek_bar;
            SeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (playerSeekBar == null) {
                break missingId;
            }

            id = R.id.video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast requires a FrameLayout root.
            return new BjyPbLayoutPipBinding((FrameLayout) rootView, backIv, closeIv, playIv, playerSeekBar, videoContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full package-qualified resource name of the missing id, for
        // example ending in id/play_iv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
