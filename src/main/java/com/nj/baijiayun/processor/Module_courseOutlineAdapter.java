/*
 * A RecyclerView adapter on the shared multiple-type base whose createTypeFactory returns a new
 * CourseOutlineTypeFactory on each call; the Context only goes to the base constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.TypeFactory;

public final class Module_courseOutlineAdapter extends BaseMultipleTypeRvAdapter {
    public Module_courseOutlineAdapter(Context context) {
        super(context);
    }

    @Override
    public TypeFactory createTypeFactory() {
        return new CourseOutlineTypeFactory();
    }
}
