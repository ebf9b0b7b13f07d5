/*
 * Builds every screen inside one shared frame: the subclass layout is inflated into the common
 * content frame, and the title bar, loading view and no-data view are found by id before any
 * subclass hook runs. The presenter is handed the view before the hooks and releases it in
 * onDestroy before super. Both the title bar back button and the system back key call
 * onBackPressedSupport, so an override there handles both.
 */
package com.nj.baijiayun.module_common.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.nj.baijiayun.module_common.R;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * The app's base screen: a title bar above the screen's own layout, a loading view and a no-data
 * view over it, and the presenter that dagger-android injects unless needAutoInject() says no.
 * onCreate runs initParams, initView, processLogic and registerListener in that order.
 */
public abstract class BaseAppActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    @Inject
    protected P mPresenter;

    private View titleBar;
    private TextView titleView;
    private View loadingView;
    private View noDataView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so mPresenter is already set when the hooks
        // below read it; a subclass returning false from needAutoInject leaves it null, which the
        // null checks here and in onDestroy allow.
        if (needAutoInject()) {
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_base);
        titleBar = findViewById(R.id.common_title_bar);
        titleView = findViewById(R.id.common_title);
        loadingView = findViewById(R.id.common_loading);
        noDataView = findViewById(R.id.common_no_data);
        findViewById(R.id.common_back).setOnClickListener(v -> onBackPressedSupport());
        FrameLayout content = findViewById(R.id.common_content);
        // Inflated with attachToRoot true, so the subclass views become children of the content
        // frame and findViewById on the activity finds them.
        LayoutInflater.from(this).inflate(bindContentViewLayoutId(), content, true);
        if (!useTitleBar()) {
            hideToolBar();
        }
        if (mPresenter != null) {
            mPresenter.takeView(this);
        }
        initAppStatusBar();
        initParams();
        initView(savedInstanceState);
        processLogic(savedInstanceState);
        registerListener();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }

    protected abstract int bindContentViewLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void registerListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected void initParams() {
    }

    public boolean needAutoInject() {
        return true;
    }

    protected boolean useTitleBar() {
        return true;
    }

    /**
     * Gates only showNoDataView; the loading view is shown whatever this returns.
     */
    public boolean needMultipleStatus() {
        return true;
    }

    public void initAppStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
    }

    public void setTranslucentBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Reads titleBar, so it works only after onCreate has looked the views up; every subclass hook
     * already runs after that.
     */
    public void hideToolBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void setPageTitle(String title) {
        titleView.setText(title);
    }

    public void setPageTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void showToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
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
        if (needMultipleStatus()) {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the screen; an override that returns early without calling super keeps the screen
     * open for both back paths.
     */
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
