package com.baijiayun.videoplayer.ui.component;

import android.content.Context;

import com.baijiayun.videoplayer.ui.R;

/**
 * The controller of a floating player: close (event -80007), play/pause and full screen (event
 * -80006), in a smaller layout.
 */
public class FloatControllerComponent extends ControllerComponent {

    public FloatControllerComponent(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bjy_component_float_controller;
    }
}
