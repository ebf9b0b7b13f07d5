/*
 * Exercises the nickname editor against a BackendServer whose store is read back directly. The
 * save helper types into the nickname field and taps save. Each test then either checks the stored
 * record of user "1" at once or first waits through MainLooper for the server's answer to reach
 * the screen.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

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
public class EditNameActivityTest {

    private EditNameActivity activity;

    @Before
    public void open() throws Exception {
        BackendServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class);
        activity = Robolectric.buildActivity(EditNameActivity.class, intent).setup().get();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private void save(String name) {
        ((EditText) activity.findViewById(R.id.et_nick_name)).setText(name);
        activity.findViewById(R.id.tv_save).performClick();
    }

    private static String storedName() {
        // Reads the nickname of user "1" from the server's "users" collection, so a test sees what
        // was persisted rather than what the screen shows.
        return BackendServer.store().collection("users").getAsJsonObject("1").get("nickname").getAsString();
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        save("");

        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        // The refusal toast appears at once, so there is no answer to wait for; the short sleep
        // gives any stray request time to land before the stored name is checked as unchanged.
        Thread.sleep(300);
        assertEquals("学员1", storedName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void savedNicknameRenamesTheUserAndCloses() throws Exception {
        save("小明");

        MainLooper.idleUntil(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", storedName());
    }

    @Test
    public void refusedUpdateShowsTheServerMessageAndStays() throws Exception {
        // Removing user_id from the server's "login" collection is expected to make the server
        // refuse the update with its own message, which the screen then shows as a toast.
        BackendServer.store().collection("login").remove("user_id");
        save("小明");

        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
