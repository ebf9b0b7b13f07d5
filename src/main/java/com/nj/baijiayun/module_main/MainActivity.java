package com.nj.baijiayun.module_main;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.module_common.base.BaseAppActivity;

/**
 * Home: the shell that holds the home pages.
 */
@Route(path = "/main/home")
public class MainActivity extends BaseAppActivity {

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideToolBar();
    }

    @Override
    protected void registerListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public boolean needAutoInject() {
        return false;
    }
}
