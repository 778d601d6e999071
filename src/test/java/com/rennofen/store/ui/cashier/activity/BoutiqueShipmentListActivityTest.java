/*
 * Checks the boutique ordering list for store 7, whose rows come from the store's list request.
 * Each add tap raises a row's count up to its stock, and a sold-out row refuses with a dialog. The
 * cart is only saved when checkout is tapped. The save's body and the BoutiqueRequestCustomBean
 * handed to BoutiqueShipmentConfirmActivity are then checked against the two items chosen. row()
 * idles the main looper before each read, and message() reads the latest dialog's text.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.BoutiqueRequestCustomBean;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoutiqueShipmentListActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The boutiques the store may order: counts up to the stock go to the cart, which is saved and confirmed next. */
    @Test
    public void theChosenBoutiquesGoToTheCartAndOnToConfirming() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        final BoutiqueShipmentListActivity activity = Robolectric.buildActivity(BoutiqueShipmentListActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        assertNotNull(server.requests().toString(), StandIn.request(server, "GET shipmentRule/list/boutique/7"));

        View tea = row(list, 0);
        assertEquals("库存:2", ((TextView) tea.findViewById(R.id.repertoryTV)).getText().toString());
        // The count is hidden while a row has none.
        assertEquals(View.GONE, tea.findViewById(R.id.accountTV).getVisibility());
        StandIn.tap(tea.findViewById(R.id.addIV));
        // The row is fetched again after each tap, because row() first runs the main looper so the
        // tap's update is on screen.
        StandIn.tap(row(list, 0).findViewById(R.id.addIV));
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.accountTV)).getText().toString());
        // Stock is 2 per repertoryTV, so a third tap is refused with a dialog and the count stays
        // at 2.
        StandIn.tap(row(list, 0).findViewById(R.id.addIV)); // no more than the stock
        assertEquals("亲~该爆款库存仅剩2个", message());
        // Dismissing it makes the next message() read the new dialog rather than this one.
        ShadowDialog.getLatestDialog().dismiss();
        StandIn.tap(row(list, 1).findViewById(R.id.addIV)); // sold out this month
        assertTrue(message(), message().contains("本月已被订完"));
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.accountTV)).getText().toString());
        // Adding only changes the counts on screen; nothing reaches the save endpoint until
        // toPayTV is tapped.
        assertNull(StandIn.request(server, "POST shipment/order/save/cart"));

        StandIn.tap(activity.toPayTV);
        // Awaited because the confirm screen is started only after the save request answers.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        String saved = StandIn.request(server, "POST shipment/order/save/cart");
        assertNotNull(server.requests().toString(), saved);
        // Only row 0's boutique reaches the cart, with quantity "2". The sold-out row adds no
        // line, hence a list of size 1 below.
        assertTrue(saved, saved.contains("\"storeId\":\"7\"") && saved.contains("\"bouId\":\"1\",\"quantity\":\"2\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoutiqueShipmentConfirmActivity.class.getName(), next.getComponent().getClassName());
        BoutiqueRequestCustomBean bean = (BoutiqueRequestCustomBean) next.getSerializableExtra("BoutiqueRequestCustomBean");
        assertEquals(1, bean.getBoutiqueArrayList().size());
        assertEquals("1", bean.getBoutiqueArrayList().get(0).getBouId());
        assertEquals("2", bean.getBoutiqueArrayList().get(0).getQuantity());
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static View row(RecyclerView list, int i) {
        // Idling runs the work posted to the main thread, such as adapter rebinding, so getChildAt
        // returns the row as last updated.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(i);
    }
}
