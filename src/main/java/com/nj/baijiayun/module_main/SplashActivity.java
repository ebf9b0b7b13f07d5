/*
 * Routes each launch: users who have agreed to the privacy terms go to the home route, everyone
 * else to the privacy agreement screen, and the splash closes either way.
 */
package com.nj.baijiayun.module_main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.PreferenceUtils;
import com.nj.baijiayun.module_common.constants.CommonConstants;
import com.nj.baijiayun.module_public.ui.PrivacyAgreementActivity;

/**
 * The launcher: the privacy page until the user has agreed, then home.
 */
@Route(path = "/main/splash")
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag reads as false, so a first launch goes to the privacy page.
        if (PreferenceUtils.getBoolean(this, CommonConstants.SP_FILE_NAME, CommonConstants.KEY_AGREED_PRIVACY, false)) {
            ARouter.getInstance().build("/main/home").navigation(this);
        } else {
            startActivity(new Intent(this, PrivacyAgreementActivity.class));
        }
        // Closing here keeps Back from returning to this empty screen.
        finish();
    }
}
