/*
 * Checks SignRecordActivity's first tab. There are three tabs, and the today page fetches the
 * day's sign-in list and its count from StoreServer and shows both. The page's view is reached
 * through the view pager's adapter, as in the other tab tests.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.design.widget.TabLayout;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignRecordActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void todaysTabShowsTheSignInsAndTheirPoints() throws Exception {
        StoreServer server = standIn.server();

        // as VIPSignActivity opens it, with no extras
        SignRecordActivity activity = Robolectric.buildActivity(SignRecordActivity.class).setup().get();
        // The title texts of the first and last tabs are asserted, and the middle one is left
        // unchecked.
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("今日", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("全部", activity.tabLayout.getTabAt(2).getText().toString());

        // The today page is read through instantiateItem without selecting its tab.
        final View today = ((Fragment) activity.viewpager.getAdapter().instantiateItem(activity.viewpager, 0)).getView();
        final RecyclerView list = (RecyclerView) today.findViewById(R.id.recyclerView);
        final TextView count = (TextView) today.findViewById(R.id.sign_num);
        // Both the two list rows and the visible count label are awaited, because they come from
        // two separate requests: the list and the count.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2 && count.getVisibility() == View.VISIBLE);

        // The request key includes dateType=day. The today page sends that value in both its list
        // request and its count request.
        String records = StandIn.request(server, "POST api/signinlog/getStoreSignList dateType=day");
        assertTrue(server.requests().toString(), records != null && records.contains("currentPage=1") && records.contains("showCount=20"));
        assertTrue(StandIn.request(server, "POST api/signinlog/getStoreSignListCount dateType=day") != null);
        // The count line joins the two sign-ins and the 23 points total from the count answer into
        // one formatted text.
        assertEquals("今日已签到2次，赠送23积分", count.getText().toString());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out as on screen
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Chen", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The first row shows the member name and 15 points, with the points word added by the
        // adapter.
        assertEquals("15积分", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
    }
}
