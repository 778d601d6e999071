/*
 * Robolectric tests for ECardSortActivity, the filter screen that ECardListActivity opens for a
 * result. Taps pick a state and a number of days, and sortTV finishes the activity with RESULT_OK
 * and a sortParamsBundle holding both choices as strings. resetTV returns both choices to "0", the
 * same values ECardListActivity sends before any filter is chosen.
 */
package com.rennofen.store.ui.apps.activity;

import com.rennofen.store.StandIn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.rennofen.store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ECardSortActivityTest {


    @Test
    public void theChosenStateAndDaysGoBackToTheList() {
        ECardSortActivity activity = Robolectric.buildActivity(ECardSortActivity.class).setup().get();

        // State and days are separate choices, so the second tap must not undo the first; both are
        // kept until sortTV.
        StandIn.tap(activity, R.id.outOfDateTV);
        StandIn.tap(activity, R.id.thirtyTV);
        StandIn.tap(activity, R.id.sortTV);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // The result is set before the activity finishes, so the code and the bundle can both be
        // read from the shadow once isFinishing is true.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bundle params = shadow.getResultIntent().getBundleExtra("sortParamsBundle");
        assertEquals("40", params.getString("state"));
        assertEquals("30", params.getString("day"));
    }

    @Test
    public void resetReturnsNoFilter() {
        ECardSortActivity activity = Robolectric.buildActivity(ECardSortActivity.class).setup().get();

        StandIn.tap(activity, R.id.activedTV);
        StandIn.tap(activity, R.id.sevenTV);
        // Reset comes after both choices, so it must clear each of them, not only the one tapped
        // last.
        StandIn.tap(activity, R.id.resetTV);
        StandIn.tap(activity, R.id.sortTV);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("0", result.getBundleExtra("sortParamsBundle").getString("state"));
        assertEquals("0", result.getBundleExtra("sortParamsBundle").getString("day"));
    }

}
