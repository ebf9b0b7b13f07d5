/*
 * Tests the feedback screen's character counter, its minimum-length check, and a submit that is
 * expected to reach the server once and then close the screen. Before each test the backend starts
 * and ClickUtil's static lastClickTime is reset, so the first tap is not treated as a repeat. The
 * helpers type text, tap submit and read the server's "feedbacks" collection.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private FeedBackActivity activity;

    @Before
    public void open() throws Exception {
        BackendServer.start();
        // The test clock starts afresh in each test; so does the tap guard.
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", -1000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class);
        activity = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.et_feed_back)).setText(text);
    }

    private void submit() {
        activity.findViewById(R.id.iv_submit).performClick();
    }

    private static JsonObject feedbacks() {
        return BackendServer.store().collection("feedbacks");
    }

    @Test
    public void counterFollowsTheTextAndShortFeedbackIsRefused() throws Exception {
        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.common_title)).getText().toString());
        type("good");
        // "good" has 4 characters, so the counter reads "4/100". The submit below is refused by
        // the length check, and the sleep then confirms that nothing reached the store.
        assertEquals("4/100", ((TextView) activity.findViewById(R.id.tv_text_count)).getText().toString());

        submit();
        assertEquals("意见反馈不能低于5个字", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(0, feedbacks().size());
    }

    @Test
    public void feedbackIsStoredOnceAndTheScreenCloses() throws Exception {
        type("great!");
        submit();
        // The second tap follows at once on the same test clock, so the tap guard is expected to
        // drop it; the store is later checked to hold exactly one entry.
        submit();

        MainLooper.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The success toast comes before the screen closes. Finishing only becomes true after 300
        // ms of looper time, so the close is posted with a delay.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
        Thread.sleep(200);
        assertEquals(1, feedbacks().size());
        assertEquals("great!", feedbacks().getAsJsonObject("1").get("content").getAsString());
    }
}
