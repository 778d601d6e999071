/*
 * Runs a form for creating a store. The user enters a name and a detail address, picks a business
 * category from a dialog filled with the presenter's list, and takes or chooses a square-cropped
 * storefront photo. City and address are picked on other screens, which report back through
 * RxBusSubscriber events. Submitting validates the form and uploads the photo; showUploadedImage,
 * given the image address, then sends settleStore, and showResponse leaves the flow. entryType,
 * read from the launching intent, decides where leaving and success lead.
 */
package com.rennofen.store.ui.store.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.GoodsPresenter;
import com.rennofen.store.mvp.model.AddressSelectModel;
import com.rennofen.store.mvp.model.CategoryListModel;
import com.rennofen.store.mvp.model.CategoryModel;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.util.ClickUtils2;
import com.rennofen.store.util.DialogUtils2;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.view.CategoryView;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.login.NewLoginActivity;
import com.rennofen.store.ui.login.SelectAddressActivity;
import com.rennofen.store.ui.store.fragment.LocationSelectFragment;
import com.rennofen.store.ui.store.fragment.StoreCategoryDialogFragment;
import com.rennofen.store.ui.store.fragment.StoreTipDialogFragment;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CreateStoreActivity extends BaseMvpActivity<GoodsPresenter> implements CategoryView {

	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_storeCategory)
	TextView tv_storeCategory;
	@Bind(R.id.tv_storeArea)
	TextView tvStoreArea;
	@Bind(R.id.tv_storeAddress)
	TextView tvStoreAddress;
	@Bind(R.id.et_storeName)
	TextView et_storeName;
	@Bind(R.id.et_storeAddressDetail)
	TextView et_storeAddressDetail;
	@Bind(R.id.iv_storeImg)
	ImageView iv_storeImg;
	@Bind(R.id.ll_camera)
	LinearLayout ll_camera;
	@Bind(R.id.rl_camera)
	RelativeLayout rl_camera;

	/**
	 * Null until a category is chosen. btn_bind refuses to submit while it is null, and
	 * showCategories uses its id to preselect a row.
	 */
	public CategoryModel storeCategory;

	private RxBusSubscriber eventBus;
	/**
	 * "1" returns to HTMLNoTitleActivity and closes NewLoginActivity screens. "0" is the default,
	 * kept when the "type" extra is missing, and calls clearAppData. For any other value,
	 * confirming the back dialog does nothing, but a successful submit still calls clearAppData.
	 */
	private String entryType = "0";
	/**
	 * Replaced as a whole by each picker result.
	 */
	private List<LocalMedia> selectedMedia = new ArrayList<>();
	/**
	 * An empty string means no photo. btn_bind checks for it and iv_del resets to it.
	 */
	private String headPortraitPath = "";

	/**
	 * Set from the address and city events. Within this class only areaId is sent with settleStore
	 * and only cityName is passed to SelectAddressActivity; the other fields are just stored.
	 */
	private String poiAddress;
	private String poiName;
	private String latitude;
	private String longitude;
	private String cityName;
	private String detailAddress;
	private String areaId;

	/**
	 * Created once and reused. The camera entries show it only when it is non-null.
	 */
	BottomSheetDialog headPortraitDialog;

	/**
	 * Sends the sheet's three entries to this activity's onClick. There, takePhotoTV and albumTV
	 * dismiss the sheet before opening the picker.
	 */
	private void initHeadPortraitDialog() {
		View view = getLayoutInflater().inflate(R.layout.layout_head_portrait, null);
		view.findViewById(R.id.takePhotoTV).setOnClickListener(this);
		view.findViewById(R.id.albumTV).setOnClickListener(this);
		view.findViewById(R.id.headPortraitCancelLL).setOnClickListener(this);
		if (headPortraitDialog == null) {
			headPortraitDialog = new BottomSheetDialog(this);
		}
		headPortraitDialog.setContentView(view);
	}

	/**
	 * Reads the name and the detail address from the form at call time, so edits made while the
	 * upload runs are the ones sent. areaId is null if no address or area event has arrived.
	 */
	@Override
	public void showUploadedImage(String imageUrl) {
		// storeCategory must be non-null here, or getId throws. The uploaded image's address is
		// passed as the third argument.
		presenter.settleStore(et_storeName.getText().toString().trim(), String.valueOf(storeCategory.getId()), imageUrl, areaId, et_storeAddressDetail.getText().toString().trim());
	}

	@Override
	protected void initViews() {
		App.getInstance().pushActivity(this);

		eventBus = new RxBusSubscriber();
		// Any screen that posts EVENT_ACTIVITY_FINISH closes this form.
		eventBus.subscribe("EVENT_ACTIVITY_FINISH", new Action1<Boolean>() {
			@Override
			public void call(Boolean aBoolean) {
				finish();
			}
		});
		eventBus.subscribe("EVENT_REQUEST_SELECT_CITY", new Action1<String>() {
			@Override
			public void call(String str) {
				// An empty city name is ignored, so the previous city stays.
				if (!TextUtils.isEmpty(str)) {
					cityName = str;
					tvStoreArea.setText(str);
				}
			}
		});
		eventBus.subscribe("EVENT_REQUEST_SELECT_ADDRESS", new Action1<PoiItem>() {
			@Override
			public void call(PoiItem poiItem) {
				if (poiItem != null) {
					// The province code, city code and ad code go into poiName, poiAddress and
					// areaId. The coordinates become strings by concatenation, so 30.5 becomes
					// "30.5".
					poiName = poiItem.getProvinceCode();
					poiAddress = poiItem.getCityCode();
					areaId = poiItem.getAdCode();
					latitude = poiItem.getLatLonPoint().getLatitude() + "";
					longitude = poiItem.getLatLonPoint().getLongitude() + "";

					// Each %Ns is a minimum width, not a position. The parts are joined in order,
					// and any part shorter than N is left-padded with spaces, so an empty ad name
					// under %3s adds three spaces. A null part prints as "null".
					tvStoreAddress.setText(String.format("%1s%2s%3s%4s%5s", poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName(), poiItem.getSnippet(), poiItem.getTitle()));
					detailAddress = String.format("%1s%2s",poiItem.getSnippet() ,poiItem.getTitle());
				}
			}
		});
		eventBus.subscribe("EVENT_REQUEST_SELECT_ADDRESS_NEW", new Action1<AddressSelectModel>() {
			@Override
			public void call(AddressSelectModel poiItem) {
				if (poiItem != null) {
					// Overwrites any areaId left by the older address event, so whichever event
					// arrives last decides the area that is submitted.
					areaId = poiItem.getAreaId() + "";
					tvStoreArea.setText(poiItem.getAreaName());
				}
			}
		});

		tvTitle.setText("创建门店");
		initHeadPortraitDialog();

		// The tip dialog is shown every time the views are initialised.
		StoreTipDialogFragment.newInstance().show(getSupportFragmentManager(), "");

		Bundle bd = getIntent().getExtras();
		if (bd != null && bd.containsKey("type")) {
			entryType = bd.getString("type");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 188 is the request code that openPicker passes to forResult; all other results are
		// ignored here.
		if (resultCode == RESULT_OK && requestCode == 188) {
			// 图片选择结果回调
			selectedMedia = PictureSelector.obtainMultipleResult(data);
			for (LocalMedia media : selectedMedia) {
				media.getPath();
			}
			// Only the first item is used, since openPicker allows at most one selection.
			if (selectedMedia.size() != 0) {
				LocalMedia media = selectedMedia.get(0);
				// If the media is not checked, the previous photo and path stay unchanged.
				if (media.isChecked()) {
					headPortraitPath = media.getPath();
					Glide.with(CreateStoreActivity.this)
					   .load(new File(media.getPath()))
					   .into(iv_storeImg);
					// Swaps the empty camera prompt for the photo preview; iv_del swaps them back.
					ll_camera.setVisibility(View.GONE);
					rl_camera.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	@OnClick({R.id.title_return, R.id.btn_bind, R.id.ll_storeCategory, R.id.ll_camera,
			R.id.rl_camera, R.id.selectCityLL, R.id.selectAddressLL,R.id.iv_del})
	public void onClick(View view) {
		// Drops the click when ClickUtils2 reports a fast repeat for this id, on top of the
		// binder's debouncing.
		if (ClickUtils2.isFastClick(view.getId())) {
			return;
		}
		switch (view.getId()) {
			case R.id.title_return:
				// Confirming leaves the screen according to entryType; cancelling keeps the form.
				SelectDialog.show(CreateStoreActivity.this, "温馨提示", "信息将不会保存，是否确定返回", "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (entryType.equals("0")) {
							clearAppData();
						} else if (entryType.equals("1")) {
							openActivity(HTMLNoTitleActivity.class);
							App.getInstance().finishCurrentActivity();
							App.getInstance().closeActivitiesOf(NewLoginActivity.class);
						}
					}
				}, "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setCanCancel(true);
				break;
			case R.id.btn_bind:
				hideKeyboard();
				// The checks run in this order, and the first failure shows its toast. Only when
				// all pass is the progress shown and the photo upload started. The city check
				// reads tvStoreArea, which either the city event or the newer address event fills
				// in.
				if (et_storeName.getText().toString().trim().equals("")) {
					showToast("请输入门店名称");
				} else if (storeCategory == null) {
					showToast("请选择经营类目");
				} else if (headPortraitPath.equals("")) {
					showToast("请拍摄门头照");
				} else if (TextUtils.isEmpty(tvStoreArea.getText().toString().trim())) {
					Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
				} else if(TextUtils.isEmpty(et_storeAddressDetail.getText().toString().trim())){
					Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
				} else {
					showMessageWithFlag("加载中...", true);
					presenter.uploadImage(new File(headPortraitPath));
				}
				break;
			case R.id.ll_storeCategory:
				// The progress is dismissed by showCategories, showMessage or showWarning.
				showMessageWithFlag("加载中...", true);
				presenter.loadCategories();
				break;
			case R.id.ll_camera:
			case R.id.rl_camera:
				if (headPortraitDialog != null) {
					headPortraitDialog.show();
				}
				break;
			case R.id.takePhotoTV:
				if (headPortraitDialog != null) {
					headPortraitDialog.dismiss();
				}
				// 0 opens the camera and 1 opens the gallery.
				openPicker(0);
				break;
			case R.id.iv_del:
				// Clearing the path makes btn_bind ask for a new photo.
				headPortraitPath = "";
				ll_camera.setVisibility(View.VISIBLE);
				rl_camera.setVisibility(View.GONE);
				break;
			case R.id.albumTV:
				if (headPortraitDialog != null) {
					headPortraitDialog.dismiss();
				}
				openPicker(1);
				break;
			case R.id.headPortraitCancelLL:
				if (headPortraitDialog != null) {
					headPortraitDialog.dismiss();
				}
				break;
			case R.id.selectCityLL:
				LocationSelectFragment.newInstance().show(getSupportFragmentManager(), "");
				break;
			case R.id.selectAddressLL:
				Intent intent = new Intent(CreateStoreActivity.this, SelectAddressActivity.class);
				// cityName is null until a city event has set it.
				intent.putExtra("cityName", cityName);
				startActivity(intent);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so the activity does not finish by default; the
		// user leaves only through the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			SelectDialog.show(CreateStoreActivity.this, "温馨提示", "信息将不会保存，是否确定返回", "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (entryType.equals("0")) {
						clearAppData();
					} else if (entryType.equals("1")) {
						openActivity(HTMLNoTitleActivity.class);
						App.getInstance().finishCurrentActivity();
						App.getInstance().closeActivitiesOf(NewLoginActivity.class);
					}
				}
			}, "取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			}).setCanCancel(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Puts the category label back in place when the screen resumes.
		if (this.storeCategory != null) {
			tv_storeCategory.setText(this.storeCategory.getName());
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_create_store;
	}

	@Override
	protected GoodsPresenter createPresenter() {
		return new GoodsPresenter(this);
	}

	@Override
	public void showMessage(String msg) {
		// Dismisses the progress opened by btn_bind or ll_storeCategory before showing the text;
		// showWarning does the same.
		DialogUtils2.dismissProgress();
		showToast(msg);
	}

	@Override
	public void showWarning(String warning) {
		DialogUtils2.dismissProgress();
		showToast(warning);
	}

	@Override
	public void showResult(DataNullModel data) {

	}

	/**
	 * A null argument throws at getName.
	 */
	public void setStoreCategory(CategoryModel categoryModel) {
		this.storeCategory = categoryModel;
		tv_storeCategory.setText(this.storeCategory.getName());
	}

	/**
	 * Any value other than 0 or 1 returns without opening anything.
	 */
	private void openPicker(int i) {
		PictureSelectionModel imPicker = null;
		if (i == 0) {
			imPicker = PictureSelector.create(CreateStoreActivity.this)
			              .openCamera(PictureMimeType.ofImage());
		} else if (i == 1) {
			imPicker = PictureSelector.create(CreateStoreActivity.this)
			              .openGallery(PictureMimeType.ofImage());
		}
		if (imPicker == null) {
			return;
		}
		// Allows a single image, cropped to 1:1 and compressed. The result comes back to
		// onActivityResult under code 188.
		imPicker
				.maxSelectNum(1)
				.isCamera(false)
				.enableCrop(true)
				.glideOverride(160, 160)
				.withAspectRatio(1, 1)
				.compress(true)
				.freeStyleCropEnabled(true)
				.previewImage(false)
				.showCropFrame(true)
				.showCropGrid(true)
				.circleDimmedLayer(false)
				.hideBottomControls(false)
				.minimumCompressSize(100)
				.hideBottomControls(false)
				.rotateEnabled(false)
				.scaleEnabled(false)
				.freeStyleCropEnabled(false)
				.forResult(188);// 结果回调onActivityResult code
	}

	@Override
	public void showCategories(CategoryListModel categories) {
		DialogUtils2.dismissProgress();
		// -1 means no row is preselected. The loop does not break, so with duplicate ids the last
		// match wins: ids 3, 5, 5 with 5 already chosen give index 2.
		int defaultIndex = -1;
		if (this.storeCategory != null) {
			for (int i = 0; i < categories.getDatas().size(); i++) {
				if (storeCategory.getId() == categories.getDatas().get(i).getId()) {
					defaultIndex = i;
				}
			}
		}

		StoreCategoryDialogFragment fm = StoreCategoryDialogFragment.newInstance(categories, this, defaultIndex);
		fm.show(getSupportFragmentManager(), "");
	}

	@Override
	public void showResponse(Response response) {
		DialogUtils2.dismissProgress();
		// Type "1" returns to HTMLNoTitleActivity. Every other value, null included, sets a result
		// carrying add=success and calls clearAppData.
		if ("1".equals(entryType)) {
			openActivity(HTMLNoTitleActivity.class);
			App.getInstance().finishCurrentActivity();
			App.getInstance().closeActivitiesOf(NewLoginActivity.class);
		} else {
			Intent intent = new Intent();
			intent.putExtra("add", "success");
			setResult(0, intent);
			clearAppData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// eventBus is created in initViews, so this needs initViews to have run.
		eventBus.release();
	}
}
