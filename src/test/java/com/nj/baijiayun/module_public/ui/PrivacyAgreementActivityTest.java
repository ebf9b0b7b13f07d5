/*
 * Tests the privacy prompt shown on a first start. The launcher intent builds SplashActivity, and
 * the activity it starts is used to build PrivacyAgreementActivity. Accepting is expected to store
 * KEY_AGREED_PRIVACY as true in the app's shared preferences file, finish the screen and start
 * MainActivity. Declining opens a dialog: its first button just closes it, and its exit button is
 * expected to record a "kill" analytics event and call System.exit(0). A temporary SecurityManager
 * catches that call so the test JVM keeps running.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lorlarel.xuedawangxiao.R;
import com.nj.baijiayun.module_common.constants.CommonConstants;
import com.nj.baijiayun.module_main.MainActivity;
import com.umeng.analytics.UmengHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementActivityTest {

    private Application app;
    private PrivacyAgreementActivity activity;

    /** Opens the privacy page the way the launcher does on a first start. */
    @Before
    public void openFromLauncher() {
        app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The first intent the splash screen starts is taken as the privacy page's intent.
        Robolectric.buildActivity(com.nj.baijiayun.module_main.SplashActivity.class, launcher).setup();
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(PrivacyAgreementActivity.class, intent).setup().get();
    }

    @Test
    public void agreeStoresTheFlagTheAppReadsAndOpensHome() {
        TextView content = activity.findViewById(R.id.tv_agreement_content);
        Spanned text = (Spanned) content.getText();
        // The content is expected to hold exactly two clickable spans, one for each agreement
        // named in the text.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
        assertTrue(text.toString().contains("请仔细阅读我们的《用户协议》和《用户隐私保护协议》"));

        activity.findViewById(R.id.tv_accept).performClick();
        // Idling lets work posted by the accept tap run before the flag and the next activity are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.getSharedPreferences(CommonConstants.SP_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(CommonConstants.KEY_AGREED_PRIVACY, false));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineAsksFirstThenExitReportsTheKillAndEndsEverything() {
        activity.findViewById(R.id.tv_not_accept).performClick();
        // dialog is a field read straight from the activity, so its state can be asserted after
        // each tap.
        assertTrue(activity.dialog.isShowing());
        assertEquals("提示", ((TextView) activity.dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        TextView thinkAgain = activity.dialog.findViewById(R.id.tv_pr_confirm);
        TextView exit = activity.dialog.findViewById(R.id.tv_pr_cancel);
        assertEquals("我再想想", thinkAgain.getText().toString());
        assertEquals("不同意并退出", exit.getText().toString());

        thinkAgain.performClick();
        assertFalse(activity.dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_not_accept).performClick();
        // The decline button is tapped again first; the returned 0 is the status that System.exit
        // received.
        assertEquals(0, clickAndCatchExit(exit));
        assertFalse(activity.dialog.isShowing());
        assertTrue(activity.isFinishing());
        List<UmengHelper.Event> events = UmengHelper.getInstance().getEvents();
        assertEquals("kill", events.get(events.size() - 1).id);
        // Exiting must leave the agreement flag unset, so the prompt is not skipped on the next
        // start.
        assertFalse(app.getSharedPreferences(CommonConstants.SP_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(CommonConstants.KEY_AGREED_PRIVACY, false));
    }

    /** Clicks, stopping the System.exit the click makes; returns the exit status. */
    @SuppressWarnings("removal")
    private static int clickAndCatchExit(TextView view) {
        // A local SecurityException subclass carries the exit status, so the catch below can tell
        // the exit apart from any other exception.
        class ExitCalled extends SecurityException {
            final int status;

            ExitCalled(int status) {
                this.status = status;
            }
        }
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is overridden to do nothing so every other check passes, and only
        // checkExit throws, which stops the exit before the JVM would end.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            view.performClick();
            // Reaching this line means the click did not exit; fail throws, so the return below
            // never runs.
            fail("no exit");
            return -1;
        } catch (ExitCalled e) {
            return e.status;
        } finally {
            // Restoring the previous manager in finally keeps later tests from running under the
            // exit trap, even when the click throws.
            System.setSecurityManager(previous);
        }
    }
}
