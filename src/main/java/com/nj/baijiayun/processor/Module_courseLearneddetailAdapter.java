/*
 * A RecyclerView adapter on the shared multiple-type base whose createTypeFactory returns a new
 * CourseLearnedDetailTypeFactory on each call; the Context only goes to the base constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.TypeFactory;

public final class Module_courseLearneddetailAdapter extends BaseMultipleTypeRvAdapter {
    public Module_courseLearneddetailAdapter(Context context) {
        super(context);
    }

    @Override
    public TypeFactory createTypeFactory() {
        return new CourseLearnedDetailTypeFactory();
    }
}
