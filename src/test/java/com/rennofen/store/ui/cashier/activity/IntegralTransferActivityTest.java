/*
 * Runs the points-transfer screen for store 7 against the StoreServer from the rule. The first
 * test follows the screen's order of calls: the member's mobile and the transferable count load, a
 * transfer with no points is refused, an SMS code is requested, and then the transfer is posted
 * with points, mobile and code before the screen finishes. The second test checks that a lone
 * decimal point typed into the points field stays as typed and raises no toast.
 */
package com.rennofen.store.ui.cashier.activity;

import android.os.Looper;

import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntegralTransferActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void transfersTheTypedPointsWithTheSmsCode() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);

        final IntegralTransferActivity activity = Robolectric.buildActivity(IntegralTransferActivity.class).setup().get();
        // The mobile text being filled marks that the screen's load has come back, so the count
        // request can be looked up next.
        StandIn.await(() -> activity.mobileTV.getText().length() > 0);
        String count = StandIn.request(server, "POST storeinfo/shift/count");
        // The server's full request list is the failure message, so a miss shows what was actually
        // sent.
        assertTrue(server.requests().toString(), count != null && count.contains("storeId=7"));
        // The hint states the most points that can be transferred, which is 120 with this server's
        // data.
        assertEquals("最多可转入120积分", activity.pointET.getHint().toString());

        StandIn.tap(activity.findViewById(com.rennofen.store.R.id.transferBT));
        // With the points field empty, the tap only raises a toast, and no shift request may reach
        // the server.
        assertEquals("请输入转入积分", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST storeinfo/integral/shift"));

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the main looper has run
        StandIn.tap(activity.getCodeBT);
        // The code button is checked right after the tap, so it must be disabled before the server
        // answers.
        assertFalse(activity.getCodeBT.isEnabled());
        StandIn.await(() -> "验证码已发送至您手机上，请留意查看".equals(ShadowToast.getTextOfLatestToast()));
        String sms = StandIn.request(server, "POST api/sms/getVerifyCode");
        // The code request must carry channel=14.
        assertTrue(server.requests().toString(), sms != null && sms.contains("channel=14"));

        activity.pointET.setText("50");
        activity.smsAuthCodeET.setText("1234");
        // As before the code tap, the main looper is run so that the next transfer tap is taken.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.tap(activity.findViewById(com.rennofen.store.R.id.transferBT));
        // A successful transfer finishes the activity, so waiting on isFinishing places the
        // request check after the answer.
        StandIn.await(activity::isFinishing);
        String shift = StandIn.request(server, "POST storeinfo/integral/shift");
        assertTrue(server.requests().toString(), shift != null);
        // The body must carry the member id, store 7, the 50 typed points, the mobile loaded at
        // start and the typed code 1234.
        assertTrue(shift, shift.contains("amezMemberId=m-31") && shift.contains("storeId=7") && shift.contains("quantity=50")
                && shift.contains("mobile=13800138000") && shift.contains("smsAuthCode=1234"));
        assertEquals("转入成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDecimalPointTypedFirstIsTakenWithoutAWarning() throws Exception {
        standIn.server();
        StandIn.storeId(7);
        final IntegralTransferActivity activity = Robolectric.buildActivity(IntegralTransferActivity.class).setup().get();
        StandIn.await(() -> activity.mobileTV.getText().length() > 0);

        activity.pointET.setText(".");
        shadowOf(Looper.getMainLooper()).idle();

        // A leading dot is kept as typed rather than cleared. getTextOfLatestToast stays null
        // because no toast has been shown in this test.
        assertEquals(".", activity.pointET.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
