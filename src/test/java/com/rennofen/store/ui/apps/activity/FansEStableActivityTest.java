/*
 * Robolectric test for FansEStableActivity, the list of a store's stations. With storeSn stored,
 * it requests station/stationList from the StandIn server and shows each station's id, card value
 * and card-number range in a row. A tapped row opens ECardListActivity for that station. The
 * static text helper reads a row's TextView and is shared with ECardListActivityTest.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FansEStableActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void listsTheStoresStationsAndOpensTheCardsOfOne() throws Exception {
        StoreServer server = standIn.server();
        // The store number must be stored before setup(), because the first list request must
        // already carry storeSn=S0001.
        PrefsHelper.putstr(RuntimeEnvironment.getApplication(), "store", "storeSn", "S0001");

        // as CashierFragment opens it
        FansEStableActivity activity = Robolectric.buildActivity(FansEStableActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The load is asynchronous, so rows are read only after the adapter holds items.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);

        String request = StandIn.request(server, "GET station/stationList");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeSn=S0001"));
        assertEquals("粉丝e栈", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out the list at a fixed size creates the view holders that
        // findViewHolderForAdapterPosition returns. Without that step, position 0 could come back
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("粉丝e栈ID：T1001", text(row, R.id.tt_idTV));
        assertEquals("面值：100", text(row, R.id.type_ecard_moneTV));
        // The range runs from the first card number to the last, joined by a hyphen.
        assertEquals("E卡区间：100001-100020", text(row, R.id.intervalTV));

        StandIn.tap(row.itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ECardListActivity.class.getName(), next.getComponent().getClassName());
        // This tt_id extra is the one ECardListActivityTest sets to open the cards of station
        // T1001.
        assertEquals("T1001", next.getStringExtra("tt_id"));
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the holder is null or its row lacks the view.
     */
    static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
