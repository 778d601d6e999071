/*
 * Shows and edits one store member's details. initViews reads the memberId extra and asks the
 * presenter for that member. showStoreMember copies the model into the text views, the gender
 * buttons and the province, city and area ids. The name and remark are edited in other activities
 * and come back through onActivityResult, while the birthday and address are picked in dialogs.
 * Saving checks the name and sends a multipart form built from the current view text, and the call
 * button asks for CALL_PHONE and a confirmation before it dials.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.StoreMemberPresenter;
import com.rennofen.store.view.StoreMemberView;
import com.rennofen.store.mvp.model.Remarks;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.DatePickerUtil;
import com.rennofen.store.widget.dialog.AddressPickerDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import okhttp3.MultipartBody;

import rx.Subscriber;

/**
 * 会员详细信息
 */
public class OrlistatVIPInfoActivity extends BaseMvpActivity<StoreMemberPresenter> implements StoreMemberView {

    @Bind(R.id.remarkTV)
    TextView remarkTV;
    @Bind(R.id.addressTV)
    TextView addressTV;
    @Bind(R.id.birthTV)
    TextView birthTV;
    @Bind(R.id.rightTV)
    TextView rightTV;
    @Bind(R.id.memberNameTV)
    TextView memberNameTV;
    @Bind(R.id.memberMobileTV)
    TextView memberMobileTV;

    @Bind(R.id.maleRB)
    RadioButton maleRB;
    @Bind(R.id.femaleRB)
    RadioButton femaleRB;

    /**
     * Set by showStoreMember. callMember does nothing while it is null, and saveMember and the
     * name editor read it.
     */
    private StoreMemberModel storeMember;
    /**
     * The region ids start from the loaded member and are replaced when an address is picked. They
     * go into the save form only when the address text is non-empty.
     */
    private int provinceId;
    private int cityId;
    private int areaId;

    private void loadMember(String memberId) {
        showMessageWithFlag("加载中...", true);
        presenter.loadStoreMember(memberId);
    }

    private void callMember() {
        if (storeMember == null) return;

        // The permission request is asynchronous. onNext receives true when CALL_PHONE is granted
        // and false when it is denied, and a denial only shows an explanatory dialog.
        RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override public void onError(Throwable e) { }

            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    // Oups permission denied
                    new AlertDialog.Builder(OrlistatVIPInfoActivity.this)
                            .setMessage("该程序需要打电话权限，否则无法正常运行")
                            .setPositiveButton(android.R.string.ok, null)
                            .create().show();
                } else {
                    // Dialing needs a confirmation: the member's number is shown in the message,
                    // and only the positive button starts the call intent. Cancel just closes the
                    // dialog.
                    new AlertDialog.Builder(OrlistatVIPInfoActivity.this)
                            .setTitle("温馨提示").setMessage(String.format("确定拨打 %s ?", storeMember.getMemberMobile()))
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    // The CALL action dials at once instead of opening the dialer,
                                    // which is why the CALL_PHONE permission is requested first.
                                    intent.setAction("android.intent.action.CALL");
                                    intent.setData(Uri.parse(String.format("tel:%s", storeMember.getMemberMobile())));
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                }
            }
        });
    }

    private void saveMember() {
        String memberName = memberNameTV.getText().toString().trim();
        // The name is the only required field. An empty or whitespace-only name stops the save
        // with a toast, and no busy message or request follows.
        if (TextUtils.isEmpty(memberName)) {
            Toast.makeText(this, "请输入会员姓名.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Gender maps male to "1" and female to "0". If neither button is checked, an empty string
        // is sent.
        String gender = "";
        if (maleRB.isChecked()) {
            gender = "1";
        } else if (femaleRB.isChecked()) {
            gender = "0";
        }

        String birth = birthTV.getText().toString().trim();
        String address = addressTV.getText().toString().trim();
        String remark = remarkTV.getText().toString().trim();

        showMessageWithFlag("更新会员中...", true);
        // Every value is sent as its trimmed view text. The remark goes under the key "remak", the
        // same spelling the model getter getRemak uses.
        MultipartBody.Builder formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("memberId", String.valueOf(storeMember.getMemberId()))
                .addFormDataPart("memberGender", gender)
                .addFormDataPart("memberBirthday", birth)
                .addFormDataPart("memberAddress", address)
                .addFormDataPart("remak", remark)
                .addFormDataPart("memberName", memberName);
        // The region ids are added only when some address text is shown. With no address they are
        // left out instead of being sent as their current values.
        if (!TextUtils.isEmpty(addressTV.getText().toString().trim())) {
            formBody.addFormDataPart("provinceId", String.valueOf(provinceId));
            formBody.addFormDataPart("cityId", String.valueOf(cityId));
            formBody.addFormDataPart("areaId", String.valueOf(areaId));
        }

        // Only the list of parts is passed on. The FORM type set on the builder is not carried in
        // that list.
        presenter.updateStoreMembers(formBody.build().parts());

    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("会员信息");

        rightTV.setText("保存");
        // memberId is taken from the launching intent and passed on as it is, even if the extra is
        // absent.
        loadMember(getIntent().getStringExtra("memberId"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1004 belongs to the remark editor started from remarkLL, and 1005 to the
        // name editor started from nameLL. An empty returned value leaves the current text
        // unchanged.
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            String remark = data.getStringExtra("message");
            if (!TextUtils.isEmpty(remark)) {
                remarkTV.setText(remark);
            }
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            String memberName = data.getStringExtra("memberName");
            if (!TextUtils.isEmpty(memberName)) {
                memberNameTV.setText(memberName);
            }
        }
    }

    @Override
    @OnClick({R.id.addressLL, R.id.birthLL, R.id.birthTV, R.id.rightTV, R.id.nameLL, R.id.remarkLL, R.id.callBT})
    public void onClick(View view) {
        // The base class onClick runs first, then the view id picks the action. birthLL and
        // birthTV share the date picker branch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.addressLL:
                AddressPickerDialog dialog = new AddressPickerDialog(this, new AddressPickerDialog.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(String province, String city, String area, int provinceId, int cityId, int areaId, int cityID) {
                        // The qualified this is needed because the listener's parameters shadow
                        // the activity's id fields of the same names.
                        OrlistatVIPInfoActivity.this.provinceId = provinceId;
                        OrlistatVIPInfoActivity.this.cityId = cityId;
                        OrlistatVIPInfoActivity.this.areaId = areaId;
                        // The address is shown as province-city-area. For example, province P,
                        // city C and area A gives "P-C-A".
                        OrlistatVIPInfoActivity.this.addressTV.setText(String.format("%s-%s-%s", province, city, area));
                    }
                }, R.style.auth_dialog);
                showBottomDialog(dialog);
                break;
            case R.id.birthLL:
            case R.id.birthTV:
                DatePickerUtil.showDatePicker(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                        String day;
                        // DatePicker months are zero-based, so one is added, and the day and month
                        // are zero-padded to two digits. For example, year 2020, month 2 and date
                        // 5 give "2020-03-05".
                        int monthInt = month + 1;
                        if (date < 10) {
                            day = "0" + date;
                        } else {
                            day = date + "";
                        }
                        if (monthInt < 10) {
                            birthTV.setText(String.format("%s-%s-%s", year, "0" + monthInt, day));
                        } else {
                            birthTV.setText(String.format("%s-%s-%s", year, monthInt, day));
                        }
                    }
                }).show();
                break;
            case R.id.rightTV:
                saveMember();
                break;
            case R.id.nameLL: {
                Intent intent = new Intent(this, VIPInfoBasicInfoNameActivity.class);
                // The loaded model is handed to the name editor, whose result comes back under
                // 1005 with a memberName extra.
                intent.putExtra("StoreMemberModel", storeMember);
                startActivityForResult(intent, 1005);
            }
            break;
            case R.id.remarkLL: {
                Intent intent = new Intent(this, GetCommonInfoActivity.class);
                Remarks remarks = new Remarks();
                remarks.setTitle("备注");
                // The current remark becomes the hint, with a prompt as the fallback when it is
                // empty. setText(true) is called only when a remark already exists.
                remarks.setHint(!TextUtils.isEmpty(remarkTV.getText().toString().trim()) ? remarkTV.getText().toString().trim() : "请输入备注");
                if (!TextUtils.isEmpty(remarkTV.getText().toString().trim())) {
                    remarks.setText(true);
                }
                intent.putExtra("Remarks", remarks);
                startActivityForResult(intent, 1004);
            }
            break;
            case R.id.callBT: {
                callMember();
                break;
            }
        }
    }

    /**
     * The info and error callbacks are empty, so those reports change nothing on this screen.
     */
    @Override
    public void showMemberInfo(String message) {

    }

    @Override
    public void showMemberError(String errorMessage) {

    }

    @Override
    public void showMemberWarning(String warningMessage) {
        // A warning posts the EVENT_REQUEST_UPDATE_ORLISTAT_INFO event with the value true on
        // RxBus and then closes this screen.
        RxBus.getInstance().send("EVENT_REQUEST_UPDATE_ORLISTAT_INFO", true);
        finish();
    }

    @Override
    public void showStoreMember(StoreMemberModel storeMember) {
        this.storeMember = storeMember;
        // The stored region ids are reset from the member, so a later save with the address
        // unchanged sends the ids that came from the server.
        provinceId = storeMember.getProvinceId();
        cityId = storeMember.getCityId();
        areaId = storeMember.getAreaId();

        memberNameTV.setText(storeMember.getMemberName());
        memberMobileTV.setText(storeMember.getMemberMobile());

        // Any gender value other than 1 checks the female button.
        if (storeMember.getMemberGender() == 1) {
            maleRB.setChecked(true);
        } else {
            femaleRB.setChecked(true);
        }
        birthTV.setText(storeMember.getMemberBirthday());
        addressTV.setText(storeMember.getMemberAddress());
        remarkTV.setText(storeMember.getRemak());
    }

    @Override
    protected StoreMemberPresenter createPresenter() {
        // The presenter is created with this activity as its view.
        return new StoreMemberPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orlistat_vip_info;
    }

}
