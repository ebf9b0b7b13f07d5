/*
 * Shows one course type's list in the course centre and opens a course's detail page when a row is
 * tapped. The course type comes from the fragment arguments in onLazyInitView and is handed to the
 * presenter before the base list fragment starts loading. Each tap first sends an analytics event
 * built from the clicked bean, then routes to the detail screen. A bus channel lets other screens
 * trigger a reload using the same stored course type.
 */
package com.nj.baijiayun.module_main.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.PreferenceUtils;
import com.nj.baijiayun.basic.utils.RxBus;
import com.nj.baijiayun.module_common.constant.CommonConstants;
import com.nj.baijiayun.module_common.temple.BaseListFragment;
import com.nj.baijiayun.module_main.bean.CourseCenterBean;
import com.nj.baijiayun.module_main.mvp.contract.CourseCenterContract;
import com.nj.baijiayun.module_public.helper.AdapterBinder;
import com.nj.baijiayun.module_public.helper.UserManager;
import com.nj.baijiayun.processor.AdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.umeng.analytics.UmengHelper;

import java.util.HashMap;
import java.util.Objects;

public class CourseCenterFragment extends BaseListFragment<CourseCenterContract.Presenter> {
  /**
   * Read from the arguments on lazy init and given to the presenter again before every
   * bus-triggered reload.
   */
  private int courseType;

  /**
   * The event properties mix the stored grade preference, the current user id and fields of the
   * clicked bean.
   */
  private void trackCourseClick(CourseCenterBean item) {
    HashMap<String, Object> props = new HashMap<>();
    props.put("viewcourse_grade", PreferenceUtils.getString(getContext(), CommonConstants.PREF_NAME, CommonConstants.GRADE_KEY, ""));
    String name = "";
    // Only course types 1, 2 and 3 map to a label; any other type sends an empty string as the
    // type name.
    switch (item.getCourse_type()) {
      case 1:
        name = "VIP课";
        break;
      case 2:
        name = "班组课";
        break;
      case 3:
        name = "直播课";
        break;
      default:
        break;
    }
    props.put("viewcourse_type_new", name);
    props.put("viewcourse_subject", item.getSubject());
    props.put("viewcourse_name", item.getCourse_name());
    props.put("viewcourse_classstatus", item.getStatus_txt());
    props.put("viewcourse_arrange_teacher", item.getTeacher_name());
    props.put("viewcourse_userid", UserManager.getInstance().getUserId());
    UmengHelper.getInstance().onEventObject(getContext(), "viewcourse_click", props);
  }

  /**
   * The type goes into the arguments, so it survives fragment re-creation and is read back in
   * onLazyInitView.
   */
  public static CourseCenterFragment newInstance(int courseType) {
    Bundle args = new Bundle();
    args.putInt("courseType", courseType);
    CourseCenterFragment fragment = new CourseCenterFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public BaseRecyclerAdapter createRecyclerAdapter() {
    return AdapterFactory.createCourseCenterAdapter(getContext());
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    // requireNonNull throws if the fragment was built without arguments, so instances must come
    // from newInstance.
    courseType = Objects.requireNonNull(getArguments()).getInt("courseType");
    // For a logged-out user the base lazy initialisation is skipped entirely and the presenter
    // never gets the course type.
    if (UserManager.getInstance().isLoggedIn()) {
      mPresenter.setCourseType(courseType);
      super.onLazyInitView(savedInstanceState);
    }
  }

  @Override
  protected void onPageItemClick(BaseViewHolder holder, int itemPosition, View view, Object item) {
    CourseCenterBean bean = (CourseCenterBean) item;
    trackCourseClick(bean);
    ARouter.getInstance().build("/course/center_detail")
        .withInt("cid", bean.getC_id())
        .withInt("courseId", bean.getCourse_id())
        .withInt("courseType", bean.getCourse_type())
        .withString("subject", bean.getSubject())
        .navigation();
  }

  @Override
  public void processLogic() {
    // The subscription is tied to this fragment as lifecycle owner.
    RxBus.getInstance().getChannel("refresh_page_type", Integer.class).observe(this, integer -> {
      // Null and negative values are ignored; any other value triggers a reload, and the value
      // itself is otherwise unused.
      if (integer == null || integer < 0) {
        return;
      }
      // The type is set again so the reload uses this fragment's own course type.
      mPresenter.setCourseType(courseType);
      loadListData();
    });
  }

  @Override
  public void registerListener() {
    super.registerListener();
    // Runs after the base listeners so the adapter from createRecyclerAdapter is already
    // available.
    AdapterBinder.bind(this, getAdapter());
  }
}
