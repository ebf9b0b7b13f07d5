package com.nj.baijiayun.module_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.R;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * The app's base page: its own layout under a loading view and a no-data view (a tap on it runs
 * retryLoadData), and the presenter that dagger-android injects when the page is attached.
 * Once the view is made: initView, processLogic, registerListener, in that order.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected P mPresenter;

    private View loadingView;
    private View noDataView;

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.common_fragment_base, container, false);
        inflater.inflate(bindContentViewLayoutId(), root.findViewById(R.id.common_content), true);
        loadingView = root.findViewById(R.id.common_loading);
        noDataView = root.findViewById(R.id.common_no_data);
        noDataView.setOnClickListener(v -> retryLoadData());
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.takeView(this);
        initView(view);
        processLogic();
        registerListener();
    }

    @Override
    public void onDestroy() {
        mPresenter.dropView();
        super.onDestroy();
    }

    protected abstract int bindContentViewLayoutId();

    protected abstract void initView(View view);

    public abstract void registerListener();

    public abstract void processLogic();

    /** The no-data view was tapped: it hides, and a page that loads again says so here. */
    public void retryLoadData() {
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void showToastMsg(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadV() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeLoadV() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showNoDataView() {
        noDataView.setVisibility(View.VISIBLE);
    }
}
