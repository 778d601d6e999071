/*
 * Final step of the boutique shipment flow: it shows the cart passed in from the list screen,
 * prefills the receiver form from store info, and lets the user request an SMS code, pick a region
 * and submit. A submit tap validates the form, caches each value in fields and opens a
 * BoutiqueDialog. Only when that dialog calls back onSubmit is the order body built from those
 * cached fields and sent through the presenter. Region ids start from the loaded store info and
 * are replaced whenever the address picker returns. On onInfoEmpty it opens the shipment record
 * screen and posts an event that closes the list screen too.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.BoutiqueShipmentConfirmAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.StoreInfoPresenter2;
import com.rennofen.store.mvp.model.AddBoutiqueToCartRequestBody;
import com.rennofen.store.mvp.model.BoutiqueRequestCustomBean;
import com.rennofen.store.mvp.model.BoutiqueShipmentCart;
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;
import com.rennofen.store.mvp.model.ConfirmBoutiqueRequestBody;
import com.rennofen.store.mvp.model.StoreInfoModel;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.view.StoreInfoEditView;
import com.rennofen.store.widget.dialog.AddressPickerDialog;
import com.rennofen.store.widget.dialog.BoutiqueDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BoutiqueShipmentConfirmActivity extends BaseMvpActivity<StoreInfoPresenter2> implements StoreInfoEditView, BoutiqueDialog.OnSubmitListener {

    /**
     * Cart rows for display, one per cart entry with its count copied in; stays null when no cart
     * arrived, which makes showCartDialog return without a dialog.
     */
    private ArrayList<BoutiqueShipmentModel> cartItems;
    private BoutiqueShipmentConfirmAdapter adapter;
    /**
     * Cart lines built by the list screen; passed through unchanged as listCart in the order body.
     */
    private ArrayList<AddBoutiqueToCartRequestBody.Boutique> boutiqueList;

    @Bind(R.id.selectAddressLL)
    LinearLayout selectAddressLL;
    @Bind(R.id.bossNameET)
    TextView bossNameET;
    @Bind(R.id.bossMobileEV)
    TextView bossMobileEV;
    @Bind(R.id.storeAddressDetailsTV)
    TextView storeAddressDetailsTV;
    @Bind(R.id.storeAddressTwoDetailsET)
    TextView storeAddressTwoDetailsET;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.getCodeET)
    EditText getCodeET;
    @Bind(R.id.remarkET)
    EditText remarkET;
    @Bind(R.id.storeSnTV)
    TextView storeSnTV;
    /**
     * Set by showStoreInfoEdit; onSubmit reads its storeInfoId as the order's store id.
     */
    private StoreInfoModel.StoreInfo storeInfo;

    @Bind(R.id.submitBT)
    Button submitBT;
    /**
     * Region ids sent with the order: first copied from the loaded store info, then overwritten
     * each time the address picker returns.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Form values captured on a submit tap and read later by onSubmit, so edits made while the
     * dialog is open are not sent.
     */
    private String takeDeliveryName;
    private String takeDeliveryMobile;
    private String address;
    private String addressDetails;
    private String smsAuthCode;
    private String buyRemark;

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("精品出货");
        // The adapter is created and attached before showCart runs, because showCart fills it.
        adapter = new BoutiqueShipmentConfirmAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);

        // The key must match the one the list screen uses in putExtra; with no extra, cartItems
        // stays null and submit never opens the dialog.
        BoutiqueRequestCustomBean requestBody = (BoutiqueRequestCustomBean) getIntent().getSerializableExtra("BoutiqueRequestCustomBean");
        if (requestBody != null) {
            boutiqueList = requestBody.getBoutiqueArrayList();
            showCart(requestBody.getBoutiqueShipmentCart());
        }
        // Loads the current store's info using the store id and login flag saved in preferences;
        // the form is filled in showStoreInfoEdit.
        showMessageWithFlag("加载中...", false);
        presenter.loadStoreInfo(PrefsHelper.getStoreId(this), PrefsHelper.getLoginFlag(this));
    }

    @Override
    protected StoreInfoPresenter2 createPresenter() {
        return new StoreInfoPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boutique_confirm;
    }

    @OnClick({R.id.selectAddressLL, R.id.submitBT, R.id.getCodeBT})
    @Override
    public void onClick(View v) {
        // Base handling runs first, then the switch covers the three ids bound in the view binder.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.getCodeBT: {
                // The code goes to whatever number the receiver mobile field holds, whether
                // prefilled from store info or edited.
                String phone = bossMobileEV.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                showMessageWithFlag("短信发送中...", true);
                presenter.deleteStore(phone);
                break;
            }
            case R.id.selectAddressLL:
                // The picker reports names and three positions; the names are joined with dashes
                // for display, so "A", "B", "C" shows as "A-B-C".
                AddressPickerDialog pickerDialog = new AddressPickerDialog(this, new AddressPickerDialog.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(String province, String city, String area, int provincePosition, int cityPosition, int areaPosition, int position) {
                        // The picker's province, city and area ids replace the ids taken from the
                        // store info. They are what onSubmit sends.
                        provinceId = String.valueOf(provincePosition);
                        cityId = String.valueOf(cityPosition);
                        areaId = String.valueOf(areaPosition);
                        storeAddressDetailsTV.setText(String.format("%s-%s-%s", province, city, area));
                    }
                }, R.style.auth_dialog);
                showBottomDialog(pickerDialog);
                break;
            case R.id.submitBT: {
                // Fields are checked in form order and the first empty one stops the submit with a
                // toast; values checked before that point are still stored in their fields.
                takeDeliveryName = bossNameET.getText().toString().trim();
                if (TextUtils.isEmpty(takeDeliveryName)) {
                    Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                takeDeliveryMobile = bossMobileEV.getText().toString().trim();
                if (TextUtils.isEmpty(takeDeliveryMobile)) {
                    Toast.makeText(this, "请输入收货人手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // strip the separators the address picker puts between province, city and area
                address = storeAddressDetailsTV.getText().toString().trim().replace("-", "");
                // Example: "A-B-C" from the picker becomes "ABC", and a prefilled store address
                // loses any dashes as well; a text made only of dashes ends up empty and fails
                // this check.
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                addressDetails = storeAddressTwoDetailsET.getText().toString().trim();
                if (TextUtils.isEmpty(addressDetails)) {
                    Toast.makeText(this, "请输入收货地址详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                smsAuthCode = getCodeET.getText().toString().trim();
                if (TextUtils.isEmpty(smsAuthCode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The remark is optional and not checked; onSubmit sends an empty string when it
                // is blank.
                buyRemark = remarkET.getText().toString().trim();
                // A fresh StoreInfo holding only the receiver fields is handed to the dialog; the
                // loaded storeInfo is left untouched.
                StoreInfoModel.StoreInfo si = new StoreInfoModel.StoreInfo();
                si.bossName = takeDeliveryName;
                si.bossMobile = takeDeliveryMobile;
                si.storeAddressDetails = address;
                si.storeAddressTwoDetails = addressDetails;
                showCartDialog(si);
                break;
            }
        }
    }

    @Override
    public void onInfoEmpty() {
        // Reports the shipment as done, opens the record screen and finishes this one; finish()
        // only schedules the close, so the event below is still sent and the subscribed list
        // screen finishes too.
        Toast.makeText(this, "出货成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, BoutiqueShipmentRecordActivity.class));
        finish();
        RxBus.getInstance().send("EVENT_FINISH_BOUTIQUE_SHIPMENT", true);
    }

    @Override
    public void showInfoMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInfoSaved() {
        Toast.makeText(this, "验证码已发送至您手机上，请留意查看", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInfoError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInfoWarning(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStoreInfoEdit(StoreInfoModel storeInfo) {
        // A null model leaves the form, the region ids and storeInfo unchanged.
        if (storeInfo != null) {
            this.storeInfo = storeInfo.storeInfo;
            this.provinceId = this.storeInfo.provinceId;
            this.cityId = this.storeInfo.cityId;
            this.areaId = this.storeInfo.areaId;
            storeSnTV.setText(this.storeInfo.storeSn);
            bossNameET.setText(storeInfo.storeInfo.bossName);
            bossMobileEV.setText(storeInfo.storeInfo.bossMobile);
            // storeAddress fills the region line and storeAddressDetails the detail field; a
            // submit tap later reads them back as address and addressDetails.
            storeAddressDetailsTV.setText(storeInfo.storeInfo.storeAddress);
            storeAddressTwoDetailsET.setText(storeInfo.storeInfo.storeAddressDetails);
        }
    }

    private void showCart(BoutiqueShipmentCart cart) {
        // A missing cart or map returns before cartItems is created, so the list shows no rows.
        if (cart == null) {
            return;
        }
        LinkedHashMap<BoutiqueShipmentModel, Integer> boutiqueMap = cart.getBoutiqueMap();
        if (boutiqueMap == null) {
            return;
        }
        cartItems = new ArrayList<>();
        // Each key is the model object from the cart, and its count is written into it in place as
        // a string. The LinkedHashMap keeps insertion order, so {A→2, B→1} gives row A with count
        // "2" and then row B with count "1".
        for (Map.Entry<BoutiqueShipmentModel, Integer> entry : boutiqueMap.entrySet()) {
            BoutiqueShipmentModel model = entry.getKey();
            model.count = String.valueOf(entry.getValue());
            cartItems.add(model);
        }
        adapter.setData(cartItems);
        // Setting the adapter again makes the RecyclerView drop its old views and rebind with the
        // new data.
        recyclerView.setAdapter(adapter);
    }

    private void showCartDialog(StoreInfoModel.StoreInfo info) {
        // With no cart rows no dialog opens, so the submit tap ends here after caching the form
        // values.
        if (cartItems == null || cartItems.isEmpty()) {
            return;
        }
        BoutiqueDialog dialog = new BoutiqueDialog(this, cartItems, info, R.style.cartdialog);
        // Confirming in the dialog reaches onSubmit below through this listener.
        dialog.setOnSubmitListener(this);
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // The window layout is changed after show(): full width, as tall as its content, pinned to
        // the bottom, with a half-strength dim behind it.
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.gravity = Gravity.BOTTOM;//设置重力
            wl.dimAmount = 0.5f;
            window.setAttributes(wl);
        }
    }

    @Override
    public void onSubmit() {
        // Builds the order from the values cached at the last submit tap plus the current region
        // ids and cart lines, then sends it to the presenter as a JSON string.
        showMessageWithFlag("下单中...", true);
        ConfirmBoutiqueRequestBody body = new ConfirmBoutiqueRequestBody();
        body.setStoreId(storeInfo.storeInfoId);
        body.setTakeDeliveryName(takeDeliveryName);
        body.setTakeDeliveryMobile(takeDeliveryMobile);
        body.setAddress(address);
        body.setAddressDetails(addressDetails);
        body.setProvinceId(String.valueOf(provinceId));
        body.setCityId(String.valueOf(cityId));
        body.setAreaId(String.valueOf(areaId));
        // A blank remark is sent as an empty string rather than null.
        body.setBuyRemark(TextUtils.isEmpty(buyRemark) ? "" : buyRemark);
        body.setSmsAuthCode(smsAuthCode);
        body.setListCart(boutiqueList);
        Logger.logInfo("--------下单啦-" + new Gson().toJson(body));
        presenter.submitStoreInfo(new Gson().toJson(body));
    }


}
