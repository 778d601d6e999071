/*
 * Checks the refund result screen, which RefundActivity opens without extras. The test checks the
 * title and that the app reports being in the background. Its return control must then finish the
 * screen and start TxFlowActivity.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefundSuccessActivityTest {

    @Test
    public void showsTheResultAndReturnsToTheFlows() throws Exception {
        // RefundActivity opens it without extras.
        RefundSuccessActivity activity = Robolectric.buildActivity(RefundSuccessActivity.class).setup().get();
        assertEquals("退款结果", activity.tvTitle.getText().toString());
        assertTrue(App.getInstance().isInBackground());

        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
        StandIn.tap(activity, R.id.tv_return);

        // Return both finishes this screen and starts the flow list, so the refund screens leave
        // the back stack.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TxFlowActivity.class.getName(), next.getComponent().getClassName());
    }
}
