/*
 * Shows a dialog pinned to the bottom of the screen, full width, with a NumberPicker whose
 * position is an index into a list of WheelBean. setData replaces the list and rebuilds the
 * picker's range and labels from it. Confirm dismisses the dialog, then reads the picker's value
 * as an index into the current list and hands that entry to the listener.
 */
package com.nj.baijiayun.module_common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.bean.WheelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen with a wheel of choices; confirm closes it and hands the
 * choice on the wheel to the confirm listener, cancel just closes it.
 */
public class CustomCommonBottomDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(WheelBean bean);
    }

    private final NumberPicker wheel;
    private List<WheelBean> data = new ArrayList<>();
    private OnConfirmListener confirmListener;

    public CustomCommonBottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_bottom_wheel);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheel = findViewById(R.id.common_wheel);
        // Without wrapping, the wheel stops at the first and last choice.
        wheel.setWrapSelectorWheel(false);
        findViewById(R.id.common_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.common_confirm).setOnClickListener(v -> {
            dismiss();
            // With an empty list the picker still reports 0, so the isEmpty check stops
            // data.get(0) from failing; no listener call happens then.
            if (confirmListener != null && !data.isEmpty()) {
                confirmListener.onConfirm(data.get(wheel.getValue()));
            }
        });
    }

    public void setData(List<WheelBean> data, int selected) {
        this.data = data;
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = data.get(i).getLabel();
        }
        // Labels are cleared before the range changes, so the picker never indexes the old array
        // past its end while growing, e.g. from 3 labels to 5.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // Math.max keeps the range valid when the list is empty: 0 labels give 0..0, 4 labels give
        // 0..3.
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels.length == 0 ? null : labels);
        // With wrapping off, NumberPicker clamps the value to its range, e.g. selected 7 with 4
        // labels lands on index 3.
        wheel.setValue(selected);
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
