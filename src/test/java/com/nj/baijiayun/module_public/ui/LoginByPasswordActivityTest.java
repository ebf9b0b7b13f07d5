/*
 * Tests password login the way a user reaches it. The SMS login screen is built first, a phone
 * number is typed and the password-login link is tapped, and the intent that link started is used
 * to build LoginByPasswordActivity. Both screens are kept so a test can check that a successful
 * login closes both of them. It also checks that user 1 is stored in UserManager and that the
 * "refresh_page_type" LiveDataBus channel is set.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.UserManager;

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
public class LoginByPasswordActivityTest {

    private NewLoginActivity smsLogin;
    private LoginByPasswordActivity activity;

    /** Opens the SMS login screen, types the phone and taps "密码登录", as a user does. */
    @Before
    public void open() throws Exception {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the channel to null first keeps a value left by an earlier test from passing
        // the check at the end.
        LiveDataBus.get().with("refresh_page_type").setValue(null);
        smsLogin = Robolectric.buildActivity(NewLoginActivity.class, new Intent(app, NewLoginActivity.class)).setup().get();
        ((EditText) smsLogin.findViewById(R.id.et_phone)).setText("13800000001");
        smsLogin.findViewById(R.id.tv_password_login).performClick();
        // Idling the main looper lets any work the click posted run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        activity = Robolectric.buildActivity(LoginByPasswordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The phone typed on the SMS screen is expected to arrive here already filled in.
        assertEquals("13800000001", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Ticks the agreement box every time, so only the password decides the outcome.
     */
    private void login(String password) {
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void passwordLoginSavesTheUserAndClosesBothScreens() throws Exception {
        activity.findViewById(R.id.iv_eye).performClick();
        // Tapping the eye icon is expected to switch the field to HideReturnsTransformationMethod,
        // which shows the password as plain text.
        assertTrue(((EditText) activity.findViewById(R.id.et_password)).getTransformationMethod() instanceof HideReturnsTransformationMethod);

        login("123456");
        MainLooper.idleUntil(activity::isFinishing);
        // A second idle runs work posted while the screen was finishing, before the SMS screen and
        // the bus value are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(smsLogin.isFinishing());
        assertEquals(1, UserManager.getInstance().getUserId());
        // A password login is expected to post 0 on the refresh channel, because no refresh type
        // was given when the SMS screen was opened.
        assertEquals(0, LiveDataBus.get().with("refresh_page_type").getValue());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        login("654321");
        MainLooper.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
        // After a refusal the loading view is expected to be hidden again and the screen left
        // open.
        assertEquals(View.GONE, activity.findViewById(R.id.common_loading).getVisibility());
    }
}
