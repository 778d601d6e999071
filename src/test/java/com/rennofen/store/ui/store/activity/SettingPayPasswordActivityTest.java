/*
 * Tests setting and changing the pay password. enter builds the screen with a "type" extra, fills
 * both fields and taps confirm. On valid input the screen posts to setPassword for type 0 and to
 * updatePassword otherwise, then finishes. The first test then checks that the stub server keeps
 * only the changed password by verifying the old and the new one. The second test checks that a
 * short or mismatched entry is refused with a toast and sends no request.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.Tap;

import com.blankj.utilcode.util.EncryptUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingPayPasswordActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As PayPasswordSmsActivity opens it, passing on its "type" (0: set, else change). */
    private SettingPayPasswordActivity enter(int type, String password, String again) throws Exception {
        // The server is started before the activity is built so the screen's requests reach it.
        standIn.server();
        StandIn.storeId(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPayPasswordActivity.class).putExtra("type", type);
        SettingPayPasswordActivity activity = Robolectric.buildActivity(SettingPayPasswordActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_passwordTwo)).setText(again);
        Tap.on(activity.findViewById(R.id.tv_verification));
        return activity;
    }

    @Test
    public void aNewPasswordIsSetAndAChangedOneUpdated() throws Exception {
        StoreServer server = standIn.server();
        // Both fields hold the same six digits, so this entry passes both checks.
        SettingPayPasswordActivity set = enter(0, "135790", "135790");
        StandIn.await(set::isFinishing);
        String request = StandIn.request(server, "POST pay/verify/setPassword");
        assertTrue(server.requests().toString(), request != null && request.contains("storeId=7"));
        // hashed with the salt that ValidationPayPassWordActivity verifies with
        assertTrue(request, request.contains("password=" + EncryptUtils.encryptMD5ToString("135790hzml").toLowerCase()));

        // Type 1 sends the same screen to updatePassword instead of setPassword.
        SettingPayPasswordActivity change = enter(1, "246802", "246802");
        StandIn.await(change::isFinishing);
        // The request list is the message, so a failure shows what was sent instead.
        assertTrue(server.requests().toString(), StandIn.request(server, "POST pay/verify/updatePassword") != null);

        // verifying now refuses the first password and takes the changed one
        ValidationPayPassWordActivity verify = Robolectric.buildActivity(ValidationPayPassWordActivity.class).setup().get();
        ((EditText) verify.findViewById(R.id.input_psd)).setText("135790");
        Tap.on(verify.findViewById(R.id.tv_verification));
        StandIn.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the screen open, so the same instance can try again.
        assertFalse(verify.isFinishing());
        ((EditText) verify.findViewById(R.id.input_psd)).setText("246802");
        Tap.on(verify.findViewById(R.id.tv_verification));
        StandIn.await(verify::isFinishing);
    }

    @Test
    public void aShortOrUnmatchedPasswordIsRefused() throws Exception {
        // Four digits fail the six-digit check, which is shown before the match check ever runs.
        enter(0, "1357", "1357");
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        // Six digits each but a different last digit, so only the match check fails.
        enter(0, "135790", "135791");
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(standIn.server(), "POST pay/verify/setPassword"));
        // Checks that neither refused entry sent any request at all, not only none to setPassword.
        assertTrue(standIn.server().requests().isEmpty());
    }
}
