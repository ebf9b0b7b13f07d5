/*
 * Binds a channel row by showing the bean's name in the title view; no click handling is set up
 * here.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;

import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.wx.ChannelInfoBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

public class ChannelHolder extends BaseViewHolder<ChannelInfoBean> {
    public ChannelHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_channel;
    }

    @Override
    public void bindData(ChannelInfoBean bean, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title, bean.getName());
    }
}
