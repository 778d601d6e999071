/*
 * Tests the tracking screen opened with a BoutiqueShipmentRecordBean. The bean's shipCode, shipSn
 * and shipmentOrderId go into the tracking search. isOrlistatOrder picks which endpoint is asked:
 * the shipment one when false, the product one when true. Each test asserts that the other
 * endpoint saw nothing. The first test also checks the header lines and the tracking rows, newest
 * first.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.BoutiqueShipmentRecordBean;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BoutiqueShipmentLogisticsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opened from an order record's "查看物流": the carrier's tracking, newest first; a boutique order asks the shipment path. */
    @Test
    public void showsTheTrackingOfABoutiqueOrder() throws Exception {
        StoreServer server = standIn.server();
        final BoutiqueShipmentLogisticsActivity activity = open("{\"shipCode\":\"SF\",\"shipSn\":\"SF1234567890\",\"shipmentOrderId\":\"88\",\"isOrlistatOrder\":false}");
        // The waybill line is set once the search answers, so waiting on it means the request has
        // been made and the screen filled.
        StandIn.await(() -> activity.numberTV.getText().length() > 0);

        String request = StandIn.request(server, "POST shipment/order/logistics/search");
        assertNotNull(server.requests().toString(), request);
        // shipmentOrderId from the record is sent under the name orderId.
        assertTrue(request, request.contains("shipCode=SF") && request.contains("shipSn=SF1234567890") && request.contains("orderId=88"));
        assertNull(StandIn.request(server, "POST product/order/logistics/search"));
        assertEquals("运单编号：SF1234567890", activity.numberTV.getText().toString());
        // The carrier's name is shown for the code SF given in the record.
        assertEquals("信息来源：顺丰速运", activity.shipnameTV.getText().toString());
        RecyclerView list = activity.recyclerView;
        // Measuring and laying out at 480 by 800 create the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 holds the newest event, the signed-for state, and row 1 an older one.
        assertEquals("已签收", ((TextView) list.getChildAt(0).findViewById(R.id.statusTV)).getText().toString());
        assertEquals("2026-12-10 18:00:00", ((TextView) list.getChildAt(1).findViewById(R.id.timeIV)).getText().toString());
    }

    /** An orlistat order's tracking comes from the product path. */
    @Test
    public void anOrlistatOrderAsksTheProductPath() throws Exception {
        StoreServer server = standIn.server();
        final BoutiqueShipmentLogisticsActivity activity = open("{\"shipCode\":\"YTO\",\"shipSn\":\"YT42\",\"shipmentOrderId\":\"9\",\"isOrlistatOrder\":true}");
        StandIn.await(() -> activity.numberTV.getText().length() > 0);

        String request = StandIn.request(server, "POST product/order/logistics/search");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("shipSn=YT42") && request.contains("orderId=9"));
        // An orlistat order asks the product endpoint only, with no call to the shipment one.
        assertNull(StandIn.request(server, "POST shipment/order/logistics/search"));
    }

    private static BoutiqueShipmentLogisticsActivity open(String record) {
        // Gson fills the bean from JSON, so each test sets fields by their serialized names,
        // isOrlistatOrder included, without calling setters.
        BoutiqueShipmentRecordBean bean = new Gson().fromJson(record, BoutiqueShipmentRecordBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueShipmentLogisticsActivity.class)
                .putExtra("BoutiqueShipmentRecordBean", bean);
        return Robolectric.buildActivity(BoutiqueShipmentLogisticsActivity.class, intent).setup().get();
    }
}
