/*
 * Checks the course calendar against a seeded backend, logged in as user 1. It covers the month
 * title, the days marked as having courses, today's rows, and the buttons each row shows for each
 * course status. setUp opens the activity and waits for today's six rows. The helpers find a row
 * by its title ending, click with a one-second clock gap, and take started intents and the last
 * analytics event in order. The buttons are checked to open course detail, evaluation, live and
 * playback rooms, or a replay picker.
 */
package com.nj.baijiayun.module_main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.LiveRoomTripleActivity;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity;
import com.baijiayun.videoplayer.ui.activity.PBRoomActivity;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.google.gson.Gson;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.nj.baijiayun.basic.utils.PreferenceUtils;
import com.nj.baijiayun.module_common.constant.CommonConstants;
import com.nj.baijiayun.module_common.widget.dialog.CustomCommonBottomDialog;
import com.nj.baijiayun.module_course.ui.wx.evalution.EvalutionActivity;
import com.nj.baijiayun.module_course.ui.wx.xdcourseDetail.XdCourseDetailActivity;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.bean.LoginBean;
import com.nj.baijiayun.module_public.helper.ClickUtil;
import com.nj.baijiayun.module_public.helper.UserManager;
import com.nj.baijiayun.module_public.ui.MainLooper;
import com.umeng.analytics.UmengHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer;

/** The seed has six courses today, one in two days and one two days ago (stubs/backend/seed.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CalendarActivityTest {

    /**
     * Shared by the helpers and set up fresh in setUp for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private CalendarActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // ClickUtil keeps its last click time in a static field, which would otherwise carry over
        // from an earlier test. It is cleared here.
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        // The id 1 and the nickname come back later as the user id and name in the room intents.
        UserManager.getInstance().saveLoginInfo(new Gson().fromJson("{\"id\":1,\"nickname\":\"学员1\"}", LoginBean.class));
        activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        list = ((ScheduleLayout) activity.findViewById(R.id.slSchedule)).getSchedulerRecyclerView();
        // Matches the six courses the seed puts on today.
        MainLooper.idleUntil(() -> list.getChildCount() == 6);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private View row(String topic) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The matching is by suffix because titles carry a subject prefix. For example,
            // "物理牛顿第二定律" ends with "牛顿第二定律".
            if (text(list.getChildAt(i), R.id.tv_course_title).endsWith(topic)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + topic);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        // Advances the main looper clock by one second before each click, so taps made in a row
        // within one test are a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private Intent started() throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started screen in order.
        MainLooper.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static UmengHelper.Event lastEvent() {
        List<UmengHelper.Event> events = UmengHelper.getInstance().getEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void loadsTheMonthsCourseDaysAndTodaysCourses() throws Exception {
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(activity.getWindow().getDecorView(), R.id.tv_select_day));
        Set<Integer> days = new HashSet<>();
        // Only days in the current month are marked. On the 30th of a 31-day month, for example,
        // today+2 falls in the next month and is left out, so the set is {30, 28}.
        for (LocalDate day : Arrays.asList(today, today.plusDays(2), today.minusDays(2))) {
            if (day.getMonth() == today.getMonth()) {
                days.add(day.getDayOfMonth());
            }
        }
        ScheduleLayout schedule = activity.findViewById(R.id.slSchedule);
        assertEquals(days, schedule.getMonthCalendar().getTaskHints());

        View first = list.getChildAt(0);
        assertEquals("物理牛顿第二定律", text(first, R.id.tv_course_title));
        assertEquals("授课：张老师", text(first, R.id.tv_teacher));
        assertEquals("08:00-09:30  |  90分钟", text(first, R.id.tv_course_time));
        TextView going = row("阅读理解技巧").findViewById(R.id.tv_course_status);
        assertEquals("上课中", going.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.main_FE6C0D), going.getCurrentTextColor());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());

        // Picks a day with no courses in this month: tomorrow, or yesterday when today is the last
        // day of the month. The seed has courses only at offsets 0, +2 and −2.
        LocalDate empty = today.plusDays(1).getMonth() == today.getMonth() ? today.plusDays(1) : today.minusDays(1);
        // onSelect takes a zero-based month, hence the −1.
        schedule.onSelect(empty.getYear(), empty.getMonthValue() - 1, empty.getDayOfMonth());
        MainLooper.idleUntil(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void eachStatusRowOffersItsButtons() throws Exception {
        View notStarted = row("函数的单调性");
        // A course that has not started shows no red button. Its other button opens course detail
        // with the id as an int and the type as a string.
        assertEquals(View.GONE, notStarted.findViewById(R.id.tv_course_red_bt).getVisibility());
        tap(notStarted.findViewById(R.id.tv_course_write_bt));
        Intent detail = started();
        assertEquals(XdCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("courseId", 0));
        assertEquals("3", detail.getStringExtra("courseType"));
        assertEquals("previewmaterials_click", lastEvent().id);

        // Tapping the row itself also opens course detail, but it records a different event.
        tap(notStarted);
        assertEquals(XdCourseDetailActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("studycourse_click", lastEvent().id);

        View endedWithoutReplay = row("完形填空");
        assertEquals(View.GONE, endedWithoutReplay.findViewById(R.id.tv_course_write_bt).getVisibility());
        // An ended course with no replay offers only an evaluation, which is passed the course id
        // as a string.
        assertEquals("评价老师", text(endedWithoutReplay, R.id.tv_course_red_bt));
        tap(endedWithoutReplay.findViewById(R.id.tv_course_red_bt));
        Intent evaluate = started();
        assertEquals(EvalutionActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("106", evaluate.getStringExtra("courseId"));

        View goingOn = row("阅读理解技巧");
        assertEquals(View.GONE, goingOn.findViewById(R.id.tv_course_write_bt).getVisibility());
        assertEquals("开始上课", text(goingOn, R.id.tv_course_red_bt));
        tap(goingOn.findViewById(R.id.tv_course_red_bt));
        Intent room = started();
        assertEquals(LiveRoomTripleActivity.class.getName(), room.getComponent().getClassName());
        // The live room's id is parsed to a long, and the user name is the login nickname.
        LPSignEnterRoomModel model = (LPSignEnterRoomModel) room.getSerializableExtra(LiveRoomBaseActivity.EXTRA_ENTER_ROOM_MODEL);
        assertEquals(21010201L, model.roomId);
        assertEquals("学员1", model.name);
    }

    @Test
    public void replayOffersSeveralVideosPlaysOneRoomAndToastsNone() throws Exception {
        // The grade the home pages keep is the one the replay event reports.
        PreferenceUtils.putString(app, CommonConstants.PREF_NAME, CommonConstants.GRADE_KEY, "高一");
        // This course has two replay videos, so a picker dialog opens instead of a room.
        tap(row("牛顿第二定律").findViewById(R.id.tv_course_write_bt));
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomCommonBottomDialog);
        CustomCommonBottomDialog picker = (CustomCommonBottomDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = picker.findViewById(R.id.common_wheel);
        assertEquals(Arrays.asList("视频1", "视频2"), Arrays.asList(wheel.getDisplayedValues()));
        assertEquals("replay_click", lastEvent().id);
        assertEquals("高一", lastEvent().params.get("replay_grade"));
        assertEquals("班组课", lastEvent().params.get("replay_type"));
        // Wheel value 1 is the second entry, which leads to room 2003 and its token.
        wheel.setValue(1);
        picker.findViewById(R.id.common_confirm).performClick();
        Intent second = started();
        assertEquals(PBRoomActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(2003L, second.getLongExtra(PBRoomActivity.ROOM_ID, 0));
        assertEquals("room-2003", second.getStringExtra(PBRoomActivity.TOKEN));
        VideoPlayerConfig config = (VideoPlayerConfig) second.getSerializableExtra(PBRoomActivity.CONFIG);
        assertEquals("学员1", config.userName);
        assertEquals("1", config.userId);

        // A course with a single replay opens its room directly, with no picker.
        tap(row("氧化还原反应").findViewById(R.id.tv_course_write_bt));
        assertEquals(2001L, started().getLongExtra(PBRoomActivity.ROOM_ID, 0));

        tap(row("古诗词鉴赏").findViewById(R.id.tv_course_write_bt));
        // A course with no replay shows a toast instead of opening anything.
        MainLooper.idleUntil(() -> "暂无回放".equals(ShadowToast.getTextOfLatestToast()));
    }
}
