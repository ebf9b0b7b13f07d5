/*
 * Row view holder for the course center list: the base holder inflates the layout named by
 * bindLayout, and bindData copies four text fields of one CourseCenterBean into it.
 */
package com.nj.baijiayun.module_main.adapter;

import android.view.ViewGroup;

import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.CourseCenterBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A course center row: name, subject, teacher and status.
 */
public class CourseCenterHolder extends BaseViewHolder<CourseCenterBean> {

    public CourseCenterHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_course_center;
    }

    /**
     * Each row is filled only from the given model; the four view ids must exist in
     * main_item_course_center.
     */
    @Override
    public void bindData(CourseCenterBean model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_course_name, model.getCourse_name());
        setText(R.id.tv_subject, model.getSubject());
        setText(R.id.tv_teacher, model.getTeacher_name());
        setText(R.id.tv_status, model.getStatus_txt());
    }
}
