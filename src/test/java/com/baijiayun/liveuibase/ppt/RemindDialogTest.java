/*
 * Each test shows a RemindDialog in a bare FragmentActivity, clicks its views and checks the
 * listener calls. Every call is recorded as a string in calls, so the order and the arguments are
 * checked in one assert.
 */
package com.baijiayun.liveuibase.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindDialogTest {
    /**
     * One entry per listener call, "eraseAll" or "check " followed by the box state.
     */
    private final List<String> calls = new ArrayList<>();
    private final RemindDialog dialog = new RemindDialog(new RemindDialog.RemindClickListener() {
        @Override
        public void eraseAll() {
            calls.add("eraseAll");
        }

        @Override
        public void check(boolean isChecked) {
            calls.add("check " + isChecked);
        }
    });

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Idling after show runs the fragment commit, so the dialog's view exists before
        // requireView.
        dialog.show(activity.getSupportFragmentManager(), "remind");
        idle();
        return dialog.requireView();
    }

    @Test
    public void confirmErasesAllAndCloses() {
        View view = show();
        // The window is sized 280 by 200 dp, converted to pixels with DisplayUtils.dip2px.
        WindowManager.LayoutParams window = dialog.requireDialog().getWindow().getAttributes();
        assertEquals(DisplayUtils.dip2px(view.getContext(), 280f), window.width);
        assertEquals(DisplayUtils.dip2px(view.getContext(), 200f), window.height);
        // Confirm calls eraseAll exactly once and dismisses the dialog.
        view.findViewById(R.id.dialog_confirm_tv).performClick();
        idle();
        assertEquals(Arrays.asList("eraseAll"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void boxReportsItsState() {
        // The box starts unchecked, so one click reports "check true".
        show().findViewById(R.id.dialog_not_remind_cb).performClick();
        assertEquals(Arrays.asList("check true"), calls);
    }

    @Test
    public void labelTogglesTheBox() {
        View view = show();
        View label = view.findViewById(R.id.dialog_not_remind_tv);
        // Clicking the label toggles the box without touching it directly: the first click checks
        // it and reports true, the second reports false.
        label.performClick();
        assertTrue(((CheckBox) view.findViewById(R.id.dialog_not_remind_cb)).isChecked());
        label.performClick();
        assertEquals(Arrays.asList("check true", "check false"), calls);
    }
}
