/*
 * Binds a teacher row with avatar, name, introduction and level, and passes the bound teacher's id
 * to B.a when the row itself is tapped.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.c.d_2;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.e.B;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.b_2;

public class TeacherHolder extends b_2<PublicTeacherBean> {
    public TeacherHolder(ViewGroup parent) {
        super(parent);
        // The listener reads getClickModel() at tap time, so it uses the bean bound last rather
        // than one captured here.
        getConvertView().setOnClickListener(v -> B.a(getClickModel().getTeacherId()));
    }

    @Override
    public int bindLayout() {
        return R.layout.public_item_teacher;
    }

    @Override
    public void bindData(PublicTeacherBean bean, int position, BaseRecyclerAdapter adapter) {
        d_2.b(getContext()).b().a(bean.getAvatar()).a((ImageView) getView(R.id.iv_head));
        setText(R.id.tv_name, bean.getName());
        setText(R.id.tv_content, bean.getIntroduction());
        setText(R.id.tv_level, bean.getLevelName());
    }

    /**
     * Returns true for the base class's root-item click check; the root listener is the one set in
     * the constructor.
     */
    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
