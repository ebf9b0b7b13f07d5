/*
 * Screen with two linked tab bars over a two-page pager of course lists, one page of live courses
 * and one of replays. When the fragment becomes visible with a stored subject id different from
 * the last one loaded, it asks the presenter for page config; onTabOrderChanged then stores the
 * page order and requests subjects for that id. onSubjectsLoaded rebuilds both pages, the subject
 * tabs and the pager. The subject tab bar switches the subject of the page on screen, and a page
 * change re-selects the subject tab matching that page. A collapsing header fades the title and
 * background in and the flower image out.
 */
package com.nj.baijiayun.module_main.fragments;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.PreferenceUtils;
import com.nj.baijiayun.module_common.adapter.TabFragmentAdapter;
import com.nj.baijiayun.module_common.base.BaseMvpFragment;
import com.nj.baijiayun.module_common.constant.CommonConstants;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.FreeOnlineSubjectBean;
import com.nj.baijiayun.module_main.mvp.contract.FreeOnlineContract;
import com.nj.baijiayun.module_main.mvp.contract.ListContract;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FreeOnlineFragment extends BaseMvpFragment<FreeOnlineContract.Presenter> implements FreeOnlineContract.View {
  /**
   * Type codes passed to CourseListFragment.newInstance to pick the live page (1) or the replay
   * page (0).
   */
  private final int liveType = 1;
  private final int replayType = 0;
  @Inject
  ListContract.Presenter listPresenter;
  private SmartTabLayout smartTabLayout;
  private TabLayout tabLayout;
  private ViewPager viewPager;
  private TabFragmentAdapter pagerAdapter;
  private ArrayList<Fragment> fragments;
  private List<String> tabTitles;
  /**
   * The page currently shown by the pager; subject tab clicks are forwarded to it.
   */
  private CourseListFragment currentFragment;
  private TextView titleView;
  private View backgroundView;
  private ImageView flowerImage;
  private AppBarLayout appBarLayout;
  /**
   * Kept in the same order as the subject tabs, so a tab position is also an index into this list.
   */
  private List<FreeOnlineSubjectBean> subjects = new ArrayList<>();
  /**
   * Starts at -1 so the first visible check differs from any stored id, including the default 0,
   * and triggers a load.
   */
  private int savedSubjectId = -1;
  /**
   * With 1 the live page comes first; any other value puts the replay page first.
   */
  private int tabOrder = 1;

  private void loadSubjects() {
    mPresenter.requestPageConfig();
  }


  @Override
  public void onTabOrderChanged(int order) {
    tabOrder = order;
    // The id is sent as text, for example 5 becomes "5".
    mPresenter.requestSubjects(savedSubjectId + "");
  }

  @Override
  protected int bindContentViewLayoutId() {
    return R.layout.main_fragment_free_online;
  }

  @Override
  protected void initView(View view) {
    fragments = new ArrayList<>();
    tabTitles = new ArrayList<>();
    smartTabLayout = view.findViewById(R.id.stl_tab);
    tabLayout = view.findViewById(R.id.tl_tab);
    viewPager = view.findViewById(R.id.viewpager);
    titleView = view.findViewById(R.id.tv_title);
    backgroundView = view.findViewById(R.id.v_bg);
    flowerImage = view.findViewById(R.id.iv_pic_flower);
    appBarLayout = view.findViewById(R.id.abl_header);

  }


  @Override
  public void registerListener() {
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float range = appBarLayout.getTotalScrollRange();
        // Fraction of the header scrolled away: with a range of 300 and an offset of -150 it is
        // 0.5, so the background and title are half opaque and the flower image is half faded.
        float percent = Math.abs(verticalOffset) / range;
        backgroundView.setAlpha(percent);
        flowerImage.setAlpha(1 - percent);
        titleView.setAlpha(percent);
      }
    });
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        TextView tv = (TextView) (tab.getCustomView());
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_FB1B1B));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Before subjects have loaded there is nothing to switch, so only the tab styling changes.
        if (currentFragment == null || subjects == null || subjects.size() <= 0)
          return;
        // The tab position is also passed, so the page remembers which subject tab belongs to it.
        currentFragment.switchSubject(subjects.get(tab.getPosition()).getId(), tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        TextView tv = (TextView) (tab.getCustomView());
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_323232));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Marks the selected page's tab in the pager tab bar and greys out the others.
        for (int i = 0; i < tabTitles.size(); i++) {
          if (i == position) {
            ((TextView) smartTabLayout.getTabAt(i)).setTextColor(ContextCompat.getColor(getContext(), R.color.main_323232));
          } else {
            ((TextView) smartTabLayout.getTabAt(i)).setTextColor(ContextCompat.getColor(getContext(), R.color.main_878E9A));
          }
        }
        currentFragment = (CourseListFragment) fragments.get(position);
        // Each page keeps its own subject, so after a swipe the subject tab may not match. The
        // matching tab is selected 100 ms later, which also runs onTabSelected for it.
        if (currentFragment.getSubjectId() != subjects.get(tabLayout.getSelectedTabPosition()).getId()) {
          tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
              tabLayout.getTabAt(currentFragment.getSubjectPosition()).select();
            }
          }, 100);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }


  @Override
  public void processLogic() {
  }

  @Override
  public void retryLoadData() {
    super.retryLoadData();
    // A retry starts again from the page config request, not from the subject list.
    loadSubjects();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      // Reloads only when the stored subject id, defaulting to 0, differs from the id last used.
      if (AppUtils.getContext() != null && savedSubjectId != PreferenceUtils.getInt(AppUtils.getContext(), CommonConstants.PREF_NAME, CommonConstants.SUBJECT_ID_KEY, 0)) {
        if (PreferenceUtils.getInt(AppUtils.getContext(), CommonConstants.PREF_NAME, CommonConstants.SUBJECT_ID_KEY, 0) == savedSubjectId) {
        } else {
          savedSubjectId = PreferenceUtils.getInt(AppUtils.getContext(), CommonConstants.PREF_NAME, CommonConstants.SUBJECT_ID_KEY, 0);
          loadSubjects();
        }
      }
    }
  }

  @Override
  public void onSubjectsLoaded(List<FreeOnlineSubjectBean> list) {
    // All three lists are cleared and rebuilt. Both pages start on the first subject, so an empty
    // list throws at get(0).
    fragments.clear();
    tabTitles.clear();
    subjects.clear();
    subjects.addAll(list);
    if (tabOrder == 1) {
      fragments.add(CourseListFragment.newInstance(liveType, subjects.get(0).getId()));
      fragments.add(CourseListFragment.newInstance(replayType, subjects.get(0).getId()));
      tabTitles.add("直播列表");
      tabTitles.add("回放列表");
    } else {
      fragments.add(CourseListFragment.newInstance(replayType, subjects.get(0).getId()));
      fragments.add(CourseListFragment.newInstance(liveType, subjects.get(0).getId()));
      tabTitles.add("回放列表");
      tabTitles.add("直播列表");
    }

    currentFragment = (CourseListFragment) fragments.get(0);
    // Old subject tabs are removed so a reload does not add the subjects a second time.
    if (tabLayout.getTabCount() > 0) {
      tabLayout.removeAllTabs();
    }
    for (int i = 0; i < list.size(); i++) {
      TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.main_free_online_course_subject_tab_textview, null);
      // The first tab is styled as selected, matching the tab bar's default selection.
      if (i == 0) {
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_FB1B1B));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      } else {
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_323232));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      }
      tv.setText(list.get(i).getName());
      tabLayout.addTab(tabLayout.newTab().setCustomView(
        tv));
    }

    // A new adapter is built on every load, so the pager shows the freshly created pages.
    pagerAdapter = new TabFragmentAdapter(getActivity(), getChildFragmentManager(), fragments, tabTitles);
    viewPager.setAdapter(pagerAdapter);

    // The page listener only recolours tabs when the page changes, so the first tab is coloured
    // here by hand.
    smartTabLayout.setViewPager(viewPager);
    ((TextView) smartTabLayout.getTabAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.main_323232));
  }
}
