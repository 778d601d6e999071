/*
 * Checks that VIPCardActivity loads the cards of the current store and sends the user on from
 * them. With store id 3 set, the list should request "membercard/card/3" and show two cards.
 * Tapping a card row opens VIPCardDetailActivity with that card. The right title button opens
 * AddVIPCardActivity. The row and text helpers come from VIPManagerActivityTest.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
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

import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.row;
import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VIPCardActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void listsTheStoresCardsAndOpensOneOrANewCard() throws Exception {
        StoreServer server = standIn.server();
        // The store id becomes part of the request path, so 3 here is matched by "GET
        // membercard/card/3" below.
        StandIn.storeId(3);
        // As HTMLNoTitleActivity.handleJump opens it (type 10): no extras.
        VIPCardActivity activity = Robolectric.buildActivity(VIPCardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills only after the server answers, so the test waits for two rows before
        // reading any of them.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);

        assertNotNull(server.requests().toString(), StandIn.request(server, "GET membercard/card/3"));
        View gold = row(list, 0);
        assertEquals("金卡", text(gold, R.id.cardNameTV));
        assertEquals("8.8", text(gold, R.id.cardDiscountTV));
        assertEquals("银卡", text(row(list, 1), R.id.cardNameTV));

        // Taps the card's top area (topRL), not the whole row. The card id "11" then has to travel
        // to the detail screen inside a serialized VIPCardModel under the key "VIPCardModel".
        StandIn.tap(gold.findViewById(R.id.topRL));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIPCardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", ((VIPCardModel) next.getSerializableExtra("VIPCardModel")).getMemberCardId());

        StandIn.tap(activity.findViewById(R.id.rightTV));
        assertEquals(AddVIPCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
