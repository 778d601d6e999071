/*
 * Opens the orlistat main screen with no extras and taps each of its five entries in turn,
 * checking that each one starts its own screen.
 */
package com.rennofen.store.ui.cashier.activity;

import com.rennofen.store.StandIn;

import com.rennofen.store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrlistatMainActivityTest {

    @Test
    public void eachEntryOpensItsScreen() {
        // As the cashier tab opens it: no extras.
        OrlistatMainActivity activity = Robolectric.buildActivity(OrlistatMainActivity.class).setup().get();
        // entries and screens are paired by index, so a new entry needs its screen at the same
        // position. Each pass pops its own intent, so one pass never sees another pass's intent.
        int[] entries = {R.id.orlistatShipmentTV, R.id.shipmentRecordTV, R.id.orlistatVIPTV, R.id.orlistatSignTV, R.id.signSettingTV};
        Class<?>[] screens = {OrlistatShipmentActivity.class, OrlistatShipmentRecordActivity.class, OrlistatMemberActivity.class,
                OrlistatSignActivity.class, OrlistatSignInSettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            StandIn.tap(activity, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
