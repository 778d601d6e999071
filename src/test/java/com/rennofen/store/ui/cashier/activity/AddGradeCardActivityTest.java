/*
 * Robolectric test of AddGradeCardActivity built without extras. Tapping the right-hand toolbar
 * text starts GradeCardDetailActivity. The test sets up no server.
 */
package com.rennofen.store.ui.cashier.activity;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddGradeCardActivityTest {

    @Test
    public void savingOpensTheGradeCard() {
        // No extras, as the card-type sheets of VIPCardActivity and SelectVIPCardActivity open it.
        AddGradeCardActivity activity = Robolectric.buildActivity(AddGradeCardActivity.class).setup().get();

        // rightTV is the save action on this screen.
        StandIn.tap(activity, R.id.rightTV);

        assertEquals(GradeCardDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
