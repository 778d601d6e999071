/*
 * Drives the password login screen against the StandIn server. A tap on iv_wxlogin on a device
 * without that app only shows a toast. The typed mobile and password reach the bossLogin request,
 * and the returned token is saved. An owner without a store is then sent to ToBuildStoreActivity
 * with type "1".
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The rule provides the server whose recorded requests the test reads, and the test fetches it
     * before building the activity.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void anOwnerWithoutAStoreIsSentToBuildOne() throws Exception {
        StoreServer server = standIn.server();
        // As ChooseLoginOrJoinActivitty's login opens it: no extras.
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The WeChat app is not on this device.
        Thread.sleep(1000); // the WeChat button refuses within 1 s of the last accepted click (ClickUtils, wall clock, static)
        StandIn.tap(activity.findViewById(R.id.iv_wxlogin));
        // Runs the work the tap posted to the main looper, so the toast exists when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etMobile)).setText("13912345678");
        ((EditText) activity.findViewById(R.id.etPwd)).setText("secret1");
        StandIn.tap(activity.findViewById(R.id.tv_login));
        // The login round trip is awaited by polling until a start is recorded. peek leaves the
        // intent in place for getNextStartedActivity below.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // request finds the recorded request by method and path, and yields null when none was
        // made. The next assert then prints the full request list.
        String request = StandIn.request(server, "POST storeboss/bossLogin");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("mobile=13912345678"));
        assertTrue(request, request.contains("passWord=secret1"));
        assertEquals("stand-in-token", PrefsHelper.getToken(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToBuildStoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }
}
