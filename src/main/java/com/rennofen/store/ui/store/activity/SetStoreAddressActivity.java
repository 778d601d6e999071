/*
 * Edits the store's address. initViews fills the form from the "store" preferences. The picker
 * dialog's listener replaces the three region ids and the joined province, city and area text.
 * Save sends the store id, region text, trimmed detail text and ids through ChangeInfoPresenter.
 * When showChangeInfo reports success, it writes the region text and detail back to preferences
 * and returns a "change" extra of "success"; both back paths return an empty "change". provinceId,
 * cityId, areaId and storeAddress are the state Save reads, so initViews or a pick must set them
 * first.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.ChangeInfoPresenter;
import com.rennofen.store.view.ChangeInfoView;
import com.rennofen.store.mvp.model.ChangeInfoModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.widget.dialog.AddressPickerDialog;

/**
 * 门店地址设置
 */

public class SetStoreAddressActivity extends BaseMvpActivity<ChangeInfoPresenter> implements ChangeInfoView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_address)
    EditText etAddress;

    /**
     * Region ids of the current address. Each stays 0 when its preference is empty and no pick has
     * been made, and 0 is then what Save sends.
     */
    private int provinceId,cityId,areaId;
    /**
     * Province, city and area names joined with no separator. Picking names A, B and C gives
     * "ABC". This value is sent as the address and saved on success.
     */
    private String storeAddress;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("门店地址设置");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);

        // The ids are stored as strings, and each is parsed only when it is non-empty, so a
        // missing key leaves its field at 0. A stored value that is not numeric makes parseInt
        // throw.
        if(!StringUtils.isEmpty(PrefsHelper.getString2(this,"store","provinceId"))){
            provinceId = Integer.parseInt(PrefsHelper.getString2(this,"store","provinceId"));
        }
        if(!StringUtils.isEmpty(PrefsHelper.getString2(this,"store","cityId"))){
            cityId = Integer.parseInt(PrefsHelper.getString2(this,"store","cityId"));
        }
        if(!StringUtils.isEmpty(PrefsHelper.getString2(this,"store","areaId"))){
            areaId = Integer.parseInt(PrefsHelper.getString2(this,"store","areaId"));
        }
        // The detail field is filled straight from preferences, while the region label below
        // changes only when text was saved.
        storeAddress=PrefsHelper.getString2(this,"store","storeAddress");

        etAddress.setText(PrefsHelper.getString2(this,"store","storeAddressDetails"));

        // Save detects "no region chosen" by comparing the label to the prompt text 请选择地址, so the
        // label keeps its layout text when nothing was saved.
        if(!StringUtils.isEmpty(storeAddress)){
            tvAddress.setText(storeAddress);
        }
    }


    @OnClick({R.id.rl, R.id.title_return ,R.id.tv_right})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_return:
                // Title-bar back reports RESULT_CANCELED with an empty "change" extra, so the
                // caller can tell it apart from a save that succeeded.
                intent = new Intent();
                intent.putExtra("change", "");
                setResult(RESULT_CANCELED, intent);
                clearAppData();
                break;
            case R.id.rl:
                // Taps that ClickUtils judges too fast are dropped, so a quick double tap opens
                // only one picker dialog.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Logger.logInfo("111111111111");
                // The dialog reports the chosen region through addressPickListener, which updates
                // the ids and the label.
                showBottomDialog(new AddressPickerDialog(this, addressPickListener, R.style.auth_dialog));
                break;
            case R.id.tv_right:
                // The detail text is read before the fast-click check but is used only after every
                // check passes.
                String detailAddress=etAddress.getText().toString().trim();
                if(ClickUtils.isFastClick()){
                    return;
                }
                hideKeyboard();
                // Checks run in order: network first, then a chosen region, then a non-empty
                // detail. Each failure shows its own toast, and the request is sent only when all
                // three pass.
                if(!NetworkUtils.isConnected(this)){
                    showToast("网络未连接");
                }else{
                    if("请选择地址".equals(tvAddress.getText().toString())){
                        showToast("请选择地址");
                    }else if(StringUtils.isEmpty(detailAddress)){
                        showToast("请输入详细地址");
                    }else{
                        // The storeId preference defaults to 0 when absent. The arguments are the
                        // current field values, either from preferences or from the last pick.
                        presenter.updateChangeInfo(PrefsHelper.getInt3(this,"store","storeId",0),storeAddress,detailAddress,provinceId,cityId,areaId);
                        Logger.logInfo("storeAddress-------- "+storeAddress);
                        Logger.logInfo("detailAddress-------- "+detailAddress);
                        Logger.logInfo("pvId-------- "+provinceId);
                        Logger.logInfo("cityId-------- "+cityId);
                        Logger.logInfo("areaId-------- "+areaId);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
        Intent intent;
        if (keyCode == KeyEvent.KEYCODE_BACK && paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            intent = new Intent();
            intent.putExtra("change", "");
            setResult(RESULT_CANCELED, intent);
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, paramKeyEvent);
    }

    private AddressPickerDialog.OnAddressSelectedListener addressPickListener = new AddressPickerDialog.OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(String provinceName, String cityName, String areaName, int provinceId, int cityId, int areaId, int cityType) {
            SetStoreAddressActivity.this.provinceId=provinceId;
            SetStoreAddressActivity.this.cityId=cityId;
            SetStoreAddressActivity.this.areaId=areaId;
            SetStoreAddressActivity.this.storeAddress=provinceName+cityName+areaName;
            tvAddress.setText(provinceName+cityName+areaName);
        }
    };

    @Override
    protected ChangeInfoPresenter createPresenter() {
        return new ChangeInfoPresenter(this);
    }

    @Override
    public void showChangeInfo(ChangeInfoModel changeInfoModel) {
        PrefsHelper.putString(this,"store","storeAddress",storeAddress);
        PrefsHelper.putString(this,"store","storeAddressDetails",etAddress.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("change", "success");
        setResult(RESULT_CANCELED, intent);
        clearAppData();
    }

    @Override
    public void showChangeInfoMessage(String message) {

    }

    @Override
    public void showChangeInfoWarning(String warning) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_storeset_address;
    }

}
