/*
 * Fills one list row from a course item: title, time, two prices, a caption picked by course kind,
 * and up to two teacher slots, then attaches a click listener for that item. Every view whose
 * visibility changes is set in each branch, so a recycled row keeps nothing from the item it
 * showed before.
 */
package com.nj.baijiayun.module_public.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.CourseItemBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

import java.util.List;

public class HomeSyncHolder extends BaseViewHolder<CourseItemBean> {
    public HomeSyncHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.public_item_sync_course;
    }


    @Override
    public void bindData(CourseItemBean data, int pos, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_course_title, data.getName());//标题名称
        setText(R.id.tv_course_time, data.getTime());//上课时间
        setText(R.id.tv_indeed_price, "¥" + data.getPre_price());
        setText(R.id.tv_discount_price, "¥" + data.getPrice());


        // The package check comes first, so an item that is both a package and has a card id is
        // shown as a package.
        if (data.isPackage()) {//套课
            setVisible(R.id.tv_assemble, true);
            // The saving is getPrePrice() minus getPRICE(); for example, 300 and 240 give
            // "联报立省60元".
            setText(R.id.tv_assemble, "联报立省" + (data.getPrePrice() - data.getPRICE()) + "元");
            setText(R.id.tv_course_count, data.getPackage_cause());
        } else if (data.isCardId()) {//带CardId
            // The saving badge is hidden here and in the last branch, so it does not carry over
            // from an earlier package row.
            setVisible(R.id.tv_assemble, false);
            setText(R.id.tv_course_count, "共" + data.getSchedule_count() + "次课");
        } else {//普通课
            setVisible(R.id.tv_assemble, false);
            setText(R.id.tv_course_count, data.getSchedule_count() + "人已报名");
        }

//老师
        List<CourseItemBean.TeacherBean> data_teacher = data.getTeacher();
        // The first teacher slot is filled only when there is at least one teacher. A null or
        // empty list hides it, so a recycled row shows no earlier item's teacher.
        if (data_teacher != null && data_teacher.size() > 0) {
            ImageLoader.with(getContext())
                    .load(data_teacher.get(0).getAvatar_url())
                    .build()
                    .into((ImageView) getView(R.id.img_teacher_avatar));
            setText(R.id.tv_teacher_name, data_teacher.get(0).getName());
            setVisible(R.id.img_teacher_avatar, true);
            setVisible(R.id.tv_teacher_name, true);
        } else {
            setVisible(R.id.img_teacher_avatar, false);
            setVisible(R.id.tv_teacher_name, false);
        }

        // The second slot needs at least two teachers, and is hidden otherwise. Any teachers past
        // the second are not shown.
        if (data_teacher != null && data_teacher.size() > 1) {
            ImageLoader.with(getContext())
                    .load(data_teacher.get(1).getAvatar_url())
                    .build()
                    .into((ImageView) getView(R.id.img_teacher_avatar2));
            setText(R.id.tv_teacher_name2, data_teacher.get(1).getName());
            setVisible(R.id.img_teacher_avatar2, true);
            setVisible(R.id.tv_teacher_name2, true);
        } else {
            setVisible(R.id.img_teacher_avatar2, false);
            setVisible(R.id.tv_teacher_name2, false);
        }

        // A new listener is built on each bind with the current data, so a tap acts on the item
        // now shown rather than the one bound before.
        getConvertView().setOnClickListener(new HomeSyncClickListener(this, data));
    }
}
