/*
 * Screen where a new owner enters a store name, their real name, a phone number, a city, a map
 * address and a detailed address, then submits them to create the store. The city and map-address
 * choices come back from other screens as RxBus events subscribed in initViews, which fill the
 * fields that the submit branch of onClick reads. On submit the inputs are validated and turned
 * into a multipart form whose parts go to the presenter. showResult then fetches the boss's store
 * list, saves the first store's id and state to preferences, and switchStoreAndEnter switches to
 * that store and opens the HTML screen. Leaving by the title button or the back key first asks for
 * confirmation and then goes to login.
 */
package com.rennofen.store.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.rennofen.store.mvp.model.StoreSwitchModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.DialogUtils2;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.view.DataNullView;
import com.rennofen.store.widget.dialog.AddressPickerDialog;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MultipartBody;

import rx.functions.Action1;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类说明：创建门店
 */


public class ToBuildStoreActivity extends BaseMvpActivity<BatchGoodsPresenter> implements DataNullView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_storeName)
    EditText storeNameET;
    @Bind(R.id.et_realName)
    EditText realNameET;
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

    /**
     * Picker positions; they stay zero until areaSelectListener records a choice.
     */
    private int provinceIndex = 0, cityIndex = 0, districtIndex = 0;
    /**选择的省市区名-*/
    private String selectedArea;
    private String selectedCity;//选择的城市
    private String poiTitle;//具体地址
    private String poiSnippet;
    /**
     * storeAddressDetails, areaId, latitude and longitude are set only by the address event
     * handler and go straight into the submit form.
     */
    private String storeAddressDetails;
    private String areaId;
    private String latitude;
    private String longitude;


    /**
     * Holds this screen's event subscriptions; it is created in initViews and released in
     * onDestroy.
     */
    private RxBusSubscriber eventBus;
    private StoreApi storeApi = RetrofitClient.getRetrofit().create(StoreApi.class);





    /**
     * Receives the bottom address picker's result, stores its three indexes and shows the names
     * joined; for example, province A, city B and district C give selectedArea "A-B-C" and
     * tvAddress "ABC".
     */
    private AddressPickerDialog.OnAddressSelectedListener areaSelectListener = new AddressPickerDialog.OnAddressSelectedListener() {

        @Override
        public void onAddressSelected(String province,String city,String country, int currentProvinceIndex,
                                      int currentCityIndex, int currentCountryIndex, int currentTownIndex) {

            provinceIndex = currentProvinceIndex;
            cityIndex = currentCityIndex;
            districtIndex = currentCountryIndex;

            /**选择的省市-区名-*/
            selectedArea= province+"-"+city+"-"+country;
            tvAddress.setText(province + city + country);
        }
    };

    /**
     * Reads bossId and the storeId that showResult just saved from preferences, using 0 when
     * either is missing. It asks the server to switch to that store on an IO thread and handles
     * the result on the main thread. On success it opens HTMLNoTitleActivity and finishes this
     * screen; on error it only finishes this screen.
     */
    private void switchStoreAndEnter() {
        storeApi.switchStore(PrefsHelper.getInt2(this, "USER", "bossId", 0), PrefsHelper.getInt2(this, "store", "storeId", 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreSwitchModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        App.getInstance().finishCurrentActivity();
                    }

                    @Override
                    public void onNext(StoreSwitchModel model) {
                        startActivity(new Intent(ToBuildStoreActivity.this, HTMLNoTitleActivity.class));
                        App.getInstance().finishCurrentActivity();
                    }
                });
    }

    /**
     * Confirmation before leaving with no store created: OK opens the login screen and finishes
     * this one, and Cancel just dismisses the dialog.
     */
    private void showExitConfirmDialog() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("还未创建门店，返回将回到登录界面!")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openActivity(NewLoginActivity.class);
                        App.getInstance().finishCurrentActivity();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_build_store;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("创建门店");
        // Requests the soft keyboard for the store name field 200 ms after the views are set up;
        // the task runs on the Timer's background thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) storeNameET.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(storeNameET, 0);
            }
        }, 200);
        eventBus = new RxBusSubscriber();
        /**接收选择地区*/
        eventBus.subscribe("EVENT_REQUEST_SELECT_CITY", new Action1<String>() {
            @Override
            public void call(String localCity) {
                // Empty city names are ignored, so an earlier choice stays in place.
                if (!TextUtils.isEmpty(localCity)) {
                    selectedCity = localCity;
                    tvStoreArea.setText(localCity);
                }
            }
        });
        /**接收选择具体地址内容*/
        eventBus.subscribe("EVENT_REQUEST_SELECT_ADDRESS", new Action1<PoiItem>() {
            @Override
            public void call(PoiItem poiItem) {
                // Besides showing the address, this handler supplies the area id, coordinates and
                // storeAddressDetails that submit sends; latitude and longitude become strings by
                // string concatenation.
                if (poiItem != null) {
                    poiTitle = poiItem.getProvinceCode();
                    poiSnippet = poiItem.getCityCode();
                    areaId =poiItem.getAdCode();
                    latitude = "" + poiItem.getLatLonPoint().getLatitude();
                    longitude = "" + poiItem.getLatLonPoint().getLongitude();
                    /**门店地址最终显示*/
                    tvStoreAddress.setText(String.format("%1s%2s%3s%4s%5s", poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName(), poiItem.getSnippet(),poiItem.getTitle()));
                    // The shown text joins province, city, district, snippet and title with no
                    // separator, while storeAddressDetails keeps only snippet then title; for
                    // example, snippet X and title Y give "XY".
                    storeAddressDetails=String.format("%1s%2s", poiItem.getSnippet(),poiItem.getTitle());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.title_return,R.id.tv_buildFinish,R.id.rl_choose,R.id.selectCityLL,R.id.selectAddressLL})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_return:
                showExitConfirmDialog();
                break;
            case R.id.tv_buildFinish:
                // Each required input is checked in order, and the first empty one shows a toast
                // and returns without sending; the phone field is sent trimmed but is not checked.
                hideKeyboard();
                //创建门店
                Logger.logInfo("-----storeSn-------"+PrefsHelper.getStoreSn(this));
                // 门店名称
                String storeName = storeNameET.getText().toString().trim();
                if(TextUtils.isEmpty(storeName)){
                    Toast.makeText(this, "请输入门店名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 真实姓名
                String realName = realNameET.getText().toString().trim();
                if(TextUtils.isEmpty(realName)){
                    Toast.makeText(this, "请输入您的真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 门店所在城市
                String storeArea = tvStoreArea.getText().toString().trim();
                if (TextUtils.isEmpty(storeArea)) {
                    Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 门店所在地址
                String storeAddress = tvStoreAddress.getText().toString().trim();
                // In this class only the address event handler writes tvStoreAddress, so a
                // non-empty value here means areaId, the coordinates and storeAddressDetails have
                // been set too.
                if(TextUtils.isEmpty(storeAddress)){
                    Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                //详细地址
                String storeAddressDetail = storeAddressDetailET.getText().toString().trim();
                if (TextUtils.isEmpty(storeAddressDetail)) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                // bossId falls back to 0 when no value is stored, and recommendStoreId is always
                // sent as 0.
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("bossId", String.valueOf(PrefsHelper.getInt2(this, "USER", "bossId", 0)))
                        .addFormDataPart("storeName", storeName)//门店名称
                        .addFormDataPart("storeAddress",storeArea)//门店
                        .addFormDataPart("storeAddressDetails",storeAddressDetails)//门店地址
                        .addFormDataPart("areaId",areaId)//地区ID
                        .addFormDataPart("bossName",realName)//真实姓名
                        .addFormDataPart("storeAddressTwoDetails",storeAddressDetail)//详细地址
                        .addFormDataPart("storeTelephone", mobileET.getText().toString().trim())
                        .addFormDataPart("recommendStoreId", "0")
                        .addFormDataPart("longitude", longitude)
                        .addFormDataPart("latitude", latitude);

                // The presenter receives only the list of parts, not the built MultipartBody.
                presenter.submitProducts(builder.build().parts());
                break;
            /**选择省市区*/
            case R.id.rl_choose :
                // Taps that ClickUtils.isFastClick flags are dropped before a picker dialog is
                // built; the dialog reports back through areaSelectListener.
                if (ClickUtils.isFastClick())
                    return;
                AddressPickerDialog addressPickerDialog = new AddressPickerDialog(this, areaSelectListener, R.style.auth_dialog);
                showBottomDialog(addressPickerDialog);
                break;
            // The city chosen there is not read back here; only the EVENT_REQUEST_SELECT_CITY
            // subscription updates selectedCity.
            case R.id.selectCityLL:
                /**去选择地区*/
                startActivity(new Intent(this,SelectCityActivity.class));
                break;
            case R.id.selectAddressLL:
                /**传递数据选择门店地址*/
                Intent intent= new Intent(this,SelectAddressActivity.class);
                // selectedCity is still null if no city event has arrived yet, and the extra is
                // then null.
                intent.putExtra("cityName",selectedCity);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and ends the eventBus that initViews set up.
        eventBus.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is intercepted; returning true consumes it, so the default
        // back action does not finish the activity before the user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN) {
            showExitConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BatchGoodsPresenter createPresenter() {
        // The presenter gets this activity as its DataNullView, and the three callbacks below
        // implement that interface.
        return new BatchGoodsPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showWarning(String message) {
        showToast(message);
    }

    /**
     * The DataNullModel is not read: any result shows a progress dialog and loads the boss's store
     * list, whose first entry becomes the current store.
     */
    @Override
    public void showResult(DataNullModel dataModel) {
        DialogUtils2.showProgress(this);

        storeApi.getStoreList(PrefsHelper.getInt2(this, "USER", "bossId", 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreSwitchModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        App.getInstance().finishCurrentActivity();
                    }

                    @Override
                    public void onNext(StoreSwitchModel storeSwitchModel) {
                        // The id and the state both come from the first store in the list and must
                        // be saved before switchStoreAndEnter, which reads storeId back from
                        // preferences.
                        PrefsHelper.putInt(ToBuildStoreActivity.this, "store", "storeId", storeSwitchModel.getDatas().getStoreList().get(0).getStoreInfoId());
                        PrefsHelper.putInt(ToBuildStoreActivity.this, "store", "storeState", storeSwitchModel.getDatas().getStoreList().get(0).getStoreState());
                        switchStoreAndEnter();
                    }
                });

    }
}
