/*
 * Static factory for list adapters. The course center adapter builds a CourseCenterHolder for
 * every row, whatever the view type.
 */
package com.nj.baijiayun.processor;

import android.content.Context;
import android.view.ViewGroup;

import com.nj.baijiayun.module_main.adapter.CourseCenterHolder;
import com.nj.baijiayun.module_main.bean.CourseCenterBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * Makes the lists' adapters, each with its rows.
 */
public final class AdapterFactory {

    /**
     * Private, so the class is only a holder of static methods.
     */
    private AdapterFactory() {
    }

    public static BaseRecyclerAdapter createCourseCenterAdapter(Context context) {
        return new BaseRecyclerAdapter<CourseCenterBean>(context) {
            @Override
            protected BaseViewHolder<CourseCenterBean> createHolder(ViewGroup parent, int viewType) {
                return new CourseCenterHolder(parent);
            }
        };
    }
}
