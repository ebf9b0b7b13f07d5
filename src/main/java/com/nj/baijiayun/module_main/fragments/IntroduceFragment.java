/*
 * Introduction page with a banner carousel and fixed entry points. processLogic asks the presenter
 * for banners, and showBanners fills the carousel and keeps the list on the banner's tag, where
 * the click listener reads it back. Each icon and the about row opens a fixed web page with its
 * own title and description; the consult row and the report text open their own screens through
 * the router. The list callbacks from the view contract do nothing here.
 */
package com.nj.baijiayun.module_main.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nj.baijiayun.basic.utils.ScreenUtils;
import com.nj.baijiayun.imageloader.transform.RoundedCornersTransformation;
import com.nj.baijiayun.module_common.base.BaseMvpFragment;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.coursehome.HomeBannerBean;
import com.nj.baijiayun.module_main.mvp.contract.IntroduceContract;
import com.nj.baijiayun.module_public.helper.ActivityRouter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.List;

import javax.inject.Inject;

/**
 * 机构介绍页
 */

public class IntroduceFragment extends BaseMvpFragment<IntroduceContract.Presenter> implements IntroduceContract.View {
  /**
   * Injected separately from the base mPresenter; the code here calls through mPresenter.
   */
  @Inject
  IntroduceContract.Presenter presenter;
  private LinearLayout aboutLayout;
  private LinearLayout consultLayout;
  private Banner banner;
  private TextView reportView;
  private ImageView pptsIcon;
  private ImageView introduceIcon;
  private ImageView licensingIcon;
  private ImageView philosophyIcon;
  private ImageView teachingIcon;

  @Override
  public void dataSuccess(List dataList, boolean isRefresh) {

  }

  @Override
  public void showBanners(List<HomeBannerBean> list) {
    // A null or empty list hides the carousel; INVISIBLE keeps its space in the layout.
    if (list != null && list.size() > 0) {
      banner.setImages(list).start();
      // The click listener reads the list back from this tag, so it must be set whenever banners
      // are shown.
      banner.setTag(list);
      banner.setVisibility(View.VISIBLE);
    } else {
      // The tag keeps the previous list in this case.
      banner.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void loadFinish(boolean isRefresh) {

  }

  @Override
  protected int bindContentViewLayoutId() {
    return R.layout.main_fragment_introduce_new;
  }

  @Override
  protected void initView(View view) {
    aboutLayout = view.findViewById(R.id.ll_about_lorlarel);
    consultLayout = view.findViewById(R.id.ll_course_consult);
    banner = view.findViewById(R.id.main_banner);
    reportView = view.findViewById(R.id.tv_jubao);
    pptsIcon = view.findViewById(R.id.iv_ppts_intro);
    introduceIcon = view.findViewById(R.id.iv_main_jianjie);
    licensingIcon = view.findViewById(R.id.iv_main_licheng);
    philosophyIcon = view.findViewById(R.id.iv_main_linian);
    teachingIcon = view.findViewById(R.id.iv_main_jiaoyan);
    // The code treats the reported position as one-based: a click on the first banner gives 1,
    // which reads index 0.
    banner.setOnBannerClickListener((position) -> {
      HomeBannerBean item = ((List<HomeBannerBean>) banner.getTag()).get(position - 1);
      // Only banners with jump parameters open a link; any other banner ignores the click.
      if (item != null && item.getExtras() != null && item.getExtras().getJump_params() != null) {
        ActivityRouter.openBannerLink(getContext(), item.getExtras(), item.getTitle());
      }
    });
    // The loader draws only HomeBannerBean items, each with 15 dp rounded corners on all sides;
    // autoplay moves on every 2000 ms.
    banner.setBannerStyle(0).setImageLoader(new com.youth.banner.loader.ImageLoader() {

      @Override
      public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof HomeBannerBean) {
          Glide.with(context).load(((HomeBannerBean) path).getBanner_img()).apply(new RequestOptions().transform(new RoundedCornersTransformation(ScreenUtils.dp2px(15.0F), 0, RoundedCornersTransformation.CornerType.ALL))).into(imageView);
        }
      }

    }).setBannerAnimation(Transformer.DepthPage).isAutoPlay(true).setIndicatorGravity(6).setDelayTime(2000);
  }

  @Override
  public void processLogic() {
    // Banners are requested once here; showBanners receives the result.
    mPresenter.requestBanners("");
  }

  @Override
  public void registerListener() {
    // Each icon opens a fixed page with its own title and description.
    pptsIcon.setOnClickListener(v -> ActivityRouter.openWebPage("https://intro.example/introduces/ppts.html", "PPTS学习评估免费测评", "科学评估，定位学习痛点，构建个性化学习策略。➨  戳这里免费预约"));
    introduceIcon.setOnClickListener(v -> ActivityRouter.openWebPage("https://intro.example/introduces/", "了解示例机构", "综合性、多元化的个性化教育集团。"));
    licensingIcon.setOnClickListener(v -> ActivityRouter.openWebPage("https://intro.example/introduces/?position=specific", "了解示例机构", "综合性、多元化的个性化教育集团。"));
    philosophyIcon.setOnClickListener(v -> ActivityRouter.openWebPage("https://intro.example/introduces/?position=idea", "了解示例机构", "综合性、多元化的个性化教育集团。"));
    teachingIcon.setOnClickListener(v -> ActivityRouter.openWebPage("https://intro.example/introduces/?position=teaching", "了解示例机构", "综合性、多元化的个性化教育集团。"));
    aboutLayout.setOnClickListener(v -> ActivityRouter.openWebPage("https://intro.example/introduces/", "了解示例机构", "综合性、多元化的个性化教育集团。"));
    // Consult and report go through the router rather than a web page.
    consultLayout.setOnClickListener(v -> ActivityRouter.openConsult());
    reportView.setOnClickListener(v -> {
      ActivityRouter.openReport();
    });
  }
}
