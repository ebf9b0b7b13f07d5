/*
 * Tests the message category list and the per-category detail list against BackendServer. The rows
 * helper waits until a list reaches a row count and has finished layout, and row fetches a row's
 * view by scrolling it into place first. The tap helper moves the system clock on by a second
 * before each click. Unlike MainLooper, the local idleUntil advances looper time 20 ms per round
 * so frames and delayed posts run, and it asserts only for waits over a second, so short calls
 * serve as timed pauses. The first test registers the detail route by hand, and the detail test
 * pages from 10 rows to 12.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.ClickUtil;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // The last accepted tap of an earlier test must not make this test's first tap "fast".
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void categoriesShowTheirDotsAndOpenTheDetail() throws Exception {
        // The route of the detail screen, as the "public" route table registers it.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/public/message_detail", RouteMeta.build(RouteType.ACTIVITY,
                MessageDetailActivity.class, "/public/message_detail", "public", null, -1, Integer.MIN_VALUE)));
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The category list is expected to hold exactly two rows.
        RecyclerView list = rows(activity, 2);

        assertEquals("消息通知", text(activity, R.id.common_title));
        View courses = row(list, 0);
        assertEquals("课程通知", text(courses, R.id.tv_message_classify_title));
        assertEquals("第12讲即将开课", text(courses, R.id.tv_message_classify_content));
        // The course category is expected to carry the new-message dot, while the system category
        // below it does not.
        assertEquals(View.VISIBLE, courses.findViewById(R.id.v_new_message).getVisibility());
        assertEquals("系统消息", text(row(list, 1), R.id.tv_message_classify_title));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.v_new_message).getVisibility());

        tap(courses);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("message_config_type", 0));
        assertEquals("课程通知", started.getStringExtra("messageTitle"));
        // Opening a category is expected to clear its dot; the row is fetched again, so its
        // current view is what gets checked.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.v_new_message).getVisibility());
    }

    @Test
    public void detailPagesToTheEndAndStopsThere() throws Exception {
        MessageDetailActivity activity = openDetail(1, "课程通知");
        RecyclerView list = rows(activity, 10);
        assertEquals("课程通知", text(activity, R.id.common_title));
        View newest = row(list, 0);
        assertEquals("2021-03-12 19:00", text(newest, R.id.tv_date));
        Spanned content = (Spanned) ((TextView) newest.findViewById(R.id.tv_message_detail)).getText();
        assertTrue(content.toString().startsWith("您报名的《初中数学》第12讲"));
        ForegroundColorSpan highlight = content.getSpans(0, content.length(), ForegroundColorSpan.class)[0];
        assertEquals("去上课", content.subSequence(content.getSpanStart(highlight), content.getSpanEnd(highlight)).toString());
        // The "去上课" part of the message is expected to be colored with the opaque ARGB value
        // 0xFFF43939.
        assertEquals(0xFFF43939, highlight.getForegroundColor());

        // Scrolling to the last of the first 10 rows is expected to load the next page, which
        // brings the total to 12.
        list.scrollToPosition(9);
        rows(activity, 12);
        assertEquals("2021-03-01 19:00", text(row(list, 11), R.id.tv_date));

        // No third page is asked for: with the server gone, a request would end in a toast.
        BackendServer.stop();
        list.scrollToPosition(11);
        // With a condition that never holds, this simply runs the looper for 300 ms without
        // failing, so any request made here would have time to end in its error toast.
        idleUntil(() -> false, 300);
        assertNull(ShadowToast.getTextOfLatestToast());

        // A message without the home jump leaves the screen open.
        tap(row(list, 11));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void jumpType11OpensHomeAndClosesBothMessageScreens() throws Exception {
        MessageActivity categories = Robolectric.buildActivity(MessageActivity.class).setup().get();
        MessageDetailActivity detail = openDetail(2, "系统消息");
        // The system category is expected to hold one message, and tapping it is expected to open
        // home.
        RecyclerView list = rows(detail, 1);

        tap(row(list, 0));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Both the detail screen and the category screen built first are expected to finish.
        assertTrue(detail.isFinishing());
        assertTrue(categories.isFinishing());
    }

    private static MessageDetailActivity openDetail(int type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("message_config_type", type).putExtra("messageTitle", title);
        return Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
    }

    /** Waits until the screen's list holds that many rows, laid out. */
    private static RecyclerView rows(Activity activity, int count) throws InterruptedException {
        RecyclerView list = ((NxRefreshView) activity.findViewById(R.id.refreshLayout)).getRecyclerView();
        // The layout request must also be settled, or the new rows may not yet have views for
        // findViewHolderForAdapterPosition.
        idleUntil(() -> list.getAdapter().getItemCount() == count && !list.isLayoutRequested(), 10_000);
        return list;
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        // A view holder exists only for a position that has been laid out, so the row is scrolled
        // to first. This wait does not assert, so a holder that is still missing fails on the next
        // line instead.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 1_000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap a while after the last one, then whatever it starts. */
    private static void tap(View view) throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // The 100 ms run lets whatever the click started or posted happen before the caller checks
        // it.
        idleUntil(() -> false, 100);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Starts from the decor view so that activity lookups reuse the View-based helper.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Runs the main looper, frames included, until done or the time (ms) is up. */
    private static void idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // idleFor advances looper time as well as running due work, so delayed posts and
            // layout frames get their turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Only waits longer than 1,000 ms assert; shorter ones are timed pauses whose outcome the
        // caller checks itself.
        if (millis > 1_000) {
            assertTrue("not in time", done.getAsBoolean());
        }
    }
}
