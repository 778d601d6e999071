/*
 * Exercises cash payment on CashierActivity as the gathering screen opens it, with 52.00 owed.
 * open() builds the intent extras and waits until the screen's first request, "POST pay/wxqrbase",
 * reaches the StoreServer. It then gives the reply time to land and runs the main looper. press()
 * taps keypad cells by their label. One test pays 60 and expects 8.00 change, a "pay/cashorder"
 * request and the result screen; the other pays 50 and expects the screen's message with nothing
 * sent.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.adapter.BaseListAdapter;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.PrefsHelper;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The cash page as GatheringActivity opens it for 52.00 in cash; it creates the order at once. */
    private CashierActivity open(StoreServer server) throws Exception {
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "USER", "sign", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashierActivity.class);
        Bundle bundle = new Bundle();
        // The amount travels with its currency sign, while the screen's owed field shows it as
        // "52.00" without the sign.
        bundle.putString("num", "¥52.00");
        // One no-code item at 52.00, which matches "num", so the body and the shown amount agree.
        bundle.putString("json", "{\"storeId\":\"3\",\"paymentId\":\"10\",\"noCodeGoods\":[{\"goodsName\":\"无码商品\",\"number\":\"1\",\"price\":\"52.00\"}]}");
        bundle.putString("paymentId", "10");
        bundle.putString("TYPE_METHOD", "TYPE_GATHERING");
        intent.putExtras(bundle);
        CashierActivity activity = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
        // The wait only proves the request was sent; the 200 ms sleep lets the reply come back,
        // and the idle runs whatever it posted to the main looper before the tests type anything.
        StandIn.await(() -> StandIn.request(server, "POST pay/wxqrbase") != null);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each key is found by its label in the adapter's values, so the presses do not depend on the
     * keypad's layout order; the keys are clicked in the order given.
     */
    private void press(Activity activity, String... keys) {
        GridView grid = activity.findViewById(R.id.gridView);
        List<String> values = Arrays.asList(((BaseListAdapter<?>) grid.getAdapter()).getValues());
        for (String key : keys) {
            int position = values.indexOf(key);
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
    }

    @Test
    public void cashReceivedShowsTheChangeAndCompletesTheOrder() throws Exception {
        StoreServer server = standIn.server();
        CashierActivity activity = open(server);

        assertEquals("52.00", ((TextView) activity.findViewById(R.id.tvShouldNum)).getText().toString());
        // Typing "6" then "0" enters 60 received; 60 − 52.00 = 8.00, which the change field shows
        // with two decimals.
        press(activity, "6", "0");
        assertEquals("8.00", ((TextView) activity.findViewById(R.id.tvChange)).getText().toString());
        StandIn.tap(activity, R.id.tv_submit);
        // Submitting waits for the server's answer before the result screen starts, so the test
        // polls for a started activity rather than checking at once.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        String request = StandIn.request(server, "POST pay/cashorder");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("orderSn=ORD0001"));
        // actualAmount is the cash typed (60), not the 52.00 owed.
        assertTrue(request, request.contains("actualAmount=60"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashierResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen is told the amount owed, not the cash received.
        assertEquals("52.00", next.getStringExtra("money"));
    }

    @Test
    public void tooLittleCashShowsTheScreensMessageAndSendsNothing() throws Exception {
        StoreServer server = standIn.server();
        CashierActivity activity = open(server);

        // 50 is below the 52.00 owed.
        press(activity, "5", "0");
        StandIn.tap(activity, R.id.tv_submit);

        // Checked without waiting: the shortfall is refused on the tap itself, before any request
        // could be made.
        assertEquals("实收金额不足", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST pay/cashorder"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
