/*
 * Opens ExtractActivity with no extras for store 3 and waits until its first tab lists two pick-up
 * orders fetched with state=0. It then checks the first row's text. It checks that an item click
 * opens OrderDetailActivity and that the row's extract button opens CaptureActivity with the
 * fromPickUp marker. Switching to the second tab must fetch with state=2.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.apps.activity.OrderDetailActivity;
import com.rennofen.store.util.ClickUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The older pick-up screen, one ExtractFragment a tab. */
@RunWith(RobolectricTestRunner.class)
public class ExtractActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void listsThePickUpOrdersAndOpensOneOrTheScanner() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // Registered in the manifest, opened by no screen: no extras.
        ExtractActivity activity = Robolectric.buildActivity(ExtractActivity.class).setup().get();
        // The list is looked up inside the wait because it may not exist or be visible until the
        // tab's first load finishes.
        StandIn.await(() -> {
            ListView list = activity.findViewById(R.id.listView);
            return list != null && list.getAdapter().getCount() == 2 && list.getVisibility() == View.VISIBLE;
        });

        assertNotNull(server.requests().toString(), StandIn.request(server, "GET boutiquedelivery/boutiquedelivery/orderlist storeId=3 state=0"));
        ListView list = activity.findViewById(R.id.listView);
        // getChildAt(0) is the first row on screen, which is order 301.
        View first = list.getChildAt(0);
        assertEquals("订单号：BD2001", ((TextView) first.findViewById(R.id.tv_ordersn)).getText().toString());
        assertEquals("待提货", ((TextView) first.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("¥99.00", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());

        // Zeroing ClickUtils' static lastClickTime lets the item click pass its one-second guard
        // regardless of earlier taps.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        shadowOf(list).performItemClick(0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("orderId"));
        // The extract button on a row opens the scanner rather than the order detail.
        StandIn.tap(first.findViewById(R.id.tv_extract));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("fromPickUp", scan.getStringExtra("fromPickUp"));

        // The "待提取" tab asks for its own state.
        StandIn.tap(activity, R.id.ctv_unextract);
        // Only the request is awaited; the second tab's rows are not checked.
        StandIn.await(() -> StandIn.request(server, "GET boutiquedelivery/boutiquedelivery/orderlist storeId=3 state=2") != null);
    }
}
