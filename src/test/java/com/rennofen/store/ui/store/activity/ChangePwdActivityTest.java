/*
 * Exercises ChangePwdActivity's confirm button. open seeds boss id 12, fills the old, new and
 * repeated password fields, and taps confirm at once. A test can then wait for the accepted change
 * or read the refusal toast.
 */
package com.rennofen.store.ui.store.activity;

import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.util.PrefsHelper;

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

@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private ChangePwdActivity open(String old, String pwd, String again) throws Exception {
        standIn.server();
        PrefsHelper.put(RuntimeEnvironment.getApplication(), "USER", "bossId", 12);
        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(old);
        ((EditText) activity.findViewById(R.id.et_newpwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.et_newpwd_again)).setText(again);
        // Because open already taps, callers only inspect outcomes; other input needs a fresh
        // open.
        Tap.on(activity.findViewById(R.id.tv_confirm));
        return activity;
    }

    @Test
    public void theNewPasswordIsSentWithTheOldOne() throws Exception {
        ChangePwdActivity activity = open("abc123", "newpass1", "newpass1");
        StandIn.await(activity::isFinishing);

        String request = StandIn.request(standIn.server(), "POST storeboss/updatePassWord");
        assertNotNull(standIn.server().requests().toString(), request);
        // These field names differ in case from other screens (bossid, passWord) and must match
        // exactly, since contains is case-sensitive.
        assertTrue(request, request.contains("bossid=12") && request.contains("oldpassWord=abc123")
                && request.contains("newpassWord=newpass1"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortOrUnmatchedNewPasswordIsRefused() throws Exception {
        // Five characters fail the length rule before the match check is reached.
        open("abc123", "12345", "12345");
        assertEquals("新密码长度需大于6位", ShadowToast.getTextOfLatestToast());
        // Both passwords are long enough here, so only the mismatch rule can fire.
        open("abc123", "newpass1", "newpass2");
        assertEquals("新密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Both refused attempts share one server, so an empty list shows that neither sent
        // anything.
        assertTrue(standIn.server().requests().isEmpty());
    }
}
