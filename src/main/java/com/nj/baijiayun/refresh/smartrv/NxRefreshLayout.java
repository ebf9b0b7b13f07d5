package com.nj.baijiayun.refresh.smartrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh (androidx SwipeRefreshLayout) with load-more: when its list reaches the end it
 * asks its listener for the next page, once, until finishLoadMore() says that page has arrived.
 */
public class NxRefreshLayout extends SwipeRefreshLayout {

    private OnRefreshLoadMoreListener listener;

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
        if (enableLoadMore && !loadingMore && listener != null) {
            loadingMore = true;
            listener.onLoadMore(this);
        }
    }
}
