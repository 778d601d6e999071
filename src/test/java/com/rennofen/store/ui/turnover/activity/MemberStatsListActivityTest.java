/*
 * Checks the paged member list for store id 7. The first test lets the activity load page 1 and
 * inspects the rows the adapter builds. The second test starts its own server over a written reply
 * that announces more pages. It scrolls to the end to fetch page 2, then applies a name filter
 * through the overflow menu and checks that the search restarts at page 1. Both tests read the
 * requests back from the StoreServer as text lines, in the order they were sent.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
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
import org.robolectric.shadows.ShadowPopupMenu;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberStatsListActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private StoreServer server;


    @Test
    public void loadsTheFirstPageAndShowsOneRowPerMember() throws Exception {
        server = standIn.server();
        StandIn.storeId(7);

        final MemberStatsListActivity activity = Robolectric.buildActivity(MemberStatsListActivity.class).setup().get();
        // Waiting for either rows or the error view means a failed load still reaches the request
        // assertions below instead of stalling here.
        StandIn.await(() -> activity.listView.getCount() > 0 || activity.rlError.getVisibility() == View.VISIBLE);

        // The first load is a POST that must name the store, page 1 and a page size of 10.
        String request = StandIn.request(server, "POST storemember/memberList");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=7"));
        assertTrue(request, request.contains("page=1"));
        assertTrue(request, request.contains("pageSize=10"));
        ListAdapter adapter = activity.listView.getAdapter();
        assertEquals(3, adapter.getCount());
        // Each row is inflated fresh with a null convertView, so every check sees what the adapter
        // builds for that position rather than a recycled view.
        View first = adapter.getView(0, null, activity.listView);
        assertEquals("张小明", text(first, R.id.tv_name));
        assertEquals("13800000001", text(first, R.id.tv_mobile));
        assertEquals("2024-05-09", text(first, R.id.tv_date));
        assertEquals("2人", text(first, R.id.tv_totalCount));
        // Rows 1 and 2 differ only in whether their rl_head header shows, so the adapter decides
        // the header per position.
        assertEquals(View.GONE, adapter.getView(1, null, activity.listView).findViewById(R.id.rl_head).getVisibility());
        assertEquals(View.VISIBLE, adapter.getView(2, null, activity.listView).findViewById(R.id.rl_head).getVisibility());
    }

    /** After a second page, the ⋯ menu's filter (MemberScreenActivity's answer) asks page 1 again. */
    @Test
    public void aNewFilterStartsAgainAtTheFirstPage() throws Exception {
        // The reply written here sets next to true with 30 results, which tells the list that
        // another page exists; without it the idle scroll below would not fetch page 2.
        Path data = Files.createTempDirectory("members");
        Files.createDirectories(data.resolve("storemember"));
        Files.write(data.resolve("storemember/memberList.json"), ("{\"next\": true, \"totalResult\": 30, \"result\": [{\"dateInfo\":"
                + " \"2024-05-09\", \"totalCount\": 1, \"storeMemberVos\": [{\"memberName\": \"张小明\"}]}]}").getBytes("UTF-8"));
        // This server does not come from the rule, so the finally block stops it even when an
        // assertion fails.
        server = StandIn.start(data);
        try {
            MemberStatsListActivity activity = Robolectric.buildActivity(MemberStatsListActivity.class).setup().get();
            StandIn.await(() -> activity.listView.getCount() > 0);
            // the list comes to rest at its end: the next page
            shadowOf(activity.listView).getOnScrollListener().onScrollStateChanged(activity.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // The count must reach exactly two requests, page 1 from the start and page 2 from the
            // scroll, before the filter is applied.
            StandIn.await(() -> server.requests().size() == 2);
            assertTrue(server.requests().get(1), server.requests().get(1).contains("page=2"));

            StandIn.tap(activity, R.id.rl_ellipsis);
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.filtrateMN, 0);
            // The menu item starts an activity for result. Its answer is fed back with request
            // code 1 and the extras reSearch and name, which are the extras the activity reads to
            // search again.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1,
                    new Intent().putExtra("reSearch", "1").putExtra("name", "张"));
            StandIn.await(() -> server.requests().size() == 3);
            String filtered = server.requests().get(2);
            // Although page 2 was the last page asked for, the filtered request must reset to page
            // 1 and carry the name as memberName.
            assertTrue(filtered, filtered.contains("page=1") && filtered.contains("memberName=张"));
        } finally {
            server.stop();
        }
    }

    /**
     * Reads the text of a TextView found by id inside an inflated row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
