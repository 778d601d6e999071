/*
 * Shows the store's past pickup records in a list and switches between four mutually exclusive
 * states: list, no data, no network and error. initViews sets up the adapter and calls loadData,
 * which either shows the no-network panel or asks the presenter for the history. The presenter
 * answers through showExtractHistory, onHistoryEmpty or showExtractHistoryMessage, each of which
 * makes one panel visible and hides the other three. Retry taps on any status panel rerun
 * loadData, and both the back control and the back key exit through clearAppData.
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
import com.rennofen.store.adapter.ExtractHistoryAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.ExtractHistoryPresenter;
import com.rennofen.store.mvp.model.ExtractHistoryModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.view.ExtractHistoryView;

/**
 * 自提历史
 */
public class ExtractHistoryActivity extends BaseMvpActivity<ExtractHistoryPresenter> implements ExtractHistoryView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind({R.id.listView})
    ListView listView;
    @Bind({R.id.rl_nodata})
    RelativeLayout rlNoData;
    @Bind({R.id.rl_nonet})
    RelativeLayout rlNoNet;
    @Bind({R.id.rl_error})
    RelativeLayout rlError;
    /**
     * Created in initViews; showExtractHistory replaces its items, so it must exist before any
     * presenter callback arrives.
     */
    private ExtractHistoryAdapter adapter;

    @Override
    @OnClick({R.id.title_return, R.id.tv_nodata, R.id.tv_nonet, R.id.tv_error, R.id.rl_ellipsis})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.tv_nonet:
            case R.id.tv_error:
            case R.id.tv_nodata:
                loadData();
                break;
        }
    }

    private void loadData() {
        // Connectivity is checked first so no request is made while offline; the no-network
        // panel's retry text leads back here.
        if (!NetworkUtils.isNetworkAvailable(this)) {//没网
            rlNoData.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
            rlError.setVisibility(View.GONE);
            return;
        }

        // No value from this call is used; the screen changes only when the presenter calls one of
        // the view methods below.
        presenter.loadExtractHistory(PrefsHelper.getInt2(this, "store", "storeId", 0));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of a back press is consumed and routed to clearAppData; every
        // other key or action gets the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            clearAppData();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void initViews() {
        // Registers this screen with App through pushActivity before any view is touched.
        App.getInstance().pushActivity(this);

        tvTitle.setText("自提记录");
        adapter = new ExtractHistoryAdapter(this);
        listView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void showExtractHistory(final ExtractHistoryModel model) {
        // The list is shown whenever this method runs, even if getDeliveryList is empty; the
        // no-data panel appears only through onHistoryEmpty.
        adapter.setItems(model.getDatas().getDeliveryList());

        listView.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
    }

    @Override
    public void onHistoryEmpty() {
        rlNoData.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
    }

    @Override
    public void showExtractHistoryMessage(String data) {
        listView.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
    }

    @Override
    protected ExtractHistoryPresenter createPresenter() {
        return new ExtractHistoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_history;
    }

}
