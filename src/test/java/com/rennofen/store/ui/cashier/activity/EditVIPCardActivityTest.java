/*
 * Tests the member card editor, which open() builds with card 11 in the "VIPCardModel" extra. One
 * test edits the discount, replaces the notice through GetCommonInfoActivity and saves. It then
 * checks the update request and reopens VIPCardDetailActivity to see the saved notice come back
 * from the server. The other test shows that a discount above 10 is refused before anything is
 * sent.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.Remarks;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditVIPCardActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Kept as a field because open() fetches it while the test bodies later read its requests.
     */
    private StoreServer server;

    /** As VIPCardDetailActivity's toolbar button opens it: the card in "VIPCardModel". */
    private EditVIPCardActivity open() throws Exception {
        server = standIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditVIPCardActivity.class);
        intent.putExtra("VIPCardModel", card());
        return Robolectric.buildActivity(EditVIPCardActivity.class, intent).setup().get();
    }

    /**
     * Each call parses a fresh model with the original notice, so the detail screen reopened in
     * the first test can only show the edited notice if it reloads it from the server.
     */
    private static VIPCardModel card() {
        return new Gson().fromJson("{\"memberCardId\":\"11\",\"memberCardName\":\"金卡\","
                + "\"memberCardDiscount\":\"8.8\",\"instructions\":\"全场通用\"}", VIPCardModel.class);
    }

    @Test
    public void theCardsDiscountAndNoticeAreUpdated() throws Exception {
        final EditVIPCardActivity activity = open();
        assertEquals("金卡", activity.cardNameTV.getText().toString());
        assertEquals("全场通用", activity.remarkTV.getText().toString());

        activity.cardDiscountET.setText("8.5");
        StandIn.tap(activity, R.id.moreInfoLL);
        // The notice row opens the text screen for a result; its Remarks carries the current
        // notice as hint and is marked as text.
        ShadowActivity.IntentForResult notice = shadowOf(activity).getNextStartedActivityForResult();
        Remarks remarks = (Remarks) notice.intent.getSerializableExtra("Remarks");
        assertEquals("全场通用", remarks.getHint());
        assertTrue(remarks.isText());
        shadowOf(activity).receiveResult(notice.intent, Activity.RESULT_OK, new Intent().putExtra("message", "全场八五折"));

        StandIn.tap(activity, R.id.rightTV);
        // The editor finishes only after the save, so waiting on isFinishing also waits for the
        // update request.
        StandIn.await(activity::isFinishing);

        String request = StandIn.request(server, "POST membercard/update");
        assertNotNull(server.requests().toString(), request);
        // The request carries the card id, the discount typed into the field and the notice
        // returned by the sub-screen, not the values from the extra.
        assertTrue(request, request.contains("memberCardId=11"));
        assertTrue(request, request.contains("instructions=全场八五折"));
        assertTrue(request, request.contains("memberCardDiscount=8.5"));
        // the card's page, opened again, shows the card as saved
        VIPCardDetailActivity detail = Robolectric.buildActivity(VIPCardDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VIPCardDetailActivity.class).putExtra("VIPCardModel", card())).setup().get();
        // The count text filling is the sign that the detail screen's load has finished before its
        // remark is read.
        TextView count = detail.findViewById(R.id.countTV);
        StandIn.await(() -> count.getText().length() > 0);
        assertEquals("全场八五折", ((TextView) detail.findViewById(R.id.remarkTV)).getText().toString());
    }

    @Test
    public void aDiscountAboveTenIsRefused() throws Exception {
        EditVIPCardActivity activity = open();
        // 12.5 is above 10, so save shows the limit toast, the editor stays open and the server
        // records nothing.
        activity.cardDiscountET.setText("12.5");
        StandIn.tap(activity, R.id.rightTV);
        assertEquals("折扣不能大于10", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(server.requests().isEmpty());
    }
}
