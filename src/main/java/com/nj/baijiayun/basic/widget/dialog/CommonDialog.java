package com.nj.baijiayun.basic.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Makes a bare dialog for the caller's own content view: no title and a clear window, so the
 * content's own background shows.
 */
public class CommonDialog {

    private final Activity activity;

    public CommonDialog(Activity activity) {
        this.activity = activity;
    }

    public Dialog create() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
