/*
 * Opens AssetsActivity for store 7 and waits until the fund answer fills the balance. It checks
 * the balance, points and profit texts, then checks that the points row starts
 * IntegralAddActivity.
 */
package com.rennofen.store.ui.store.activity;

import android.os.Looper;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssetsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theStoresFundsAreShownAndThePointsRowOpensTopUp() throws Exception {
        StoreServer server = standIn.server();
        // The store id becomes the path of "GET storeinfo/fundInfo/7".
        StandIn.storeId(7);
        AssetsActivity activity = Robolectric.buildActivity(AssetsActivity.class).setup().get();
        final TextView balance = (TextView) activity.findViewById(R.id.balanceTV);
        // The balance stays empty until the fund answer arrives.
        StandIn.await(() -> balance.getText().length() > 0);

        assertNotNull(StandIn.request(server, "GET storeinfo/fundInfo/7"));
        // The balance and points are shown behind their labels, and the balance carries the ¥
        // sign.
        assertEquals("余额：¥1288.50", balance.getText().toString());
        assertEquals("积分：3600", ((TextView) activity.findViewById(R.id.integralTV)).getText().toString());
        assertEquals("¥199.99", ((TextView) activity.findViewById(R.id.tv_profit)).getText().toString());

        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
        StandIn.tap(activity.findViewById(R.id.rl_integral));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        assertEquals(IntegralAddActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
