/*
 * Delivers WeChat responses to the app's two WXEntryActivity classes as WeChat would, then checks
 * the toast, log and finishing each one produces. fromWeChat packs a response into a bundle with
 * the SDK token and sends it with MMessageActV2.send. It then takes back the intent Robolectric
 * recorded. deliver resets toasts, creates the target activity from that intent and drains the
 * main looper. The app's callback screen is expected to close after every response, while the pay
 * library's screen stays open until its close button is tapped.
 */
package com.lorlarel.xuedawangxiao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    /** The intent WeChat starts a callback screen with, carrying resp, sent through the SDK's own channel. */
    private static Intent fromWeChat(Class<? extends Activity> screen, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Adds the SDK's token key and message value alongside the fields written by toBundle.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.bundle = bundle;
        // send must report success; Robolectric records the intent instead of starting the
        // activity, and the recorded intent is returned.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    private static WXLaunchMiniProgram.Resp miniProgram(int errCode, String extMsg) {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.errCode = errCode;
        resp.extMsg = extMsg;
        return resp;
    }

    private static Activity deliver(Class<? extends Activity> screen, BaseResp resp) {
        // Reset first, so a toast from an earlier case cannot be read as this one's.
        ShadowToast.reset();
        // Only create runs, and that is enough for the activity to read and handle the response in
        // its intent.
        Activity activity = Robolectric.buildActivity(screen, fromWeChat(screen, resp)).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void appCallbackShowsEachPayResultAndCloses() {
        // Each row holds errCode, extMsg and the expected toast; only the first row, errCode 0
        // with an errStr in extMsg, gives the success text, while -2 gives the cancel text and
        // every other row gives the failure text.
        Object[][] cases = {
                {0, "{\"errCode\":\"0\",\"errStr\":\"支付成功\"}", "支付成功"},
                {0, "{\"errCode\":\"0\"}", "支付失败"},
                {-1, null, "支付失败"},
                {-2, null, "支付取消"},
                {-3, null, "支付失败"},
        };
        for (Object[] c : cases) {
            Activity activity = deliver(WXEntryActivity.class, miniProgram((Integer) c[0], (String) c[1]));
            // The assertion message names the row's inputs, so a failure points to the case that
            // broke.
            assertEquals("errCode " + c[0] + " extMsg " + c[1], c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void appCallbackHandsOtherResponsesToParent() {
        PayResp pay = new PayResp();
        pay.errCode = -2;
        // A PayResp is not a mini-program response: no toast is shown, yet the screen still
        // finishes.
        Activity activity = deliver(WXEntryActivity.class, pay);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payPageReadsMiniProgramResponseAndCloses() {
        // The log is cleared so that only this delivery's lines are searched.
        ShadowLog.clear();
        Activity activity = deliver(com.lorlarel.lib_pay.wxapi.WXEntryActivity.class,
                miniProgram(0, "{\"errCode\":\"0\"}"));
        // The pay library's screen logs extMsg under this tag instead of showing a toast.
        assertTrue(ShadowLog.getLogsForTag("ah  debug").stream()
                .anyMatch(l -> l.msg.equals("onResp   ---   {\"errCode\":\"0\"}")));
        // Unlike the app's callback, this screen stays open until ib_close is tapped.
        assertFalse(activity.isFinishing());
        activity.findViewById(com.lorlarel.lib_pay.R.id.ib_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
