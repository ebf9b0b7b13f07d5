package com.baijiayun.videoplayer.ui.playback.viewsupport;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout that survives a list whose data changed between a notify and the layout
 * (RecyclerView's "Inconsistency detected"): it logs the error and lays out again on the next pass.
 */
public class LinearLayoutWrapManager extends LinearLayoutManager {

    public LinearLayoutWrapManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("LinearLayoutWrapManager", "list changed during layout", e);
        }
    }
}
