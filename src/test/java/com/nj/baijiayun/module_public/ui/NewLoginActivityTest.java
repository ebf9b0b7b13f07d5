/*
 * Tests the SMS-code login screen opened through its ARouter path with a refresh_page_type of 2,
 * against BackendServer. The route helper runs a navigation and returns the intent it started, so
 * each screen is built as the app builds it. sendCode types a phone number, taps the code link,
 * waits for the countdown text and reads the code the server stored for that phone. login types a
 * code, sets the agreement box and taps login. The tests cover a known user logging in, each
 * refusal, a new user being sent on to set a password, the quick-login route and the two agreement
 * links.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.RxBus;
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

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {

    private Application app;
    private NewLoginActivity activity;

    @Before
    public void open() throws Exception {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // Clearing the channel first keeps a value from an earlier test from satisfying a later
        // check.
        LiveDataBus.get().with("refresh_page_type").setValue(null);
        activity = Robolectric.buildActivity(NewLoginActivity.class, route(ARouter.getInstance().build("/public/login").withInt("refresh_page_type", 2))).setup().get();
    }

    /** Navigates as the app does; returns the intent that the route started. */
    private Intent route(Postcard postcard) {
        postcard.navigation();
        // Idling the main looper lets the navigation finish, so the intent it started can be read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Types the phone, taps the send-code link and waits for the countdown; returns the code the server sent. */
    private String sendCode(String phone) throws Exception {
        type(R.id.et_phone, phone);
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        // The code link is expected to be selected only once the phone field holds a full number;
        // the login test checks it is unselected with ten digits.
        assertTrue(getCode.isSelected());
        getCode.performClick();
        MainLooper.idleUntil(() -> getCode.getText().toString().equals("60s后重发"));
        // The code is read from the server's "sms_codes" collection, keyed by phone, so login can
        // use whatever code was actually issued.
        return BackendServer.store().collection("sms_codes").get(phone).getAsString();
    }

    private void login(String code, boolean agreed) {
        type(R.id.et_code, code);
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(agreed);
        activity.findViewById(R.id.tv_login).performClick();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void smsLoginSavesTheUserAndPostsTheRefresh() throws Exception {
        // Ten digits are not enough to enable the code link; the full eleven-digit number is used
        // after this check.
        type(R.id.et_phone, "1380000000");
        assertFalse(((TextView) activity.findViewById(R.id.tv_get_code)).isSelected());
        String code = sendCode("13800000001");

        login(code, true);
        MainLooper.idleUntil(activity::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();

        // Two UserManager classes are checked: the one in the manager package reports isLogin, and
        // the imported helper one holds the user id and info.
        assertTrue(com.nj.baijiayun.module_public.manager.UserManager.getInstance().isLogin());
        assertEquals(1, UserManager.getInstance().getUserId());
        assertFalse(UserManager.getInstance().getUserInfo().isNewUser());
        // The refresh value 2 passed in the route is expected on the RxBus channel, and a known
        // user is expected to start no further screen.
        assertEquals(Integer.valueOf(2), RxBus.getInstance().getChannel("refresh_page_type", Integer.class).getValue());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Advancing 60 s of looper time runs the countdown out, so the link is expected to show
        // its initial label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", ((TextView) activity.findViewById(R.id.tv_get_code)).getText().toString());
    }

    @Test
    public void refusalsAreToastedAndLogNoOneIn() throws Exception {
        type(R.id.et_phone, "1380000000");
        login("123456", true);
        // This refusal is checked right after the tap with no wait, as is the agreement refusal
        // below it, so both are expected before any request is made.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone, "13800000001");
        login("123456", false);
        assertEquals("请同意并勾选协议", ShadowToast.getTextOfLatestToast());

        String code = sendCode("13800000001");
        // The wrong code is picked so it can never equal the issued one: "111111" if the server
        // sent "000000", otherwise "000000".
        login(code.equals("000000") ? "111111" : "000000", true);
        MainLooper.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newUserIsSentToSetAPassword() throws Exception {
        String code = sendCode("13900000002");

        login(code, true);
        MainLooper.idleUntil(activity::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(UserManager.getInstance().getUserInfo().isNewUser());
        // Phone 13900000002 is expected to become a new user with id 2.
        assertEquals(2, UserManager.getInstance().getUserId());
        Intent setPwd = shadowOf(app).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), setPwd.getComponent().getClassName());
        // The set-password screen is expected to receive isFromAppInner as false and the same SMS
        // code that logged the user in.
        assertFalse(setPwd.getBooleanExtra("isFromAppInner", true));
        assertEquals(code, setPwd.getStringExtra("smsCode"));
        // For a new user, the refresh value 2 is checked on the LiveDataBus channel.
        assertEquals(Integer.valueOf(2), LiveDataBus.get().with("refresh_page_type").getValue());
    }

    @Test
    public void quickLoginRouteOpensItsScreen() {
        QuickLoginActivity quickLogin = Robolectric.buildActivity(QuickLoginActivity.class, route(ARouter.getInstance().build("/public/quick_login"))).setup().get();
        // The quick-login screen is expected to hide the common title bar.
        assertEquals(View.GONE, quickLogin.findViewById(R.id.common_title_bar).getVisibility());
    }

    @Test
    public void agreementLinksOpenTheirAgreements() {
        TextView agreement = activity.findViewById(R.id.tv_agreement);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        // The first clickable span is expected to open content 4 and the second content 3, the two
        // ids that AgreementActivityTest loads.
        links[0].onClick(agreement);
        shadowOf(Looper.getMainLooper()).idle();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(4, privacy.getIntExtra("content_id", 0));
        links[1].onClick(agreement);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, shadowOf(app).getNextStartedActivity().getIntExtra("content_id", 0));
    }
}
