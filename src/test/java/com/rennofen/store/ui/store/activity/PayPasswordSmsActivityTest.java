/*
 * Covers PayPasswordSmsActivity opened to change the pay password. open stores the mobile in USER
 * prefs, passes type 1 and waits for the code-sent toast, so each test starts after the automatic
 * code request is answered. The main test checks that request, the disabled resend button and the
 * countdown service. It then submits a typed code and expects SettingPayPasswordActivity with the
 * same type. The other test checks that an empty code is refused before any check request.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordSmsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As the web home's jump 43 opens it: "type" 1, to change the pay password. */
    private PayPasswordSmsActivity open() throws Exception {
        final StoreServer server = standIn.server();
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "mobile", "13812345678");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPasswordSmsActivity.class).putExtra("type", 1);
        PayPasswordSmsActivity activity = Robolectric.buildActivity(PayPasswordSmsActivity.class, intent).setup().get();
        // The toast is the only sign waited on that the code request on open finished; without it
        // the assertions on that request could run too early.
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    @Test
    public void theCodeIsAskedForOnOpenAndItsCheckLeadsToSettingThePassword() throws Exception {
        final PayPasswordSmsActivity activity = open();
        StoreServer server = standIn.server();
        String ask = StandIn.request(server, "POST api/sms/getVerifyCode");
        // The failure message lists every recorded request, which shows what was sent instead.
        assertTrue(server.requests().toString(), ask != null && ask.contains("channel=12"));
        assertEquals("13812345678", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());
        // Resend stays disabled while the countdown runs.
        assertFalse(activity.findViewById(R.id.tv_getCode).isEnabled());
        // The countdown service is only recorded as started; its own work does not run here.
        assertEquals(RegisterCodeTimerService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        ((EditText) activity.findViewById(R.id.et_sms)).setText("246810");
        Tap.on(activity.findViewById(R.id.tv_verification));
        StandIn.await(activity::isFinishing);

        String check = StandIn.request(server, "POST pay/verify/verification");
        // String.valueOf turns a null request into the message "null" rather than no message.
        assertTrue(String.valueOf(check), check != null && check.contains("mobile=13812345678") && check.contains("code=246810"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The type 1 given on open must be passed on; 0 is the default read when it is missing, so
        // a dropped extra fails here.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void anEmptyCodeIsRefused() throws Exception {
        PayPasswordSmsActivity activity = open();

        Tap.on(activity.findViewById(R.id.tv_verification));

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Null means no check request was recorded.
        assertNull(StandIn.request(standIn.server(), "POST pay/verify/verification"));
    }
}
