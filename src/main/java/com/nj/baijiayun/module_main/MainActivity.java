package com.nj.baijiayun.module_main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.adapter.TabFragmentAdapter;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_main.fragments.CourseCenterFragment;
import com.nj.baijiayun.module_main.fragments.FreeOnlineFragment;
import com.nj.baijiayun.module_main.fragments.H5Fragment;
import com.nj.baijiayun.module_main.fragments.IntroduceFragment;
import com.nj.baijiayun.module_public.temple.BaseWebFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home: its pages introduce, course center (all course types), free online and H5, under tabs.
 * "main_tab_switch" on the bus selects a page by its index.
 */
@Route(path = "/main/home")
public class MainActivity extends BaseAppActivity {

    private final ArrayList<Fragment> pages = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideToolBar();
        pages.add(new IntroduceFragment());
        pages.add(CourseCenterFragment.newInstance(0));
        pages.add(new FreeOnlineFragment());
        pages.add(H5Fragment.newInstance(getString(R.string.main_h5_url)));
        viewPager = findViewById(R.id.main_view_pager);
        // Every page stays made, so a page is attached before it is first shown.
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        viewPager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), pages,
                Arrays.asList(getResources().getStringArray(R.array.main_tab_titles))));
        ((TabLayout) findViewById(R.id.main_tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void registerListener() {
        // Once the pages are attached (after the first layout): a page shown first before that
        // would be told it is visible while it has no presenter yet.
        viewPager.post(() -> LiveDataBus.get().with("main_tab_switch")
                .observe(this, index -> viewPager.setCurrentItem((Integer) index)));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public void onBackPressedSupport() {
        Fragment page = pages.get(viewPager.getCurrentItem());
        if (page instanceof BaseWebFragment && ((BaseWebFragment) page).onBackPressedSupport()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    public boolean needAutoInject() {
        return false;
    }
}
