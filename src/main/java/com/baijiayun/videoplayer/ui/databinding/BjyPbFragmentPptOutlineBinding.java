/*
 * Gives typed access to the views of the PPT outline fragment layout: bind looks up the one
 * required list under an already inflated root and wraps both, after which the binding only hands
 * them out.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.View;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

/**
 * View references for bjy_pb_fragment_ppt_outline: the list of PPT pages.
 */
public final class BjyPbFragmentPptOutlineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private BjyPbFragmentPptOutlineBinding(@NonNull FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated bjy_pb_fragment_ppt_outline; throws naming the first required view it lacks. */
    @NonNull
    public static BjyPbFragmentPptOutlineBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the success path; a failed lookup breaks out with id still holding
        // the id it looked for, so the code after the block can name it.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new BjyPbFragmentPptOutlineBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
