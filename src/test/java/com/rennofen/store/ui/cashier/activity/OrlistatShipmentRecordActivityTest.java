/*
 * Loads the store's orlistat order records from the StoreServer and checks the list request and
 * the first rows. It then taps the first row's logistics text. That tap starts
 * BoutiqueShipmentLogisticsActivity with the row's BoutiqueShipmentRecordBean as a serializable
 * extra, marked as an orlistat order and carrying its ship number and order id.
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
public class OrlistatShipmentRecordActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The store's orlistat orders; a shipped one opens its tracking as an orlistat order. */
    @Test
    public void listsTheOrdersAndAShippedOneOpensItsTracking() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        final OrlistatShipmentRecordActivity activity = Robolectric.buildActivity(OrlistatShipmentRecordActivity.class).setup().get();
        StandIn.await(() -> activity.recyclerView.getAdapter().getItemCount() > 0);

        String request = StandIn.request(server, "POST product/order/list/info");
        assertNotNull(server.requests().toString(), request);
        // The first load asks store 7 for page 1 with orderState=4.
        assertTrue(request, request.contains("storeId=7") && request.contains("orderState=4") && request.contains("currentPage=1"));
        RecyclerView list = activity.recyclerView;
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out as on screen
        // Row 0 is shipped in the server's data. Row 1's logistics text is gone, so only some rows
        // offer tracking.
        View shipped = list.getChildAt(0);
        assertEquals("已发货", ((TextView) shipped.findViewById(R.id.orderStateTV)).getText().toString());
        assertEquals("收货人姓名：张三", ((TextView) shipped.findViewById(R.id.addresseeNameTV)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.logisticsTV).getVisibility());

        StandIn.tap(shipped.findViewById(R.id.logisticsTV));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoutiqueShipmentLogisticsActivity.class.getName(), next.getComponent().getClassName());
        BoutiqueShipmentRecordBean bean = (BoutiqueShipmentRecordBean) next.getSerializableExtra("BoutiqueShipmentRecordBean");
        // A bean sent from this list must report isOrlistatOrder as true.
        assertTrue(bean.isOrlistatOrder());
        assertEquals("YT42", bean.getShipSn());
        // The ship number and order id are those of row 0, which shows that the tapped row's bean
        // is the one sent.
        assertEquals("9", bean.getShipmentOrderId());
    }
}
