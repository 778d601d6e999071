/*
 * Checks the full filter round trip of the flow list. TxFlowActivity loads, and its menu opens
 * TxFlowScreenActivity for result. That screen is built from the very intent that was started, and
 * a payment type, a refund state, the seven-day range and an order number are chosen. Its result
 * must carry those values with reSearch set to 1. Feeding the result back to TxFlowActivity must
 * make it request page 1 again with every filter.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TxFlowScreenActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private StoreServer server;

    @Before
    public void start() throws Exception {
        server = standIn.server();
        StandIn.storeId(7);
    }


    @Test
    public void theChosenFilterGoesBackAndTxFlowReloadsWithIt() throws Exception {
        // The first unfiltered load must finish before the menu is used, so that the reload can be
        // told apart from it in the log.
        TxFlowActivity flow = Robolectric.buildActivity(TxFlowActivity.class).setup().get();
        StandIn.await(() -> flow.listView.getAdapter().getCount() > 0);
        click(flow.rlEllipsis);
        TxFlowActivityTest.chooseMenuItem(R.id.filtrateMN);
        ShadowActivity.IntentForResult opened = shadowOf(flow).getNextStartedActivityForResult();
        assertEquals(TxFlowScreenActivity.class.getName(), opened.intent.getComponent().getClassName());

        // The filter screen is built from the intent TxFlowActivity started, so it gets exactly
        // the extras the flow list passes.
        TxFlowScreenActivity screen = Robolectric.buildActivity(TxFlowScreenActivity.class, opened.intent).setup().get();
        // tvWeixin maps to type 20 and tv_refund to state 2, as the result checks below show.
        click(screen.tvWeixin);
        click(screen.findViewById(R.id.tv_refund));
        click(screen.findViewById(R.id.tv_seven));
        screen.etSearch.setText("NO202405201432100001");
        String startTime = screen.tvStartTime.getText().toString();
        String endTime = screen.tvOverTime.getText().toString();
        // A start time still showing the placeholder text would mean tv_seven did not fill the
        // range.
        assertNotEquals("设置时间", startTime);
        click(screen.findViewById(R.id.tv_screen));

        // Tapping tv_screen finishes the screen with a result rather than opening anything.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("1", result.getStringExtra("reSearch"));
        assertEquals("20", result.getStringExtra("type"));
        assertEquals("2", result.getStringExtra("state"));
        assertEquals(startTime, result.getStringExtra("startTime"));
        assertEquals(endTime, result.getStringExtra("endTime"));
        assertEquals("NO202405201432100001", result.getStringExtra("orderSn"));

        // The result is delivered with the same intent and the screen's own result code, as if the
        // screen had returned.
        shadowOf(flow).receiveResult(opened.intent, shadowOf(screen).getResultCode(), result);
        StandIn.await(() -> filtered() != null);
        String request = filtered();
        assertTrue(request, request.contains("state=2") && request.contains("page=1")
                && request.contains("startTime=" + startTime) && request.contains("endTime=" + endTime)
                && request.contains("orderSn=NO202405201432100001"));
    }

    /**
     * Returns the first consList request that carries type=20. This picks out the reload only
     * while the first, unfiltered load lacks that parameter. It returns null until such a request
     * arrives, which is what the wait above polls for.
     */
    private String filtered() {
        for (String line : server.requests()) {
            if (line.startsWith("POST consumption/consList ") && line.contains("type=20")) {
                return line;
            }
        }
        return null;
    }

    private static void click(View view) {
        StandIn.tap(view);
    }
}
