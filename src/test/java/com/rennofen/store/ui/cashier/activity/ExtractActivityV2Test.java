/*
 * Opens ExtractActivityV2 with no extras for store 3. It reads the first ExtractListFragment's
 * list once it holds two orders fetched with state=0, and checks a waiting and a finished row. A
 * row tap opens OrderDetailActivity, and the scan button opens CaptureActivity with the fromPickUp
 * marker. Moving the pager to page 2 must fetch with state=2.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.apps.activity.OrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.row;
import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The pick-up orders, one ExtractListFragment a tab. */
@RunWith(RobolectricTestRunner.class)
public class ExtractActivityV2Test {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void listsThePickUpOrdersAndOpensOneOrTheScanner() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // As HTMLNoTitleActivity.handleJump opens it (type 1): no extras.
        ExtractActivityV2 activity = Robolectric.buildActivity(ExtractActivityV2.class).setup().get();
        // Fragment 0 is the first tab; its view exists once setup has run, so its list can be read
        // straight away.
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);

        assertNotNull(server.requests().toString(), StandIn.request(server, "GET boutiquedelivery/boutiquedelivery/orderlist storeId=3 state=0"));
        // row and text are the VIPManagerActivityTest helpers that read a laid-out row and a
        // TextView's text.
        View waiting = row(list, 0);
        assertEquals("订单号BD2001", text(waiting, R.id.orderSnTV));
        assertEquals("待提货", text(waiting, R.id.orderStateTV));
        assertEquals("精品礼盒", text(waiting, R.id.boutiqueNameTV));
        View done = row(list, 1);
        assertEquals("已提货", text(done, R.id.orderStateTV));
        // A finished order hides its scan button, so only the waiting row can open the scanner.
        assertEquals(View.GONE, done.findViewById(R.id.scanTV).getVisibility());

        StandIn.tap(waiting);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("orderId"));
        // The scan button has its own handler, separate from the row tap.
        StandIn.tap(waiting.findViewById(R.id.scanTV));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("fromPickUp", scan.getStringExtra("fromPickUp"));

        // The "已提货" tab asks for its own state.
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        StandIn.await(() -> StandIn.request(server, "GET boutiquedelivery/boutiquedelivery/orderlist storeId=3 state=2") != null);
    }
}
