/*
 * Lists the boss's stores and saves the one the user picks as the current store, either on first
 * entry or when switching stores. initViews reads the mode from the launching intent, sets up the
 * list adapter and starts a network-checked load through the presenter. The presenter replies
 * through StoreSwitchView callbacks, most of which show exactly one of four panels: the list, no
 * network, no data or error. Tapping a store writes its details into preferences and then asks the
 * presenter to switch. showStoreSwitch then saves entry-type flags and either opens the HTML
 * screen or returns a "change" result to the caller.
 */
package com.rennofen.store.ui.store.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.StoreSwitchAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.StoreSwitchPresenter;
import com.rennofen.store.view.StoreSwitchView;
import com.rennofen.store.mvp.model.StoreSwitchModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


public class StoreSwitchActivity extends BaseMvpActivity<StoreSwitchPresenter> implements StoreSwitchView, AdapterView.OnItemClickListener {

    @Bind(R.id.title_return)
    RelativeLayout rlReturn;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_nonet)
    RelativeLayout rlNoNet;
    @Bind(R.id.rl_error)
    RelativeLayout rlError;
    @Bind(R.id.rl_nodata)
    RelativeLayout rlNoData;
    @Bind(R.id.listView)
    ListView listView;
    private StoreSwitchAdapter storeListAdapter;
    /**
     * Only "1" is treated as first entry; any other value, including the default "0" or null from
     * the extras, is handled as a switch.
     */
    private String storeType = "0";//区分首次进入还是切换门店

    @Override
    protected int

    getLayoutId() {
        return R.layout.activity_store_switch;
    }

    /**
     * 加载商家门店列表
     */
    private void loadBossStores() {
        // Unlike loadStoresWithNetworkCheck, this asks the presenter with no connectivity check;
        // bossId falls back to 0 if it was never saved.
        presenter.loadStoreList(PrefsHelper.getInt(this, "USER", "bossId", 0));
    }

    /**
     * 加载门店
     */
    private void loadStoresWithNetworkCheck() {
        // When offline, no request is made and only the no-network panel stays visible, so its
        // retry button can start the load again.
        if (!NetworkUtils.isNetworkConnected(this)) {
            rlNoNet.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            rlNoData.setVisibility(View.GONE);
            rlError.setVisibility(View.GONE);
        } else {
            presenter.switchStore(PrefsHelper.getInt(this, "USER", "bossId", 0));
        }
    }
    private void postDeviceInfo() {
        StoreApi api = RetrofitClient.getRetrofit().create(StoreApi.class);
        api.setUmengToken("Android", App.pushToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * 退出
     */
    private void showExitDialog() {
        // Used only in first-entry mode: confirming finishes every tracked activity and ends the
        // process, while cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("还未选择门店，返回将退出程序!")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            	App.getInstance().finishAllActivities();
                                System.exit(0);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        }).create().show();
    }


    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If there are no extras or no "type" key, storeType keeps its default and the screen
            // acts in switch mode.
            if (bundle.containsKey("type")) {
                storeType = bundle.getString("type");
            }
        }

        //标题
        if ("1".equals(storeType)) {
            tvTitle.setText("门店选择");
        } else {
            tvTitle.setText("门店切换");
        }
        //添加门店
        tvRight.setText("添加门店");
        tvRight.setVisibility(View.VISIBLE);
        //listview适配器
        storeListAdapter = new StoreSwitchAdapter(this);
        listView.setAdapter(storeListAdapter);
        listView.setOnItemClickListener(this);
        //加载门店数据
        loadStoresWithNetworkCheck();
    }

    /**
     * 切换门店
     */
    @Override
    public void showSwitchResult(StoreSwitchModel bean) {
        // Takes the first entry of the returned store list, so the reply is expected to hold at
        // least one store.
        PrefsHelper.putInt(this, "store", "storeId", bean.getDatas().getStoreList().get(0).getStoreInfoId());
        PrefsHelper.putInt(this, "store", "storeState", bean.getDatas().getStoreList().get(0).getStoreState());

        Intent intent = new Intent(this, HTMLNoTitleActivity.class);
        startActivity(intent);
        // The next screen is started before this one is finished, so the app always has a screen
        // in front.
        App.getInstance().finishCurrentActivity();
    }

    /**
     * 显示门店列表
     */
    @Override
    public void showSwitchStatus(StoreSwitchModel bean) {
        // The adapter is fed the new list before the list is shown, so the old rows never appear
        // with the new panel state.
        storeListAdapter.setItems(bean.getDatas().getStoreList());
        listView.setVisibility(View.VISIBLE);
        rlNoNet.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
    }

    /**
     * 错误信息
     */
    @Override
    public void showSwitchMessage(String message) {
        // Only the error panel is shown; the message argument is not displayed.
        listView.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSwitchWarning(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Request code 0 matches the add-store launch in onClick; a null result intent or a
        // missing or empty "add" extra leaves the screen unchanged.
        if (requestCode == 0 && intent != null) {
            if (!StringUtils.isEmpty(intent.getStringExtra("add"))) {
                // "success" reloads through the network check, while any other non-empty value
                // hides every panel and reloads directly.
                if ("success".equals(intent.getStringExtra("add"))) {
                    //创建成功  加载请求门店列表
                    loadStoresWithNetworkCheck();
                } else {
                    rlNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    rlNoNet.setVisibility(View.GONE);
                    rlError.setVisibility(View.GONE);
                    loadBossStores();
                }
            }
        }
    }


    @OnClick({R.id.title_return, R.id.tv_right, R.id.tv_nodata,R.id.tv_nonet, R.id.tv_error})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_return://返回
            // The back area does the same as the hardware back key in onKeyDown, so both paths
            // stay in step.
            if ("1".equals(storeType)) {
                showExitDialog();
            } else {
                clearAppData();
            }
            break;

        case R.id.tv_right://添加门店
        	// The fast-click guard stops a double tap from opening two create-store screens.
        	if (ClickUtils.isFastClick()) return;
            Intent intent = new Intent(this, CreateStoreActivity.class);
            Bundle bundle = new Bundle();
            // The current mode is passed on, so the create screen gets the same "type" this screen
            // was given.
            bundle.putString("type", storeType);
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
            break;

        case R.id.tv_nonet://无网络
            loadStoresWithNetworkCheck();
            break;

        case R.id.tv_nodata://无数据
            loadStoresWithNetworkCheck();
            break;

        case R.id.tv_error://系统错误
            loadStoresWithNetworkCheck();
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	if (ClickUtils.isFastClick()) return;
        // The adapter's items are the StoreListBean objects set in showSwitchStatus, which makes
        // this cast hold.
        StoreSwitchModel.DatasBean.StoreListBean bean = (StoreSwitchModel.DatasBean.StoreListBean) parent.getAdapter().getItem(position);
        Logger.logInfo("------------切换门店-bean--------" + bean.toString());
        // These writes must come before the presenter call, because that call reads storeId back
        // from preferences and falls back to 0 if it is missing.
        PrefsHelper.putInt(this, "store", "storeId", bean.getStoreInfoId());
        PrefsHelper.putInt(this, "store", "storeState", bean.getStoreState());
        PrefsHelper.putString(this, "store", "storeSn", bean.getStoreSn());
        PrefsHelper.putString(this, "USER", "storeFlag", bean.getStoreFlag());
        presenter.switchStoreByPage(PrefsHelper.getInt(this, "USER", "bossId", 0), PrefsHelper.getInt(this, "store", "storeId", 0));
    }

    @Override
    public void onSwitchDone() {
        // Shows only the no-data panel, whose button retries the network-checked load.
        rlNoData.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default finish never runs; the dialog or
        // clearAppData decides instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("1".equals(storeType)) {
                showExitDialog();
            } else {
                clearAppData();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected StoreSwitchPresenter createPresenter() {
        return new StoreSwitchPresenter(this);
    }

    /**
     * 门店切换完成
     */
    @Override
    public void showStoreSwitch(StoreSwitchModel bean) {
    	// The flag is reset to false before the scan so a value saved for an earlier store does
    	// not carry over. It becomes true if any entry type is neither 4 nor 5: for [4, 7] it is
    	// true because of 7; for [5] or an empty or null list it stays false.
    	PrefsHelper.putBoolean(this, "USER", "storeEntryTypeArr", false);
        if(bean.getDatas().getStoreEntryTypeArr() != null){
        	for(int i=0;i<bean.getDatas().getStoreEntryTypeArr().size();i++){
        		if(bean.getDatas().getStoreEntryTypeArr().get(i) != 4 && bean.getDatas().getStoreEntryTypeArr().get(i) != 5){
        			PrefsHelper.putBoolean(this, "USER", "storeEntryTypeArr", true);
        		}
        	}
        }
        
        // Reset the same way, then set true only when some entry equals 4: [4, 7] gives true, [5,
        // 7] gives false.
        PrefsHelper.putBoolean(this, "USER", "storeEntryTypeBLD", false);
        if(bean.getDatas().getStoreEntryTypeArr() != null){
        	for(int i=0;i<bean.getDatas().getStoreEntryTypeArr().size();i++){
        		if(bean.getDatas().getStoreEntryTypeArr().get(i) == 4){
        			PrefsHelper.putBoolean(this, "USER", "storeEntryTypeBLD", true);
        		}
        	}
        }
        
        //区分首次进入还是门店切换
        if ("1".equals(storeType)) {
            //首次进入
            Intent intent = new Intent(this, HTMLNoTitleActivity.class);
            // In first-entry mode the HTML screen is opened and this screen finishes, with no
            // result returned.
            startActivity(intent);
            App.getInstance().finishCurrentActivity();
        } else {
            //切换门店
            App.getInstance().setAppReady(true);
            
            // In switch mode the caller gets result code 0 with "change" set to "success" before
            // clearAppData runs.
            Intent data = new Intent();
            data.putExtra("change", "success");
            setResult(0, data);

            clearAppData();
        }
    }
}
