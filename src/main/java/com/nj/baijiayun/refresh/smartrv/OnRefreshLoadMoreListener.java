package com.nj.baijiayun.refresh.smartrv;

/**
 * What a refresh layout asks for: a pull to refresh, or the next page when its list reaches the end.
 */
public interface OnRefreshLoadMoreListener {

    void onRefresh(NxRefreshLayout nxRefreshLayout);

    void onLoadMore(NxRefreshLayout nxRefreshLayout);
}
