/*
 * Form that creates a store. The user types a name, picks a city and an address on separate
 * screens and enters an address detail; the city and address reach this screen through
 * RxBusSubscriber events rather than activity results. The finish button validates the fields,
 * builds a multipart form with the stored bossId, the picked area code and the coordinates, and
 * hands its parts to BatchGoodsPresenter.submitProducts. After a successful result in showResult,
 * and when the user leaves by the back arrow or the Back key, the activity sets a RESULT_CANCELED
 * result whose "add" extra tells the caller the outcome, then calls clearAppData.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.BatchGoodsPresenter;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.ui.login.SelectAddressActivity;
import com.rennofen.store.ui.login.SelectCityActivity;
import com.rennofen.store.view.DataNullView;
import com.rennofen.store.widget.dialog.AddressPickerDialog;

import okhttp3.MultipartBody;

import rx.functions.Action1;

public class BuildStoreActivity extends BaseMvpActivity<BatchGoodsPresenter> implements DataNullView {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    private String fullRegion;
    private int provinceIndex, cityIndex, districtIndex;
    /**
     * Holds "1" or "0". It is read from the "type" extra, defaulting to "0", and is used only by
     * showResult to choose the "add" value.
     */
    private String buildType;
    /**
     * Called by AddressPickerDialog with the chosen names and indices. It keeps the province, city
     * and district indices, ignores coIndex, and shows the names joined without a separator in
     * tvAddress.
     */
    private AddressPickerDialog.OnAddressSelectedListener pickerListener = new AddressPickerDialog.OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(String province, String city, String district, int proIndex, int ciIndex, int disIndex, int coIndex) {
            provinceIndex = proIndex;
            cityIndex = ciIndex;
            districtIndex = disIndex;

            // For province "P", city "C" and district "D", fullRegion becomes "P-C-D" while
            // tvAddress shows "PCD".
            fullRegion = province + "-" + city + "-" + district; //省市区
            tvAddress.setText(province + city + district);
        }
    };

    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_storeName)
    EditText storeNameET;
    @Bind(R.id.et_realName)
    EditText realNameET2;
    @Bind(R.id.et_mobile)
    EditText mobileET;
    @Bind(R.id.et_detailed_address)
    EditText etDetailAddress;
    @Bind(R.id.et_storeAddressDetail)
    EditText storeAddressDetailET;
    @Bind(R.id.tv_storeArea)
    TextView tvStoreArea;
    @Bind(R.id.tv_storeAddress)
    TextView tvStoreAddress;
    @Bind(R.id.realNameLL)
    LinearLayout realNameLL;

    private String selectedCity;
    private String poiTitle;
    private String poiName;
    private String extraValueA;
    private String extraValueB;
    private String areaId;
    /**
     * detailedAddress, areaId, longitude and latitude are set only by the
     * EVENT_REQUEST_SELECT_ADDRESS handler and are sent unchanged in the form.
     */
    private String detailedAddress;
    private String longitude;
    private String latitude;
    /**
     * Created in initViews and released in onDestroy; both event subscriptions live on it.
     */
    private RxBusSubscriber eventBus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_build_store;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("创建门店");

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("type")) {
            buildType = extras.getString("type");
        } else {
            buildType = "0";
        }

        // The real-name row is hidden whatever the type extra holds.
        realNameLL.setVisibility(View.GONE);

        eventBus = new RxBusSubscriber();
        // The city arrives through this event rather than an activity result. An empty string is
        // ignored; otherwise the city is kept in selectedCity, which onClick passes on to
        // SelectAddressActivity.
        eventBus.subscribe("EVENT_REQUEST_SELECT_CITY", new Action1<String>() {
            @Override
            public void call(String s) {
                if (!TextUtils.isEmpty(s)) {
                    selectedCity = s;
                    tvStoreArea.setText(s);
                }
            }
        });

        eventBus.subscribe("EVENT_REQUEST_SELECT_ADDRESS", new Action1<PoiItem>() {
            @Override
            public void call(PoiItem poiItem) {
                if (poiItem != null) {
                    poiTitle = poiItem.getProvinceCode();
                    poiName = poiItem.getCityCode();
                    areaId = poiItem.getAdCode();
                    // The coordinates are turned into strings by concatenation, so a latitude of
                    // 39.9 becomes "39.9", because form parts take strings.
                    latitude = poiItem.getLatLonPoint().getLatitude() + "";
                    longitude = poiItem.getLatLonPoint().getLongitude() + "";
                    tvStoreAddress.setText(String.format("%1s%2s%3s%4s%5s", poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName(), poiItem.getSnippet(), poiItem.getTitle()));
                    // detailedAddress keeps only the snippet and the title, while the displayed
                    // address also carries the province, city and district names.
                    detailedAddress = String.format("%1s%2s", poiItem.getSnippet(), poiItem.getTitle());
                }
            }
        });
    }

    @OnClick({R.id.title_return, R.id.tv_buildFinish,
            R.id.rl_choose, R.id.selectCityLL, R.id.selectAddressLL})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                Intent returnIntent0 = new Intent();
                returnIntent0.putExtra("add", "");
                // Leaving by the back arrow gives the caller an empty "add" value; the Back key in
                // onKeyDown does the same.
                setResult(RESULT_CANCELED, returnIntent0);
                clearAppData();
                break;
            case R.id.tv_buildFinish:
                hideKeyboard();
                Logger.logInfo("-----storeSn-------" + PrefsHelper.getStoreSn(BuildStoreActivity.this));

                String storeName = storeNameET.getText().toString().trim();
                if (TextUtils.isEmpty(storeName)) {
                    Toast.makeText(this, "请输入门店名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Validation stops at the first empty field, in the order name, city, address,
                // detail. The mobile field is not checked and is sent even when empty.
                String area = tvStoreArea.getText().toString().trim();
                if (TextUtils.isEmpty(area)) {
                    Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }

                String address = tvStoreAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                String detail = storeAddressDetailET.getText().toString().trim();
                if (TextUtils.isEmpty(detail)) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                // bossId is read from the "USER" prefs with 0 passed as the fallback argument.
                // storeAddress carries the city text, storeAddressDetails the picked address, and
                // storeAddressTwoDetails the typed detail. recommendStoreId is always "0".
                MultipartBody.Builder params = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("bossId", String.valueOf(PrefsHelper.getInt2(BuildStoreActivity.this, "USER", "bossId", 0)))
                        .addFormDataPart("storeName", storeName)
                        .addFormDataPart("storeAddress", area)
                        .addFormDataPart("storeAddressDetails", detailedAddress)
                        .addFormDataPart("areaId", areaId)
                        .addFormDataPart("storeAddressTwoDetails", detail)
                        .addFormDataPart("storeTelephone", mobileET.getText().toString().trim())
                        .addFormDataPart("recommendStoreId", "0")
                        .addFormDataPart("longitude", longitude)
                        .addFormDataPart("latitude", latitude);
                MultipartBody requestBody = params.build();
                presenter.submitProducts(requestBody.parts());
                break;
            case R.id.rl_choose://弹出选择地址
                // Returns without opening the dialog when ClickUtils.isFastClick() reports true,
                // so repeated taps open only one picker.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                displayDialog(new AddressPickerDialog(this, pickerListener, R.style.auth_dialog));
                break;
            case R.id.selectCityLL:
                Intent intent1 = new Intent(this, SelectCityActivity.class);
                startActivity(intent1);
                break;
            case R.id.selectAddressLL:
                Intent intent2 = new Intent(this, SelectAddressActivity.class);
                // selectedCity is null until a city event arrives; it is passed as the "cityName"
                // extra either way.
                intent2.putExtra("cityName", selectedCity);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release runs after super.onDestroy. eventBus is set in initViews, so this step relies on
        // initViews having run.
        eventBus.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of Back is handled here. Returning true skips super.onKeyDown, so
        // the default Back handling does not run; the result set and the clearAppData call match
        // the back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("add", "");
            setResult(RESULT_CANCELED, returnIntent);
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BatchGoodsPresenter createPresenter() {
        return new BatchGoodsPresenter(this);
    }

    @Override
    public void showResult(DataNullModel result) {
        // Both branches use RESULT_CANCELED, so the caller tells them apart by "add": "success2"
        // when buildType is "1", otherwise "success".
        if ("1".equals(buildType)) {
            Intent returnIntent2 = new Intent();
            returnIntent2.putExtra("add", "success2");
            setResult(RESULT_CANCELED, returnIntent2);
            clearAppData();
        } else {
            Intent returnIntent1 = new Intent();
            returnIntent1.putExtra("add", "success");
            setResult(RESULT_CANCELED, returnIntent1);
            clearAppData();
        }
    }

    /**
     * Presenter warnings and messages both appear as a toast.
     */
    @Override
    public void showWarning(String error) {
        showToast(error);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
