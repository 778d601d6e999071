/*
 * Checks that SetCashierZeroActivity gates its rounding choice behind the switch and keeps both in
 * PrefsHelper's "USER" prefs. Turning the switch on stores ZeroSet and enables the rounding row,
 * and picking that row stores ZeroSetType 2 and swaps the choose icons. A second activity built
 * afterwards must restore that choice from prefs; switching it off there clears the flag, disables
 * the row and resets the icon.
 */
package com.rennofen.store.ui.store.activity;

import android.os.Looper;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetCashierZeroActivityTest {

    /**
     * Returns the resource id the view's background drawable was created from, so the shown icon
     * can be compared with R.drawable ids.
     */
    private static int icon(SetCashierZeroActivity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void roundingIsSwitchedOnAndTheChosenWayIsKeptAcrossReopening() {
        SetCashierZeroActivity activity = Robolectric.buildActivity(SetCashierZeroActivity.class).setup().get();
        View rounding = activity.findViewById(R.id.ll_sishewuru);
        assertFalse(rounding.isEnabled());

        StandIn.tap(activity.findViewById(R.id.switchView));
        assertTrue(rounding.isEnabled());
        assertTrue(PrefsHelper.getBoolean2(activity, "USER", "ZeroSet", false));
        StandIn.tap(rounding);
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        // The rounding row stores type 2, and the default of 0 makes a missing key fail.
        assertEquals(2, PrefsHelper.getInt2(activity, "USER", "ZeroSetType", 0));
        assertEquals(R.drawable.icon_choose, icon(activity, R.id.iv_sishewuru));
        assertEquals(R.drawable.icon_unchoose, icon(activity, R.id.iv_mofen));

        // A fresh activity has only the stored prefs to go on, so this checks the persisted choice
        // rather than the first screen's state.
        SetCashierZeroActivity again = Robolectric.buildActivity(SetCashierZeroActivity.class).setup().get();
        assertEquals(R.drawable.icon_choose, icon(again, R.id.iv_sishewuru));
        StandIn.tap(again.findViewById(R.id.switchView));
        assertFalse(PrefsHelper.getBoolean2(again, "USER", "ZeroSet", true));
        assertFalse(again.findViewById(R.id.ll_sishewuru).isEnabled());
        assertEquals(R.drawable.icon_unchoose, icon(again, R.id.iv_sishewuru));
    }
}
