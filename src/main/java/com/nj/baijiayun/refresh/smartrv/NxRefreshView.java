package com.nj.baijiayun.refresh.smartrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A refresh layout around its own vertical RecyclerView; scrolling a non-empty list to its end
 * loads more.
 */
public class NxRefreshView extends NxRefreshLayout {

    private final RecyclerView recyclerView;

    public NxRefreshView(Context context) {
        this(context, null);
    }

    public NxRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                RecyclerView.Adapter<?> adapter = view.getAdapter();
                if (adapter != null && adapter.getItemCount() > 0 && !view.canScrollVertically(1)) {
                    onReachEnd();
                }
            }
        });
        addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
