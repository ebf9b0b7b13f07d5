/*
 * Gives typed access to a RelativeLayout root and seventeen child views of one player controller
 * layout: image views, text views, a seek bar, two containers and a SubtitleView from this
 * project. Callers obtain an instance through either inflate overload or by passing an existing
 * view to bind. bind resolves every id in a fixed order, and only when all are present does it
 * cast the root and call the private constructor, so every public field of a returned binding is
 * non-null. The first absent id stops the lookups and is named in a NullPointerException; the ids
 * checked after it are never reached.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.subtitle.SubtitleView;

public final class BjyPbLayoutControllerComponentBinding implements ViewBinding {
    /**
     * Held as RelativeLayout; bind casts the passed view to this type only after all seventeen
     * children are found.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView controllerLockIv;

    /**
     * Must be a LinearLayout in the layout; any other class under this id throws
     * ClassCastException at its assignment in bind.
     */
    @NonNull
    public final LinearLayout coverPlayerControllerBottomContainer;

    @NonNull
    public final TextView coverPlayerControllerFrame;

    @NonNull
    public final ImageView coverPlayerControllerImageViewBackIcon;

    @NonNull
    public final ImageView coverPlayerControllerImageViewPlayState;

    @NonNull
    public final ImageView coverPlayerControllerImageViewSwitchScreen;

    /**
     * coverPlayerControllerRate and coverPlayerControllerRateTop are both TextViews, so only their
     * ids tell them apart.
     */
    @NonNull
    public final TextView coverPlayerControllerRate;

    @NonNull
    public final TextView coverPlayerControllerRateTop;

    @NonNull
    public final TextView coverPlayerControllerRoomOutline;

    /**
     * Typed as SeekBar, so the view with cover_player_controller_seek_bar must be a SeekBar or a
     * subclass.
     */
    @NonNull
    public final SeekBar coverPlayerControllerSeekBar;

    /**
     * coverPlayerControllerSubtitle and coverPlayerControllerSubtitleTop are both TextViews, told
     * apart only by id, and neither is the SubtitleView field below.
     */
    @NonNull
    public final TextView coverPlayerControllerSubtitle;

    @NonNull
    public final TextView coverPlayerControllerSubtitleTop;

    /**
     * Uses the project's SubtitleView type; the layout must declare that class or a subclass under
     * this id, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SubtitleView coverPlayerControllerSubtitleView;

    @NonNull
    public final TextView coverPlayerControllerTextViewCurrTime;

    @NonNull
    public final TextView coverPlayerControllerTextViewTotalTime;

    @NonNull
    public final TextView coverPlayerControllerTextViewVideoTitle;

    /**
     * The top container is a ConstraintLayout while the bottom one is a LinearLayout; changing
     * either container type in the layout needs the matching field type changed here.
     */
    @NonNull
    public final ConstraintLayout coverPlayerControllerTopContainer;

    /**
     * Private, so instances come only from bind after every lookup succeeds; the argument order
     * must match the field assignments below.
     */
    private BjyPbLayoutControllerComponentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView controllerLockIv,
            @NonNull LinearLayout coverPlayerControllerBottomContainer,
            @NonNull TextView coverPlayerControllerFrame,
            @NonNull ImageView coverPlayerControllerImageViewBackIcon,
            @NonNull ImageView coverPlayerControllerImageViewPlayState,
            @NonNull ImageView coverPlayerControllerImageViewSwitchScreen,
            @NonNull TextView coverPlayerControllerRate,
            @NonNull TextView coverPlayerControllerRateTop,
            @NonNull TextView coverPlayerControllerRoomOutline,
            @NonNull SeekBar coverPlayerControllerSeekBar,
            @NonNull TextView coverPlayerControllerSubtitle,
            @NonNull TextView coverPlayerControllerSubtitleTop,
            @NonNull SubtitleView coverPlayerControllerSubtitleView,
            @NonNull TextView coverPlayerControllerTextViewCurrTime,
            @NonNull TextView coverPlayerControllerTextViewTotalTime,
            @NonNull TextView coverPlayerControllerTextViewVideoTitle,
            @NonNull ConstraintLayout coverPlayerControllerTopContainer) {
        this.rootView = rootView;
        this.controllerLockIv = controllerLockIv;
        this.coverPlayerControllerBottomContainer = coverPlayerControllerBottomContainer;
        this.coverPlayerControllerFrame = coverPlayerControllerFrame;
        this.coverPlayerControllerImageViewBackIcon = coverPlayerControllerImageViewBackIcon;
        this.coverPlayerControllerImageViewPlayState = coverPlayerControllerImageViewPlayState;
        this.coverPlayerControllerImageViewSwitchScreen = coverPlayerControllerImageViewSwitchScreen;
        this.coverPlayerControllerRate = coverPlayerControllerRate;
        this.coverPlayerControllerRateTop = coverPlayerControllerRateTop;
        this.coverPlayerControllerRoomOutline = coverPlayerControllerRoomOutline;
        this.coverPlayerControllerSeekBar = coverPlayerControllerSeekBar;
        this.coverPlayerControllerSubtitle = coverPlayerControllerSubtitle;
        this.coverPlayerControllerSubtitleTop = coverPlayerControllerSubtitleTop;
        this.coverPlayerControllerSubtitleView = coverPlayerControllerSubtitleView;
        this.coverPlayerControllerTextViewCurrTime = coverPlayerControllerTextViewCurrTime;
        this.coverPlayerControllerTextViewTotalTime = coverPlayerControllerTextViewTotalTime;
        this.coverPlayerControllerTextViewVideoTitle = coverPlayerControllerTextViewVideoTitle;
        this.coverPlayerControllerTopContainer = coverPlayerControllerTopContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyPbLayoutControllerComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyPbLayoutControllerComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so parent only supplies layout params; the view is added by hand below
        // when asked.
        View root = inflater.inflate(R.layout.bjy_pb_layout_controller_component, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BjyPbLayoutControllerComponentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in the order of the fields, controller_lock_iv first and
        // cover_player_controller_top_container last; that order decides which id is reported when
        // several are missing.
        missingId: {
            // Each step stores its id before searching, so at any break id holds the id whose
            // lookup failed.
            id = R.id.controller_lock_iv;
            ImageView controllerLockIv = ViewBindings.findChildViewById(rootView, id);
            if (controllerLockIv == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_bottom_container;
            LinearLayout coverPlayerControllerBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerBottomContainer == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_frame;
            TextView coverPlayerControllerFrame = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerFrame == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_image_view_back_icon;
            ImageView coverPlayerControllerImageViewBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerImageViewBackIcon == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_image_view_play_state;
            ImageView coverPlayerControllerImageViewPlayState = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerImageViewPlayState == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_image_view_switch_screen;
            ImageView coverPlayerControllerImageViewSwitchScreen = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerImageViewSwitchScreen == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_rate;
            TextView coverPlayerControllerRate = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerRate == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_rate_top;
            TextView coverPlayerControllerRateTop = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerRateTop == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_room_outline;
            TextView coverPlayerControllerRoomOutline = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerRoomOutline == null) {
                break missingId;
            }

            // Example: if the layout has no cover_player_controller_seek_bar, the nine lookups
            // before it succeed, id is left at the seek bar's id, and the break skips the
            // remaining seven.
            id = R.id.cover_player_controller_seek_bar;
            SeekBar coverPlayerControllerSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerSeekBar == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_subtitle;
            TextView coverPlayerControllerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerSubtitle == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_subtitle_top;
            TextView coverPlayerControllerSubtitleTop = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerSubtitleTop == null) {
                break missingId;
            }

            // A view of another class under this id throws ClassCastException at this assignment,
            // not the missing-view NullPointerException.
            id = R.id.cover_player_controller_subtitle_view;
            SubtitleView coverPlayerControllerSubtitleView = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerSubtitleView == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_text_view_curr_time;
            TextView coverPlayerControllerTextViewCurrTime = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerTextViewCurrTime == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_text_view_total_time;
            TextView coverPlayerControllerTextViewTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerTextViewTotalTime == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_text_view_video_title;
            TextView coverPlayerControllerTextViewVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerTextViewVideoTitle == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_top_container;
            ConstraintLayout coverPlayerControllerTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerTopContainer == null) {
                break missingId;
            }

            // The cast requires the given view itself to be a RelativeLayout, or
            // ClassCastException is thrown after all lookups have passed.
            return new BjyPbLayoutControllerComponentBinding((RelativeLayout) rootView,
                    controllerLockIv, coverPlayerControllerBottomContainer,
                    coverPlayerControllerFrame, coverPlayerControllerImageViewBackIcon,
                    coverPlayerControllerImageViewPlayState, coverPlayerControllerImageViewSwitchScreen,
                    coverPlayerControllerRate, coverPlayerControllerRateTop,
                    coverPlayerControllerRoomOutline, coverPlayerControllerSeekBar,
                    coverPlayerControllerSubtitle, coverPlayerControllerSubtitleTop,
                    coverPlayerControllerSubtitleView, coverPlayerControllerTextViewCurrTime,
                    coverPlayerControllerTextViewTotalTime, coverPlayerControllerTextViewVideoTitle,
                    coverPlayerControllerTopContainer);
        }
        // The resource name, of the form package:id/entry, lets the message show which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
