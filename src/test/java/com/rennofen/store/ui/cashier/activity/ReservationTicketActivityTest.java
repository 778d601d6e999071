package com.rennofen.store.ui.cashier.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReservationTicketActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void listsTheBookedTicketsAndOpensTheScannerToVerifyOne() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        // As the cashier tab's "reservationTicketTV" opens it: no extras.
        ReservationTicketActivity activity = Robolectric.buildActivity(ReservationTicketActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("已预约", tabs.getTabAt(0).getText().toString());
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());

        Fragment booked = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = booked.getView().findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        // the pager loads the next tab too, in either order: the first tab asks for the booked ones
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(
                line -> line.startsWith("POST api/subscribe_store/list/info ") && line.contains("status=1")));

        StandIn.tap(activity, R.id.rightTV);
        assertEquals(CaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
