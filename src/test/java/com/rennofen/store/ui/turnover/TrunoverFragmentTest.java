/*
 * Starts MainActivity, switches to the tab for MainTab.CART_FRAGMENT and checks that the fragment
 * under that tag shows the income figures from the cashCount GET for store 3. It also checks that
 * the thirty-day row opens TxFlowActivity with a date range and that withdraw opens
 * WithdrawalsActivity. The checks wait until the refresh layout is visible and today's figure is
 * filled.
 */
package com.rennofen.store.ui.turnover;

import android.content.Intent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.rennofen.store.MainActivity;
import com.rennofen.store.MainTab;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.ui.turnover.activity.TxFlowActivity;
import com.rennofen.store.ui.turnover.activity.WithdrawalsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrunoverFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theIncomeIsShownAndEachPeriodOpensItsFlow() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = host.findViewById(android.R.id.tabs);
        // The tab index is the enum's ordinal, so reordering MainTab changes which tab this test
        // taps.
        StandIn.tap(tabs.getChildTabViewAt(MainTab.CART_FRAGMENT.ordinal()));
        View tab = host.getSupportFragmentManager().findFragmentByTag("CART_FRAGMENT").getView();
        // Both conditions are needed: the layout becomes visible and the text gets filled, and the
        // test reads figures only after both have happened.
        StandIn.await(() -> tab.findViewById(R.id.refreshLayout).getVisibility() == View.VISIBLE
                && ((TextView) tab.findViewById(R.id.tv_today)).getText().length() > 0);

        String request = StandIn.request(server, "GET storecash/cashCount");
        assertTrue(server.requests().toString(), request != null && request.contains("storeId=3"));
        assertEquals("我的收入", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥1234.50", ((TextView) tab.findViewById(R.id.tv_cum)).getText().toString());
        assertEquals("¥300.00", ((TextView) tab.findViewById(R.id.tv_unwithdraw)).getText().toString());
        assertEquals("445.50", ((TextView) tab.findViewById(R.id.tv_seven)).getText().toString());
        // The thirty-day figure is the same amount as the cumulative total, 1234.50, but shown
        // without the currency sign.
        assertEquals("1234.50", ((TextView) tab.findViewById(R.id.tv_thirty)).getText().toString());

        Tap.on(tab.findViewById(R.id.rl_thirtyDays));
        Intent flow = shadowOf(host).getNextStartedActivity();
        assertEquals(TxFlowActivity.class.getName(), flow.getComponent().getClassName());
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.DAY_OF_YEAR, -30);
        // The start is the date 30 days before today on the test machine's clock, plus a midnight
        // time, while the end is only checked for presence.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(monthAgo.getTime()) + " 00:00:00", flow.getStringExtra("startTime"));
        assertNotNull(flow.getStringExtra("overTime"));

        Tap.on(tab.findViewById(R.id.tv_withdrawals));
        assertEquals(WithdrawalsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
