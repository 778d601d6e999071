/*
 * Walks through the orlistat shipment screen. It waits for the product info from the StoreServer
 * and checks that paying with no count chosen is refused. It then sets a count with the plus and
 * minus buttons and checks that the confirm screen receives it. Finally it checks that the product
 * intro opens in the web screen with a link and a title.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.apps.activity.WebRootWithToolBarActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrlistatShipmentActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aChosenCountGoesToTheConfirmScreen() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        // As OrlistatMainActivity opens it: no extras.
        OrlistatShipmentActivity activity = Robolectric.buildActivity(OrlistatShipmentActivity.class).setup().get();
        TextView price = activity.findViewById(R.id.productPriceTV);
        // The price text is filled from the product info answer, so waiting for it places the
        // request check after the load.
        StandIn.await(() -> "¥39.9".equals(price.getText().toString()));
        assertNotNull(server.requests().toString(), StandIn.request(server, "GET product/order/bsy/info"));

        StandIn.tap(activity, R.id.toPayTV); // nothing chosen
        assertEquals("请选择出货数量", ShadowToast.getTextOfLatestToast());
        // A null intent means the refused tap started no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        StandIn.tap(activity, R.id.addIV);
        StandIn.tap(activity, R.id.addIV);
        StandIn.tap(activity, R.id.removeIV);
        // Two adds and one remove give 0 + 1 + 1 - 1 = 1.
        assertEquals("1", ((TextView) activity.findViewById(R.id.accountTV)).getText().toString());
        StandIn.tap(activity, R.id.toPayTV);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrlistatShipmentConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The count reaches the confirm screen as the int extra "count". The default of 0 keeps a
        // missing extra distinct from the chosen 1.
        assertEquals(1, confirm.getIntExtra("count", 0));

        StandIn.tap(activity, R.id.introducesIV);
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebRootWithToolBarActivity.class.getName(), intro.getComponent().getClassName());
        // The web screen takes its address as the URL extra and its heading as the title extra.
        assertEquals("https://bsy.shop.example/intro", intro.getStringExtra("URL"));
        assertEquals("奥利司他胶囊", intro.getStringExtra("title"));
    }

}
