/*
 * Row view holder for the free online course lists: the base holder inflates main_item_free_course
 * and bindData fills it from one FreeCourseBean.
 */
package com.nj.baijiayun.module_main.adapter;

import android.view.ViewGroup;

import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.FreeCourseBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A free course row: title, teacher and time.
 */
public class FreeCourseHolder extends BaseViewHolder<FreeCourseBean> {

    public FreeCourseHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_free_course;
    }

    /**
     * Fills title, teacher and time as the server sent them; course_time is shown without any
     * formatting here.
     */
    @Override
    public void bindData(FreeCourseBean model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_course_name, model.getTitle());
        setText(R.id.tv_teacher, model.getTeacher_name());
        setText(R.id.tv_time, model.getCourse_time());
    }
}
