/*
 * Holds typed references to the views of one inflated layout. bind looks each required child up by
 * id under the given root, in a fixed order, and stops at the first one missing; the exception
 * then names that view's resource. Every field is final and set once by the private constructor,
 * which only bind calls.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binds the graphic-live panel: order and layout switches, the post list and its empty state. */
public final class BjyBaseFragmentGraphicLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView sequenceIv;
    @NonNull
    public final TextView sequenceTv;
    @NonNull
    public final ImageView placeIv;
    @NonNull
    public final TextView placeTv;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final RecyclerView graphicContentRecycler;
    @NonNull
    public final ImageView graphicNoContentIv;
    @NonNull
    public final TextView graphicNoContentTv;

    /**
     * Only bind calls this, with every argument already checked non-null.
     */
    private BjyBaseFragmentGraphicLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView sequenceIv,
            @NonNull TextView sequenceTv, @NonNull ImageView placeIv, @NonNull TextView placeTv,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView graphicContentRecycler,
            @NonNull ImageView graphicNoContentIv, @NonNull TextView graphicNoContentTv) {
        this.rootView = rootView;
        this.sequenceIv = sequenceIv;
        this.sequenceTv = sequenceTv;
        this.placeIv = placeIv;
        this.placeTv = placeTv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.graphicContentRecycler = graphicContentRecycler;
        this.graphicNoContentIv = graphicNoContentIv;
        this.graphicNoContentTv = graphicNoContentTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout; the cast runs only after all eight children are found, so a
     * wrong root type throws ClassCastException at the end.
     */
    @NonNull
    public static BjyBaseFragmentGraphicLiveBinding bind(@NonNull View rootView) {
        // Always holds the id currently looked up, so after a break it identifies the missing
        // view.
        int id;
        // Labeled block: each break missingId skips the return and falls to the error below;
        // leaving the block normally is impossible, since it ends in a return.
        missingId: {
            id = R.id.sequence_iv;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when none matches.
            ImageView sequenceIv = ViewBindings.findChildViewById(rootView, id);
            if (sequenceIv == null) {
                break missingId;
            }
            id = R.id.sequence_tv;
            TextView sequenceTv = ViewBindings.findChildViewById(rootView, id);
            if (sequenceTv == null) {
                break missingId;
            }
            id = R.id.place_iv;
            ImageView placeIv = ViewBindings.findChildViewById(rootView, id);
            if (placeIv == null) {
                break missingId;
            }
            id = R.id.place_tv;
            TextView placeTv = ViewBindings.findChildViewById(rootView, id);
            if (placeTv == null) {
                break missingId;
            }
            id = R.id.smart_refresh_layout;
            // The returned view is cast to the declared type, so a view with this id but another
            // class throws ClassCastException rather than breaking.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }
            id = R.id.graphic_content_recycler;
            RecyclerView graphicContentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (graphicContentRecycler == null) {
                break missingId;
            }
            id = R.id.graphic_no_content_iv;
            ImageView graphicNoContentIv = ViewBindings.findChildViewById(rootView, id);
            if (graphicNoContentIv == null) {
                break missingId;
            }
            id = R.id.graphic_no_content_tv;
            TextView graphicNoContentTv = ViewBindings.findChildViewById(rootView, id);
            if (graphicNoContentTv == null) {
                break missingId;
            }
            return new BjyBaseFragmentGraphicLiveBinding((LinearLayout) rootView, sequenceIv, sequenceTv, placeIv,
                    placeTv, smartRefreshLayout, graphicContentRecycler, graphicNoContentIv, graphicNoContentTv);
        }
        // getResourceName gives the full resource name, for example one ending in id/place_tv when
        // that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
