/*
 * Shows the home header with an image banner and a row of HomeTopTabView tabs. The constructor
 * wires the banner click handler and sizes the tab row. It also gives each tab its icon, label and
 * click action by child index. bindData supplies the banner list, stores it as the banner tag for
 * the click handler, and hides the banner when the list is empty.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nj.baijiayun.basic.utils.e_2;
import com.nj.baijiayun.basic.utils.g_2;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.NewBannerBean;
import com.nj.baijiayun.module_main.bean.WxBannerItemBean;
import com.nj.baijiayun.module_main.widget.HomeTopTabView;
import com.nj.baijiayun.module_public.e.B;
import com.nj.baijiayun.module_public.e.C;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.c_2;

import d.a.a.a.e.a_2;

import java.util.List;

public class NewBannerWxHolder extends BaseViewHolder<WxBannerItemBean> {
    /**
     * Parallel to strArrAy: index i holds the icon and label for tab child i.
     */
    private int[] icArrAy = {R.drawable.main_ic_select_course, R.drawable.main_ic_one_to_one, R.drawable.main_ic_learn_candren};
    private int[] strArrAy = {R.string.main_select_course, R.string.main_one_to_one, R.string.main_learn_calendar};

    @SuppressLint("ClickableViewAccessibility")
    public NewBannerWxHolder(ViewGroup parent) {
        super(parent);
        Banner banner = (Banner) getView(R.id.main_banner);
        banner.a(position -> {
            // Treats the click position as one-based against the list that bindData stored as the
            // tag, so position 1 opens the first bean.
            NewBannerBean bannerBean = ((List<NewBannerBean>) banner.getTag()).get(position - 1);
            C state = new C();
            state.a(bannerBean.getLinkContent());
            state.a(bannerBean.getLinkType());
            B.a(state);
        });
        banner.a(0)
                .a(new m_2(this))
                .a(c_2.g)
                .a(true)
                .c(6)
                .b(2000);
        LinearLayout llTabs = (LinearLayout) getView(R.id.ll_tabs);
        ViewGroup.LayoutParams layoutParams = llTabs.getLayoutParams();
        // Height is one third of e_2.a() minus 23 units per gap between tabs; with three tabs that
        // is (e_2.a() - e_2.a(46)) / 3.
        layoutParams.height = (e_2.a() - e_2.a(8 * (llTabs.getChildCount() - 1) + 15 * (llTabs.getChildCount() - 1))) / 3;
        llTabs.setLayoutParams(layoutParams);
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            HomeTopTabView tabView = (HomeTopTabView) llTabs.getChildAt(i);
            // Copies i into an effectively final local so each click lambda keeps its own tab
            // index; the arrays are read by child index, so ll_tabs must hold at most three
            // children.
            int index = i;
            tabView.setClickCallBack(() -> {
                if (index == 0) {
                    g_2.a().a("main_tab_switch").a(1);
                } else if (index == 1) {
                    B.b(com.nj.baijiayun.module_public.b.b_2.d());
                } else if (index == 2) {
                    // When B.a() returns true, the calendar route is not opened.
                    if (B.a()) return;
                    a_2.b().a("/course/learn_calendar").s();
                }
            });
            tabView.setImgRes(icArrAy[i]);
            tabView.setTextResId(strArrAy[i]);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_wx_banner;
    }

    @Override
    public void bindData(WxBannerItemBean bean, int position, BaseRecyclerAdapter adapter) {
        Banner banner = (Banner) getView(R.id.main_banner);
        View itemBanner = getView(R.id.main_banner);
        if (bean.getData() != null && bean.getData().size() > 0) {
            banner.a(bean.getData())
                    .a();
            banner.setTag(bean.getData());
            itemBanner.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the banner from layout entirely when the list is null or empty.
            itemBanner.setVisibility(View.GONE);
        }
    }
}
