/*
 * Robolectric tests of AddVIPCardActivity for store 12. A named card with a discount, and a notice
 * chosen through GetCommonInfoActivity, is posted to "membercard/card". The activity then
 * finishes, and a VIPCardActivity built earlier reloads to show the one new card. A card without a
 * name only shows a toast and sends nothing. The test sets the activity's text fields directly
 * rather than finding them by id.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.Remarks;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.row;
import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddVIPCardActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Set by open(), so each test must call open() before reading it.
     */
    private StoreServer server;

    /** As VIPCardActivity's "添加" opens it: no extras. */
    private AddVIPCardActivity open() throws Exception {
        server = standIn.server();
        StandIn.storeId(12);
        return Robolectric.buildActivity(AddVIPCardActivity.class).setup().get();
    }

    @Test
    public void aNewCardWithItsNoticeIsCreated() throws Exception {
        final AddVIPCardActivity activity = open();
        activity.memberCardNameTV.setText("金卡");
        activity.memberCardDiscountTV.setText("9.5");

        StandIn.tap(activity, R.id.moreInfoLL);
        ShadowActivity.IntentForResult notice = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GetCommonInfoActivity.class.getName(), notice.intent.getComponent().getClassName());
        // The notice screen receives a Remarks object whose title is checked here.
        assertEquals("使用须知", ((Remarks) notice.intent.getSerializableExtra("Remarks")).getTitle());
        // RESULT_OK with a "message" extra fills instructionsTV. The same text is later posted as
        // instructions.
        shadowOf(activity).receiveResult(notice.intent, Activity.RESULT_OK, new Intent().putExtra("message", "全场九五折"));
        assertEquals("全场九五折", activity.instructionsTV.getText().toString());

        // the store's card list it was opened from (none yet) reloads once the card is saved
        RecyclerView cards = Robolectric.buildActivity(VIPCardActivity.class).setup().get().findViewById(R.id.recyclerView);
        StandIn.tap(activity, R.id.rightTV);
        // The screen finishes after the post, so the request can be read once this wait returns.
        StandIn.await(activity::isFinishing);

        String request = StandIn.request(server, "POST membercard/card");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=12"));
        assertTrue(request, request.contains("memberCardName=金卡"));
        assertTrue(request, request.contains("memberCardDiscount=9.5"));
        assertTrue(request, request.contains("instructions=全场九五折"));
        // The reload arrives later, so the item count is waited on rather than asserted at once.
        StandIn.await(() -> cards.getAdapter().getItemCount() == 1);
        assertEquals("金卡", text(row(cards, 0), R.id.cardNameTV));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardWithoutANameIsNotSent() throws Exception {
        AddVIPCardActivity activity = open();
        // Only the discount is filled, so the empty name is what stops the save.
        activity.memberCardDiscountTV.setText("8");
        StandIn.tap(activity, R.id.rightTV);
        assertEquals("请输入会员卡名称", ShadowToast.getTextOfLatestToast());
        // No VIPCardActivity is built in this test, so the request list must be empty.
        assertTrue(server.requests().isEmpty());
    }
}
