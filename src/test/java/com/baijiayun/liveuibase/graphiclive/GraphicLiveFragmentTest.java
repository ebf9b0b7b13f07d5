/*
 * Each test seeds graphic posts on its room's server, enters the room as the student "Ann" and
 * finds the graphic-live fragment in the room activity. It then reads the fragment's list by
 * binding rows by hand and checks visibility, item counts and row text. Paging is driven by touch
 * drags on the refresh layout once the list is scrolled to its end. Pushed and deleted posts go
 * through the server and reach the views after the main looper is idled.
 */
package com.baijiayun.liveuibase.graphiclive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.baijiayun.live.ui.LiveRoomTripleActivity;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveServer;
import com.baijiayun.livecore.context.LPConstants.LPUserType;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.PictureWatcherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The graphic-live panel of a graphic-live room, entered as LiveRoomLauncher enters it. */
@RunWith(RobolectricTestRunner.class)
public class GraphicLiveFragmentTest {
    /**
     * Each test object increments this static counter, so the first gets room 13_501 and the next
     * 13_502, and posts from one test never land in another test's server room.
     */
    private static long lastRoomId = 13_500;
    private final long roomId = ++lastRoomId;
    /**
     * Posts and config set on this server room before enter() are what the room finds when it is
     * entered.
     */
    private final LiveServer.Room server = LiveServer.room(roomId);
    private GraphicLiveFragment fragment;

    /**
     * Runs everything queued on the main looper, so page loads and pushed posts reach the views
     * before the asserts read them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Post {@code n} at minute {@code n}, with {@code images} pictures. */
    private void post(int n, int images) {
        // One URL per picture, built from post and index: post 2 with one picture gets a single
        // URL ending in "2_0.png".
        String[] urls = new String[images];
        for (int i = 0; i < images; i++) {
            urls[i] = "file:///none/" + n + "_" + i + ".png";
        }
        // The minute is the post number padded to two digits, so post 5 is stamped 10:05:00. The
        // content is wrapped in bold markup, and rows read it back as "post n", so the tag is not
        // shown as text.
        server.postGraphic(new LPGraphicLiveContentModel("g" + n, String.format("2024-05-01 10:%02d:00", n),
                "<b>post " + n + "</b>", Arrays.asList(urls)));
    }

    private void enter(String hostNickname) {
        // Set before entering so the room opens with graphic live on; the nickname is the
        // publisher name shown on rows, and null gives the default name checked in
        // laterUpdatesKeepDecodedTextAndTheDefaultPublisherName.
        server.roomInfo.graphicLiveConfig = new LPGraphicLiveConfigModel(1, hostNickname, null);
        Application app = RuntimeEnvironment.getApplication();
        // enterRoom only starts the room activity by intent; the test takes that intent from the
        // shadow application and builds the activity from it, so the activity gets the same extras
        // as a real launch.
        LiveSDKWithUI.enterRoom(app, new LPSignEnterRoomModel(roomId, "Ann", "100", "", -1, LPUserType.Student, ""));
        LiveRoomTripleActivity activity = Robolectric.buildActivity(LiveRoomTripleActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        fragment = (GraphicLiveFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.baijiayun.live.ui.R.id.live_room_graphic_live);
        idle();
    }

    private RecyclerView recycler() {
        return fragment.getBinding().graphicContentRecycler;
    }

    /** The row the list shows at {@code position}. */
    private View row(int position) {
        // Binds a fresh holder of view type 0 at the position instead of reading a laid-out child,
        // so any position can be read even when it is off screen.
        RecyclerView.Adapter adapter = recycler().getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler(), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private String content(int position) {
        return ((TextView) row(position).findViewById(R.id.item_publish_content)).getText().toString();
    }

    /** A finger drags the list up from its end. */
    private void dragUp() {
        // Scrolls far past the end, 100_000 pixels, so the list rests on its last item; the
        // refresh layout only asks for more from there.
        View layout = fragment.getBinding().smartRefreshLayout;
        recycler().scrollBy(0, 100_000);
        idle();
        long t = SystemClock.uptimeMillis();
        // Down at y=300, move to 150, up at 50 within 100 ms: a 250-pixel pull upwards that the
        // refresh layout takes as a request for the next page.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 50, 0));
        idle();
    }

    @Test
    public void emptyRoomShowsNoContent() {
        enter("Host");
        // With no posts, the no-content label shows and the list is gone.
        assertEquals(View.VISIBLE, fragment.getBinding().graphicNoContentTv.getVisibility());
        assertEquals(View.GONE, recycler().getVisibility());
    }

    @Test
    public void newestPageFirstThenOlderPagesUntilTheFirst() {
        for (int n = 1; n <= 12; n++) {
            post(n, 0);
        }
        enter("Host");
        assertEquals(View.VISIBLE, recycler().getVisibility());
        // With 12 posts on the server, entering shows 2 rows, newest first; one drag adds the
        // other 10, giving post 12 at the top and post 1 at position 11.
        assertEquals(2, recycler().getAdapter().getItemCount());
        assertEquals("post 12", content(0));
        assertEquals("Host", ((TextView) row(0).findViewById(R.id.item_publisher_name)).getText().toString());

        dragUp();
        assertEquals(12, recycler().getAdapter().getItemCount());
        assertEquals("post 12", content(0));
        assertEquals("post 1", content(11));

        dragUp();
        // A drag with nothing left loads no rows and shows the toast "无法加载更多" ("cannot load
        // more").
        assertEquals("无法加载更多", ShadowToast.getTextOfLatestToast());
        assertEquals(12, recycler().getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreCanBeTriedAgain() {
        for (int n = 1; n <= 20; n++) {
            post(n, 0);
        }
        enter("Host");
        // While the server is offline the drag fails with the toast "加载失败" ("load failed") and
        // keeps 10 rows; back online, the same drag brings in the next 10, so a failed load does
        // not end paging.
        server.offline = true;
        dragUp();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(10, recycler().getAdapter().getItemCount());

        server.offline = false;
        dragUp();
        assertEquals(20, recycler().getAdapter().getItemCount());
    }

    @Test
    public void laterUpdatesKeepDecodedTextAndTheDefaultPublisherName() {
        // The content is HTML-escaped twice, and rows decode it once: "&lt;b&gt;1 &amp;lt;
        // 2&lt;/b&gt;" shows as the plain text "<b>1 &lt; 2</b>".
        server.postGraphic(new LPGraphicLiveContentModel("g1", "2024-05-01 10:01:00",
                "&lt;b&gt;1 &amp;lt; 2&lt;/b&gt;", Collections.emptyList()));
        // A null host nickname gives the default publisher name "主持人" ("host").
        enter(null);
        assertEquals("<b>1 &lt; 2</b>", content(0));
        assertEquals("主持人", ((TextView) row(0).findViewById(R.id.item_publisher_name)).getText().toString());

        // After a pushed post the older row moves to position 1 and keeps its once-decoded text,
        // and the new row still gets the default name.
        post(2, 0);
        idle();
        assertEquals(2, recycler().getAdapter().getItemCount());
        assertEquals("<b>1 &lt; 2</b>", content(1));
        assertEquals("主持人", ((TextView) row(0).findViewById(R.id.item_publisher_name)).getText().toString());
    }

    @Test
    public void orderAndLayoutSwitchAndPushedPostsArriveAndLeave() {
        // Post 1 has two pictures and post 2 has one, so the grid shows 2 + 1 = 3 cells.
        post(1, 2);
        post(2, 1);
        enter("Host");
        // The list opens in newest-first order, labelled "倒序"; tapping the order icon switches to
        // oldest first, labelled "正序", and post 1 comes to the top.
        assertEquals("倒序", fragment.getBinding().sequenceTv.getText().toString());
        assertEquals("post 2", content(0));

        fragment.getBinding().sequenceIv.performClick();
        assertEquals("正序", fragment.getBinding().sequenceTv.getText().toString());
        assertEquals("post 1", content(0));

        // The layout icon swaps the list adapter for the grid adapter, one item per picture, and
        // labels the switch "宫格"; a second tap goes back to the post list, labelled "图文".
        fragment.getBinding().placeIv.performClick();
        assertEquals("宫格", fragment.getBinding().placeTv.getText().toString());
        assertTrue(recycler().getAdapter() instanceof GraphicLiveFragment.GraphicLiveGridAdapter);
        assertEquals(3, recycler().getAdapter().getItemCount());

        fragment.getBinding().placeIv.performClick();
        assertEquals("图文", fragment.getBinding().placeTv.getText().toString());
        // The order is still oldest first, so the pushed post 3 lands last, at position 2.
        server.postGraphic(new LPGraphicLiveContentModel("g3", "2024-05-01 10:03:00", "post 3", Collections.emptyList()));
        idle();
        assertEquals(3, recycler().getAdapter().getItemCount());
        assertEquals("post 3", content(2));
        // Deleting g1 removes post 1, so post 2 moves to the top.
        server.deleteGraphic("g1");
        idle();
        assertEquals(2, recycler().getAdapter().getItemCount());
        assertEquals("post 2", content(0));

        ((ViewGroup) row(0).findViewById(R.id.flexbox_layout)).getChildAt(0).performClick();
        // Tapping the first picture of post 2 opens the picture viewer as a child fragment with
        // that tag; it reads "1/1" because post 2 has one picture.
        idle();
        Fragment viewer = fragment.getChildFragmentManager().findFragmentByTag("PictureWatcherFragment");
        assertTrue(viewer instanceof PictureWatcherFragment);
        assertEquals("1/1", ((TextView) viewer.requireView().findViewById(R.id.picture_watcher_index)).getText().toString());
    }
}
