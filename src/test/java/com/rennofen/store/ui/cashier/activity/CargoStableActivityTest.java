/*
 * Checks which screen each entry on CargoStableActivity starts, and that the sign-in entry depends
 * on the "storeFlag" string in the "USER" preferences. next() takes one started intent off the
 * shadow's queue, so each tap is checked right after it and no intent is left over for the next
 * check. The flag is changed after the screen is built, which shows the sign-in entry reads it on
 * each tap and not only at creation.
 */
package com.rennofen.store.ui.cashier.activity;

import com.rennofen.store.StandIn;

import android.os.Looper;

import com.rennofen.store.R;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CargoStableActivityTest {

    /**
     * Removes a started intent and returns its target class name. If nothing was started,
     * getNextStartedActivity returns null and this throws, so the "opens nothing" case calls the
     * shadow directly instead.
     */
    private static String next(CargoStableActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }


    @Test
    public void eachEntryOpensItsScreenAndSignInFollowsTheStoresPlan() {
        // As the cashier tab's "货栈" opens it (the store's native mall): no extras.
        PrefsHelper.putstr(RuntimeEnvironment.getApplication(), "USER", "storeFlag", "two");
        CargoStableActivity activity = Robolectric.buildActivity(CargoStableActivity.class).setup().get();

        StandIn.tap(activity, R.id.boutiqueTV);
        assertEquals(CaptureActivity.class.getName(), next(activity));
        StandIn.tap(activity, R.id.recordTV);
        assertEquals(ExtractActivityV2.class.getName(), next(activity));
        StandIn.tap(activity, R.id.boutiqueShipmentTV);
        assertEquals(BoutiqueShipmentListActivity.class.getName(), next(activity));
        // A store on the old plan signs members in the old way; one on no plan opens nothing.
        StandIn.tap(activity, R.id.signTV);
        assertEquals(VIPSignOldVersionActivity.class.getName(), next(activity));
        // Changed on the live screen: the next signTV tap must read the new value and start
        // nothing.
        PrefsHelper.putstr(RuntimeEnvironment.getApplication(), "USER", "storeFlag", "no");
        StandIn.tap(activity, R.id.signTV);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
