/*
 * Starts a WeChat payment from the web home's page bridge, then delivers WeChat's cancelled answer
 * to WXPayEntryActivity, and checks that the cancel code reaches the page's callback and that the
 * pay screen closes. The same prepayId is used in the page's call and in the answer.
 */
package com.rennofen.store.wxapi;

import android.os.Looper;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void aCancelledPayIsAnsweredToThePage() {
        HTMLNoTitleActivity home = Robolectric.buildActivity(HTMLNoTitleActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        ((BridgeWebView) home.findViewById(R.id.webView)).callFromPage("gotoJump",
                "{\"type\":38,\"partnerId\":\"p1\",\"prepayId\":\"wx-prepay-1\",\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"sign\":\"s\"}", answers::add);

        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer.prepayId = "wx-prepay-1";
        // fromWeChat from WXEntryActivityTest builds the Intent the SDK would deliver to this
        // screen.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class,
                WXEntryActivityTest.fromWeChat(WXPayEntryActivity.class, answer)).setup().get();
        // The answer reaches the page through the main looper, so it is run before the answers are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // -2 is ERR_USER_CANCEL's value, passed to the page as its only answer.
        assertEquals("[-2]", answers.toString());
        assertTrue(pay.isFinishing());
    }
}
