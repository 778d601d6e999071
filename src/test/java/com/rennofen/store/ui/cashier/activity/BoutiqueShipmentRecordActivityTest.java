/*
 * Checks the boutique order records for store 7. The list request asks for page 1 with storeId=7
 * and orderState=4. The first row is a shipped order showing its logistics link, and the second a
 * waiting one without it. Tapping the link starts BoutiqueShipmentLogisticsActivity with that
 * row's BoutiqueShipmentRecordBean, whose shipSn identifies the shipped order.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.BoutiqueShipmentRecordBean;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoutiqueShipmentRecordActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The store's boutique orders; a shipped one shows "查看物流", which opens its tracking. */
    @Test
    public void listsTheOrdersAndAShippedOneOpensItsTracking() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        final BoutiqueShipmentRecordActivity activity = Robolectric.buildActivity(BoutiqueShipmentRecordActivity.class).setup().get();
        // Waits for the adapter to hold rows, since the list request is answered after setup.
        StandIn.await(() -> activity.recyclerView.getAdapter().getItemCount() > 0);

        String request = StandIn.request(server, "POST shipment/order/list/info");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=7") && request.contains("orderState=4") && request.contains("currentPage=1"));
        RecyclerView list = activity.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        View shipped = list.getChildAt(0);
        assertEquals("精品茶礼盒", ((TextView) shipped.findViewById(R.id.boutiqueNameTV)).getText().toString());
        // The visibility of logisticsLL tells the two states apart: visible for the shipped row,
        // gone for the one waiting for review.
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.logisticsLL).getVisibility());
        View waiting = list.getChildAt(1);
        assertEquals("待审核", ((TextView) waiting.findViewById(R.id.orderStateTV)).getText().toString());
        assertEquals(View.GONE, waiting.findViewById(R.id.logisticsLL).getVisibility());

        // The tap only starts the next screen; the bean carried with it comes from the tapped row.
        StandIn.tap(shipped.findViewById(R.id.logisticsLL));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoutiqueShipmentLogisticsActivity.class.getName(), next.getComponent().getClassName());
        BoutiqueShipmentRecordBean bean = (BoutiqueShipmentRecordBean) next.getSerializableExtra("BoutiqueShipmentRecordBean");
        assertEquals("SF1234567890", bean.getShipSn());
    }
}
