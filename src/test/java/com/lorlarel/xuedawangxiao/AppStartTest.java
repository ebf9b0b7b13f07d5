/*
 * Starts the application under two Robolectric application subclasses and checks which start-up
 * steps run before and after the privacy agreement. FirstStartApp clears the static singletons of
 * UmengHelper and ShareManager before BjyApp sets up. AgreedApp also stores the agreed flag in
 * shared preferences first. Each test then reads the recorded analytics events, the share
 * configuration and the stored preferences, and follows the launcher activity to the screen it
 * starts.
 */
package com.lorlarel.xuedawangxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.lorlarel.lib_share.ShareManager;
import com.nj.baijiayun.module_common.constants.CommonConstants;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_public.ui.PrivacyAgreementActivity;
import com.umeng.analytics.UmengHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** A first start of the process: the services hold nothing from earlier tests. */
    public static class FirstStartApp extends BjyApp {
        @Override
        protected void attachBaseContext(Context base) {
            // Cleared before super runs, so no events or settings from an earlier test remain when
            // BjyApp's start-up records its own.
            ReflectionHelpers.setStaticField(UmengHelper.class, "instance", null);
            ReflectionHelpers.setStaticField(ShareManager.class, "instance", null);
            super.attachBaseContext(base);
        }
    }

    /** A start after the user agreed on an earlier run. */
    public static class AgreedApp extends FirstStartApp {
        @Override
        protected void attachBaseContext(Context base) {
            // commit writes synchronously, so the flag is stored before BjyApp's start-up runs
            // inside super.
            base.getSharedPreferences(CommonConstants.SP_FILE_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean(CommonConstants.KEY_AGREED_PRIVACY, true).commit();
            super.attachBaseContext(base);
        }
    }

    @Test
    @Config(application = FirstStartApp.class)
    public void beforeAgreementOnlyTheAlwaysRunStepsRunAndThePrivacyPageOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // Before agreement only preInit is recorded, there is no WeChat id, no imei is stored, and
        // the launcher leads to the privacy screen.
        assertEquals(Arrays.asList("preInit"), analyticsCalls());
        assertNull(ShareManager.getInstance().getWeChatAppId());
        assertFalse(app.getSharedPreferences("sp_imei", Context.MODE_PRIVATE).contains("imei"));
        assertEquals(PrivacyAgreementActivity.class.getName(), startLauncher(app).getComponent().getClassName());
    }

    @Test
    @Config(application = AgreedApp.class)
    public void afterAgreementTheSdksStartAndHomeOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // With agreement, init follows preInit; event 1 carries channel official, which is also
        // stored under KEY_IMEI, while sp_imei holds an empty imei.
        assertEquals(Arrays.asList("preInit", "init"), analyticsCalls());
        assertEquals("official", UmengHelper.getInstance().getEvents().get(1).params.get("channel"));
        assertEquals("YOUR_WECHAT_APP_ID", ShareManager.getInstance().getWeChatAppId());
        SharedPreferences prefs = app.getSharedPreferences(CommonConstants.SP_FILE_NAME, Context.MODE_PRIVATE);
        assertEquals("official", prefs.getString(CommonConstants.KEY_IMEI, null));
        assertEquals("", app.getSharedPreferences("sp_imei", Context.MODE_PRIVATE).getString("imei", null));
        // With agreement, the launcher leads straight to MainActivity.
        assertEquals(MainActivity.class.getName(), startLauncher(app).getComponent().getClassName());
    }

    /** Starts the manifest's launcher activity and returns the intent it starts. */
    static Intent startLauncher(Application app) throws ClassNotFoundException {
        // Resolved from the manifest's launcher entry, the same way a device launcher finds it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, and the idle that follows runs whatever the
        // launcher posted to the main looper.
        Robolectric.buildActivity(cls, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the next intent started since the last call, or null if none was started.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Event ids are collected in the order they were recorded, so the assertions check order as
     * well as content.
     */
    private static List<String> analyticsCalls() {
        List<String> ids = new ArrayList<>();
        for (UmengHelper.Event event : UmengHelper.getInstance().getEvents()) {
            ids.add(event.id);
        }
        return ids;
    }
}
