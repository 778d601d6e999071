/*
 * Shows, and when allowed lets the user fill in, a store's certification form: company, legal
 * representative, bank account and store location. initView reads storeState from preferences. For
 * 1 or 2 it stops typing in the seven inputs, hides the four image views and loads the saved
 * record. For 3 it loads the record but leaves the form editable, and for any other value it
 * leaves the form empty. Picker dialogs, two selection activities that report back through bus
 * events, and the presenter's showAuthStore callback all write into the bound views, which hold
 * the form's values, including ids and coordinates. onClick repeats the storeState check so that
 * pickers only open while the form is editable.
 */
package com.rennofen.store.ui.store.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseFragment;
import com.rennofen.store.presenter.AuthInfoStorePresenter;
import com.rennofen.store.view.AuthStoreView;
import com.rennofen.store.mvp.model.AuthInfoStoreModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.ui.login.SelectAddressActivity;
import com.rennofen.store.ui.login.SelectCityActivity;
import com.rennofen.store.widget.dialog.AddressPickerDialog;
import com.rennofen.store.widget.dialog.BankPickerDialog;

import rx.functions.Action1;

/**
 * @ClassName SetAuthForStoreInfoFragment
 * @Description 店铺认证 门店信息
 */
public class SetAuthForStoreInfoFragment extends BaseFragment<AuthInfoStorePresenter> implements AuthStoreView {
  /**
   * Assigned by the generated binder; null before bind and after unbind.
   */
  @Bind(R.id.tv_bankName)
  TextView tvBankName;
  @Bind(R.id.tv_address)
  TextView tvAddress;
  /**
   * Holds the bank code from the picker, or the saved bank id turned into text by showAuthStore.
   */
  @Bind(R.id.tv_bankId)
  TextView tvBankId;
  @Bind(R.id.tv_pvId)
  TextView tvPvId;
  @Bind(R.id.tv_cityId)
  TextView tvCityId;
  /**
   * Written by addressListener with the county id and by the address-selection event with the ad
   * code; whichever arrives last is kept.
   */
  @Bind(R.id.tv_areaId)
  TextView tvAreaId;
  @Bind(R.id.tv_accountRegion)
  TextView tvAccountRegion;
  @Bind(R.id.et_branchName)
  EditText etBranchName;
  @Bind(R.id.et_bankNumber)
  EditText etBankNumber;
  @Bind(R.id.et_storeAddressDetail)
  EditText etStoreAddressDetail;
  @Bind(R.id.et_companyName)
  EditText etCompanyName;
  @Bind(R.id.et_businessLicense)
  EditText etBusinessLicense;
  @Bind(R.id.et_legalName)
  EditText etLegalName;
  @Bind(R.id.et_identityNum)
  EditText etIdentityNum;
  @Bind(R.id.iv_openArea)
  ImageView ivOpenArea;
  @Bind(R.id.iv_bank)
  ImageView ivBank;
  @Bind(R.id.iv_city)
  ImageView ivCity;
  @Bind(R.id.iv_address)
  ImageView ivAddress;
  @Bind(R.id.tv_storeArea)
  TextView tvStoreArea;
  @Bind(R.id.tv_storeAddress)
  TextView tvStoreAddress;

  @Bind(R.id.tv_latitude)
  TextView tvLatitude;
  @Bind(R.id.tv_longitude)
  TextView tvLongitude;
  /**
   * Created in initView and released in onDestroy, so its two subscriptions last as long as the
   * fragment's view setup.
   */
  private RxBusSubscriber rxBus;


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_set_auth_store_info;
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    // storeState defaults to 0 when unset. Trace: 3 enters the first branch and loads the record;
    // 0 enters it but loads nothing; 1 or 2 skip to the else branch.
    if (1 != PrefsHelper.getInt(getActivity(), "store", "storeState", 0) &&
        2 != PrefsHelper.getInt(getActivity(), "store", "storeState", 0)) {
      if ((3) == PrefsHelper.getInt(getActivity(), "store", "storeState", 0)) {
        presenter.loadAuthInfoStore(PrefsHelper.getInt(getActivity(), "store", "storeId", 0));
      }
    } else {

      // TYPE_NULL stops these fields from taking typed input, which keeps the loaded values
      // read-only.
      etBranchName.setInputType(InputType.TYPE_NULL);
      etBankNumber.setInputType(InputType.TYPE_NULL);
      etStoreAddressDetail.setInputType(InputType.TYPE_NULL);
      etCompanyName.setInputType(InputType.TYPE_NULL);
      etBusinessLicense.setInputType(InputType.TYPE_NULL);
      etLegalName.setInputType(InputType.TYPE_NULL);
      etIdentityNum.setInputType(InputType.TYPE_NULL);
      ivOpenArea.setVisibility(View.GONE);
      ivBank.setVisibility(View.GONE);
      ivCity.setVisibility(View.GONE);
      ivAddress.setVisibility(View.GONE);
      // storeId defaults to 0 when unset and is passed to the presenter unchanged.
      presenter.loadAuthInfoStore(PrefsHelper.getInt(getActivity(), "store", "storeId", 0));
    }
    rxBus = new RxBusSubscriber();
    // The event names are the keys the posting side must use; a mismatch means the callback never
    // fires.
    rxBus.subscribe("EVENT_REQUEST_SELECT_CITY", new Action1<String>() {

      @Override
      public void call(String cityName) {
        // An empty name is ignored, which keeps the earlier choice; the stored cityName is later
        // sent to SelectAddressActivity.
        if (!TextUtils.isEmpty(cityName)) {
          SetAuthForStoreInfoFragment.this.cityName = cityName;
          tvStoreArea.setText(cityName);
        }
      }
    });
    rxBus.subscribe("EVENT_REQUEST_SELECT_ADDRESS", new Action1<PoiItem>() {

      @Override
      public void call(PoiItem poiItem) {
        if (null != poiItem) {
          // The ad code replaces any county id put in tvAreaId by addressListener.
          tvAreaId.setText(String.valueOf(poiItem.getAdCode()));
          tvLatitude.setText(String.valueOf(poiItem.getLatLonPoint().getLatitude()));
          tvLongitude.setText(String.valueOf(poiItem.getLatLonPoint().getLongitude()));
          tvStoreAddress.setText(poiItem.getSnippet());
        }

      }
    });

  }

  @Override
  protected AuthInfoStorePresenter createPresenter() {
    // The presenter gets this fragment as its AuthStoreView, so its results come back through
    // showAuthStore and showAuthStoreMessage.
    return new AuthInfoStorePresenter(this);
  }

  @Override
  @OnClick({R.id.ll_choosebank, R.id.ll_address, R.id.ll_openArea, R.id.selectCityLL,
      R.id.selectAddressLL})
  public void onClick(View v) {
    // Each case first rechecks storeState; for 1 or 2 the empty branch does nothing, which matches
    // the locked form set up in initView.
    switch (v.getId()) {
      //选择银行
      case R.id.ll_choosebank:
        if (1 == PrefsHelper.getInt(getActivity(), "store", "storeState", 0) ||
            2 == PrefsHelper.getInt(getActivity(), "store", "storeState", 0)) { }else {
          // This case does not call ClickUtils.isFastClick and does not use showBottomDialog,
          // because it sets its own width.
          Dialog chooseBankDialog = new BankPickerDialog(getActivity(), bankListener, R.style.auth_dialog);
          Window window = chooseBankDialog.getWindow();
          window.setGravity(Gravity.BOTTOM);
          window.setWindowAnimations(R.style.bottomDialog);
          chooseBankDialog.show();
          DisplayMetrics dm = new DisplayMetrics();
          getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
          WindowManager.LayoutParams wl = chooseBankDialog.getWindow().getAttributes();
          // The dialog is 90% of the screen width; a 1080-pixel-wide screen gives 1080 * 9 / 10 =
          // 972.
          wl.width = dm.widthPixels * 9 / 10;
          chooseBankDialog.getWindow().setAttributes(wl);
        }

        break;
      case R.id.ll_address:
        if ((1) == PrefsHelper.getInt(getActivity(), "store", "storeState", 0) ||
            2 == PrefsHelper.getInt(getActivity(), "store", "storeState", 0)) { }else {
          if (ClickUtils.isFastClick()) return;
          showBottomDialog(new AddressPickerDialog(getActivity(), addressListener, R.style.auth_dialog));
        }
        break;
      //开户地区
      case R.id.ll_openArea:
        if ((1) == PrefsHelper.getInt(getActivity(), "store", "storeState", 0) ||
            2 == PrefsHelper.getInt(getActivity(), "store", "storeState", 0)) { }else {
          if (ClickUtils.isFastClick()) return;
          // Uses the same dialog class as ll_address, but with accountRegionListener, so only the
          // account region text changes.
          showBottomDialog(new AddressPickerDialog(getActivity(), accountRegionListener, R.style.auth_dialog));
        }

        break;
      //选择市区
      case R.id.selectCityLL:
        //判断用户当前点击是否重复，如果重复，则阻止后续的响应逻辑
        if ((1) == PrefsHelper.getInt(getActivity(), "store", "storeState", 0) ||
            2 == PrefsHelper.getInt(getActivity(), "store", "storeState", 0)) { }else {
          if (ClickUtils.isFastClick()) return;
          startActivity(new Intent(getActivity(), SelectCityActivity.class));
        }

        break;
      //选择地址
      case R.id.selectAddressLL:
        if ((1) == PrefsHelper.getInt(getActivity(), "store", "storeState", 0) ||
            2 == PrefsHelper.getInt(getActivity(), "store", "storeState", 0)) { }else {
          //判断用户当前点击是否重复，如果重复，则阻止后续的响应逻辑
          if (ClickUtils.isFastClick()) return;
          Intent intent = new Intent(getActivity(), SelectAddressActivity.class);
          // cityName is still null if no city event has arrived yet.
          intent.putExtra("cityName", cityName);
          startActivity(intent);
        }

        break;
      default:
        break;
    }


  }

  private AddressPickerDialog.OnAddressSelectedListener addressListener =
      new AddressPickerDialog.OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(String provinceName, String cityName, String countyName, int provinceId,
                      int cityId, int countyId, int index) {
          // index is unused; the ids are stored as text, and the names are joined with no
          // separator, so "A", "B" and "C" become "ABC".
          tvPvId.setText(String.valueOf(provinceId));
          tvCityId.setText(String.valueOf(cityId));
          tvAreaId.setText(String.valueOf(countyId));
          tvAddress.setText(provinceName + cityName + countyName);

        }
      };
  private AddressPickerDialog.OnAddressSelectedListener
      accountRegionListener =
      new AddressPickerDialog.OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(String provinceName, String cityName, String countyName, int provinceId,
                      int cityId, int countyId, int index) {
          // Only the joined name is kept here; the three ids are discarded.
          tvAccountRegion.setText(provinceName + cityName + countyName);
        }
      };


  /**
   * Set only by the city-selection event and read when opening SelectAddressActivity.
   */
  private String cityName;


  /**
   * Shows the dialog at the bottom at full screen width; the attributes are applied after show(),
   * on the window the dialog now displays.
   */
  public void showBottomDialog(Dialog dialog) {
    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.bottomDialog);
    dialog.show();
    //获取屏幕宽度为弹窗指定宽度
    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
    wl.width = dm.widthPixels;
    dialog.getWindow().setAttributes(wl);
  }

  @Override
  public void showAuthStoreWarning(String coder) {

  }

  /**
   * The listener fields are initialized when the fragment is constructed, so they exist before any
   * click can open a dialog.
   */
  private BankPickerDialog.BankSelectListener bankListener = new BankPickerDialog.BankSelectListener() {
    @Override
    public void onBankSelected(String bankName, String bankCode) {
      tvBankName.setText(bankName);
      tvBankId.setText(bankCode);
    }
  };


  @Override
  public void showAuthStore(AuthInfoStoreModel authInfoStoreModel) {
    etCompanyName.setText(authInfoStoreModel.getDatas().getCompanyName());
    etBusinessLicense.setText(authInfoStoreModel.getDatas().getBusinessLicense());
    etLegalName.setText(authInfoStoreModel.getDatas().getLegalName());
    etIdentityNum.setText(authInfoStoreModel.getDatas().getIdentityNum());
    tvBankName.setText(authInfoStoreModel.getDatas().getBankName());
    etBankNumber.setText(authInfoStoreModel.getDatas().getBankNumber());
    // storeArea fills both tvAddress and tvStoreArea, and the numeric ids and coordinates become
    // text through String.valueOf.
    tvAddress.setText(authInfoStoreModel.getDatas().getStoreArea());
    tvPvId.setText(String.valueOf(authInfoStoreModel.getDatas().getProvinceId()));
    tvCityId.setText(String.valueOf(authInfoStoreModel.getDatas().getCityId()));
    tvAreaId.setText(String.valueOf(authInfoStoreModel.getDatas().getAreaId()));
    tvBankId.setText(String.valueOf(authInfoStoreModel.getDatas().getBankId()));
    etBranchName.setText(authInfoStoreModel.getDatas().getBranchName());
    tvAccountRegion.setText(authInfoStoreModel.getDatas().getAccountRegion());
    tvStoreArea.setText(authInfoStoreModel.getDatas().getStoreArea());
    tvStoreAddress.setText(authInfoStoreModel.getDatas().getStoreAddress());
    etStoreAddressDetail.setText(authInfoStoreModel.getDatas().getStoreAddressDetail());
    tvLongitude.setText(String.valueOf(authInfoStoreModel.getDatas().getLongitude()));
    tvLatitude.setText(String.valueOf(authInfoStoreModel.getDatas().getLatitude()));

  }

  @Override
  public void showAuthStoreMessage(String warning) {
    // Shows the presenter's message through BaseFragment's showToast.
    showToast(warning);
  }

  @Override
  public void onDestroy() {
    // Releases the two bus subscriptions made in initView, so their callbacks stop writing to this
    // fragment's views.
    super.onDestroy();
    //反注册rxbus
    rxBus.release();
  }


}
