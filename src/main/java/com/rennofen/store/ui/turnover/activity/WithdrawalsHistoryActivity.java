/*
 * Lists a store's withdrawal history. initViews attaches an adapter to the list and calls
 * loadData, which either shows the no-network panel or asks WithdrawalHistoryPresenter for the
 * records of the saved store id. Results arrive through the WithdrawalsHistoryView callbacks. Each
 * callback shows exactly one of the list, error, no-data and no-network views and hides the other
 * three. The panels' retry texts rerun loadData, and tapping a row opens
 * WithdrawalsHistoryDetailsActivity with that row's cash id.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.WithdrawalsHistoryAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.WithdrawalHistoryPresenter;
import com.rennofen.store.view.WithdrawalsHistoryView;
import com.rennofen.store.mvp.model.WithdrawalsHistoryModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.ToastUtils;

/**
 * 提现记录
 */
public class WithdrawalsHistoryActivity extends BaseMvpActivity<WithdrawalHistoryPresenter> implements WithdrawalsHistoryView, AdapterView.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_error)
    RelativeLayout rlError;
    @Bind(R.id.rl_noNet)
    RelativeLayout rlNoNet;
    @Bind(R.id.rl_noData)
    RelativeLayout rlNoData;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Created in initViews and attached to listView. showWithdrawalsHistory replaces its items on
     * each successful load.
     */
    private WithdrawalsHistoryAdapter adapter;

    @Override
    protected WithdrawalHistoryPresenter createPresenter() {
        return new WithdrawalHistoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals_history;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("提现记录");
        adapter = new WithdrawalsHistoryAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadData();
    }

    private void loadData() {
        // When offline, no request is sent. The toast and the no-network panel replace whatever
        // was showing, and that panel's retry text leads back here.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show("网络未连接");
            rlError.setVisibility(View.GONE);
            rlNoData.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
        } else {
            // Reads storeId from the "store" preferences. If none was saved, the default 0 is
            // passed to the presenter unchanged.
            int storeId = PrefsHelper.getInt(this, "store", "storeId", 0);
            presenter.loadWithdrawalHistory(storeId);
        }
    }

    @Override
    public void showWithdrawalsHistory(WithdrawalsHistoryModel model) {
        adapter.setItems(model.getDatas());
        listView.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
    }

    @Override
    public void showWithdrawalsHistoryMessage(String msg) {
        listView.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHistoryEmpty() {
        listView.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        rlNoData.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_return,R.id.tv_error,R.id.tv_nodata,R.id.tv_nonet})
    @Override
    public void onClick(View view) {
        // The three retry texts share one action: each reruns loadData, which checks the network
        // again before calling the presenter.
        switch (view.getId()) {
            case R.id.title_return:
                App.getInstance().finishCurrentActivity();
                break;
            case R.id.tv_error:
                loadData();
                break;
            case R.id.tv_nodata:
                loadData();
                break;
            case R.id.tv_nonet:
                loadData();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When ClickUtils.isFastClick() reports a quick repeat, the tap is dropped so a second
        // details screen is not started.
        if (ClickUtils.isFastClick())
            return;
        WithdrawalsHistoryModel.DatasBean bean = (WithdrawalsHistoryModel.DatasBean) parent.getAdapter().getItem(position);
        Intent intent = new Intent(this, WithdrawalsHistoryDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The cash id is passed as a string under the key "id". A cash id of 42 becomes the extra
        // "42", which WithdrawalsHistoryDetailsActivity turns back into 42 with Integer.parseInt.
        bundle.putString("id", "" + bean.getCashId());
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On ACTION_DOWN, the back key calls App.finishCurrentActivity() and is consumed, so the
        // superclass's default back handling is skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            App.getInstance().finishCurrentActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
