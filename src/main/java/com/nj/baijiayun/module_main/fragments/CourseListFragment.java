package com.nj.baijiayun.module_main.fragments;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nj.baijiayun.module_common.temple.BaseListFragment;
import com.nj.baijiayun.module_main.adapter.FreeCourseHolder;
import com.nj.baijiayun.module_main.bean.FreeCourseBean;
import com.nj.baijiayun.module_main.mvp.contract.CourseListContract;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A free online list: the free courses of one type (1 live, 0 replay) and of the subject the page
 * switched to last (with the position of that subject's tab).
 */
public class CourseListFragment extends BaseListFragment<CourseListContract.Presenter> {

    public static CourseListFragment newInstance(int courseType, int subjectId) {
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putInt("subjectId", subjectId);
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseRecyclerAdapter createRecyclerAdapter() {
        return new BaseRecyclerAdapter<FreeCourseBean>(getContext()) {
            @Override
            protected BaseViewHolder<FreeCourseBean> createHolder(ViewGroup parent, int viewType) {
                return new FreeCourseHolder(parent);
            }
        };
    }

    @Override
    public void loadListData() {
        mPresenter.setCourseType(requireArguments().getInt("courseType"));
        mPresenter.setSubjectId(getSubjectId());
        super.loadListData();
    }

    /** Shows the courses of another subject, whose tab is at the given position. */
    public void switchSubject(int subjectId, int position) {
        requireArguments().putInt("subjectId", subjectId);
        requireArguments().putInt("subjectPosition", position);
        if (getView() != null) {
            loadListData();
        }
    }

    public int getSubjectId() {
        return requireArguments().getInt("subjectId");
    }

    public int getSubjectPosition() {
        return requireArguments().getInt("subjectPosition");
    }
}
