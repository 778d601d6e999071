/*
 * Checks the withdrawal history list for store id 7. The list loads from a GET on
 * cashamount/list/cashInfo, and its two rows must map account type and state codes to their labels
 * and format the amount. Tapping the first row must open WithdrawalsHistoryDetailsActivity with
 * that row's id.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalsHistoryActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private StoreServer server;


    @Test
    public void listsTheStoresWithdrawalsAndARowOpensItsDetails() throws Exception {
        server = standIn.server();
        StandIn.storeId(7);

        final WithdrawalsHistoryActivity activity = Robolectric.buildActivity(WithdrawalsHistoryActivity.class).setup().get();
        // Either rows or the error view ends the wait, so a failed load is reported by the
        // assertions below instead of stalling here.
        StandIn.await(() -> activity.listView.getCount() > 0 || activity.rlError.getVisibility() == View.VISIBLE);

        String request = StandIn.request(server, "GET cashamount/list/cashInfo");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=7"));
        ListAdapter adapter = activity.listView.getAdapter();
        // Two rows are expected, one personal account still in progress and one company account
        // completed, covering both type labels and both state labels.
        assertEquals(2, adapter.getCount());
        View first = adapter.getView(0, null, activity.listView);
        assertEquals("2026-12-01 10:20:00", text(first, R.id.tv_time));
        assertEquals("个人账户", text(first, R.id.tv_type));
        // The amount keeps a space after the currency sign and one decimal, unlike the two-decimal
        // amounts on the flow screens.
        assertEquals("¥ 100.0", text(first, R.id.tv_money));
        assertEquals("提现中", text(first, R.id.tv_state));
        View second = adapter.getView(1, null, activity.listView);
        assertEquals("企业账户", text(second, R.id.tv_type));
        assertEquals("提现完成", text(second, R.id.tv_state));

        Thread.sleep(1000); // onItemClick refuses within 1 s of the last accepted click (ClickUtils, wall clock, static)
        // The click passes the row view built above, position 0 and id 0. The activity reads the
        // id extra from its data for that position, not from the view.
        activity.listView.performItemClick(first, 0, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawalsHistoryDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the record id as a string extra.
        assertEquals("42", next.getStringExtra("id"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
