/*
 * Opens the income screen for store 3 with the login flag "boss" and checks the figures bound from
 * the consumptionCount answer. It then checks that the seven-day row opens TxFlowActivity with a
 * date range and that the withdraw button opens WithdrawalsActivity with two balances. The store
 * id and flag are set before the activity is built, and the checks wait until the total has been
 * bound.
 */
package com.rennofen.store.ui.turnover;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.ui.turnover.activity.TxFlowActivity;
import com.rennofen.store.ui.turnover.activity.WithdrawalsActivity;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewTrunoverActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static String text(NewTrunoverActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bothIncomesAreAddedUpAndTheirDatesAndWithdrawalOpen() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "loginFlag", "boss");
        NewTrunoverActivity activity = Robolectric.buildActivity(NewTrunoverActivity.class).setup().get();
        // A non-empty total means the server's answer has been bound to the views, so every figure
        // below can be read.
        StandIn.await(() -> text(activity, R.id.tv_totalCount).length() > 0);

        String request = StandIn.request(server, "POST storecash/consumptionCount");
        assertTrue(server.requests().toString(), request != null && request.contains("storeId=3"));
        assertEquals("1500.3", text(activity, R.id.tv_totalCount));
        assertEquals("1000.1", text(activity, R.id.tv_kd_totalCount));
        assertEquals("300.3", text(activity, R.id.tv_availableMoney));
        assertEquals("1200.0", text(activity, R.id.tv_cashMoney));
        // The period amounts carry a "￥ " prefix, while the total and balance fields are shown
        // bare.
        assertEquals("￥ 15.3", text(activity, R.id.tv_toDay));
        assertEquals("￥ 105.3", text(activity, R.id.tv_sevenDay));
        assertEquals("￥ 450.7", text(activity, R.id.tv_monthDay));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_withdrawals).getVisibility());

        Tap.on(activity.findViewById(R.id.rl_sevenDays));
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals(TxFlowActivity.class.getName(), flow.getComponent().getClassName());
        // The expected dates come from the test machine's clock in yyyy-MM-dd: the start is seven
        // days before today and the end is today, so a run that crosses midnight between the tap
        // and this check would not match.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_YEAR, -7);
        assertEquals(day.format(weekAgo.getTime()), flow.getStringExtra("startTime"));
        assertEquals(day.format(new Date()), flow.getStringExtra("overTime"));

        Tap.on(activity.findViewById(R.id.tv_withdrawals));
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawalsActivity.class.getName(), withdraw.getComponent().getClassName());
        // The two balances, 100.1 and 200.2, go to the withdraw screen as separate double extras
        // and add up to the 300.3 shown as available.
        assertEquals(100.1, withdraw.getDoubleExtra("availableMoneyConvenience", 0), 0);
        assertEquals(200.2, withdraw.getDoubleExtra("availableMoneyStore", 0), 0);
    }
}
