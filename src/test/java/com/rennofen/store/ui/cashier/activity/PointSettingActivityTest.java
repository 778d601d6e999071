/*
 * Opens the point setting screen for store 7 and checks its two tabs. It then works on the
 * strategy tab's fragment: two rules load from the StoreServer, and saving them is refused with a
 * toast because a rule is below 30, so no save request is sent.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PointSettingActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theStrategyTabRefusesRulesBelowThirtyPoints() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        PointSettingActivity activity = Robolectric.buildActivity(PointSettingActivity.class).setup().get();
        assertEquals("积分策略", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("签到会员", activity.tabLayout.getTabAt(1).getText().toString());

        // instantiateItem returns the fragment the pager already made for position 0, and that
        // fragment's view holds the strategy list.
        View strategy = ((Fragment) activity.viewpager.getAdapter().instantiateItem(activity.viewpager, 0)).getView();
        final RecyclerView rules = (RecyclerView) strategy.findViewById(R.id.recyclerView);
        // Waiting for exactly two rows places the request check after the load.
        StandIn.await(() -> rules.getAdapter().getItemCount() == 2);
        assertNotNull(server.requests().toString(), StandIn.request(server, "POST api/randomIntegral/getList/7"));
        assertEquals("500", ((TextView) strategy.findViewById(R.id.integralTV)).getText().toString());

        StandIn.tap(strategy.findViewById(R.id.saveStatisticsBT));
        // A loaded rule is below the minimum of 30, so the save is refused before any request is
        // made.
        assertEquals("最低设置积分不能低于30", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST api/randomIntegral/save/info"));
    }
}
