/*
 * Tests PointStatisticsSortActivity on its own. It chooses a type, picks start and end in
 * DatePickerDialog and confirms. The result is RESULT_OK with a "sortParamsBundle" holding the
 * type flag and both dates as year-month-day, with the month made 1-based. A start with no end is
 * refused with a toast and the screen stays open. pickDate is package-visible so other tests here
 * can reuse it.
 */
package com.rennofen.store.ui.store.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opened by PointStatisticsActivity's filter button, for a result. */
@RunWith(RobolectricTestRunner.class)
public class PointStatisticsSortActivityTest {

    /** Taps the row and picks the date in the picker it opens (month from 0, as DatePicker gives it). */
    static void pickDate(Activity activity, int row, int year, int month, int day) {
        StandIn.tap(activity.findViewById(row));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        // The cast holds only if the row opens a DatePickerDialog; any other dialog throws
        // ClassCastException.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The positive button goes through the dialog's listener, the same path a user takes, so
        // the activity's date callback runs.
        StandIn.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idles so the callback's update is applied before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenTypeAndRangeGoBackToTheList() {
        PointStatisticsSortActivity activity = Robolectric.buildActivity(PointStatisticsSortActivity.class).setup().get();

        StandIn.tap(activity.findViewById(R.id.outTV));
        // The type tap is idled on its own so that ButterKnife accepts the row tap inside
        // pickDate.
        shadowOf(Looper.getMainLooper()).idle();
        pickDate(activity, R.id.startDateLL, 2026, 11, 1);
        pickDate(activity, R.id.endDateLL, 2026, 11, 10);
        StandIn.tap(activity.findViewById(R.id.confirmBT));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle sort = shadowOf(activity).getResultIntent().getBundleExtra("sortParamsBundle");
        assertEquals("out", sort.getString("typeFlag"));
        // Picker month 11 becomes 12, and day 1 is padded to two digits.
        assertEquals("2026-12-01", sort.getString("startDate"));
        assertEquals("2026-12-10", sort.getString("endDate"));
    }

    @Test
    public void aRangeWithoutItsEndIsRefused() {
        PointStatisticsSortActivity activity = Robolectric.buildActivity(PointStatisticsSortActivity.class).setup().get();

        pickDate(activity, R.id.startDateLL, 2026, 11, 1);
        StandIn.tap(activity.findViewById(R.id.confirmBT));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // Not finishing also means no result was set for the caller.
        assertFalse(activity.isFinishing());
    }
}
