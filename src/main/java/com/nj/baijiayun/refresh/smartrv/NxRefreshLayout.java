package com.nj.baijiayun.refresh.smartrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh (androidx SwipeRefreshLayout) with load-more: when its list (a RecyclerView
 * child) is scrolled to the end it asks its listeners for the next page, once, until
 * finishLoadMore() says that page has arrived.
 */
public class NxRefreshLayout extends SwipeRefreshLayout {

    private OnRefreshLoadMoreListener listener;

    private OnLoadMoreListener loadMoreListener;

    private boolean enableLoadMore = true;

    private boolean loadingMore;

    public NxRefreshLayout(Context context) {
        this(context, null);
    }

    public NxRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh(this);
            }
        });
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    RecyclerView.Adapter<?> adapter = view.getAdapter();
                    if (adapter != null && adapter.getItemCount() > 0 && !view.canScrollVertically(1)) {
                        onReachEnd();
                    }
                }
            });
        }
    }

    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    /** The list has scrolled to its end: asks for the next page unless one is on its way. */
    protected void onReachEnd() {
        if (enableLoadMore && !loadingMore && (listener != null || loadMoreListener != null)) {
            loadingMore = true;
            if (listener != null) {
                listener.onLoadMore(this);
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        }
    }
}
