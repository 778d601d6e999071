/*
 * Robolectric test of OrderDetailActivity opened with an "orderId" extra. It waits for the order
 * to load from the StoreServer the StandIn rule supplies. It checks that the GET request carried
 * the id, and that the number, state, receiver and price fields show the server's order. Finally
 * it taps the scan button and checks that CaptureActivity is started with the "fromPickUp" extra.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.cashier.activity.CaptureActivity;
import com.rennofen.store.ui.store.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Reads a TextView's current text as a plain String so it can be compared with assertEquals.
     */
    private static String text(OrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theOrderIsShownAndItsPickUpIsScanned() throws Exception {
        StoreServer server = standIn.server();
        // As the pick-up list (ExtractAdapterV2) opens an order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "88");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The order number field fills only after the server's answer is handled. Non-empty text
        // therefore marks the load as finished before any field is asserted.
        StandIn.await(() -> text(activity, R.id.orderSnTV).length() > 0);

        String request = StandIn.request(server, "GET boutiquedelivery/boutiquedelivery/order");
        // The whole request list is the failure message, so a missing or wrong call shows
        // everything the server received.
        assertTrue(server.requests().toString(), request != null && request.contains("orderId=88"));
        assertEquals("订单号：P20261214001", text(activity, R.id.orderSnTV));
        assertEquals("待提货", text(activity, R.id.orderStateTV));
        assertEquals("收货人：李四", text(activity, R.id.memberNameTV));
        // The price is shown with a currency sign and two decimals.
        assertEquals("¥12.50", text(activity, R.id.priceTV));

        Tap.on(activity.findViewById(R.id.scanPickUpBT));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The extra's value is the same string as its key.
        assertEquals("fromPickUp", scan.getStringExtra("fromPickUp"));
    }
}
