/*
 * Checks that VIPInfoActivity loads one member and shows a retry panel when loading fails. The
 * first test opens it with both a serialized StoreMemberModel and a string memberId, as the member
 * list does. It then reads the fields filled from the server, picks the member's card and takes a
 * payment. The second test writes its own server data holding a code 500 response, starts a server
 * from it, and stops that server itself. In that test, tapping the retry panel must send the same
 * details request again.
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VIPInfoActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsTheMemberAndTakesAPaymentWithTheChosenCard() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // As the member list opens it: the member and its id.
        StoreMemberModel member = new StoreMemberModel();
        member.setMemberId(42);
        member.setMemberName("李会员");
        member.setMemberMobile("13900000042");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPInfoActivity.class)
                .putExtra("StoreMemberModel", member).putExtra("memberId", "42");
        VIPInfoActivity activity = Robolectric.buildActivity(VIPInfoActivity.class, intent).setup().get();
        // The name is already in the model, so waiting for it only confirms the first render.
        // Fields such as integral and card count come from the server reply.
        StandIn.await(() -> "李会员".equals(text(activity, R.id.memberNameTV)));

        String request = StandIn.request(server, "GET storemember/getMemberDetails/42");
        // The member id goes in the path and the store id in the query, so both must be set before
        // the screen opens.
        assertTrue(server.requests().toString(), request != null && request.contains("storeId=3"));
        assertEquals("13900000042", text(activity, R.id.memberMobileTV));
        assertEquals("120", text(activity, R.id.integralTV));
        assertEquals(" (1张)", text(activity, R.id.vipcardCountTV));
        // The empty-coupon text is visible, which means the loaded member has no coupons.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.couponEmptyTV).getVisibility());

        // The owner picks the member's card, then takes a payment.
        RecyclerView cards = activity.findViewById(R.id.vipCardRecyclerView);
        // The card list needs a layout pass before getChildAt(0) returns a view to tap.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out as on screen
        StandIn.tap(cards.getChildAt(0));
        StandIn.tap(activity.findViewById(R.id.gatheringBT));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GatheringActivity.class.getName(), next.getComponent().getClassName());
        // The payment screen receives the member with the chosen card attached (id "11"). Without
        // the earlier card tap, getSelectedVIPCardModel would have nothing to return.
        StoreMemberModel paying = (StoreMemberModel) next.getSerializableExtra("StoreMemberModel");
        assertEquals(42, paying.getMemberId());
        assertEquals("11", paying.getSelectedVIPCardModel().getMemberCardId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheRetryPanelWhichAsksAgain() throws Exception {
        Path data = Files.createTempDirectory("member");
        Files.createDirectories(data.resolve("storemember/getMemberDetails"));
        // The response has code 500 and null datas. The screen must treat this as a failed load
        // rather than as an empty member.
        Files.write(data.resolve("storemember/getMemberDetails/_.json"),
                "{\"code\": 500, \"msg\": \"会员不存在\", \"datas\": null}".getBytes("UTF-8"));
        // This server is started by hand rather than through the rule, so the finally block must
        // stop it even when an assertion fails.
        StoreServer server = StandIn.start(data);
        try {
            StandIn.storeId(3);
            StoreMemberModel member = new StoreMemberModel();
            member.setMemberId(42);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPInfoActivity.class)
                    .putExtra("StoreMemberModel", member).putExtra("memberId", "42");
            VIPInfoActivity activity = Robolectric.buildActivity(VIPInfoActivity.class, intent).setup().get();
            View retry = activity.findViewById(R.id.errorRL);
            StandIn.await(() -> retry.getVisibility() == View.VISIBLE);
            // The failure shows the retry panel (errorRL), not the separate error_frame view.
            assertEquals(View.GONE, activity.findViewById(R.id.error_frame).getVisibility());

            StandIn.tap(retry);
            // Two recorded requests means exactly one retry. The second must ask for the same
            // member, 42.
            StandIn.await(() -> server.requests().size() == 2);
            assertTrue(server.requests().get(1).startsWith("GET storemember/getMemberDetails/42"));
        } finally {
            server.stop();
        }
    }

    private static String text(VIPInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
