/*
 * Gives typed access to one key-frame row: two images and the name and time texts under a
 * LinearLayout root. bind checks the four required views in declaration order under an already
 * inflated row and builds the binding only if each is present.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

/**
 * View references for bjy_pb_player_item_key_frame: a key frame's picture, time and description.
 */
public final class BjyPbPlayerItemKeyFrameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView keyFrameImageIv;

    @NonNull
    public final TextView keyFrameNameTv;

    @NonNull
    public final TextView keyframeTimeTv;

    @NonNull
    public final ImageView openName;

    private BjyPbPlayerItemKeyFrameBinding(@NonNull LinearLayout rootView, ImageView keyFrameImageIv, TextView keyFrameNameTv, TextView keyframeTimeTv, ImageView openName) {
        this.rootView = rootView;
        this.keyFrameImageIv = keyFrameImageIv;
        this.keyFrameNameTv = keyFrameNameTv;
        this.keyframeTimeTv = keyframeTimeTv;
        this.openName = openName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated bjy_pb_player_item_key_frame; throws naming the first required view it lacks. */
    @NonNull
    public static BjyPbPlayerItemKeyFrameBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all four lookups one error exit; when a break happens, id holds
        // the id of the view that was not found.
        missingId: {
            id = R.id.key_frame_image_iv;
            ImageView keyFrameImageIv = ViewBindings.findChildViewById(rootView, id);
            if (keyFrameImageIv == null) {
                break missingId;
            }

            id = R.id.key_frame_name_tv;
            TextView keyFrameNameTv = ViewBindings.findChildViewById(rootView, id);
            if (keyFrameNameTv == null) {
                break missingId;
            }

            id = R.id.keyframe_time_tv;
            TextView keyframeTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (keyframeTimeTv == null) {
                break missingId;
            }

            // Last lookup; if open_name alone is missing, the message names it after the first
            // three were found and discarded.
            id = R.id.open_name;
            ImageView openName = ViewBindings.findChildViewById(rootView, id);
            if (openName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException; the binding
            // keeps the same view objects found above.
            return new BjyPbPlayerItemKeyFrameBinding((LinearLayout) rootView, keyFrameImageIv, keyFrameNameTv, keyframeTimeTv, openName);
        }
        // getResourceName gives the package-qualified name of the missing id, joined to the fixed
        // prefix for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
