/*
 * Checks the salesperson picker that the till opens for a result. For store 7 it fetches the staff
 * list and returns the tapped person's name and id as extras. For store 3, whose list is empty, it
 * shows an empty notice whose button opens EmployeeManageActivity. The store id is set through
 * StandIn.storeId before the activity starts.
 */
package com.rennofen.store.ui.cashier.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
public class SelectStoreUserActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theTappedSalespersonGoesBackToTheTill() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        // GoodsGatheringActivity opens it for a result, without extras
        final SelectStoreUserActivity activity = Robolectric.buildActivity(SelectStoreUserActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the adapter to be set, then idles so that anything posted along with it runs
        // before the rows are read.
        StandIn.await(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(server.requests().toString(), StandIn.request(server, "GET storestaff/staff/7"));
        // Store 7's reply holds exactly two staff members.
        assertEquals(2, list.getAdapter().getItemCount());

        // Position 1 is the second person, and its ll_view is the tap target that returns the
        // choice.
        StandIn.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_view));

        assertTrue(activity.isFinishing());
        // The result code is 0, the value of Activity.RESULT_CANCELED. The choice itself travels
        // in the extras.
        assertEquals(0, shadowOf(activity).getResultCode());
        assertEquals("He Li", shadowOf(activity).getResultIntent().getStringExtra("staffName"));
        // The id comes back as the string "2", not as a number.
        assertEquals("2", shadowOf(activity).getResultIntent().getStringExtra("staffId"));
    }

    @Test
    public void aStoreWithoutStaffOffersToAddThem() throws Exception {
        standIn.server();
        StandIn.storeId(3); // a store whose staff list is empty
        final SelectStoreUserActivity activity = Robolectric.buildActivity(SelectStoreUserActivity.class).setup().get();
        StandIn.await(() -> activity.findViewById(R.id.emptyViewLL).getVisibility() == View.VISIBLE);
        assertEquals("您尚未添加员工信息，请先添加员工信息", activity.emptyView.getText().toString());
        // addGoodsBT is the empty notice's button; here it leads to adding staff.
        StandIn.tap(activity.addGoodsBT);
        assertEquals(EmployeeManageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
