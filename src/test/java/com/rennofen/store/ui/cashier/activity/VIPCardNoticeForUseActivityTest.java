/*
 * Checks that VIPCardNoticeForUseActivity shows its title and closes when the toolbar's navigation
 * button is tapped. The test finds that button by looking for the toolbar's ImageButton child.
 */
package com.rennofen.store.ui.cashier.activity;

import com.rennofen.store.StandIn;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.rennofen.store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VIPCardNoticeForUseActivityTest {

    @Test
    public void showsTheCardsTermsAndClosesByTheBackArrow() {
        VIPCardNoticeForUseActivity activity = Robolectric.buildActivity(VIPCardNoticeForUseActivity.class).setup().get();

        assertEquals("使用须知", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation icon has no id of its own, so every ImageButton among the toolbar's
        // children is tapped. If none is found, the finishing check fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                StandIn.tap(toolbar.getChildAt(i));
            }
        }
        assertTrue(activity.isFinishing());
    }
}
