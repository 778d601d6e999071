/*
 * Tests the full-reduction screen with helpers from SetCashierDiscountActivityTest.
 * openWithDiscounts builds the screen against the stub server's discounts, row gets a grid cell,
 * enterInDialog types into the latest dialog and count counts the recorded GETs. Adding a value
 * posts it with discountType 2, reloads the list and shows the new reduction first. Deleting the
 * existing reduction sends a DELETE with its id and reloads the list again.
 */
package com.rennofen.store.ui.store.activity;

import android.widget.GridView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.rennofen.store.ui.store.activity.SetCashierDiscountActivityTest.count;
import static com.rennofen.store.ui.store.activity.SetCashierDiscountActivityTest.enterInDialog;
import static com.rennofen.store.ui.store.activity.SetCashierDiscountActivityTest.openWithDiscounts;
import static com.rennofen.store.ui.store.activity.SetCashierDiscountActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Opened by HTMLNoTitleActivity.handleJump (42, no extras). */
@RunWith(RobolectricTestRunner.class)
public class StoresFullReductionActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aReductionIsAddedAndAnotherDeleted() throws Exception {
        final StoreServer server = standIn.server();
        StoresFullReductionActivity activity = openWithDiscounts(StoresFullReductionActivity.class, server);
        assertEquals("门店满减", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        final GridView manJian = (GridView) activity.findViewById(R.id.gv_manjian);
        // Cell 0 shows the one reduction the stub server starts with.
        assertEquals("减5.0元", ((TextView) row(manJian, 0).findViewById(R.id.tv_discount)).getText().toString());

        // With one reduction, cell 1 is the add cell.
        StandIn.tap(row(manJian, 1).findViewById(R.id.rl_add));
        assertEquals("新增整单减免", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        enterInDialog("20");
        // A second GET means the list reloaded after the post; three cells are two reductions plus
        // the add cell.
        StandIn.await(() -> count(server, "GET discount/count/7") == 2 && manJian.getCount() == 3);
        String added = StandIn.request(server, "POST discount/count");
        assertNotNull(server.requests().toString(), added);
        // The typed "20" is sent as 20.0, so it is parsed as a number before posting.
        assertTrue(added, added.contains("discountValue=20.0") && added.contains("discountType=2"));
        assertEquals("减20.0元", ((TextView) row(manJian, 0).findViewById(R.id.tv_discount)).getText().toString());

        // The new reduction now comes first, which moves the existing 5.0 to cell 1.
        StandIn.tap(row(manJian, 1).findViewById(R.id.iv_del)); // the shipped 5.0
        // A third GET means the list reloaded after the delete, leaving one reduction plus the add
        // cell.
        StandIn.await(() -> count(server, "GET discount/count/7") == 3 && manJian.getCount() == 2);
        // The delete path ends with the removed reduction's id.
        assertNotNull(server.requests().toString(), StandIn.request(server, "DELETE discount/count/14"));
        assertEquals("减20.0元", ((TextView) row(manJian, 0).findViewById(R.id.tv_discount)).getText().toString());
    }
}
