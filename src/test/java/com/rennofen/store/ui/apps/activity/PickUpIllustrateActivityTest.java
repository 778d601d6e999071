/*
 * Robolectric test of PickUpIllustrateActivity. It checks the toolbar title and that the view
 * beside the toolbar shows the pick-up explanation string. It then taps the toolbar's navigation
 * button and checks that the activity finishes.
 */
package com.rennofen.store.ui.apps.activity;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PickUpIllustrateActivityTest {

    @Test
    public void explainsPickUpAndClosesByTheBackArrow() {
        // as ExtractActivityV2 opens it
        PickUpIllustrateActivity activity = Robolectric.buildActivity(PickUpIllustrateActivity.class).setup().get();

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("门店自提说明", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        // The text view is found by position, as the second child of the toolbar's parent, so
        // reordering that layout breaks this lookup.
        TextView text = (TextView) ((ViewGroup) toolbar.getParent()).getChildAt(1);
        assertEquals(activity.getString(R.string.web_pick_up_illustrate), text.getText().toString());
        back(toolbar);
        assertTrue(activity.isFinishing());
    }

    /** Taps the toolbar's back arrow. */
    static void back(Toolbar toolbar) {
        // The back arrow has no id, so it is found as an ImageButton among the toolbar's children.
        // Every ImageButton found is tapped. If there is none, nothing happens and the finishing
        // assert fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                StandIn.tap(toolbar.getChildAt(i));
            }
        }
    }
}
