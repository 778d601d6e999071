/*
 * Checks giving points to a scanned member: the POST that carries the store, member and amount,
 * the success screen's message, and its link on to point statistics. open() takes the server and
 * sets the store id before building the activity with the memberId extra. The second test checks
 * that an empty amount stops before any request is sent.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.os.Looper;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.activity.PointStatisticsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GivingValuesActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Set only inside open(), so each test must call open() before reading it.
     */
    private StoreServer server;

    /** As a scanned member code opens it: the member's id in "memberId". */
    private GivingValuesActivity open() throws Exception {
        server = standIn.server();
        StandIn.storeId(12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GivingValuesActivity.class);
        intent.putExtra("memberId", "43");
        return Robolectric.buildActivity(GivingValuesActivity.class, intent).setup().get();
    }

    @Test
    public void theTypedPointsReachTheMemberAndTheSuccessScreenSaysSo() throws Exception {
        final GivingValuesActivity activity = open();
        // The surrounding spaces are checked against integralValue=30 in the request, so the typed
        // text is trimmed before it is sent.
        activity.integralValueET.setText(" 30 ");
        StandIn.tap(activity.submitBT);
        // Waiting for the screen to finish waits for the give request to complete.
        StandIn.await(activity::isFinishing);

        String request = StandIn.request(server, "POST integralrule/givingValues");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=12"));
        assertTrue(request, request.contains("memberId=43"));
        assertTrue(request, request.contains("integralValue=30"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GivingValuesSuccessActivity.class.getName(), next.getComponent().getClassName());

        GivingValuesSuccessActivity success = Robolectric.buildActivity(GivingValuesSuccessActivity.class, next).setup().get();
        // The message repeats the 30 points that were sent.
        assertEquals("已成功发放 30 积分给 王会员 ，提醒用户去星选商城积分专区兑换商品吧！", success.resultTV.getText().toString());
        StandIn.tap(success.findViewById(R.id.rightTV));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again once the looper has run
        assertEquals(PointStatisticsActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noPointsTypedSendsNothing() throws Exception {
        GivingValuesActivity activity = open();
        StandIn.tap(activity.submitBT);
        assertEquals("请输入积分", ShadowToast.getTextOfLatestToast());
        // An empty request list shows that no call of any kind was made, not just no givingValues
        // call.
        assertTrue(server.requests().isEmpty());
    }
}
