/*
 * NewLoginActivity holds a pager with the SMS tab (LoginByMobileFragment) first and the password
 * tab (LoginFragment) second. A password login posts storeboss/login, saves the token, bossId and
 * storeId, and opens HTMLNoTitleActivity. An empty mobile is refused. On the SMS tab, the code is
 * sent only after the bridge page answers getNVCVal. The following confirm posts
 * storeboss/register only once the agreement box is checked.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.login.fragment.LoginByMobileFragment;
import com.rennofen.store.ui.login.fragment.LoginFragment;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The login screen as StartPageActivity opens it (no extras), on its password tab. */
    private View passwordTab(NewLoginActivity activity) {
        // Child 1 of the tab strip is the password tab. Tapping it starts an animated pager scroll
        // rather than an instant page switch.
        StandIn.tap(activity.mTabLayout.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to it
        activity.mViewPager.computeScroll(); // the frame a device draws once the scroll's time is up
        // Asserting the page here makes a failed switch show before any view lookup.
        assertEquals(1, activity.mViewPager.getCurrentItem());
        // The pager can keep both tabs' fragments attached, so the password fragment is picked out
        // by its type, and its view holds the form.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no password login tab");
    }

    @Test
    public void thePasswordLoginSignsInAndOpensTheWebHome() throws Exception {
        StoreServer server = standIn.server();
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        View tab = passwordTab(activity);

        ((EditText) tab.findViewById(R.id.etMobile)).setText("13912345678");
        ((EditText) tab.findViewById(R.id.etPwd)).setText("secret1");
        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
        StandIn.tap(tab.findViewById(R.id.tv_login));
        // getToken gives an empty string until a token is stored, so a non-empty token signals
        // that the login reply was handled.
        StandIn.await(() -> PrefsHelper.getToken(activity).length() > 0);

        String request = StandIn.request(server, "POST storeboss/login");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("mobile=13912345678"));
        assertTrue(request, request.contains("passWord=secret1"));
        assertEquals("stand-in-token", PrefsHelper.getToken(activity));
        // bossId and storeId of 1 come from the login; the 0 defaults reveal a key that was never
        // written.
        assertEquals(1, PrefsHelper.getInt2(activity, "USER", "bossId", 0));
        assertEquals(1, PrefsHelper.getInt2(activity, "store", "storeId", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HTMLNoTitleActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyMobileShowsTheScreensMessageAndSendsNothing() throws Exception {
        StoreServer server = standIn.server();
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        View tab = passwordTab(activity);

        ((EditText) tab.findViewById(R.id.etPwd)).setText("secret1");
        StandIn.tap(tab.findViewById(R.id.tv_login));
        shadowOf(Looper.getMainLooper()).idle();

        // The mobile is checked before any request: the password alone does not start a login.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.requests().toString(), StandIn.request(server, "POST storeboss/login"));
    }

    @Test
    public void theSmsCodeIsSentAfterThePageCheckAndTheLoginNeedsTheAgreement() throws Exception {
        StoreServer server = standIn.server();
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // The SMS tab is the first page, so its fragment already exists after setup and no tab
        // switch is needed.
        View tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginByMobileFragment) {
                tab = fragment.getView();
            }
        }
        assertEquals(0, activity.mViewPager.getCurrentItem()); // the SMS tab comes first
        ((EditText) tab.findViewById(R.id.et_mobile)).setText("13912345678");

        // The code is sent once the bridge page's check hands back its value.
        Thread.sleep(1000); // the code button refuses within 1 s of the last accepted click (ClickUtils, wall clock, static)
        StandIn.tap(tab.findViewById(R.id.tv_getCode));
        shadowOf(Looper.getMainLooper()).idle();
        // The tap only loads a bridge page. This call plays that page answering getNVCVal, and its
        // nvcVal must then travel with the code request as NVCVal.
        BridgeWebView.lastLoaded().callFromPage("getNVCVal", "{\"nvcVal\":\"nvc-1\"}", null);
        StandIn.await(() -> "验证码已发送至您手机上，请留意查看".equals(ShadowToast.getTextOfLatestToast()));
        String sms = StandIn.request(server, "POST storeboss/getsmsAfs");
        assertTrue(sms, sms.contains("moblie=13912345678"));
        assertTrue(sms, sms.contains("NVCVal=nvc-1"));
        assertEquals("验证码已发送至您手机上，请留意查看", ShadowToast.getTextOfLatestToast());

        ((EditText) tab.findViewById(R.id.et_code)).setText("246810");

        // With the code typed but the agreement box unchecked, confirm is refused with a toast and
        // no register request is recorded.
        StandIn.tap(tab.findViewById(R.id.tv_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请阅读并接受《用户协议》", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST storeboss/register"));

        ((CheckBox) tab.findViewById(R.id.rbt_userAgreement)).setChecked(true);
        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
        StandIn.tap(tab.findViewById(R.id.tv_confirm));
        // With the box checked, the same confirm goes through; the wait ends once the next start
        // is recorded.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // This tab signs in through storeboss/register and sends the code under the key sms, not
        // the vCode key the other code login uses.
        String request = StandIn.request(server, "POST storeboss/register");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("mobile=13912345678"));
        assertTrue(request, request.contains("sms=246810"));
        assertEquals("13912345678", PrefsHelper.getString2(activity, "USER", "mobile"));
        assertEquals("stand-in-token", PrefsHelper.getToken(activity)); // the session is kept
        assertEquals(1, PrefsHelper.getInt2(activity, "USER", "bossId", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HTMLNoTitleActivity.class.getName(), next.getComponent().getClassName());
    }
}
