package com.nj.baijiayun.sdk_player.service;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

/**
 * The floating player's callbacks: a float that could not be shown says why on the activity that
 * asked for it; a dismissed float tells the close callback.
 */
public class FloatingWindowCallback implements OnFloatCallbacks {

    private final Activity activity;
    private final BjyBackGroupService.PlayerCloseCallback closeCallback;

    public FloatingWindowCallback(Activity activity, BjyBackGroupService.PlayerCloseCallback closeCallback) {
        this.activity = activity;
        this.closeCallback = closeCallback;
    }

    @Override
    public void createdResult(boolean isCreated, String msg, View view) {
        if (!isCreated) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void dismiss() {
        if (closeCallback != null) {
            closeCallback.onClose();
        }
    }
}
