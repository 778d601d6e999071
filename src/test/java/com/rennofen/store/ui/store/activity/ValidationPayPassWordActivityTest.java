/*
 * Tests the pay password check screen. The first test subscribes to "EVENT_PAYTYPE_RESULT" and
 * puts a password hash on the stub server. It types seven digits, which the field cuts to six, and
 * taps verify. It checks that the POST carries store 7 and a 32-character hex hash, that the
 * screen finishes and that 2 is posted on the bus. The second test checks that a short entry is
 * refused without a request and that the forget link opens PayPasswordSmsActivity with type 1.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.util.RxBusSubscriber;
import com.blankj.utilcode.util.EncryptUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ValidationPayPassWordActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As SetUserActivity opens it when a pay password is set: no extras. */
    private ValidationPayPassWordActivity open() throws Exception {
        standIn.server();
        StandIn.storeId(7);
        return Robolectric.buildActivity(ValidationPayPassWordActivity.class).setup().get();
    }

    @Test
    public void theTypedPasswordIsVerifiedAndTheResultPosted() throws Exception {
        // Final so the anonymous Action1 can add to it; it collects every value posted to the
        // event.
        final List<Integer> posted = new ArrayList<>();
        RxBusSubscriber bus = new RxBusSubscriber();
        bus.subscribe("EVENT_PAYTYPE_RESULT", new Action1<Integer>() {
            @Override
            public void call(Integer type) {
                posted.add(type);
            }
        });
        final ValidationPayPassWordActivity activity = open();
        // The stored hash is the lowercase MD5 of "123456" plus the same suffix the setting screen
        // uses, so typing 123456 must pass.
        standIn.server().add("payPassword", "{\"storeId\":\"7\",\"password\":\"" + EncryptUtils.encryptMD5ToString("123456hzml").toLowerCase() + "\"}");
        ((EditText) activity.findViewById(R.id.input_psd)).setText("1234567");
        // The field holds at most six characters, so the seventh digit is dropped.
        assertEquals("123456", ((EditText) activity.findViewById(R.id.input_psd)).getText().toString());

        Tap.on(activity.findViewById(R.id.tv_verification));
        StandIn.await(activity::isFinishing);

        StoreServer server = standIn.server();
        String request = StandIn.request(server, "POST pay/verify/verifyPassword");
        assertTrue(server.requests().toString(), request != null && request.contains("storeId=7"));
        // 32 lowercase hex characters is the length of an MD5 hex string, so the password is sent
        // hashed, not as typed.
        assertTrue(request, request.matches(".*password=[0-9a-f]{32}.*"));
        // The bus event may arrive after the finish, so it gets its own wait.
        StandIn.await(() -> !posted.isEmpty());
        assertEquals(Integer.valueOf(2), posted.get(0));
        bus.release();
    }

    @Test
    public void aShortPasswordIsRefusedAndForgettingItAsksForTheCode() throws Exception {
        ValidationPayPassWordActivity activity = open();
        ((EditText) activity.findViewById(R.id.input_psd)).setText("123");
        Tap.on(activity.findViewById(R.id.tv_verification));
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(standIn.server(), "POST pay/verify/verifyPassword"));

        Tap.on(activity.findViewById(R.id.tv_update));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayPasswordSmsActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 means a 1 here was put in the intent.
        assertEquals(1, next.getIntExtra("type", 0));
    }
}
