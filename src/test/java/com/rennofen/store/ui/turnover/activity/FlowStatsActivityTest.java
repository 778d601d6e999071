/*
 * Opens FlowStatsActivity and checks its title, then that each of its two rows starts its own
 * screen, MemberStatsActivity and TxFlowActivity. The click helper waits one second before each
 * tap, because openActivity ignores taps that come too soon.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlowStatsActivityTest {

    @Test
    public void theTwoRowsOpenMemberStatsAndTxFlow() throws Exception {
        FlowStatsActivity activity = Robolectric.buildActivity(FlowStatsActivity.class).setup().get();
        assertEquals("流水统计", activity.tvTitle.getText().toString());

        // Each started activity is taken off the queue by getNextStartedActivity, so the second
        // check sees only the second tap.
        click(activity.findViewById(R.id.rl_stats_new_member));
        assertEquals(MemberStatsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity.findViewById(R.id.rl_stats_tx_flow));
        assertEquals(TxFlowActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** openActivity drops a tap within a second of the last one (ClickUtils), so each tap waits a second. */
    private static void click(View view) throws InterruptedException {
        // Both taps pass through openActivity, whose one-second guard keeps a static time, so the
        // sleep also covers any tap made by an earlier test.
        Thread.sleep(1000);
        StandIn.tap(view);
    }
}
