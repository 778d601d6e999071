/*
 * Shows the store's sign-in records. initViews sets up the adapter and calls loadSigninList, which
 * either shows the no-network panel or asks presenter.loadSignin with the store id. Results come
 * back as showSigninResult, which shows the list or the no-data panel, or as showSigninMessage,
 * which shows the error panel. Each of these paths makes exactly one of the list and the three
 * panels visible and hides the rest. Tapping any panel's retry text reloads.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.SigninAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.SigninPresenter;
import com.rennofen.store.view.SigninView;
import com.rennofen.store.mvp.model.SigninModel;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;

/**
 * 打卡记录
 */
public class SigninListActivity extends BaseMvpActivity<SigninPresenter> implements SigninView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.rl_noData)
    RelativeLayout rlNoData;
    @Bind(R.id.rl_noNet)
    RelativeLayout rlNoNet;
    @Bind(R.id.rl_error)
    RelativeLayout rlError;

    /**
     * Created once in initViews; setItems replaces its rows on each non-empty result.
     */
    private SigninAdapter adapter;

    @Override
    protected SigninPresenter createPresenter() {
        return new SigninPresenter(this);
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("打卡记录");
        adapter = new SigninAdapter(this);
        listView.setAdapter(adapter);
        loadSigninList();
    }

    /**
     * Left empty: this screen reacts only to showSigninResult and showSigninMessage.
     */
    @Override
    public void showSignin(SigninModel s) {

    }

    @Override
    public void showSigninResult(SigninModel s) {
        // A null list and an empty list both lead to the no-data panel; the adapter keeps its old
        // rows, but the list is hidden.
        if (s.getDatas().getSignlist() == null || s.getDatas().getSignlist().size() == 0) {
            listView.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            rlNoNet.setVisibility(View.GONE);
            rlError.setVisibility(View.GONE);
        } else {
            adapter.setItems(s.getDatas().getSignlist());
            listView.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.GONE);
            rlError.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSigninMessage(String msg) {
        // The message text is ignored; the only feedback is the error panel with its retry text.
        listView.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
    }

    /**
     * 加载打卡记录
     */
    private void loadSigninList() {
        // With no network no request is sent; the no-network panel offers the retry.
        if (!NetworkUtils.isConnected(this)) {
            rlNoData.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
            rlError.setVisibility(View.GONE);
        } else {
            presenter.loadSignin("" + PrefsHelper.getInt2(SigninListActivity.this, "store", "storeId", 0));
        }
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_nodata, R.id.tv_nonet, R.id.tv_error})
    public void onClick(View v) {
        // All three retry texts share the reload path, and each retry checks the network again.
        switch (v.getId()) {
            case R.id.tv_nonet:
            case R.id.tv_nodata:
            case R.id.tv_error:
                loadSigninList();
                break;
            case R.id.title_return:
                clearAppData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signinlist;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same as the return button: the key-down of back runs clearAppData and returns true, so
        // the default back handling does not run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
