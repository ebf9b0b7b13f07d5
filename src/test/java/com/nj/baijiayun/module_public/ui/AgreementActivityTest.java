/*
 * Drives AgreementActivity under Robolectric against a BackendServer that is started before each
 * test and stopped after it. The open helper builds the screen with a content id and a title,
 * checks the title bar, and returns the shadow of the system web view inside AppWebView. Each test
 * then pumps the main looper through MainLooper until the page's request has been answered.
 * Content id 4 is expected to load a URL, id 3 to load HTML data, and with the server down a toast
 * is expected instead.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_public.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Starts the page as the agreement route does; returns the system web view under X5. */
    private static ShadowWebView open(int contentId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class)
                .putExtra("content_id", contentId).putExtra("title", title);
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.common_title)).getText().toString());
        AppWebView webView = activity.findViewById(R.id.wv_content);
        // AppWebView's getView() is cast to the platform WebView so that Robolectric's
        // ShadowWebView can report what was loaded into it.
        return shadowOf((WebView) webView.getView());
    }

    @Test
    public void h5AgreementLoadsItsUrl() throws Exception {
        ShadowWebView web = open(4, "用户隐私保护协议");

        MainLooper.idleUntil(() -> web.getLastLoadedUrl() != null);
        assertEquals("https://intro.example/agreement/privacy.html", web.getLastLoadedUrl());
        // Only one load path is expected to be used: a page opened by URL leaves no
        // loadDataWithBaseURL record behind.
        assertNull(web.getLastLoadDataWithBaseURL());
    }

    @Test
    public void richTextAgreementIsRenderedAsHtml() throws Exception {
        ShadowWebView web = open(3, "用户协议");

        MainLooper.idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL data = web.getLastLoadDataWithBaseURL();
        assertTrue(data.data.startsWith("<h3>用户协议</h3><p>欢迎使用网校。"));
        assertEquals("text/html", data.mimeType);
        assertNull(web.getLastLoadedUrl());
    }

    @Test
    public void unreachableServerShowsTheError() throws Exception {
        // The server is stopped before the activity is built, so the page's first request already
        // has nothing to reach; the After hook then calls stop a second time.
        BackendServer.stop();
        open(3, "用户协议");

        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }
}
