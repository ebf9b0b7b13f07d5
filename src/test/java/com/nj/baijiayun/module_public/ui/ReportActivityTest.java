/*
 * Checks ReportActivity with Robolectric. After setup, the title bar must be visible. A click on
 * the number row must start an ACTION_DIAL intent with a tel: URI, and a click on the email row
 * must start an ACTION_SENDTO intent with a mailto: URI.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.nj.baijiayun.module_public.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void rowsDialTheReportNumberAndMailTheReportAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        assertEquals("举报", ((TextView) activity.findViewById(R.id.common_title)).getText().toString());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.common_title_bar).getVisibility());

        activity.findViewById(R.id.rl_report_number).performClick();
        // getNextStartedActivity removes the intent it returns, so the call after the mail click
        // sees only the intent that click started.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        activity.findViewById(R.id.rl_report_email).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:report@example.com", mail.getDataString());
    }
}
