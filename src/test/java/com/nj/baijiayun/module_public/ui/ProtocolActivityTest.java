/*
 * Checks ProtocolActivity against a local backend that is started fresh before each test and
 * stopped after it. The activity is opened with a protocol key in the "protocol" extra. Its title
 * can be read at once, but the body text or the error toast comes back from a request, so the
 * tests wait for it.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.nj.baijiayun.module_public.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    @Before
    public void startBackend() throws Exception {
        // start() reseeds the data and points the app's base-URL system property at the new port,
        // so it has to run before any activity is built.
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static ProtocolActivity open(String protocol) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class)
                .putExtra("protocol", protocol);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        return Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
    }

    private static String text(ProtocolActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void knownProtocolIsTitledAndRendered() throws Exception {
        ProtocolActivity activity = open("user_register_contract");
        assertEquals("用户注册协议", text(activity, R.id.common_title));

        // The title is checked before waiting. The detail body is filled only after the response
        // arrives, so the test waits for non-empty text.
        MainLooper.idleUntil(() -> !text(activity, R.id.tv_detail).isEmpty());
        assertEquals("用户注册协议\n\n注册时请填写真实的手机号码，一个手机号码只能注册一个账号。",
                text(activity, R.id.tv_detail).trim());
    }

    @Test
    public void failingRequestToastsTheServerMessage() throws Exception {
        ProtocolActivity activity = open("user_unknown_contract");

        // For an unknown key the server answers with an error envelope. The test waits for the
        // toast showing its msg and then checks that the detail view stayed empty.
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("协议不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_detail));
    }
}
