/*
 * Shows a home header with an image banner above three touch-driven tabs, each chosen by index 0,
 * 1 or 2. The constructor wires the banner click handler and the tab touch listeners once.
 * bindData later supplies the banner list and stores it as the banner's tag, which the click
 * handler reads back. Each tab's touches flow through handleTouch, which swaps between pressedUi
 * and normalUi and runs the tab action only on release.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.nj.baijiayun.basic.utils.e_2;
import com.nj.baijiayun.basic.utils.g_2;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.NewBannerBean;
import com.nj.baijiayun.module_main.bean.WxBannerItemBean;
import com.nj.baijiayun.module_public.e.B;
import com.nj.baijiayun.module_public.e.C;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.b_2;
import com.youth.banner.Banner;
import com.youth.banner.c_2;

import d.a.a.a.e.a_2;

import java.util.List;

/**
 * 已经抛弃
 */
@Deprecated
public class BannerWxHolder extends b_2<WxBannerItemBean> {
    /**
     * The three id arrays are parallel: index 0, 1 and 2 name the background, icon and label of
     * the same tab, so they must keep one order and one length.
     */
    private int[] bgArray = {R.id.view_bg_select_course, R.id.view_bg_one_to_one, R.id.view_bg_learn};
    private int[] icArrAy = {R.id.img_ic_select_course, R.id.img_ic_one_to_one, R.id.img_ic_learn};
    private int[] tvArrAy = {R.id.tv_select_course, R.id.tv_one_to_one, R.id.tv_learn};

    @SuppressLint("ClickableViewAccessibility")
    public BannerWxHolder(ViewGroup parent) {
        super(parent);
        Banner banner = (Banner) getView(R.id.main_banner);
        banner.a(position -> {
            // Reads the list that bindData stored as the tag and treats the click position as
            // one-based, so position 1 opens the first bean; a click before any tag is set finds
            // no list.
            NewBannerBean bannerBean = ((List<NewBannerBean>) banner.getTag()).get(position - 1);
            C state = new C();
            state.a(bannerBean.getLinkContent());
            state.a(bannerBean.getLinkType());
            B.a(state);
        });
        banner.a(0)
                .a(new k_2(this))
                .a(c_2.g)
                .a(true)
                .c(6)
                .b(2000);
        // Returning true consumes the whole gesture, so this view keeps receiving the release and
        // cancel events that handleTouch needs.
        setOnTouchListener(R.id.view_bg_select_course, (v, event) -> {
            handleTouch(event, 0);
            return true;
        });
        setOnTouchListener(R.id.view_bg_one_to_one, (v, event) -> {
            handleTouch(event, 1);
            return true;
        });
        setOnTouchListener(R.id.view_bg_learn, (v, event) -> {
            handleTouch(event, 2);
            return true;
        });
    }

    /**
     * Press shows the pressed look; release restores the normal look and then runs that tab's
     * action; a cancelled gesture only restores the look and runs nothing.
     */
    private void handleTouch(MotionEvent event, int position) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedUi(position);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            normalUi(position);
            if (position == 0) {
                g_2.a().a("main_tab_switch").a(1);
            } else if (position == 1) {
                B.b(com.nj.baijiayun.module_public.b.b_2.d());
            } else if (position == 2) {
                // When B.a() returns true, the learn calendar route is not opened.
                if (B.a()) return;
                a_2.b().a("/course/learn_calendar").s();
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            normalUi(position);
        }
    }

    private void normalUi(int index) {
        ((ImageView) getView(icArrAy[index])).setColorFilter(null);
        ((TextView) getView(tvArrAy[index])).setTextColor(ContextCompat.getColor(getContext(), R.color.public_FF8C8C8C));
        getView(bgArray[index]).setBackgroundResource(R.drawable.main_shap_home_top_tab_normal);
    }

    private void pressedUi(int index) {
        ((ImageView) getView(icArrAy[index])).setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        ((TextView) getView(tvArrAy[index])).setTextColor(Color.WHITE);
        getView(bgArray[index]).setBackgroundResource(R.drawable.main_shap_home_top_tab_pressed);
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_wx_banner;
    }

    @Override
    public void bindData(WxBannerItemBean bean, int position, BaseRecyclerAdapter adapter) {
        Banner banner = (Banner) getView(R.id.main_banner);
        View itemBanner = getView(R.id.main_banner);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemBanner.getLayoutParams();
        if (bean.getData() != null && bean.getData().size() > 0) {
            banner.a(bean.getData())
                    .a();
            banner.setTag(bean.getData());
            itemBanner.setVisibility(View.VISIBLE);
            // With a list, height 0 lets the ConstraintLayout constraints size the banner; with
            // none, the banner is invisible but keeps a fixed e_2.a(60.0F) height so its space is
            // held.
            layoutParams.height = 0;
        } else {
            itemBanner.setVisibility(View.INVISIBLE);
            layoutParams.height = e_2.a(60.0F);
        }
        itemBanner.setLayoutParams(layoutParams);
    }
}
