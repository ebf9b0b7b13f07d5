/*
 * Drives the main screen's four pager pages (home, course center, free online and H5) against a
 * local backend. Helpers open the activity, switch tabs by posting on the LiveDataBus, reach views
 * inside a page's fragment, and read the next started intent. The tests check banner content and
 * clicks, login-gated loading with analytics events, nested subject and list pagers, and back
 * handling in the web view. The bus's channels and the backend are reset around every test,
 * because both would otherwise carry state from one test to the next.
 */
package com.nj.baijiayun.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.adapter.TabFragmentAdapter;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_main.bean.FreeCourseBean;
import com.nj.baijiayun.module_main.fragments.CourseListFragment;
import com.nj.baijiayun.module_public.bean.LoginBean;
import com.nj.baijiayun.module_public.helper.UserManager;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewActivity;
import com.nj.baijiayun.module_public.ui.MainLooper;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.umeng.analytics.UmengHelper;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // The bus outlives each test's application, as it outlives screens: start with no posts.
        ((Map<?, ?>) ReflectionHelpers.getField(LiveDataBus.get(), "channels")).clear();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** A route whose screen is not in the build yet: it starts a plain activity with the extras. */
    private static void stubRoute(String path) throws Exception {
        // ARouter keeps its route table in the static routes map of its Warehouse class. The test
        // adds an entry there directly, so navigation to this path resolves without a generated
        // route.
        Map<String, RouteMeta> routes = ReflectionHelpers.getStaticField(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "routes");
        // The group is the first path segment: "/course/center_detail" splits into "", "course"
        // and "center_detail", so index 1 gives "course". The destination is a bare Activity, so
        // the test can read the extras from the started intent.
        routes.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }

    private Intent nextStarted() throws InterruptedException {
        // Navigation may be posted to the main thread, so the looper is drained before the queue
        // of started intents is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T page(int index, int id) {
        ViewPager pages = activity.findViewById(R.id.main_view_pager);
        // The fragment is taken from the pager's adapter by position. requireView throws if that
        // fragment's view has not been created yet.
        Fragment fragment = ((TabFragmentAdapter) pages.getAdapter()).getItem(index);
        return fragment.requireView().findViewById(id);
    }

    private void select(int page) {
        // MainActivity switches pages in response to this bus key. The assertion makes a failed
        // switch show up here, not later as a missing view.
        LiveDataBus.get().with("main_tab_switch").postValue(page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, ((ViewPager) activity.findViewById(R.id.main_view_pager)).getCurrentItem());
    }

    private static String firstTitle(RecyclerView list) {
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        // Returns null for an empty list, so idleUntil conditions can be polled before the list
        // has loaded.
        return adapter.getItemCount() == 0 ? null : ((FreeCourseBean) adapter.getItems().get(0)).getTitle();
    }

    @Test
    public void bannersShowAndOpenTheirPageOrHideWhenThereAreNone() throws Exception {
        open();
        Banner banner = page(0, R.id.main_banner);
        // The Banner's first child is the ViewPager it pages with. Its adapter is only set once
        // the banner data arrives, so the test waits for it.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        MainLooper.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, pager.getAdapter().getCount());

        pager.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(BaseAppWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://intro.example/summer/", intent.getStringExtra("url"));
        assertEquals("暑期班招生", intent.getStringExtra("title"));

        // Replaces the home banners in the backend store with an empty array and opens a new
        // activity. The banner should then be hidden as INVISIBLE, not GONE.
        BackendServer.store().collection("home").add("banners", new JsonArray());
        open();
        Banner hidden = page(0, R.id.main_banner);
        MainLooper.idleUntil(() -> hidden.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void introducePageOpensTheWebPageUnderItsTitle() throws Exception {
        open();
        page(0, R.id.iv_main_jianjie).performClick();
        BaseAppWebViewActivity web = Robolectric.buildActivity(BaseAppWebViewActivity.class, nextStarted()).setup().get();
        assertEquals("了解示例机构", ((TextView) web.findViewById(R.id.common_title)).getText().toString());
        AppWebView view = web.findViewById(R.id.wv_content);
        assertEquals("https://intro.example/introduces/", shadowOf((WebView) view.getView()).getLastLoadedUrl());
        web.findViewById(R.id.common_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void courseCenterLoadsOnlyWhenLoggedInTracksAndOpensTheCourse() throws Exception {
        stubRoute("/course/center_detail");
        open();
        select(1);
        RecyclerView list = page(1, R.id.common_recycler_view);
        // The course center must not load while logged out. The sleep gives any request time to
        // answer before the empty list is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());

        // Logging in as user 7 does not reload the list by itself. Posting 0 on refresh_page_type
        // is what makes the page fetch its three courses.
        UserManager.getInstance().saveLoginInfo(new Gson().fromJson("{\"id\":7}", LoginBean.class));
        LiveDataBus.get().with("refresh_page_type").postValue(0);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 3);

        // Robolectric does not lay out views on its own. Without measure and layout, the
        // RecyclerView has no view holders and findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        UmengHelper.Event event = UmengHelper.getInstance().getEvents().get(UmengHelper.getInstance().getEvents().size() - 1);
        assertEquals("viewcourse_click", event.id);
        assertEquals("班组课", event.params.get("viewcourse_type_new"));
        assertEquals("初三英语班组课", event.params.get("viewcourse_name"));
        // The user id in the event is the id of the login saved above.
        assertEquals(7, event.params.get("viewcourse_userid"));
        Intent intent = nextStarted();
        assertEquals(12, intent.getIntExtra("cid", 0));
        assertEquals(102, intent.getIntExtra("courseId", 0));
        assertEquals(2, intent.getIntExtra("courseType", 0));
        assertEquals("英语", intent.getStringExtra("subject"));
    }

    @Test
    public void freeOnlineShowsSubjectTabsAndSwitchesSubjectAndList() throws Exception {
        open();
        select(2);
        TabLayout subjects = page(2, R.id.tl_tab);
        MainLooper.idleUntil(() -> subjects.getTabCount() == 3);
        TextView first = (TextView) subjects.getTabAt(0).getCustomView();
        assertEquals("数学", first.getText().toString());
        // The selected subject tab is drawn in red. After switching, the first tab turns gray, as
        // checked further down.
        assertEquals(Color.parseColor("#FB1B1B"), first.getCurrentTextColor());
        ViewPager lists = page(2, R.id.viewpager);
        assertEquals("直播列表", lists.getAdapter().getPageTitle(0));
        CourseListFragment live = (CourseListFragment) ((TabFragmentAdapter) lists.getAdapter()).getItem(0);
        RecyclerView liveList = live.requireView().findViewById(R.id.common_recycler_view);
        MainLooper.idleUntil(() -> "函数入门直播".equals(firstTitle(liveList)));

        // Picking another subject reloads the same live list fragment, so its first title changes
        // from the math course to the English one.
        subjects.getTabAt(1).select();
        MainLooper.idleUntil(() -> "英语阅读直播".equals(firstTitle(liveList)));
        assertEquals(Color.parseColor("#323232"), first.getCurrentTextColor());

        // Switching the inner list page must leave the subject tab where it was. The 200 ms idle
        // lets any tab listener run before the check.
        lists.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(0, subjects.getSelectedTabPosition());
    }

    @Test
    public void h5BackGoesBackInTheWebHistoryFirst() throws Exception {
        open();
        select(3);
        AppWebView web = page(3, R.id.web_view);
        ShadowWebView shadow = shadowOf((WebView) web.getView());
        assertEquals("https://intro.example/h5/", shadow.getLastLoadedUrl());
        // Two history entries make canGoBack true. The first back press therefore goes back in the
        // web view, and only the second, with no history left to use, finishes the activity.
        shadow.pushEntryToHistory("https://intro.example/h5/");
        shadow.pushEntryToHistory("https://intro.example/h5/next");

        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
