/*
 * Checks the member statistics screen for store id 7. The activity is built through its whole
 * lifecycle, and the test waits until the load has settled. It then checks that the member count
 * request carried the store id, that the four count fields show the server's figures, and that a
 * MyChart was added to the chart container.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;

import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.widget.MyChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberStatsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private StoreServer server;


    @Test
    public void showsTheStoresMemberFiguresAndChart() throws Exception {
        server = standIn.server();
        StandIn.storeId(7);

        final MemberStatsActivity activity = Robolectric.buildActivity(MemberStatsActivity.class).setup().get();
        // Either outcome ends the wait: content shown with a chart child, or the error view. A
        // failed load therefore still reaches the assertions, and the request and text checks
        // report it there.
        StandIn.await(() -> activity.scrollView.getVisibility() == View.VISIBLE && activity.llChart.getChildCount() > 0
                || activity.rlError.getVisibility() == View.VISIBLE);

        String request = StandIn.request(server, "GET storemember/memberCount");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=7"));
        assertEquals("128", activity.tvTotal.getText().toString());
        assertEquals("3", activity.tvToday.getText().toString());
        assertEquals("12", activity.tvSeven.getText().toString());
        assertEquals("35", activity.tvThirty.getText().toString());
        assertTrue(activity.llChart.getChildAt(0) instanceof MyChart);
    }
}
