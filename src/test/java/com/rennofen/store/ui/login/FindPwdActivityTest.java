/*
 * Tests setting a new password after the SMS step. open stores the rule's server in a field and
 * starts FindPwdActivity with the verified mobile as an extra. Matching passwords go to POST
 * storeboss/resetpass and the screen finishes with a success toast. Two different passwords are
 * refused by a toast before any request.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.os.Looper;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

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
public class FindPwdActivityTest {


    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Set by open(), so each test must call open() before reading requests.
     */
    private StoreServer server;

    /** As ForgetPwdActivity opens it once the SMS code is verified. */
    private FindPwdActivity open() throws Exception {
        server = standIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPwdActivity.class);
        // The screen has no mobile field; the mobile in the reset request comes only from this
        // extra.
        intent.putExtra("mobile", "13800000000");
        return Robolectric.buildActivity(FindPwdActivity.class, intent).setup().get();
    }

    @Test
    public void theNewPasswordIsSetForTheVerifiedMobile() throws Exception {
        final FindPwdActivity activity = open();
        assertEquals("找回密码", activity.tvTitle.getText().toString());

        activity.etPwd.setText("abc123");
        activity.etPwdAgain.setText("abc123");
        Thread.sleep(1000); // changePassword drops a click within 1 s of the last (ClickUtils, wall clock, static)
        StandIn.tap(activity.findViewById(R.id.tv_next));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce re-enables clicks on the looper
        // The screen finishing marks the reset reply as handled.
        StandIn.await(activity::isFinishing);

        String request = StandIn.request(server, "POST storeboss/resetpass");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("mobile=13800000000"));
        // The key is matched as sent, with a capital W in passWord.
        assertTrue(request, request.contains("passWord=abc123"));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoDifferentPasswordsAreRefused() throws Exception {
        FindPwdActivity activity = open();

        activity.etPwd.setText("abc123");
        // The two entries differ only in the last character, which is still enough to refuse.
        activity.etPwdAgain.setText("abc124");
        Thread.sleep(1000);
        StandIn.tap(activity.findViewById(R.id.tv_next));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce re-enables clicks on the looper

        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // The mismatch is caught locally, so the server sees nothing.
        assertTrue(server.requests().isEmpty());
    }
}
