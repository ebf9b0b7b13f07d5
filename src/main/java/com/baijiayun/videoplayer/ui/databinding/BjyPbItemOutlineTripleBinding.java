/*
 * Holds a ConstraintLayout root plus one TextView and two AppCompatImageView children of one
 * layout. Both inflate overloads go through bind, which resolves the ids in the order content_tv,
 * play_content_iv, play_status_iv. It constructs the binding only once all three are found, so the
 * public fields are never null. A missing view ends in a NullPointerException naming the first
 * absent id, not in a partly filled binding.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbItemOutlineTripleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentTv;

    /**
     * playContentIv and playStatusIv share a type, so only their ids tell them apart; swapping the
     * ids in the layout would swap what these fields point to.
     */
    @NonNull
    public final AppCompatImageView playContentIv;

    @NonNull
    public final AppCompatImageView playStatusIv;

    private BjyPbItemOutlineTripleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentTv, @NonNull AppCompatImageView playContentIv,
            @NonNull AppCompatImageView playStatusIv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.playContentIv = playContentIv;
        this.playStatusIv = playStatusIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyPbItemOutlineTripleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyPbItemOutlineTripleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bjy_pb_item_outline_triple, parent, false);
        // The view is added only after inflating with attach false, so it keeps the layout params
        // built from parent; a null parent here throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BjyPbItemOutlineTripleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // Reached only when content_tv was found; each lookup overwrites id first, so on a
            // break id holds the id that failed.
            id = R.id.play_content_iv;
            AppCompatImageView playContentIv = ViewBindings.findChildViewById(rootView, id);
            if (playContentIv == null) {
                break missingId;
            }

            id = R.id.play_status_iv;
            AppCompatImageView playStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (playStatusIv == null) {
                break missingId;
            }

            // ClassCastException results if the given view is not a ConstraintLayout.
            return new BjyPbItemOutlineTripleBinding((ConstraintLayout) rootView, contentTv,
                    playContentIv, playStatusIv);
        }
        // Example: if play_status_iv is absent but the other two exist, id still holds
        // play_status_iv, so that name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
