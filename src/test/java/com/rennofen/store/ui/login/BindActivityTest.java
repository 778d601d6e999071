/*
 * Tests the account binding form. A mobile and SMS code go to POST storeboss/register as username
 * and password, along with deviceType=ANDROID. An empty code is stopped with a toast before any
 * request. Each tap first waits a real second, because the click guard compares wall-clock time
 * held in static state shared across tests. The main looper is then idled so the debounced click
 * handler runs.
 */
package com.rennofen.store.ui.login;

import android.os.Looper;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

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
public class BindActivityTest {


    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theMobileAndCodeAreSentToBindTheAccount() throws Exception {
        StoreServer server = standIn.server();
        BindActivity activity = Robolectric.buildActivity(BindActivity.class).setup().get();
        assertEquals("绑定账号", activity.tvTitle.getText().toString());

        // The mobile is sent as username and the code as password, as checked below.
        activity.etMobile.setText("13800000000");
        activity.etCode.setText("123456");
        Thread.sleep(1000); // a tap within 1 s of the last is dropped (ClickUtils, wall clock, static)
        StandIn.tap(activity.findViewById(R.id.tv_register));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce re-enables clicks on the looper
        // The register call is asynchronous, so the request log is read only once it shows up.
        StandIn.await(() -> StandIn.request(server, "POST storeboss/register") != null);

        String request = StandIn.request(server, "POST storeboss/register");
        assertTrue(request, request.contains("username=13800000000"));
        assertTrue(request, request.contains("password=123456"));
        assertTrue(request, request.contains("deviceType=ANDROID"));
    }

    @Test
    public void anEmptyCodeIsRefused() throws Exception {
        StoreServer server = standIn.server();
        BindActivity activity = Robolectric.buildActivity(BindActivity.class).setup().get();

        // Only the mobile is filled; the code field stays empty.
        activity.etMobile.setText("13800000000");
        Thread.sleep(1000);
        StandIn.tap(activity.findViewById(R.id.tv_register));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce re-enables clicks on the looper

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.etCode);
        // Not even another request is sent: the check happens before anything reaches the server.
        assertTrue(server.requests().isEmpty());
    }
}
