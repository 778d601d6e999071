/*
 * Starts BillFlowActivity with the string extra "type" set to "2" and checks the title and the
 * period label that this type selects.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BillFlowActivityTest {

    @Test
    public void theTypeExtraPicksThePeriodShown() {
        // The extra is put as a String, so the activity must read it as a String for this case to
        // be picked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillFlowActivity.class)
                .putExtra("type", "2");
        BillFlowActivity activity = Robolectric.buildActivity(BillFlowActivity.class, intent).setup().get();

        assertEquals("账单流水", activity.tvTitle.getText().toString());
        assertEquals("近7天", activity.tv.getText().toString());
    }
}
