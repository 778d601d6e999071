/*
 * Robolectric tests for HTMLNoTitleActivity, the web home opened with a signed-in owner. The
 * page's gotoJump call carries a numeric type, and each type opens a native screen, dials a
 * number, opens a browser page, logs out, starts an Alipay payment or closes the home. Every test
 * opens the activity in @Before and sends page calls through jump(), which collects the page's
 * answers in a shared list and idles the main looper. A separate getToken handler answers with the
 * stored token on the activity's own page and with an empty token after another URL is loaded.
 */
package com.rennofen.store.ui.apps.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.BrowserActivity;
import com.rennofen.store.R;
import com.rennofen.store.ui.cashier.activity.BillingActivity;
import com.rennofen.store.ui.cashier.activity.CaptureActivity;
import com.rennofen.store.ui.cashier.activity.CouponActivity;
import com.rennofen.store.ui.cashier.activity.DeliveryVerificationActivity;
import com.rennofen.store.ui.cashier.activity.EmployeeManageActivity;
import com.rennofen.store.ui.cashier.activity.ExtractActivityV2;
import com.rennofen.store.ui.cashier.activity.GatheringActivity;
import com.rennofen.store.ui.cashier.activity.GoodsManageActivityV2;
import com.rennofen.store.ui.cashier.activity.IntegralTransferActivity;
import com.rennofen.store.ui.cashier.activity.SignAuthorizeTabActivity;
import com.rennofen.store.ui.cashier.activity.SignPointActivity;
import com.rennofen.store.ui.cashier.activity.SigninActivity;
import com.rennofen.store.ui.cashier.activity.StoreDecorationActivity;
import com.rennofen.store.ui.cashier.activity.VIPCardActivity;
import com.rennofen.store.ui.cashier.activity.VIPManagerActivity;
import com.rennofen.store.ui.cashier.activity.VIPSignActivity;
import com.rennofen.store.ui.login.NewLoginActivity;
import com.rennofen.store.ui.store.activity.AboutActivity;
import com.rennofen.store.ui.store.activity.BindIdCardActivity;
import com.rennofen.store.ui.store.activity.BindStoreActivity;
import com.rennofen.store.ui.store.activity.IdCardInfoActivity;
import com.rennofen.store.ui.store.activity.NewPointStatisticsActivity;
import com.rennofen.store.ui.store.activity.PayPasswordSmsActivity;
import com.rennofen.store.ui.store.activity.PrivilegeActivity;
import com.rennofen.store.ui.store.activity.SetCashierDiscountActivity;
import com.rennofen.store.ui.store.activity.SetSoftActivity;
import com.rennofen.store.ui.store.activity.SetStoreActivity;
import com.rennofen.store.ui.store.activity.SetUserActivity;
import com.rennofen.store.ui.store.activity.StoreInfoActivity;
import com.rennofen.store.ui.store.activity.StoreSwitchActivity;
import com.rennofen.store.ui.store.activity.StoresFullReductionActivity;
import com.rennofen.store.ui.turnover.TrunoverActivity;
import com.rennofen.store.ui.turnover.activity.MemberStatsActivity;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HTMLNoTitleActivityTest {

    private HTMLNoTitleActivity activity;
    private BridgeWebView webView;
    /**
     * Holds the answers the page receives from gotoJump. JUnit makes a new instance for each test,
     * so every test starts with an empty list.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void openTheWebHome() {
        // As StartPageActivity and the login screens open it: no extras, an owner signed in.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "token", "tok-1");
        // The token and a bossId of 1 are stored so that the logout test can see both cleared.
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "USER", "bossId", 1);
        activity = Robolectric.buildActivity(HTMLNoTitleActivity.class).setup().get();
        webView = (BridgeWebView) activity.findViewById(R.id.webView);
    }

    /** The page's gotoJump call, as its script would make it. */
    private void jump(String json) {
        webView.callFromPage("gotoJump", json, answers::add);
        // Idling runs work the jump posted to the main thread, so any started screen or finish is
        // visible to the checks that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachJumpOfThePageOpensItsScreen() {
        // Each row pairs a type number with the screen class its jump must start; types with other
        // effects are checked one at a time below.
        Object[][] targets = {
                {1, ExtractActivityV2.class}, {2, NewPointStatisticsActivity.class}, {3, IntegralTransferActivity.class},
                {4, SignPointActivity.class}, {5, GatheringActivity.class}, {6, BillingActivity.class},
                {7, TrunoverActivity.class}, {8, GoodsManageActivityV2.class}, {9, VIPManagerActivity.class},
                {10, VIPCardActivity.class}, {11, CouponActivity.class}, {12, SetCashierDiscountActivity.class},
                {13, BindStoreActivity.class}, {14, StoreDecorationActivity.class}, {15, StoreSwitchActivity.class},
                {16, PrivilegeActivity.class}, {17, SetUserActivity.class}, {18, SetSoftActivity.class},
                {19, AboutActivity.class}, {20, VIPSignActivity.class}, {21, SetStoreActivity.class},
                {22, EmployeeManageActivity.class}, {23, SigninActivity.class}, {24, CaptureActivity.class},
                {25, DeliveryVerificationActivity.class}, {28, SignAuthorizeTabActivity.class}, {29, MemberStatsActivity.class},
                {34, StoreInfoActivity.class}, {35, BindIdCardActivity.class}, {36, IdCardInfoActivity.class},
                {41, ScanningQRCodeActivity.class}, {42, StoresFullReductionActivity.class}, {43, PayPasswordSmsActivity.class},
        };
        for (Object[] target : targets) {
            jump("{\"type\":" + target[0] + "}");
            // getNextStartedActivity removes the intent it returns, so each round reads only the
            // screen its own jump started; a jump that started nothing would leave null here.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("type " + target[0], ((Class<?>) target[1]).getName(), next.getComponent().getClassName());
        }
        // The pay-password page is told it comes from the web home.
        jump("{\"type\":43}");
        // The loop has already consumed the type 43 intent, so a second jump supplies one whose
        // type extra can be read.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));

        // The JSON mobile becomes a tel: URI for ACTION_DIAL, which opens the dialer without
        // placing a call.
        jump("{\"type\":27,\"mobile\":\"13800000000\"}");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        // linkUrl and title are copied into BrowserActivity's url and title extras under lowercase
        // keys.
        jump("{\"type\":40,\"linkUrl\":\"https://h5.shop.example/a\",\"title\":\"活动\"}");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.shop.example/a", page.getStringExtra("url"));
        assertEquals("活动", page.getStringExtra("title"));

        // Type 0 is sent last because it finishes the activity.
        jump("{\"type\":0}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSwitchedStoreIsReportedBackToThePage() {
        jump("{\"type\":15}");
        Intent switchStore = shadowOf(activity).getNextStartedActivity();
        // Even with RESULT_CANCELED, a result carrying change=success reaches the page as exactly
        // one empty answer.
        shadowOf(activity).receiveResult(switchStore, Activity.RESULT_CANCELED, new Intent().putExtra("change", "success"));
        assertEquals(1, answers.size());
        assertEquals("", answers.get(0));
    }

    @Test
    public void loggingOutClearsTheOwnerAndOpensTheLogin() {
        jump("{\"type\":26}");

        // The default of -1 shows the key was rewritten to 0 rather than removed, and the token
        // reads back as an empty string.
        assertEquals(0, PrefsHelper.getInt2(activity, "USER", "bossId", -1));
        assertEquals("", PrefsHelper.getToken(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing()); // EVENT_MAINMAIN_ACTIVITY_FINISH
    }

    @Test
    public void anAlipayPaymentAnswersNotPaid() throws Exception {
        jump("{\"type\":39,\"aliPayData\":\"order=1\"}");
        // The payment answer arrives asynchronously, so the test polls for up to five seconds and
        // idles the main looper every 20 ms so posted callbacks run.
        long end = System.currentTimeMillis() + 5000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last answer is read in case the page gets more than one; "-1" is the not-paid
        // answer.
        assertEquals("-1", answers.get(answers.size() - 1));
    }

    @Test
    public void thePageGetsTheTokenOnlyOnTheStoresOwnPages() {
        List<String> tokens = new ArrayList<>();
        // While the activity's own page is loaded, getToken answers with JSON holding the stored
        // token.
        webView.callFromPage("getToken", "", tokens::add);
        assertEquals("{\"token\":\"tok-1\"}", tokens.get(0));

        // After a URL on another host is loaded, the same handler answers with an empty token and
        // starts no screen.
        webView.loadUrl("https://elsewhere.example/page");
        webView.callFromPage("getToken", "", tokens::add);
        assertEquals("{\"token\":\"\"}", tokens.get(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
