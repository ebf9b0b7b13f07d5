/*
 * Binds a LinearLayout root holding an ImageView and a TextView. Either inflate overload passes
 * the inflated view to bind, which looks up the two ids in order and constructs the binding only
 * when both are found. A missing view raises a NullPointerException naming its resource, so a
 * binding is never returned with null fields.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbItemSubtitleMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first, so if both views are missing the message names subtitle_check_iv.
     */
    @NonNull
    public final ImageView subtitleCheckIv;

    @NonNull
    public final TextView subtitleTextView;

    private BjyPbItemSubtitleMenuBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView subtitleCheckIv, @NonNull TextView subtitleTextView) {
        this.rootView = rootView;
        this.subtitleCheckIv = subtitleCheckIv;
        this.subtitleTextView = subtitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyPbItemSubtitleMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyPbItemSubtitleMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is added below when asked, and a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.bjy_pb_item_subtitle_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BjyPbItemSubtitleMenuBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Every lookup stores its id before searching, so id holds the failing id at any
            // break.
            id = R.id.subtitle_check_iv;
            ImageView subtitleCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleCheckIv == null) {
                break missingId;
            }

            id = R.id.subtitle_text_view;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            // ClassCastException if the given view is not a LinearLayout.
            return new BjyPbItemSubtitleMenuBinding((LinearLayout) rootView, subtitleCheckIv,
                    subtitleTextView);
        }
        // Example: with subtitle_text_view absent, id still holds it and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
