/*
 * Checks that the withdrawal details screen shows its title and that the title's back control
 * finishes it.
 */
package com.rennofen.store.ui.turnover.activity;


import com.rennofen.store.R;
import com.rennofen.store.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalsDetailsActivityTest {

    /** The screen loads nothing: it shows its title, and the title's back button closes it. */
    @Test
    public void showsItsTitleAndTheBackButtonClosesIt() {
        WithdrawalsDetailsActivity activity = Robolectric.buildActivity(WithdrawalsDetailsActivity.class).setup().get();

        // No server is set up, and the screen is expected to need none.
        assertEquals("提现详情", activity.tvTitle.getText().toString());
        StandIn.tap(activity, R.id.title_return);
        assertTrue(activity.isFinishing());
    }
}
