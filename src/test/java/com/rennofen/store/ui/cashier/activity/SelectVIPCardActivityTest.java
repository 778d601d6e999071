/*
 * Opens the card picker the way the new-member flow does and waits for store 3's valid cards from
 * the server. Tapping the single card must return it as a serialized VIPCardModel with RESULT_OK
 * and finish the screen. The row and text helpers are shared from VIPManagerActivityTest.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.row;
import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectVIPCardActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aTappedValidCardGoesBackToTheNewMember() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // As AddVIPStep2Activity opens it (for a result): no extras.
        SelectVIPCardActivity activity = Robolectric.buildActivity(SelectVIPCardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Store 3 has exactly one valid card. A count of 1 also means the card request has been
        // answered.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        assertNotNull(server.requests().toString(), StandIn.request(server, "GET membercard/validCard/3"));
        View gold = row(list, 0);
        assertEquals("金卡", text(gold, R.id.cardNameTV));
        // The tap target is the row's itemLL, not the row view itself.
        StandIn.tap(gold.findViewById(R.id.itemLL));

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The whole model comes back, and the caller reads the member card id 11 from it.
        assertEquals("11", ((VIPCardModel) shadow.getResultIntent().getSerializableExtra("VIPCardModel")).getMemberCardId());
        assertTrue(activity.isFinishing());
    }
}
