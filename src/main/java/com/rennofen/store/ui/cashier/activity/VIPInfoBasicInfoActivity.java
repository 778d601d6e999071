/*
 * Lets staff view and edit one member's basic details: name, gender, birthday, address and remark.
 * initViews reads a memberId extra and asks StoreMemberEditPresenter for the member. The member
 * comes back through showStoreMember, which fills the form and keeps the model. Name and remark
 * are edited in separate screens and returned through onActivityResult, while address and birthday
 * use dialogs in place. The toolbar save action posts the form as multipart parts; on the
 * presenter's showMemberWarning reply the activity sends the refresh event that VIPInfoActivity
 * listens for, then finishes.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.StoreMemberEditPresenter;
import com.rennofen.store.view.StoreMemberView;
import com.rennofen.store.mvp.model.Remarks;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.DatePickerUtil;
import com.rennofen.store.widget.dialog.AddressPickerDialog;

import okhttp3.MultipartBody;

public class VIPInfoBasicInfoActivity extends BaseMvpActivity<StoreMemberEditPresenter> implements StoreMemberView {
	
	/**
	 * Region IDs sent with the address. They are seeded from the loaded member, replaced when the
	 * address picker returns, and sent only when the address text is non-empty.
	 */
	private int provinceId, cityId, areaId;

	@Bind(R.id.remarkTV)
	TextView remarkTV;
	
	@Bind(R.id.addressTV)
	TextView addressTV;/**地址*/
	
	@Bind(R.id.birthTV)
	TextView birthTV;
	@Bind(R.id.memberNameTV)
	TextView memberNameTV;
	@Bind(R.id.memberMobileTV)
	TextView memberMobileTV;
	@Bind(R.id.maleRB)
	RadioButton maleRB;
	@Bind(R.id.femaleRB)
	RadioButton femaleRB;
	/**
	 * Null until showStoreMember runs; the name editor and save both read it.
	 */
	private StoreMemberModel memberModel;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_vipinfo_basic;
	}
	
	/**获取到个人信息**/
	@Override
	public void showStoreMember(StoreMemberModel model) {
		memberModel = model;

		provinceId = model.getProvinceId();
		cityId = model.getCityId();
		areaId = model.getAreaId();
		
		memberNameTV.setText(model.getMemberName());
		memberMobileTV.setText(model.getMemberMobile());
		// Gender arrives as an int here: 1 checks male and any other value checks female.
		if(model.getMemberGender() == 1)maleRB.setChecked(true); else femaleRB.setChecked(true);
		birthTV.setText(model.getMemberBirthday());
		addressTV.setText(model.getMemberAddress());
		remarkTV.setText(model.getRemak());
	}
	
	@Override
	public void showMemberInfo(String string) {
	}
	
	/**更改后跟新到会员信息**/
	@Override
	public void showMemberWarning(String string) {
		// The event name must match the one VIPInfoActivity subscribes to; sending true makes that
		// screen reload its detail before this one closes.
		RxBus.getInstance().send("EVENT_REQUEST_UPDATE_VIP_INFO", true);
		finish();
	}

	@Override
	public void showMemberError(String msg) {
		
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		// An empty or missing memberId skips the load, leaving the form blank and memberModel
		// null.
		String memberId = getIntent().getStringExtra("memberId");
		setupToolbar("基本信息");
		
		// The toolbar's right-hand text acts as the save button and reaches saveMemberInfo through
		// onClick.
		TextView rightTV = (TextView) findViewById(R.id.rightTV);
		rightTV.setText("保存");
		rightTV.setOnClickListener(this);
		
		birthTV.setOnClickListener(this);
		findViewById(R.id.nameLL).setOnClickListener(this);
		findViewById(R.id.birthLL).setOnClickListener(this);
		findViewById(R.id.addressLL).setOnClickListener(this);
		findViewById(R.id.remarkLL).setOnClickListener(this);
		
		loadMemberInfo(memberId);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 1004 and 1005 match the startActivityForResult calls in onClick. An empty
		// returned value keeps the current text, so a field cannot be cleared this way.
		if(requestCode == 1004 && Activity.RESULT_OK == resultCode){/**remark**/
			String message = data.getStringExtra("message");
			if(!TextUtils.isEmpty(message))remarkTV.setText(message);
		}else if(requestCode == 1005 && Activity.RESULT_OK == resultCode){/**姓名**/
			String message = data.getStringExtra("memberName");
			if(!TextUtils.isEmpty(message))memberNameTV.setText(message);
		}
	}
	
	@Override
	public void onClick(final View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.addressLL:
				// The picker's county ID is stored as areaId, and the label joins the three names
				// with hyphens, for example A-B-C.
				AddressPickerDialog dialog = new AddressPickerDialog(this, new AddressPickerDialog.OnAddressSelectedListener() {
					@Override
					public void onAddressSelected(String province, String city, String county, int provinceId, int cityId, int
							countyId, int id) {
						VIPInfoBasicInfoActivity.this.provinceId = provinceId;
						VIPInfoBasicInfoActivity.this.cityId = cityId;
						VIPInfoBasicInfoActivity.this.areaId = countyId;
						addressTV.setText(String.format("%s-%s-%s", province, city, county));
					}
				}, R.style.auth_dialog);
				showBottomDialog(dialog);
                break;
			case R.id.remarkLL:
				Intent intent = new Intent(this,GetCommonInfoActivity.class);
				Remarks re = new Remarks();
				re.setTitle("备注");
				// The current trimmed remark doubles as the hint, with the placeholder prompt used
				// when there is none; setText(true) is set only when a remark exists.
				re.setHint(!TextUtils.isEmpty(remarkTV.getText().toString().trim()) ? remarkTV.getText().toString().trim() : 
						"请输入备注");
				if(!TextUtils.isEmpty(remarkTV.getText().toString().trim())){
					re.setText(true);
				}
				intent.putExtra("Remarks", re);
				startActivityForResult(intent,1004);
				break;
			case R.id.nameLL:
				 intent = new Intent(this, VIPInfoBasicInfoNameActivity.class);
				intent.putExtra("StoreMemberModel", memberModel);
				startActivityForResult(intent,1005);
				break;
			case R.id.birthTV:
			case R.id.birthLL:
				DatePickerDialog datePickerDialog = DatePickerUtil.createDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// monthOfYear is zero-based, so one is added, and month and day are
						// zero-padded: year 1990, monthOfYear 2 and day 5 give 1990-03-05.
						String day = dayOfMonth < 10 ?("0" + dayOfMonth) : ("" + dayOfMonth);
						int month = monthOfYear + 1;
						String dateStr = month < 10 ? String.format("%s-%s-%s", year, ("0" + month), day) : String.format("%s-%s-%s", year, month, day);
						birthTV.setText(dateStr);
					}
				});
				datePickerDialog.show();
				break;
			case R.id.rightTV:
				saveMemberInfo(memberModel);
				break;
		}
	}
	
	/**
	 * Reads every field from the form except memberId, which comes from model, so model must be
	 * non-null and the load must have finished. A blank name stops with a toast before any
	 * progress message or request.
	 */
	private void saveMemberInfo(StoreMemberModel model) {
		String memberName = memberNameTV.getText().toString().trim();
		if(TextUtils.isEmpty(memberName)){
			Toast.makeText(this, "请输入会员姓名.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Saved as "1" for male, "2" for female, or an empty string if neither is checked.
		String gender = maleRB.isChecked() ? "1" : femaleRB.isChecked() ? "2" : "";
		String birthDay = birthTV.getText().toString().trim();
		String address = addressTV.getText().toString().trim();
		String remak = remarkTV.getText().toString().trim();
		showMessageWithFlag("更新会员中...", true);
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM)
		.addFormDataPart("memberId", String.valueOf(model.getMemberId()))
		.addFormDataPart("storeId", PrefsHelper.getStoreId(this))
		.addFormDataPart("memberGender", gender)
		.addFormDataPart("memberMobile", memberMobileTV.getText().toString().trim())
		.addFormDataPart("memberBirthday", birthDay)
		.addFormDataPart("memberAddress", address)
		.addFormDataPart("remak", remak)
		.addFormDataPart("memberName", memberName);
		
		// Region IDs go out only with a non-empty address, so the IDs seeded at load time are
		// still sent when the loaded address is kept.
		if(!TextUtils.isEmpty(addressTV.getText().toString().trim())){
			builder.addFormDataPart("provinceId", String.valueOf(provinceId));
			builder.addFormDataPart("cityId", String.valueOf(cityId));
			builder.addFormDataPart("areaId", String.valueOf(areaId));
		}
		// The presenter receives the built body's list of parts rather than the body itself.
		presenter.updateMembers(builder.build().parts());
	}
	
	private void loadMemberInfo(String memberId) {
		// An empty ID makes no request and shows no progress message.
		if(TextUtils.isEmpty(memberId))return;
		showMessageWithFlag("加载中...", true);
		presenter.loadStoreMemberDetail(memberId);
	}
	
	@Override
	protected StoreMemberEditPresenter createPresenter() {
		return new StoreMemberEditPresenter(this);
	}
	
}
