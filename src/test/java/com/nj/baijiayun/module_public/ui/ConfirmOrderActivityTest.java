/*
 * Builds ConfirmOrderActivity through its full lifecycle and reads its mPresenter field by
 * reflection, expecting a presenter whose mView field points back at that same activity. No
 * backend is started, so the test covers only construction and wiring.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.nj.baijiayun.module_public.mvp.contract.ConfirmOrderContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    @Test
    public void opensWithItsInjectedPresenter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();

        ConfirmOrderContract.Presenter presenter = ReflectionHelpers.getField(activity, "mPresenter");
        assertSame(activity, ReflectionHelpers.getField(presenter, "mView"));
    }
}
