/*
 * Drives StudyReportDetailFragment inside a Robolectric FragmentActivity and checks it through
 * ShadowWebView: the URL it loads, its back history, its JavaScript bridge and its toolbar. The
 * show helper builds one fragment with the chosen toolbar and pad flags and attaches it; each test
 * then reads views from the shared activity. Every image request that reaches the listener is
 * gathered in imagesAsked, so an assertion on it sees all calls made since the fragment was shown.
 */
package com.baijiayun.liveuibase.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baijiayun.liveuibase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudyReportDetailFragmentTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity
     * and its own imagesAsked list.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> imagesAsked = new ArrayList<>();

    private StudyReportDetailFragment show(boolean toolbar, boolean pad) {
        StudyReportDetailFragment fragment = StudyReportDetailFragment.Companion.newInstance("https://report.test/r?id=5", "R5");
        fragment.setIsShowToolbar(toolbar);
        fragment.setIsPad(pad);
        // The method reference appends each requested title to imagesAsked; the first test expects
        // R5, the title given to newInstance.
        fragment.setShowImageListener(imagesAsked::add);
        // commitNow attaches the fragment synchronously, so the web view and toolbar exist as soon
        // as show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void loadsTheReportGoesBackSwitchesReportsAndAsksForTheBlackboard() {
        StudyReportDetailFragment fragment = show(false, false);
        WebView web = activity.findViewById(R.id.detail_web_view);
        ShadowWebView shadow = shadowOf(web);
        // The given URL already has a query, and the expected result adds is_webview=1 and
        // argType=1 after an ampersand.
        assertEquals("https://report.test/r?id=5&is_webview=1&argType=1", shadow.getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_back_iv).getVisibility());
        assertFalse(fragment.canGoBack());

        // Pushing two entries gives canGoBack a step to take; one goBack then leaves nothing to go
        // back to.
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory("https://report.test/r?id=5&part=2");
        assertTrue(fragment.canGoBack());
        fragment.goBack();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(fragment.canGoBack());

        // The fragment registers its bridge object under the name bjlapp, and each message carries
        // a JSON flag.
        JSObj bridge = (JSObj) shadow.getJavascriptInterface("bjlapp");
        bridge.postMessage("{\"preview_blackboard_img\":0}");
        bridge.postMessage("{\"preview_blackboard_img\":1}");
        // After the main looper is drained, only the message with value 1 has reached the
        // listener, once, with the report title.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("R5"), imagesAsked);

        // Switching reports clears the web history before loading the new URL with the same two
        // parameters appended.
        fragment.updateReportUrl("https://report.test/r?id=6", "R6");
        assertTrue(shadow.wasClearHistoryCalled());
        assertEquals("https://report.test/r?id=6&is_webview=1&argType=1", shadow.getLastLoadedUrl());
    }

    @Test
    public void toolbarBackClosesTheScreenAndPadTitleSitsLeft() {
        show(true, true);
        TextView title = activity.findViewById(R.id.toolbar_title_tv);
        assertEquals(View.VISIBLE, title.getVisibility());
        // With the toolbar shown in pad mode, the title is aligned to the start and centred
        // vertically.
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, title.getGravity());
        activity.findViewById(R.id.toolbar_back_iv).performClick();
        // The toolbar back button finishes the host activity rather than stepping back through web
        // history.
        assertTrue(activity.isFinishing());
    }
}
