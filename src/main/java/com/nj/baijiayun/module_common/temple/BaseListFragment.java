/*
 * Delays the first list load until the page both has its view and is marked visible; whichever of
 * the two comes second starts it, and only once. The load asks the presenter for the list from its
 * start, and the results come back through dataSuccess into the adapter. When the adapter ends up
 * empty, the no-data view shows; tapping it hides the view and loads again.
 */
package com.nj.baijiayun.module_common.temple;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.base.BaseMvpFragment;
import com.nj.baijiayun.module_main.mvp.contract.ListContract;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

import java.util.List;

/**
 * A page that is one list: the rows come from createRecyclerAdapter(), the items from the
 * presenter. The list first loads in onLazyInitView, once the page has its view and is visible
 * to the user; a tap on a row goes to onPageItemClick.
 */
public abstract class BaseListFragment<P extends ListContract.Presenter> extends BaseMvpFragment<P> implements ListContract.View {

    private BaseRecyclerAdapter adapter;
    /**
     * Set before the load runs, so later visibility changes and view recreation never load again.
     */
    private boolean lazyInitDone;
    /**
     * Kept because the lazy load can run later from setUserVisibleHint, after onViewCreated has
     * returned.
     */
    private Bundle savedState;

    public abstract BaseRecyclerAdapter createRecyclerAdapter();

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.common_fragment_list;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.common_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onViewCreated(view, savedInstanceState);
        // Called after super, so the presenter already holds this view and initView has created
        // the adapter that the results go into.
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; getView() is then null and the load waits
        // for onViewCreated.
        tryLazyInit();
    }

    private void tryLazyInit() {
        if (!lazyInitDone && getUserVisibleHint() && getView() != null) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
    }

    /** Runs once, the first time the page is shown. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        loadListData();
    }

    /** Loads the list from its first item. */
    public void loadListData() {
        mPresenter.getList(true);
    }

    @Override
    public void retryLoadData() {
        super.retryLoadData();
        // super hides the no-data view first, so it reappears only if the reload again leaves the
        // adapter empty.
        loadListData();
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    protected void onPageItemClick(BaseViewHolder holder, int itemPosition, View view, Object item) {
    }

    @Override
    public void registerListener() {
        adapter.setOnItemClickListener(this::onPageItemClick);
    }

    @Override
    public void processLogic() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dataSuccess(List list, boolean isRefresh) {
        adapter.addAll(list, isRefresh);
        // The count is checked after adding, so the no-data view shows only when the adapter holds
        // no rows in total, not just when this answer is empty.
        if (adapter.getItemCount() == 0) {
            showNoDataView();
        }
    }

    @Override
    public void loadFinish(boolean isRefresh) {
        // Only closes the loading view; the no-data view keeps whatever state dataSuccess left it
        // in.
        closeLoadV();
    }
}
