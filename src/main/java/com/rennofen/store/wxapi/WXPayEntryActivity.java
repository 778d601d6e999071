/*
 * A screen with no layout that hands its intent to the WeChat API and closes at once. The result
 * is passed on as an event rather than shown here.
 */
package com.rennofen.store.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.rennofen.store.util.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to the web home's pay request (HTMLNoTitleActivity.payWithWeChat): its errCode
 * (0 paid, -1 failed, -2 cancelled) goes to the page on EVENT_REQUEST_WECHATPAY_RESULT, and the
 * screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
        // The screen closes in onCreate whatever the result; the page learns the result only
        // through the event sent below.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The errCode is sent boxed as an Integer under this event name.
        RxBus.getInstance().send("EVENT_REQUEST_WECHATPAY_RESULT", resp.errCode);
    }
}
