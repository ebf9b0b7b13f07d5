/*
 * Binds one course row: title, teacher, tag, time slot, type and status text, plus the teacher
 * avatar. It then shows either a long button or a short button group according to course status.
 * Click handlers are set once in the constructor and read the row through getClickModel() at click
 * time, so they follow whichever bean was bound last.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.c.d_2;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.CourseBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.b_2;

import d.a.a.a.d.a_2;

public class CalendarCourseHolder extends b_2<CourseBean> {
    public CalendarCourseHolder(ViewGroup parent) {
        super(parent);
        // Opens the /course/teacher_info route with the bound course's teacher id under
        // "teacherId".
        setOnClickListener(R.id.iv_header, view -> {
            a_2 postcard = d.a.a.a.e.a_2.b().a("/course/teacher_info");
            postcard.a("teacherId", getClickModel().getTeacher_id());
            postcard.s();
        });
        // The long button is not handled here; its click is passed to itemInnerViewClickCallBack
        // for the adapter side to act on.
        getView(R.id.tv_long_btn).setOnClickListener(view -> itemInnerViewClickCallBack(view));
        getView(R.id.tv_short_btn_right).setOnClickListener(view -> {
            a_2 postcard = d.a.a.a.e.a_2.b().a("/course/evaluate");
            // courseId is sent as a string, while courseType is passed as the bean returns it.
            postcard.a("courseId", String.valueOf(getClickModel().getCourse_id()));
            postcard.a("courseType", getClickModel().getCourse_type());
            postcard.s();
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_home_course;
    }

    @Override
    public void bindData(CourseBean bean, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title, bean.getCourse_topic());
        setText(R.id.tv_name, bean.getTeacher_name());
        setText(R.id.tv_classify, bean.getCourse_tag());
        setText(R.id.tv_time, bean.getCourse_slot());
        setText(R.id.tv_isVip, bean.getCourseTypeName());
        setText(R.id.tv_status, bean.getCourseStatusName());
        d_2.b(getContext())
                .b()
                .a(bean.getTeacher_avatar())
                .a((ImageView) getView(R.id.iv_header));
        // The first matching status wins: not started or ongoing shows only the long button, ended
        // shows only the short group, and any other status hides both.
        if (bean.isNotStart()) {
            getView(R.id.ll_short_btn).setVisibility(View.GONE);
            getView(R.id.tv_long_btn).setVisibility(View.VISIBLE);
        } else if (bean.isGoingOn()) {
            getView(R.id.ll_short_btn).setVisibility(View.GONE);
            getView(R.id.tv_long_btn).setVisibility(View.VISIBLE);
        } else if (bean.isEnd()) {
            getView(R.id.ll_short_btn).setVisibility(View.VISIBLE);
            getView(R.id.tv_long_btn).setVisibility(View.GONE);
        } else {
            getView(R.id.ll_short_btn).setVisibility(View.GONE);
            getView(R.id.tv_long_btn).setVisibility(View.GONE);
        }
    }
}
