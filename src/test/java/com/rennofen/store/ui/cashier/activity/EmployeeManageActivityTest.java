/*
 * Tests the staff list for store 7. open() waits until the list request has brought two rows. The
 * normal intent makes a row tap open EmployeeDetailActivity with that row's model, and the add
 * button open it without one. The pick-up intent extra makes a row tap return the model as the
 * result and finish.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmployeeManageActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static RecyclerView list(EmployeeManageActivity activity) {
        // The list resolves only after setup; open() waits for its adapter to hold two items
        // before any row is read.
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    private static View row(EmployeeManageActivity activity, int position) {
        // findViewHolderForAdapterPosition returns only rows that are laid out, so callers read
        // rows after open() has waited.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private EmployeeManageActivity open(Intent intent) throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        final EmployeeManageActivity activity = Robolectric.buildActivity(EmployeeManageActivity.class, intent).setup().get();
        // Two rows is the server's staff count for store 7; the request assertion lists all
        // requests on failure.
        StandIn.await(() -> list(activity).getAdapter().getItemCount() == 2);
        assertTrue(server.requests().toString(), StandIn.request(server, "GET storestaff/staff/7") != null);
        return activity;
    }

    @Test
    public void listsTheStaffAndOpensTheirDetailsOrANewOne() throws Exception {
        // as CashierFragment and HTMLNoTitleActivity.handleJump (22) open it
        EmployeeManageActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), EmployeeManageActivity.class));
        View first = row(activity, 0);
        assertEquals("Wu Min", ((TextView) first.findViewById(R.id.nameTV)).getText().toString());
        // Each row shows the position in idTV and the mobile in storeNameTV.
        assertEquals("店长", ((TextView) first.findViewById(R.id.idTV)).getText().toString());
        assertEquals("13600136001", ((TextView) first.findViewById(R.id.storeNameTV)).getText().toString());

        StandIn.tap(row(activity, 1).findViewById(R.id.itemLL));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmployeeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second row passes its own model, staff id 2, to the detail screen.
        assertEquals("2", ((StoreStaffsModel) detail.getSerializableExtra("StoreStaffsModel")).getStaffId());

        StandIn.tap(activity, R.id.addVIPBT);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmployeeDetailActivity.class.getName(), add.getComponent().getClassName());
        // The add button passes no model, which is what puts the detail screen in add mode.
        assertNull(add.getSerializableExtra("StoreStaffsModel"));
    }

    @Test
    public void inPickUpModeARowIsHandedBack() throws Exception {
        // as PickUpGivingValuesActivity opens it to pick the staff member who served
        EmployeeManageActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), EmployeeManageActivity.class)
                .putExtra("fromPickUpGivingValues", true));
        StandIn.tap(row(activity, 0).findViewById(R.id.itemLL));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1", ((StoreStaffsModel) shadowOf(activity).getResultIntent().getSerializableExtra("StoreStaffsModel")).getStaffId());
        assertTrue(activity.isFinishing());
    }
}
