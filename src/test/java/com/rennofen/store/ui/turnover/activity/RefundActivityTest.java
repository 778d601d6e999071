/*
 * Checks the refund screen, which is opened with a price, a type and an order number. The amount
 * is entered through a keypad GridView with clear and delete keys. One test types an amount with
 * corrections, refunds it, and checks the POST to refund/dorefund and the start of
 * RefundSuccessActivity. The other two check that an amount of 0 is refused with a toast, from
 * either confirm control, before any request is sent.
 */
package com.rennofen.store.ui.turnover.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.adapter.BaseListAdapter;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private StoreServer server;


    /** Taps the keypad's keys by their labels. */
    private static void press(Activity activity, String... keys) {
        // Finds each key by its label in the adapter's values rather than by a fixed position,
        // then clicks the grid child at that position, in the order the labels are given.
        GridView grid = activity.findViewById(R.id.gridView);
        List<String> values = Arrays.asList(((BaseListAdapter<?>) grid.getAdapter()).getValues());
        for (String key : keys) {
            int position = values.indexOf(key);
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
    }

    /** As TxFlowDetailsActivity opens it from its refund button. */
    private RefundActivity open() throws Exception {
        // The extras give 25.00 as the price, which the screen shows before anything is typed,
        // together with type 1 and the order number that the refund request must carry.
        server = standIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("price", "25.00");
        bundle.putString("type", "1");
        bundle.putString("orderSn", "TX20240105001");
        intent.putExtras(bundle);
        return Robolectric.buildActivity(RefundActivity.class, intent).setup().get();
    }

    @Test
    public void theTypedAmountIsRefundedAndTheResultScreenOpens() throws Exception {
        final RefundActivity activity = open();
        assertEquals("¥25.00", activity.tvRefundMoney.getText().toString());

        // Worked sequence: 9 followed by clear leaves nothing; 1, 2, 6 followed by delete leaves
        // 12; then "." and 5 give 12.5. The unrefunded line is 25.00 − 12.5 = 12.50, formatted to
        // two decimals, while the typed amount keeps the form it was typed in.
        press(activity, "9");
        StandIn.tap(activity, R.id.rl_add); // the clear key
        press(activity, "1", "2", "6");
        StandIn.tap(activity, R.id.rl_delete);
        press(activity, ".", "5");
        assertEquals("¥12.5", activity.tvRefundMoney.getText().toString());
        assertEquals("未退金额：¥12.50", activity.tvUnRefundMoney.getText().toString());
        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
        StandIn.tap(activity.refundBT);
        // The activity finishing marks the end of the refund call. Only after that are the request
        // log and the started activity inspected.
        StandIn.await(activity::isFinishing);

        String request = StandIn.request(server, "POST refund/dorefund");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("orderSn=TX20240105001"));
        // The amount is sent as typed, 12.5, not as the two-decimal display value.
        assertTrue(request, request.contains("refundAmount=12.5"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aZeroAmountIsRefusedOnConfirm() throws Exception {
        RefundActivity activity = open();

        // A lone 0 is the smallest input that must be refused as not greater than zero.
        press(activity, "0");
        // tv_submit is the keypad's confirm control, checked separately from refundBT because both
        // paths must reject the amount.
        StandIn.tap(activity, R.id.tv_submit);

        assertEquals("请输入大于0的金额", ShadowToast.getTextOfLatestToast());
        // An empty request log proves the check runs before any network call.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void aZeroAmountIsRefusedOnTheRefundButton() throws Exception {
        RefundActivity activity = open();

        press(activity, "0");
        StandIn.tap(activity.refundBT);

        assertEquals("请输入大于0的金额", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300); // a request sent would have reached the stand-in
        assertTrue(server.requests().toString(), server.requests().isEmpty());
    }
}
