/*
 * Screen where a store turns its full-reduction promotion on or off and manages two grids of
 * discount entries: type "1" entries and type "2" entries. On start it reads the store id from
 * preferences and fetches the store's settings. If full reduction is open, it checks the switch
 * and asks the presenter for the discount list, which comes back through the DiscountView
 * callbacks and is split into the two grids. Flipping the switch sends all six settings back with
 * only the full-reduction flag changed. Adding or deleting an entry goes through the presenter and
 * re-checks the network first.
 */
package com.rennofen.store.ui.store.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.DiscountAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.presenter.DiscountPresenter;
import com.rennofen.store.view.DiscountView;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.mvp.model.DisCountBean;
import com.rennofen.store.mvp.model.DiscountListModel;
import com.rennofen.store.mvp.model.DiscountZheKouModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.widget.dialog.DiscountDialog;
import com.rennofen.store.widget.dialog.FullReductionDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoresFullReductionActivity extends BaseMvpActivity<DiscountPresenter> implements DiscountView,
        DiscountAdapter.DiscountActionListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.gv_zhekou)
    GridView gvZheKou;
    @Bind(R.id.gv_manjian)
    GridView gvManJian;
    @Bind(R.id.ll_list)
    LinearLayout llList;

    @Bind(R.id.switchView)
    Switch switchView;
    /**
     * One adapter per grid; both report taps back to onDiscountAction, which tells them apart by
     * the discountType argument.
     */
    private DiscountAdapter zheKouAdapter, manJianAdapter;


    /**
     * Rebuilt on every showDiscounts call. Each list ends with one placeholder entry, so a list
     * with n real discounts has size n + 1.
     */
    private List<DiscountZheKouModel> zheKouList, manJianList;
    private int storeId;
    /**
     * Mirrors of the server's settings flags. They are filled by loadStoreSettings and re-sent
     * unchanged by onCheckedChanged. tiShiYinOpen starts true, so a toggle made before the
     * settings arrive sends true for that setting.
     */
    private boolean zheKouOpen = false, manJianOpen = false;
    private boolean moLingOpen = false, tiShiYinOpen = true, daYinOpen = false, qianMingOpen = false;

    /**
     * Both the title back button and the hardware back key route through clearAppData, so leaving
     * this screen always takes the same path.
     */
    @Override
    @OnClick({R.id.title_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
        }
    }

    /**
     * Consuming the back key-down and returning true stops the default back handling, so
     * clearAppData alone decides what happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_fullreduction;
    }

    @Override
    protected DiscountPresenter createPresenter() {
        return new DiscountPresenter(this);
    }

    /**
     * Both adapters and the switch listener must be set up before loadStoreSettings. Its callback
     * toggles the switch and may lead to the grids being filled.
     */
    @Override
    protected void initViews() {

        App.getInstance().pushActivity(this);
        tvTitle.setText("门店满减");
        zheKouAdapter = new DiscountAdapter(this);
        zheKouAdapter.setActionListener(this);
        gvZheKou.setAdapter(zheKouAdapter);
        manJianAdapter = new DiscountAdapter(this);
        manJianAdapter.setActionListener(this);
        gvManJian.setAdapter(manJianAdapter);
        // The same preference key, with default 0, is read again in onCheckedChanged, so both
        // places address the same store.
        storeId = PrefsHelper.getInt2(StoresFullReductionActivity.this, "store",
                "storeId", 0);
        switchView.setOnCheckedChangeListener(this);
        loadStoreSettings();


    }


    /**
     * Fetches the store's settings on an IO thread and handles the result on the main thread,
     * where the views can be changed. A failure only shows a toast and leaves every flag at its
     * default.
     */
    private void loadStoreSettings() {
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getStoreDiscountInfo(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DisCountBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("折扣状态请求失败");
                    }

                    @Override
                    public void onNext(DisCountBean disCountBean) {


                        // Each flag is matched by exact setting name. A setting that is absent
                        // from the response keeps its current value, and when a name appears twice
                        // the last one wins.
                        for (int i = 0; i < disCountBean.getDatas().getStoreInfo().getSettings().size(); i++) {
                            if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("优惠折扣设置")) {
                                zheKouOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                            }
                            if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("优惠满减设置")) {
                                manJianOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                            }
                            if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("抹零设置")) {
                                moLingOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                            }
                            if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("台卡收款提示音")) {
                                tiShiYinOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                            }
                            if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("自动打印小票")) {
                                daYinOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                            }
                            if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("签名设置")) {
                                qianMingOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                            }
                        }

                        // Only an open full-reduction setting leads to loading the discount grids.
                        // Otherwise the grids are never filled here.
                        if (manJianOpen) {


                            // Detaching the listener before setChecked(true) keeps
                            // onCheckedChanged from firing. Without this, showing the server's
                            // state would immediately send an update request back to the server.
                            switchView.setOnCheckedChangeListener(null);
                            switchView.setChecked(true);
                            switchView.setOnCheckedChangeListener(StoresFullReductionActivity.this);

                            // The discount list is requested only when a network is available.
                            // Otherwise the switch shows as on but the grids stay empty.
                            if (!NetworkUtils.isNetworkAvailable(StoresFullReductionActivity.this)) {
                                showToast("网络未连接");
                            } else {
                                presenter.loadDiscounts(storeId);
                            }


                        } else {
                            switchView.setChecked(false);
                        }
                    }
                });
    }

    @Override
    public void showDiscountMessage(String msg) {

    }

    @Override
    public void showDiscountWarning(String msg) {

    }

    /**
     * Splits the server's discounts by type into the two grids. Each list gets one placeholder at
     * the end. For example, discounts of type 1, 2, 1 give zheKouList = [first, third,
     * placeholder] and manJianList = [second, placeholder]. The list container is shown only after
     * both adapters have their items.
     */
    @Override
    public void showDiscounts(DiscountListModel list) {


        zheKouList = new ArrayList<>();
        manJianList = new ArrayList<>();

        // With no discounts, each grid still receives its placeholder, tagged with that grid's
        // type, so neither grid is ever empty.
        if (list.getDatas().getDiscounts().size() == 0) {
            DiscountZheKouModel zheKou = new DiscountZheKouModel();
            zheKou.setNull(true);
            zheKou.setType("1");
            zheKouList.add(zheKou);
            DiscountZheKouModel manJian = new DiscountZheKouModel();
            manJian.setNull(true);
            manJian.setType("2");
            manJianList.add(manJian);
        } else {
            for (int i = 0; i < list.getDatas().getDiscounts().size(); i++) {
                DiscountZheKouModel zheKouManJian = new DiscountZheKouModel();
                zheKouManJian.setNull(false);
                zheKouManJian.setId(list.getDatas().getDiscounts().get(i).getDiscountId());
                // The entry's display name is the discount value as text. The duplicate checks in
                // onDiscountAction compare the user's input against this name.
                zheKouManJian.setName("" + list.getDatas().getDiscounts().get(i).getDiscountValue());
                zheKouManJian.setType("" + list.getDatas().getDiscounts().get(i).getDiscountType());// 1是折扣 2是满减
                // Any type other than "1" goes into the full-reduction list, not just "2".
                if ("1".equals("" + list.getDatas().getDiscounts().get(i).getDiscountType())) {
                    zheKouList.add(zheKouManJian);
                } else {
                    manJianList.add(zheKouManJian);
                }
            }
            // The placeholder is appended after the real entries, so it is always the last item in
            // each list.
            DiscountZheKouModel zheKou = new DiscountZheKouModel();
            zheKou.setNull(true);
            zheKou.setType("1");
            zheKouList.add(zheKou);
            DiscountZheKouModel manJian = new DiscountZheKouModel();
            manJian.setNull(true);
            manJian.setType("2");
            manJianList.add(manJian);
        }

        zheKouAdapter.setItems(zheKouList);
        manJianAdapter.setItems(manJianList);
        llList.setVisibility(View.VISIBLE);
    }

    /**
     * Brings the switch, the stored "reduction" preference and the list's visibility in line with
     * manJianOpen. When the setting is open the discounts are reloaded; when it is closed the list
     * is hidden.
     */
    @Override
    public void onDiscountsEmpty() {
        if (manJianOpen) {
            switchView.setChecked(true);
            PrefsHelper.putBoolean(StoresFullReductionActivity.this, "store", "reduction", true);
            //加载优惠券内容
            presenter.loadDiscounts(storeId);
        } else {
            switchView.setChecked(false);
            PrefsHelper.putBoolean(StoresFullReductionActivity.this, "store", "reduction", false);
            llList.setVisibility(View.GONE);

        }
    }

    /**
     * Re-fetches the discount list so the grids match the server again, but only when a network is
     * available.
     */
    @Override
    public void onDiscountsLoaded() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("网络未连接");
        } else {
            presenter.loadDiscounts(storeId);
        }

    }

    /**
     * Every change to the switch is sent as the full six-entry settings array. The full-reduction
     * entry is written as a literal true or false, and the other five come from the fields last
     * read from the server. manJianOpen is updated first, so later callbacks see the new state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            manJianOpen = true;
            String settingsList = "[ {\n" +
                    "\"setName\" : \"优惠折扣设置\",\n" +
                    "\"open\" : " + zheKouOpen + "}," +
                    "{\n" +
                    "\"setName\":\"优惠满减设置\",\n" +
                    "\"open\":true}," +
                    " {\n" +
                    "\"setName\" : \"抹零设置\",\n" +
                    "\"open\" : " + moLingOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"台卡收款提示音\",\n" +
                    "\"open\" : " + tiShiYinOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"自动打印小票\",\n" +
                    "\"open\" : " + daYinOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"签名设置\",\n" +
                    "\"open\" : " + qianMingOpen + "\n" +
                    "} ]";
            showMessageWithFlag("正在开启...", true);


            // The store id is read from preferences again rather than taken from the storeId
            // field. Both use the same key and default.
            presenter.updateDiscountStatus(PrefsHelper.getInt2(this, "store", "storeId", 0), settingsList);
        } else {
            manJianOpen = false;
            String settingsList = "[ {\n" +
                    "\"setName\" : \"优惠折扣设置\",\n" +
                    "\"open\" : " + zheKouOpen + "}," +
                    "{\n" +
                    "\"setName\":\"优惠满减设置\",\n" +
                    "\"open\":false}," +
                    " {\n" +
                    "\"setName\" : \"抹零设置\",\n" +
                    "\"open\" : " + moLingOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"台卡收款提示音\",\n" +
                    "\"open\" : " + tiShiYinOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"自动打印小票\",\n" +
                    "\"open\" : " + daYinOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"签名设置\",\n" +
                    "\"open\" : " + qianMingOpen + "\n" +
                    "} ]";
            showMessageWithFlag("正在关闭...", true);

            presenter.updateDiscountStatus(PrefsHelper.getInt2(this, "store", "storeId", 0), settingsList);

        }
    }

    /**
     * A type of "0" means add and any other type means delete the entry with the given id. For
     * adds, discountType picks the grid: "1" opens the discount dialog and anything else opens the
     * full-reduction dialog.
     */
    @Override
    public void onDiscountAction(String type, String id, String discountType) {
        Logger.logInfo("type--------" + discountType);

        if ("0".equals(type)) {
            if ("1".equals(discountType)) {
                // Size 6 means five real entries plus the trailing placeholder, so adding a sixth
                // is refused.
                if (zheKouList.size() == 6) {
                    showToast("最多可输入5张优惠券");
                } else {
                    DiscountDialog.DiscountListener listener = new DiscountDialog.DiscountListener() {
                        @Override
                        public void onInputConfirmed(String str) {
                            if (!NetworkUtils.isNetworkAvailable(StoresFullReductionActivity.this)) {
                                showToast("网络未连接");
                            } else {
                                Logger.logInfo("str-------" + str);
                                boolean flag = false;
                                // Input that exactly matches an existing entry's name shows a
                                // toast and is not saved. For example, typing "9" when the grid
                                // already holds the value 9 stops here. The loop breaks on the
                                // first match, so flag ends true only if a match was found.
                                for (int i = 0; i < zheKouList.size(); i++) {
                                    Logger.logInfo("name-------" + zheKouList.get(i).getName());
                                    if (str.equals(zheKouList.get(i).getName())) {
                                        flag = true;
                                        showToast("已存在");
                                        break;
                                    } else {
                                        flag = false;
                                    }
                                }
                                if (!flag) {
                                    presenter.saveDiscount(str, "1", "" + storeId);
                                }
                            }
                        }
                    };
                    // The dialog cannot be cancelled, so it closes only through its own buttons.
                    // Its width is set after show() is called.
                    Dialog alertDialog = new DiscountDialog(this, listener, R.style.auth_dialog);
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    setDialogWidth(alertDialog);
                }
            } else {
                if (manJianList.size() == 6) {
                    showToast("最多可输入5张优惠券");
                } else {
                    FullReductionDialog.DiscountListener listener = new FullReductionDialog.DiscountListener() {
                        @Override
                        public void onInputConfirmed(String str) {
                            if (!NetworkUtils.isNetworkAvailable(StoresFullReductionActivity.this)) {
                                showToast("网络未连接");
                            } else {
                                Logger.logInfo("str-------" + str);
                                boolean flag = false;
                                for (int i = 0; i < manJianList.size(); i++) {
                                    Logger.logInfo("name-------" + manJianList.get(i).getName());
                                    if (str.equals(manJianList.get(i).getName())) {
                                        flag = true;
                                        showToast("已存在");
                                        break;
                                    } else {
                                        flag = false;
                                    }
                                }
                                if (!flag) {
                                    presenter.saveDiscount(str, "2", "" + storeId);
                                }
                            }
                        }
                    };
                    // Same flow as the discount dialog, but the full-reduction dialog gets an
                    // extra constructor argument of 1, and saves are sent with type "2".
                    Dialog alertDialog = new FullReductionDialog(this, listener, R.style.auth_dialog, 1);
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    setDialogWidth(alertDialog);
                }

            }

        } else {
            // Deleting needs only the entry id and is sent only when a network is available.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showToast("网络未连接");
            } else {
                presenter.deleteDiscount(id);
            }
        }
    }
}
