package com.nj.baijiayun.refresh.smartrv;

/**
 * Asked by a refresh layout for the next page when its list reaches the end.
 */
public interface OnLoadMoreListener {

    void onLoadMore(NxRefreshLayout nxRefreshLayout);
}
