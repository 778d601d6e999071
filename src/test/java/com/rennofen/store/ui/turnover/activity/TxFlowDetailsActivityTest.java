/*
 * Checks the transaction details screen opened with the extras of a WeChat receipt row. It waits
 * until the order code is filled and the refund area shows, which needs both the order request and
 * the switch request. It checks every money and info field, then expands the goods list and reads
 * its two rows.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TxFlowDetailsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private StoreServer server;

    @Before
    public void start() throws Exception {
        // Each test needs the rule's server running before the activity starts, because the
        // activity requests the order as it is created.
        server = standIn.server();
    }


    @Test
    public void showsTheFlowsFieldsAndGoods() throws Exception {
        // the extras TxFlowActivity puts for a WeChat receipt row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TxFlowDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", "3001");
        bundle.putString("type", "20");
        bundle.putString("consumptiontype", "1");
        bundle.putInt("billType", 1);
        intent.putExtras(bundle);
        TxFlowDetailsActivity activity = Robolectric.buildActivity(TxFlowDetailsActivity.class, intent).setup().get();
        // The order code and the refund area are filled by separate requests, so waiting on both
        // keeps the two request checks below from racing.
        StandIn.await(() -> activity.tvCode.getText().length() > 0 && activity.llRefund.getVisibility() == View.VISIBLE);

        assertNotNull(server.requests().toString(), StandIn.request(server, "GET storeorder/asdsmount/3001"));
        assertNotNull(StandIn.request(server, "GET storeorder/get/switch"));
        assertEquals("微信收款", activity.tvTitle.getText().toString());
        assertEquals("¥128.00", activity.tvMoney.getText().toString());
        assertEquals("2024-05-20 14:32:10", activity.tvTime.getText().toString());
        assertEquals("NO202405201432100001", activity.tvCode.getText().toString());
        assertEquals("李店员", activity.tvCashier.getText().toString());
        assertEquals("微信支付", activity.tvPayType.getText().toString());
        assertEquals("满减", activity.tvDiscountType.getText().toString());
        assertEquals("¥10.00", activity.tvDiscountPrice.getText().toString());
        // Worked amounts: receivable 138.00 minus the 10.00 discount gives the 128.00 paid, shown
        // in both tvMoney and tvTotalMoneySmall.
        assertEquals("¥138.00", activity.tvReceivable.getText().toString());
        assertEquals("¥128.00", activity.tvTotalMoneySmall.getText().toString());

        StandIn.tap(activity.rlDetails);
        // Tapping rlDetails expands the goods list. 100 ms of idle main looper lets the
        // RecyclerView lay out its children before they are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.llDetails.getVisibility());
        assertEquals(2, activity.recyclerView.getChildCount());
        View rice = activity.recyclerView.getChildAt(0);
        assertEquals("有机大米5kg", text(rice, R.id.nameTV));
        assertEquals("¥59.0", text(rice, R.id.priceTV));
        assertEquals("x2", text(rice, R.id.numTV));
        // The rice row's total is price times quantity: 59.0 × 2 = 118.0, formatted with one
        // decimal like the unit price.
        assertEquals("¥118.0", text(rice, R.id.totalPriceTV));
        View eggs = activity.recyclerView.getChildAt(1);
        assertEquals("散装鸡蛋", text(eggs, R.id.nameTV));
        assertEquals("¥20.0", text(eggs, R.id.totalPriceTV));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
