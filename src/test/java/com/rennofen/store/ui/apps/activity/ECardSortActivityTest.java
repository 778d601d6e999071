package com.rennofen.store.ui.apps.activity;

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

        tap(activity, R.id.outOfDateTV);
        tap(activity, R.id.thirtyTV);
        tap(activity, R.id.sortTV);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bundle params = shadow.getResultIntent().getBundleExtra("sortParamsBundle");
        assertEquals("40", params.getString("state"));
        assertEquals("30", params.getString("day"));
    }

    @Test
    public void resetReturnsNoFilter() {
        ECardSortActivity activity = Robolectric.buildActivity(ECardSortActivity.class).setup().get();

        tap(activity, R.id.activedTV);
        tap(activity, R.id.sevenTV);
        tap(activity, R.id.resetTV);
        tap(activity, R.id.sortTV);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("0", result.getBundleExtra("sortParamsBundle").getString("state"));
        assertEquals("0", result.getBundleExtra("sortParamsBundle").getString("day"));
    }

    /** A tap, then the looper runs so that ButterKnife's click debounce lets the next one through. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
