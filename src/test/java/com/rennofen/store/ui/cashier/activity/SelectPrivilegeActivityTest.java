/*
 * Checks that a member's card and coupon chosen on the privilege screen reach an open checkout.
 * The checkout from GoodsGatheringActivityTest.open is started first and stays alive. The
 * privilege screen then opens with the member as extras and loads the member's details from the
 * server. After one card and one coupon are tapped and confirmed, the screen finishes. The
 * checkout must then show the member, the discount text and the reduced total.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.stubserver.StoreServer;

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
public class SelectPrivilegeActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Idles the main looper for 100 ms so the RecyclerView lays out its rows, then returns the
     * first row view. The result is null if no row was laid out.
     */
    private static View firstRow(RecyclerView list) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out as on screen
        return list.getChildAt(0);
    }

    @Test
    public void theMembersCardAndCouponChosenHereDiscountTheCheckout() throws Exception {
        StoreServer server = standIn.server();
        // The checkout must exist before the privilege screen finishes, because that is where the
        // chosen privileges land.
        GoodsGatheringActivity checkout = GoodsGatheringActivityTest.open(server);

        // As VIPManagerActivity opens it when the checkout picks a member.
        StoreMemberModel member = new StoreMemberModel();
        member.setMemberId(43);
        member.setMemberName("王会员");
        member.setMemberMobile("13900000043");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPrivilegeActivity.class);
        // Both the model and the id string are passed in; the request check below shows the id
        // ending up in the details path.
        intent.putExtra("StoreMemberModel", member);
        intent.putExtra("memberId", "43");
        SelectPrivilegeActivity activity = Robolectric.buildActivity(SelectPrivilegeActivity.class, intent).setup().get();
        TextView cards = activity.findViewById(R.id.vipcardCountTV);
        // The card count text contains 1 once the details reply is shown.
        StandIn.await(() -> cards.getText().toString().contains("1"));

        String request = StandIn.request(server, "GET storemember/getMemberDetails/43");
        assertNotNull(server.requests().toString(), request);
        // This test sets no store id itself, so the 3 sent here is the one already in place when
        // the checkout opened.
        assertTrue(request, request.contains("storeId=3"));
        assertEquals(" (1张)", ((TextView) activity.findViewById(R.id.couponCountTV)).getText().toString());

        StandIn.tap(firstRow(activity.findViewById(R.id.vipCardRecyclerView)));
        StandIn.tap(firstRow(activity.findViewById(R.id.couponRecyclerView)));
        StandIn.tap(activity.findViewById(R.id.selectBT));
        assertTrue(activity.isFinishing());
        // Confirming finishes the screen at once. This idle lets the checkout apply the choice
        // before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The checkout shows the member and takes 9.5/10 of 120 (its card 银卡), then 20 off.
        assertEquals("王会员", ((TextView) checkout.findViewById(R.id.userNameTV)).getText().toString());
        assertEquals("会员9.5折,优惠¥20", ((TextView) checkout.findViewById(R.id.privilegeTypeTV)).getText().toString());
        // Worked through: 120 at 9.5/10 is 114, and the 20 coupon takes it to 94, shown with two
        // decimals.
        assertEquals("¥94.00", ((TextView) checkout.findViewById(R.id.actualReceivablesTV)).getText().toString());
    }
}
