/*
 * Shows one public course in a list row and handles taps on it. A playable course fetches a play
 * token behind a loading dialog, and any other course opens the course detail route with its id.
 * The click listener is set once in the constructor and reads getClickModel() when tapped, so it
 * acts on whichever item was bound last. bindData fills title badges, prices, the date view, the
 * sign-up count and up to three teacher heads.
 */
package com.nj.baijiayun.module_public.holder;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.helper.LoadingDialogFactory;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.helper.CourseTypeHelper;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.utils.PriceUtil;
import com.nj.baijiayun.module_public.widget.CourseTitleView;
import com.nj.baijiayun.module_public.widget.PriceTextView;
import com.nj.baijiayun.module_public.widget.TimeRangeAndPeriodsView;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

import java.util.List;

public class PublicCourseHolder extends BaseViewHolder<PublicCourseBean> {
    /**
     * The name ids and avatar ids are paired by index, so both arrays must keep the same length
     * and order; setHeadInfo loops on this array's length and also indexes ivArrAy.
     */
    private int[] tvArrAy = {R.id.tv_name_1, R.id.tv_name_2, R.id.tv_name_3};
    private int[] ivArrAy = {R.id.img_head_1, R.id.img_head_2, R.id.img_head_3};


    public PublicCourseHolder(ViewGroup parent) {
        super(parent);
        getConvertView().setOnClickListener(view -> {
            if (CourseTypeHelper.isPlayable(getClickModel().getCourseType())) {
                getTokenForPlay(getClickModel().getPlayId(), getClickModel().getCourseType());
            }else {
                ARouter.getInstance().build("/course/detail").a("courseId", getClickModel().getId()).navigation();
            }
        });
        ((TextView)getView(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void getTokenForPlay(int playId, int courseType) {
        // The dialog is shown before the request starts and is handed to PlayTokenSubscriber
        // together with courseType.
        IosLoadingDialog dialog = LoadingDialogFactory.with(getContext()).createLoadingDialog("");
        dialog.show();
        // RxLife.as ties the subscription to the context's lifecycle, and the cast throws unless
        // the holder's context is a LifecycleOwner.
        HttpManager.getInstance().getClient().create(PublicService.class).getPlayToken("", String.valueOf(playId))
                .subscribeOn(g.a.j.b_2.b())
                .unsubscribeOn(g.a.j.b_2.b())
                .as(RxLife.as((LifecycleOwner) getContext()))
                .subscribe(new PlayTokenSubscriber(this, dialog, courseType));
    }

    private void setHeadInfo(List<PublicTeacherBean> teacherList) {
        // With a null list, all three slots are hidden and the method returns early.
        if (teacherList == null) {
            for (int i = 0; i < tvArrAy.length; i++) {
                showTeacherHead(i, false);
            }
            return;
        }
        for (int i = 0; i < tvArrAy.length; i++) {
            // This test is the same as i < size; with two teachers, slots 0 and 1 are shown and
            // slot 2 is hidden, an empty list hides all three, and teachers past the third are not
            // shown.
            if (i <= teacherList.size() - 1) {
                setText(tvArrAy[i], teacherList.get(i).getName());
                ImageLoader.with(getContext())
                        .load(teacherList.get(i).getAvatar())
                        .build()
                        .into((ImageView) getView(ivArrAy[i]));
                showTeacherHead(i, true);

            } else {
                showTeacherHead(i, false);
            }
        }
    }


    private void showTeacherHead(int pos, boolean isShow) {
        setVisible(tvArrAy[pos], isShow);
        setVisible(ivArrAy[pos], isShow);
    }


    @Override
    public int bindLayout() {
        return R.layout.public_item_course_cover;
    }

    @Override
    public void bindData(PublicCourseBean data, int pos, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_course_name, data.getTitle());

        ((CourseTitleView)getView(R.id.tv_course_name)).setVip(data.isVipCourse());
        ((CourseTitleView)getView(R.id.tv_course_name)).setHasCoupon(data.isHasCoupon());

        ((PriceTextView)getView(R.id.tv_price_discount)).setPrice(data.getPrice());
        ((PriceTextView) getView(R.id.tv_price)).setPriceDefaultAttr(data.getUnderlinedPrice());
        // The crossed-out price shows only when it parses to a non-zero value, so a zero original
        // price leaves no struck-out "0".
        setVisible(R.id.tv_price, PriceUtil.parsePrice(data.getUnderlinedPrice()) != 0L);
        // The signed-up mark follows isHasBuy, and the date view below receives the inverse of
        // that same flag.
        setVisible(R.id.iv_sign_up,data.isHasBuy());

        ((TimeRangeAndPeriodsView) getView(R.id.tv_date))
                .setClockView((ImageView) getView(R.id.iv_clock))
                .setTotalPeriods(data.getTotalPeriods())
                .setStartTime(data.getStartPlayDate())
                .setEndTime(data.getEndPlayDate())
                .setNotBought(!data.isHasBuy())
                .update();
        setText(R.id.public_tv_sign_up_num, data.getSalesNum() + "人已报名");

        // Each slot's visibility is set on every bind, so a row with fewer teachers hides the
        // heads left over from a previous item.
        setHeadInfo(data.getTeacherList());


    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
