/*
 * Opens the withdrawal details screen with an id extra, as the history list would, and checks that
 * it asks the StoreServer for that withdrawal and fills every field from the answer. The server
 * comes from the StandIn rule; the test only reads its request log and the views.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalsHistoryDetailsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private StoreServer server;


    @Test
    public void showsTheFieldsOfTheChosenWithdrawal() throws Exception {
        server = standIn.server();
        // As WithdrawalsHistoryActivity opens it for a row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalsHistoryDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The id travels as a string extra and becomes the last path segment of the details
        // request checked below, so 42 gives cashInfo/details/42.
        bundle.putString("id", "42");
        intent.putExtras(bundle);

        final WithdrawalsHistoryDetailsActivity activity =
                Robolectric.buildActivity(WithdrawalsHistoryDetailsActivity.class, intent).setup().get();
        // Either outcome ends the wait, the money text filled or the error layout shown, so a
        // failed load also stops waiting and then fails on the assertions below.
        StandIn.await(() -> activity.tvMoney.getText().length() > 0
                || activity.rlError.getVisibility() == View.VISIBLE);

        // The request log is the assertion message, so a missing call shows which requests were
        // made instead.
        assertNotNull(server.requests().toString(), StandIn.request(server, "GET cashamount/cashInfo/details/42"));
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        // The money line has a label and currency prefix, while fee and rate show bare values; the
        // fee 0.6 is the rate 0.6% of the 100.0 amount.
        assertEquals("收入：¥100.0", activity.tvMoney.getText().toString());
        assertEquals("0.6", activity.tvShouxufei.getText().toString());
        assertEquals("0.6%", activity.tvFeilv.getText().toString());
        assertEquals("2026-12-01 10:20:00", activity.tvStartTime.getText().toString());
        assertEquals("王小明", activity.tvPeopleName.getText().toString());
        assertEquals("13800000001", activity.tvMobile.getText().toString());
        assertEquals("6222 0000 0000 1234", activity.tvShoukuanzhanghu.getText().toString());
        assertEquals("示例银行", activity.tvKaihuyinhang.getText().toString());
        assertEquals("浙江省杭州市", activity.tvKaihudiqu.getText().toString());
        assertEquals("提现中", activity.tvState.getText().toString());
    }
}
