/*
 * Opens the boutique inventory screen for store 7. It checks that the screen asks for that store's
 * stock, sets its title, and shows each row's name, price and remaining quantity.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v7.widget.RecyclerView;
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

@RunWith(RobolectricTestRunner.class)
public class BoutiqueInventoryActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opened from the store page: the store's boutique stock, price and quantity left. */
    @Test
    public void listsTheStoresBoutiqueStock() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        final BoutiqueInventoryActivity activity = Robolectric.buildActivity(BoutiqueInventoryActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter count is awaited because the rows arrive from the server after setup.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);

        assertNotNull(server.requests().toString(), StandIn.request(server, "GET shipmentRule/boutique/inventory/7"));
        assertEquals("精品库存", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        // Measuring and laying out the list at 480 by 800 makes it create child views, without
        // which getChildCount and getChildAt would have nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("精品茶礼盒", ((TextView) list.getChildAt(0).findViewById(R.id.boutiqueNameTV)).getText().toString());
        assertEquals("¥128.00", ((TextView) list.getChildAt(0).findViewById(R.id.priceTV)).getText().toString());
        // The second row has 0 left, so a sold-out item is still listed.
        assertEquals("剩余：0", ((TextView) list.getChildAt(1).findViewById(R.id.inventoryQtyTV)).getText().toString());
    }
}
