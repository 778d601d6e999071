/*
 * Hosts ReservationTicketFragment in a bare FragmentActivity with status "2" and checks its first
 * page. The list request to api/subscribe_store/list/info carries status=2, currentPage=1 and
 * showCount=20 for store 7. Each row shows the reply's member name, verification time and coupon
 * kind. A row whose reply has no member name hides that line.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReservationTicketFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The "已服务" tab of the reservations screen (status "2", as ReservationTicketActivity builds it). */
    @Test
    public void listsTheServedReservations() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        // The fragment is added into android.R.id.content, so any FragmentActivity can host it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("status", "2");
        ReservationTicketFragment fragment = ReservationTicketFragment.newInstance(args);
        // commitNow attaches the fragment at once, so getView below already returns its view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // Rows exist only after the server reply fills the adapter.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);

        String request = StandIn.request(server, "POST api/subscribe_store/list/info");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("status=2") && request.contains("currentPage=1") && request.contains("showCount=20"));
        // Nothing is drawn in the test, so the list is measured and laid out by hand at 480×800 to
        // create its row views; without this getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        assertEquals("预约人：王五", text(first, R.id.memberNameTV));
        assertEquals("验证时间：2026-12-16 14:05", text(first, R.id.activationTimeTV));
        assertEquals("门店券", text(first, R.id.statusTV));
        View second = list.getChildAt(1);
        // The second row's reply has no member name, so its name line is GONE instead of showing
        // an empty label.
        assertEquals(View.GONE, second.findViewById(R.id.memberNameTV).getVisibility());
        assertEquals("基础券", text(second, R.id.statusTV));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
