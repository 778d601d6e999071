/*
 * Tests the member list screen in the three ways it is opened. With no extras it lists the whole
 * store; with fromJoin and a cardId it lists one card's members; with showBottomLayout false it
 * picks a member for a payment. Each test sets store id 3, builds the activity and waits until the
 * RecyclerView adapter reaches the expected count. It then reads rows through row() and text() and
 * checks the request sent and the Intent a tap starts. A tap opens VIPInfoActivity in the first
 * two modes and SelectPrivilegeActivity in the picker mode, where an RxBus event then closes the
 * list.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.RxBus;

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
public class VIPManagerActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void listsTheStoresMembersAndOpensOne() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // As HTMLNoTitleActivity.handleJump opens it (type 9): no extras.
        VIPManagerActivity activity = Robolectric.buildActivity(VIPManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills only after the server answers, so the count is polled; three members come
        // back for store 3.
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);

        // The store-wide list is fetched with the store id in the path.
        assertNotNull(server.requests().toString(), StandIn.request(server, "GET storemember/member/3"));
        View first = row(list, 0);
        assertEquals("李会员", text(first, R.id.nameTV));
        assertEquals("13900000042", text(first, R.id.storeNameTV));

        StandIn.tap(first);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIPInfoActivity.class.getName(), next.getComponent().getClassName());
        // memberId travels as a String, and the whole StoreMemberModel goes along as a
        // Serializable extra.
        assertEquals("42", next.getStringExtra("memberId"));
        assertEquals("13900000042", ((StoreMemberModel) next.getSerializableExtra("StoreMemberModel")).getMemberMobile());
    }

    /** From a card's detail ("joinVIPLL"): the members holding that card, no bottom bar. */
    @Test
    public void listsTheMembersOfOneCard() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // fromJoin with cardId makes the screen post for that card's members with cardId=11, and
        // showBottomLayout false hides bottomLL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPManagerActivity.class)
                .putExtra("showBottomLayout", false).putExtra("fromJoin", true).putExtra("cardId", "11");
        VIPManagerActivity activity = Robolectric.buildActivity(VIPManagerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);

        String request = StandIn.request(server, "POST membercard/getMember/byCardId");
        assertTrue(server.requests().toString(), request != null && request.contains("cardId=11"));
        assertEquals(View.GONE, activity.findViewById(R.id.bottomLL).getVisibility());
        View holder = row(list, 1);
        assertEquals("赵金卡", text(holder, R.id.nameTV));
        StandIn.tap(holder);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIPInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("44", next.getStringExtra("memberId"));
    }

    @Test
    public void searchFromOneCardsMembersStaysWithinTheCard() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPManagerActivity.class)
                .putExtra("showBottomLayout", false).putExtra("fromJoin", true).putExtra("cardId", "11");
        VIPManagerActivity activity = Robolectric.buildActivity(VIPManagerActivity.class, intent).setup().get();
        // rightTV starts the search screen; its recorded Intent is given to
        // VIPManagerSearchActivity so the card extras it carries come along.
        StandIn.tap(activity, R.id.rightTV);

        Intent search = shadowOf(activity).getNextStartedActivity();
        VIPManagerSearchActivity searching = Robolectric.buildActivity(VIPManagerSearchActivity.class, search).setup().get();
        RecyclerView list = searching.findViewById(R.id.recyclerView);
        // The adapter can still be null right after setup, so it is checked before the count.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Two results, the same count as the card's own list, show the search stayed within card
        // 11.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("赵金卡", text(row(list, 1), R.id.nameTV));
    }

    /** From the till ("addVIPLL" of GatheringActivity): a member picked for the payment. */
    @Test
    public void picksAMemberForAPayment() throws Exception {
        standIn.server();
        StandIn.storeId(3);
        // Without fromJoin the whole store list loads, but a tap now picks a member for payment
        // instead of opening details.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPManagerActivity.class).putExtra("showBottomLayout", false);
        VIPManagerActivity activity = Robolectric.buildActivity(VIPManagerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);

        StandIn.tap(row(list, 1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPrivilegeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("43", next.getStringExtra("memberId"));
        StoreMemberModel member = (StoreMemberModel) next.getSerializableExtra("StoreMemberModel");
        assertEquals("王会员", member.getMemberName());
        // The privilege screen's choice closes the list.
        RxBus.getInstance().send("EVENT_REQUEST_SELECT_VIP", member);
        StandIn.await(activity::isFinishing);
    }

    /**
     * Idles the main looper for 100 ms so the RecyclerView lays out its children; getChildAt
     * indexes the laid-out children, so position matches the adapter position only while rows from
     * the top are on screen.
     */
    static View row(RecyclerView list, int position) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out as on screen
        return list.getChildAt(position);
    }

    /**
     * Returns the text of one view in a row; the id must name a TextView or the cast fails.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
