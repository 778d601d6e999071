/*
 * The screen WeChat opens with the result of a login request. initViews hands the intent to the
 * WeChat API, which calls onReq or onResp. A successful auth response goes to the presenter, which
 * answers through showWXLogin or showWXLoginMessage. Every other path closes the screen through
 * App's activity stack, which the screen joins at start.
 */
package com.rennofen.store.wxapi;

import android.content.Intent;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.mvp.model.WXLoginModel;
import com.rennofen.store.presenter.WxLoginPresenter;
import com.rennofen.store.ui.login.BindWXActivity;
import com.rennofen.store.view.WXLoginView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to LoginActivity's login request (SendAuth.Req). An accepted answer logs in with
 * its code and openId; an owner already bound is signed in, a new one is sent to BindWXActivity.
 * A refused or cancelled answer sends nothing and closes.
 */
public class WXEntryActivity extends BaseMvpActivity<WxLoginPresenter> implements IWXAPIEventHandler, WXLoginView {

    @Override
    protected WxLoginPresenter createPresenter() {
        return new WxLoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    protected void initViews() {
        // Joining App's stack lets finishCurrentActivity close this screen.
        App.getInstance().pushActivity(this);
        // When the API does not handle the intent, no callback will follow, so the screen closes
        // at once.
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this)) {
            App.getInstance().finishCurrentActivity();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests started from WeChat are not served; the screen just closes.
        App.getInstance().finishCurrentActivity();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response carries a code for the presenter; the screen stays open
        // until the presenter answers.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            presenter.loginWithWechat(((SendAuth.Resp) resp).code, resp.openId);
        } else {
            App.getInstance().finishCurrentActivity();
        }
    }

    @Override
    public void showWXLogin(WXLoginModel result) {
        WXLoginModel.DatasBean.BossBean boss = result.getDatas().getBoss();
        if (boss.isBindingFlag()) {
            WXLoginModel.DatasBean.BossBean.ResultvoBean owner = boss.getResultvo();
            // For a bound owner, the owner's id, last store, token, mobile and name from the
            // server's answer go to BindWXActivity.keepSession.
            BindWXActivity.keepSession(this, owner.getBoosId(), owner.getLastStore(), owner.getToken(), owner.getMobile(), owner.getBossName());
        } else {
            // For an unbound owner, BindWXActivity gets the WeChat openId and nickname to bind
            // with, and this screen closes.
            startActivity(new Intent(this, BindWXActivity.class)
                    .putExtra("openId", boss.getOpenId()).putExtra("nickName", boss.getNickname()));
            App.getInstance().finishCurrentActivity();
        }
    }

    /** Leaves through the screen stack, as the login screens do. */
    @Override
    public void onBackPressed() {
        clearAppData();
    }

    @Override
    public void showWXLoginMessage(String s) {
        showToast(s);
    }

    @Override
    public void showWXLoginWarning(String message) {
    }
}
