/*
 * Screen for a store's discount settings: one switch that turns discounts on or off, and two grids
 * of entries. One grid holds type "1" discount entries and the other holds type "2" full-reduction
 * entries. On start it reads the store id from preferences and fetches the store's settings list
 * over Retrofit. It caches six on/off flags from that list and, if discounts are on, asks the
 * presenter for the entries. The presenter reports back through the DiscountView methods, which
 * rebuild both grids. Toggling the switch sends all six flags back, and the adapters' add and
 * delete actions go through dialogs and the presenter.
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
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.DiscountPresenter;
import com.rennofen.store.view.DiscountView;
import com.rennofen.store.mvp.model.DisCountBean;
import com.rennofen.store.mvp.model.DiscountListModel;
import com.rennofen.store.mvp.model.DiscountZheKouModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.Logger;
import com.rennofen.store.widget.dialog.DiscountDialog;
import com.rennofen.store.widget.dialog.FullReductionDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetCashierDiscountActivity extends BaseMvpActivity<DiscountPresenter> implements DiscountView, DiscountAdapter.DiscountActionListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.gv_zhekou)
    GridView gvZheKou;
    @Bind(R.id.gv_manjian)
    GridView gvManJian;
    /**
     * Both adapters share this activity as action listener, so onDiscountAction tells the grids
     * apart by the type string it receives.
     */
    private DiscountAdapter zheKouAdapter;
    private DiscountAdapter manJianAdapter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read once in initViews; 0 when no store id has been saved.
     */
    private int storeId;
    @Bind(R.id.switchView)
    Switch switchView;
    @Bind(R.id.ll_list)
    LinearLayout llList;
    /**
     * Rebuilt from scratch in each showDiscounts call; each list ends with one placeholder entry
     * (setNull(true)) after its real entries.
     */
    private List<DiscountZheKouModel> zheKouList;
    private List<DiscountZheKouModel> manJianList;
    /**
     * Mirror the server's six named settings; they keep these defaults (only voiceOpen starts
     * true) until loadDiscountState gets a response, and onCheckedChanged sends them all back.
     */
    private boolean discountOpen = false;
    private boolean fullReductionOpen = false;
    private boolean eraseOpen = false;
    private boolean voiceOpen = true;
    private boolean autoPrintOpen = false;
    private boolean signOpen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_storeset_cashier_discount;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("门店折扣");
        zheKouAdapter = new DiscountAdapter(this);
        zheKouAdapter.setActionListener(this);
        gvZheKou.setAdapter(zheKouAdapter);
        manJianAdapter = new DiscountAdapter(this);
        manJianAdapter.setActionListener(this);
        gvManJian.setAdapter(manJianAdapter);
        storeId = PrefsHelper.getInt2(SetCashierDiscountActivity.this, "store", "storeId", 0);
        // The listener is attached before the state is loaded. onNext detaches it while it sets the
        // switch with setChecked, so no update is sent then. CompoundButton only notifies
        // when the checked state actually changes.
        switchView.setOnCheckedChangeListener(this);
        loadDiscountState();
    }

    /**
     * The request runs on the io scheduler and its result is observed on the main thread, so
     * onNext may touch views directly.
     */
    private void loadDiscountState() {
        RetrofitClient.getRetrofit().create(StoreApi.class).getStoreDiscountInfo(storeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DisCountBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure only a toast is shown; the flags keep their defaults and no entry
                // list is requested.
                showToast("折扣状态请求失败");
            }

            @Override
            public void onNext(DisCountBean disCountBean) {
                // Each setting is matched by exact name. A name that never appears leaves its flag
                // unchanged, and if a name appears twice the later entry wins.
                for (int i = 0; i < disCountBean.getDatas().getStoreInfo().getSettings().size(); i++) {
                    if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("优惠折扣设置")) {
                        discountOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                    }
                    if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("优惠满减设置")) {
                        fullReductionOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                    }
                    if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("抹零设置")) {
                        eraseOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                    }
                    if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("台卡收款提示音")) {
                        voiceOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                    }
                    if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("自动打印小票")) {
                        autoPrintOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                    }
                    if (disCountBean.getDatas().getStoreInfo().getSettings().get(i).getSetName().equals("签名设置")) {
                        signOpen = disCountBean.getDatas().getStoreInfo().getSettings().get(i).isOpen();
                    }
                }

                // Without detaching, setChecked would call onCheckedChanged whenever the state
                // differs, and that would send an update straight back to the server.
                switchView.setOnCheckedChangeListener(null);
                if (discountOpen) {
                    switchView.setChecked(true);
                    // When discounts are on but there is no network, only a toast is shown and the
                    // grids stay empty.
                    if (!NetworkUtils.isNetworkConnected(SetCashierDiscountActivity.this)) {
                        showToast("网络未连接");
                    } else {
                        presenter.loadDiscounts(storeId);
                    }
                } else {
                    switchView.setChecked(false);
                }
                // Reattached so that later taps by the user reach onCheckedChanged again.
                switchView.setOnCheckedChangeListener(SetCashierDiscountActivity.this);
            }
        });
    }

    @Override
    protected DiscountPresenter createPresenter() {
        return new DiscountPresenter(this);
    }

    @Override
    public void onDiscountsLoaded() {
        if (!NetworkUtils.isNetworkConnected(SetCashierDiscountActivity.this)) {
            showToast("网络未连接");
        } else {
            presenter.loadDiscounts(storeId);
        }
    }

    @Override
    public void showDiscounts(DiscountListModel discountListModel) {
        // New lists replace the old ones, so repeated loads never duplicate entries.
        zheKouList = new ArrayList<>();
        manJianList = new ArrayList<>();
        // An empty response still yields one placeholder in each grid, so each grid still has an
        // entry the user can act on to add.
        if (discountListModel.getDatas().getDiscounts().size() == 0) {
            final DiscountZheKouModel discountZheKouModel1 = new DiscountZheKouModel();
            discountZheKouModel1.setNull(true);
            discountZheKouModel1.setType("1");
            zheKouList.add(discountZheKouModel1);
            final DiscountZheKouModel discountZheKouModel2 = new DiscountZheKouModel();
            discountZheKouModel2.setNull(true);
            discountZheKouModel2.setType("2");
            manJianList.add(discountZheKouModel2);
        } else {
            for (int i = 0; i < discountListModel.getDatas().getDiscounts().size(); i++) {
                final DiscountZheKouModel discountZheKouModel = new DiscountZheKouModel();
                discountZheKouModel.setNull(false);
                discountZheKouModel.setId(discountListModel.getDatas().getDiscounts().get(i).getDiscountId());
                // Value and type become strings by concatenation; the duplicate check in
                // onDiscountAction later compares the dialog text against this name exactly.
                discountZheKouModel.setName(discountListModel.getDatas().getDiscounts().get(i).getDiscountValue() + "");
                discountZheKouModel.setType(discountListModel.getDatas().getDiscounts().get(i).getDiscountType() + "");
                // Only type "1" goes to the discount grid; every other type, "2" or anything else,
                // lands in the full-reduction grid.
                if ("1".equals(discountListModel.getDatas().getDiscounts().get(i).getDiscountType() + "")) {
                    zheKouList.add(discountZheKouModel);
                } else {
                    manJianList.add(discountZheKouModel);
                }
            }
            // The placeholder is appended last, so a full list of five real entries has size 6,
            // which is the limit onDiscountAction checks.
            final DiscountZheKouModel discountZheKouModel1 = new DiscountZheKouModel();
            discountZheKouModel1.setNull(true);
            discountZheKouModel1.setType("1");
            zheKouList.add(discountZheKouModel1);
            final DiscountZheKouModel discountZheKouModel2 = new DiscountZheKouModel();
            discountZheKouModel2.setNull(true);
            discountZheKouModel2.setType("2");
            manJianList.add(discountZheKouModel2);
        }

        zheKouAdapter.setItems(zheKouList);
        manJianAdapter.setItems(manJianList);
        llList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDiscountMessage(String msg) {

    }

    @Override
    public void showDiscountWarning(String error) {

    }

    @Override
    public void onDiscountsEmpty() {
        if (discountOpen) {
            switchView.setChecked(true);
            PrefsHelper.putBoolean(SetCashierDiscountActivity.this, "store", "discount", true);
            presenter.loadDiscounts(storeId);
        } else {
            switchView.setChecked(false);
            PrefsHelper.putBoolean(SetCashierDiscountActivity.this, "store", "discount", false);
            llList.setVisibility(View.GONE);
        }
    }

    /**
     * The whole six-entry settings array is sent on every toggle. Only the first entry follows the
     * switch; the second echoes fullReductionOpen, and the other four echo the values last read
     * from the server, or their defaults if none were read.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // discountOpen is set before the request is sent and is not reset if the update fails. The
        // two branches differ only in the first "open" value, the flag and the progress text. For
        // example, with the defaults and the switch turned on, the six values sent are true,
        // false, false, true, false, false.
        String checkState;
        if (isChecked) {
            discountOpen = true;
            checkState = "[ {\n" +
                    "\"setName\" : \"优惠折扣设置\",\n" +
                    "\"open\" : true" +
                    "},{\n" +
                    "\"setName\":\"优惠满减设置\",\n" +
                    "\"open\":"+ fullReductionOpen+
                    "}, {\n" +
                    "\"setName\" : \"抹零设置\",\n" +
                    "\"open\" : " + eraseOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"台卡收款提示音\",\n" +
                    "\"open\" : " + voiceOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"自动打印小票\",\n" +
                    "\"open\" : " + autoPrintOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"签名设置\",\n" +
                    "\"open\" : " + signOpen + "\n" +
                    "} ]";
            showMessageWithFlag("正在开启...", true);
            // The store id is read from preferences again rather than taken from the storeId
            // field; it uses the same key and default, so it matches unless preferences changed
            // after initViews.
            presenter.updateDiscountStatus(PrefsHelper.getInt2(SetCashierDiscountActivity.this, "store", "storeId", 0), checkState);
        } else {
            discountOpen = false;
            checkState = "[ {\n" +
                    "\"setName\" : \"优惠折扣设置\",\n" +
                    "\"open\" : false" +
                    "},{\n" +
                    "\"setName\":\"优惠满减设置\",\n" +
                    "\"open\":"+ fullReductionOpen+
                    "}, {\n" +
                    "\"setName\" : \"抹零设置\",\n" +
                    "\"open\" : " + eraseOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"台卡收款提示音\",\n" +
                    "\"open\" : " + voiceOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"自动打印小票\",\n" +
                    "\"open\" : " + autoPrintOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"签名设置\",\n" +
                    "\"open\" : " + signOpen + "\n" +
                    "} ]";
            showMessageWithFlag("正在关闭...", true);
            presenter.updateDiscountStatus(PrefsHelper.getInt2(SetCashierDiscountActivity.this, "store", "storeId", 0), checkState);
        }
    }

    @Override
    @OnClick(R.id.title_return)
    public void onClick(View view) {
        // Title-bar back calls clearAppData, the same path as the hardware back key in onKeyDown.
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so super.onKeyDown does not run its default back
        // handling; other keys and key-up events go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDiscountAction(String actionType/* "0" adds, anything else deletes */, final String id, final String type) {
        Logger.logInfo("type--------" + type);
        if ("0".equals(actionType)) {
            if ("1".equals(type)) {
                // Size 6 means five real entries plus the placeholder, which matches the
                // five-entry limit in the toast.
                if (zheKouList.size() == 6) {
                    showToast("最多可输入5张优惠券");
                } else {
                    DiscountDialog.DiscountListener listener = new DiscountDialog.DiscountListener() {
                        @Override
                        public void onInputConfirmed(String str) {
                            if (NetworkUtils.isNetworkConnected(SetCashierDiscountActivity.this)) {
                                boolean bool = false;
                                Logger.logInfo("str-------" + str);
                                // The text must equal a stored name string exactly, so the same
                                // value written in another format is not seen as a duplicate.
                                for (int i = 0; i < zheKouList.size(); i++) {
                                    Logger.logInfo("name-------" + zheKouList.get(i).getName());
                                    if (str.equals(zheKouList.get(i).getName())) {
                                        showToast("已存在");
                                        bool = true;
                                        break;
                                    }
                                }
                                if (!bool) {
                                    // On success nothing here updates the list; the grids change
                                    // only when the presenter calls a DiscountView method again.
                                    presenter.saveDiscount(str, "1", storeId + "");
                                }
                            } else {
                                showToast("网络未连接");
                            }
                        }
                    };
                    final DiscountDialog discountDialog = new DiscountDialog(this, listener, R.style.auth_dialog);
                    // Not cancelable, so back or a tap outside does not close it; only the
                    // dialog's own controls can.
                    discountDialog.setCancelable(false);
                    discountDialog.show();
                    setDialogWidth(discountDialog);
                }
            } else {//2满减
                if (manJianList.size() == 6) {
                    showToast("最多可输入5张优惠券");
                } else {
                    FullReductionDialog.DiscountListener listener = new FullReductionDialog.DiscountListener() {
                        @Override
                        public void onInputConfirmed(String str) {
                            if (NetworkUtils.isNetworkConnected(SetCashierDiscountActivity.this)) {
                                boolean bool = false;
                                Logger.logInfo("str-------" + str);
                                for (int i = 0; i < manJianList.size(); i++) {
                                    Logger.logInfo("name-------" + manJianList.get(i).getName());
                                    if (str.equals(manJianList.get(i).getName())) {
                                        showToast("已存在");
                                        bool = true;
                                        break;
                                    }
                                }
                                if (!bool) {
                                    presenter.saveDiscount(str, "2", storeId + "");
                                }
                            } else {
                                showToast("网络未连接");
                            }
                        }
                    };
                    final FullReductionDialog discountDialog = new FullReductionDialog(this, listener, R.style.auth_dialog, 0);
                    discountDialog.setCancelable(false);
                    discountDialog.show();
                    setDialogWidth(discountDialog);
                }

            }

        } else {
            if (!NetworkUtils.isNetworkConnected(SetCashierDiscountActivity.this)) {
                showToast("网络未连接");
            } else {
                // No confirmation is asked; the id from the adapter goes straight to the
                // presenter.
                presenter.deleteDiscount(id);
            }
        }
    }
}
