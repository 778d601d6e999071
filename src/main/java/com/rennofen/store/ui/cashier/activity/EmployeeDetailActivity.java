/*
 * Shows a form for adding a new store employee, or for editing one passed in as a serialized
 * StoreStaffsModel extra, and sends it to StaffPresenter as multipart form parts. initViews wires
 * the click listeners and asks the presenter for the employee's details and the list of positions.
 * Results come back through the StoreStaffView callbacks, which fill the form or store the
 * positions. The avatar and identity photos go from the camera or gallery through the system crop
 * into a fixed file under StorageDirs.headDir, and pickType decides which image slot each result
 * fills. A verification code is requested through a BridgeWebView that is never added to the
 * layout, before submitStaff validates the form and calls addStaff or updateStaff.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.StaffPresenter;
import com.rennofen.store.view.StoreStaffView;
import com.rennofen.store.mvp.model.HTMLModel;
import com.rennofen.store.mvp.model.StoreStaffPositionModel;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.DatePickerUtil;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.widget.dialog.AddressPickerDialog;
import com.rennofen.store.widget.dialog.PictureChooseDialog;
import com.rennofen.store.widget.transform.CircleTransform;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements StoreStaffView<String> so the presenter can report results, and
 * OnCheckedChangeListener for the privilege switch. The activity itself is registered as click
 * listener on each clickable view, and onClick dispatches the taps by view id.
 */
public class EmployeeDetailActivity extends BaseMvpActivity<StaffPresenter> implements StoreStaffView<String>, CompoundButton.OnCheckedChangeListener {

    /**
     * These request codes pair startActivityForResult with onActivityResult. REQUEST_CAMERA is
     * also the permission request code for the camera, while the gallery permission request uses
     * the literal 0.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CROP = 3;

    @Bind(R.id.staffNameTV)
    TextView staffNameTV;
    @Bind(R.id.staffBirthdayTV)
    TextView staffBirthdayTV;
    @Bind(R.id.positionTV)
    TextView positionTV;
    @Bind(R.id.inductionTimeTV)
    TextView inductionTimeTV;
    @Bind(R.id.staffAddressTV)
    TextView staffAddressTV;
    @Bind(R.id.mobileTV)
    TextView mobileTV;
    @Bind(R.id.workingTimeTV)
    TextView workingTimeTV;
    @Bind(R.id.realNameET)
    TextView realNameET;
    @Bind(R.id.identityNumET)
    TextView identityNumET;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.staffAddressDetailsTV)
    EditText staffAddressDetailsTV;
    @Bind(R.id.maleRB)
    RadioButton maleRB;
    @Bind(R.id.femaleRB)
    RadioButton femaleRB;
    @Bind(R.id.gatheringSW)
    SwitchCompat gatheringSW;
    @Bind(R.id.privilegeLL)
    LinearLayoutCompat privilegeLL;
    @Bind(R.id.getCodeET)
    EditText getCodeET;
    @Bind(R.id.getCodeBT)
    Button getCodeBT;
    @Bind(R.id.deleteBT)
    Button deleteBT;
    @Bind(R.id.headIV)
    ImageView headIV;
    @Bind(R.id.identityFileIV)
    ImageView identityFileIV;
    @Bind(R.id.getCodeLL)
    LinearLayout getCodeLL;
    @Bind(R.id.positionLL)
    LinearLayout positionLL;

    /**
     * Null when the form adds a new employee. When non-null, it selects the edit path in
     * initViews, submitStaff and the delete dialog.
     */
    private StoreStaffsModel staffModel;

    /**
     * Region ids set either from the loaded employee in showStaffs or from the address picker.
     * submitStaff sends them only when staffAddressTV has text.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * Id of the chosen position. submitStaff refuses to send the form without it, even if
     * positionTV already shows a name.
     */
    private String positionId;
    /**
     * Set by showStaffPositions and null until the presenter answers. A tap on the position row
     * while it is still null requests the positions again.
     */
    private ArrayList<StoreStaffPositionModel> positionList;
    /**
     * Rebuilt on every position tap so that its indexes match positionList.
     */
    private String[] positionNames;

    //File head,identity
    private String headPath;
    /**
     * Paths of the avatar and identity images. They first hold the camera photo's file path, then
     * startCrop overwrites them with the crop output path that the REQUEST_CROP result later
     * decodes.
     */
    private String identityPath;
    /**
     * Content Uri the camera writes into. It is later replaced by the gallery's Uri, or by a file
     * Uri handed to the crop.
     */
    private Uri imageUri;
    /**
     * Set only after a crop returns successfully. A non-null file means submitStaff uploads a new
     * image for that slot.
     */
    private File headFile = null;
    private File identityFile = null;
    /**
     * Holds "head" or "identity", set on each image tap. onActivityResult and startCrop read it to
     * decide which slot a result belongs to, and any value other than "head" is treated as the
     * identity image in the camera and crop paths.
     */
    private String pickType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Reads the employee extra. Its presence decides the toolbar title, whether the keyboard
        // is hidden, and whether the delete button is shown.
        staffModel = (StoreStaffsModel) getIntent().getSerializableExtra("StoreStaffsModel");
        if (staffModel == null) {
            setupToolbar("新增员工");
        } else {
            setupToolbar("员工详情");
            hideKeyboard();
        }
        // Toolbar
        TextView rightTV = (TextView) findViewById(R.id.rightTV);
        rightTV.setText("保存");
        rightTV.setOnClickListener(this);

        staffBirthdayTV = (TextView) findViewById(R.id.staffBirthdayTV);
        staffNameTV = (TextView) findViewById(R.id.staffNameTV);
        workingTimeTV = (TextView) findViewById(R.id.workingTimeTV);
        mobileTV = (TextView) findViewById(R.id.mobileTV);
        positionTV = (TextView) findViewById(R.id.positionTV);
        inductionTimeTV = (TextView) findViewById(R.id.inductionTimeTV);
        staffAddressDetailsTV = (EditText) findViewById(R.id.staffAddressDetailsTV);
        staffAddressTV = (TextView) findViewById(R.id.staffAddressTV);
        maleRB = (RadioButton) findViewById(R.id.maleRB);
        femaleRB = (RadioButton) findViewById(R.id.femaleRB);

        // Date and address rows respond to taps on either the row or its text, and onClick handles
        // both ids in the same case.
        staffBirthdayTV.setOnClickListener(this);
        inductionTimeTV.setOnClickListener(this);
        positionLL.setOnClickListener(this);
        findViewById(R.id.staffBirthdayLL).setOnClickListener(this);
        findViewById(R.id.inductionTimeLL).setOnClickListener(this);
        findViewById(R.id.staffAddressLL).setOnClickListener(this);
        headIV.setOnClickListener(this);
        identityFileIV.setOnClickListener(this);
        deleteBT.setOnClickListener(this);
        getCodeBT.setOnClickListener(this);
        // Show or Hide
        updateDeleteButton(staffModel);
        // Positions list
        presenter.loadStaffPositions();
        // The listener is attached after updateDeleteButton, so any setChecked that showStaffs
        // makes after this line fires onCheckedChanged and reveals the privilege section.
        gatheringSW.setOnCheckedChangeListener(this);

        // Runs once here, before any crop can write its output into StorageDirs.headDir.
        StorageDirs.ensureHeadDir();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids not listed below get only the handling done by super.onClick.
        switch (v.getId()) {
            case R.id.inductionTimeLL:
            case R.id.inductionTimeTV:
                // Both date fields are formatted the same way, as year-month-day with a two-digit
                // month and day.
                DatePickerUtil.showDatePicker(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String day;
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = dayOfMonth + "";
                        }

                        // DatePicker months are zero-based, so 1 is added first. With month index
                        // 8 and day 7, the text ends in -09-07.
                        month += 1;
                        if (month < 10) {
                            inductionTimeTV.setText(String.format("%s-%s-%s", year, "0" + month, day));
                        } else {
                            inductionTimeTV.setText(String.format("%s-%s-%s", year, month, day));
                        }
                    }
                }).show();
                break;
            case R.id.staffBirthdayLL:
            case R.id.staffBirthdayTV:
                DatePickerUtil.showDatePicker(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String day;
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = dayOfMonth + "";
                        }

                        month += 1;
                        if (month < 10) {
                            staffBirthdayTV.setText(String.format("%s-%s-%s", year, "0" + month, day));
                        } else {
                            staffBirthdayTV.setText(String.format("%s-%s-%s", year, month, day));
                        }
                    }
                }).show();
                break;
            case R.id.positionLL:
                // While the positions are not loaded, this shows a loading message and requests
                // them again instead of opening an empty dialog. The user must tap again once they
                // arrive.
                if (positionList == null) {
                    showMessageWithFlag("加载门店", true);
                    presenter.loadStaffPositions();
                    break;
                }
                // The names are copied in list order, so the index which in the click callback
                // points to the same element in positionNames and positionList.
                positionNames = new String[positionList.size()];

                for (int i = 0; i < positionList.size(); i++) {
                    positionNames[i] = positionList.get(i).getPositionName();
                }

                new AlertDialog.Builder(EmployeeDetailActivity.this)
                        .setAdapter(new ArrayAdapter<String>(EmployeeDetailActivity.this, android.R.layout.simple_list_item_1, positionNames), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                positionTV.setText(positionNames[which]);
                                positionId = positionList.get(which).getPositionId();
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.staffAddressLL:
                showBottomDialog(new AddressPickerDialog(EmployeeDetailActivity.this, new AddressPickerDialog.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(String provinceName, String cityName, String areaName, int provinceID, int cityID, int areaID, int proCode) {
                        // Only the ids are kept as numbers. The displayed text joins the three
                        // names with hyphens, and submitStaff sends that text as staffAddress.
                        provinceId = provinceID;
                        cityId = cityID;
                        areaId = areaID;
                        staffAddressTV.setText(String.format("%s-%s-%s", provinceName, cityName, areaName));
                    }
                }, R.style.auth_dialog));
                break;
            case R.id.getCodeBT:
                // The mobile number is checked only for being non-empty and exactly 11 characters
                // long, the same rule that submitStaff applies.
                final String mobile = mobileTV.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入员工手机号码");
                    break;
                }
                if (mobile.length() != 11) {
                    showToast("请输入正确的手机号");
                    break;
                }
                showMessageWithFlag("请求中...", true);
                // A new BridgeWebView is created on each tap and never added to the layout. The
                // code request is made only when the loaded page calls the registered native
                // handler getNVCVal.
                final BridgeWebView webView = new BridgeWebView(this);
                webView.getSettings().setUserAgentString("hzml");
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setAllowContentAccess(true);
                webView.getSettings().setAppCacheEnabled(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setSaveFormData(true);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
                webView.getSettings().setDatabaseEnabled(true);
                webView.registerHandler("getNVCVal", new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        // The page's JSON is parsed into an HTMLModel, and the mobile number
                        // captured when the button was tapped is added before the presenter sends
                        // the code request.
                        HTMLModel model = new Gson().fromJson(data, HTMLModel.class);
                        model.setMobile(mobile);
                        presenter.sendStaffVerifyCode(model);
                    }
                });
                webView.loadUrl("https://tps.shop.example/store/getCode");
                break;
            case R.id.deleteBT:
                new AlertDialog.Builder(EmployeeDetailActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("确定删除离职员工?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showMessageWithFlag("正在删除员工...", true);
                                // Delete sends only storeId and staffId. staffModel is non-null
                                // here because updateDeleteButton hides deleteBT whenever no
                                // employee was passed in.
                                MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("storeId", PrefsHelper.getStoreId(EmployeeDetailActivity.this))
                                        .addFormDataPart("staffId", staffModel.getStaffId());
                                presenter.deleteStaff(multipartBody.build().parts());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.headIV:
                // pickType is assigned after the chooser is shown. It is still set before any
                // source callback, because showing the dialog returns before the user picks a
                // source.
                showPictureChooser();
                pickType = "head";
                break;
            case R.id.identityFileIV:
                pickType = "identity";
                showPictureChooser();
                break;
            case R.id.rightTV:
                // When ClickUtils.isFastClick reports a rapid repeat, the tap is ignored and
                // nothing is submitted.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                submitStaff();
                break;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first missing value with a toast. It
     * then builds one multipart form and sends it to addStaff, or to updateStaff when staffModel
     * is set. Birthday, address and address details are never validated.
     */
    private void submitStaff() {
        // Handling Data
        final String staffName = staffNameTV.getText().toString().trim();
        if (TextUtils.isEmpty(staffName)) {
            showToast("请输入员工名字");
            return;
        }
        // showStaffs displays the work experience with a 年 suffix, which is stripped here. For
        // example, the text 5年 is sent as 5.
        final String workingTime = workingTimeTV.getText().toString().trim().replace("年", "");
        if (TextUtils.isEmpty(workingTime)) {
            showToast("请输入从业经验");
            return;
        }
        final String mobile = mobileTV.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入员工手机号码");
            return;
        }
        if (mobileTV.getText().toString().trim().length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        final String smsCode = getCodeET.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入手机验证码");
            return;
        }
        final String position = positionTV.getText().toString().trim();
        // Both a displayed name and a positionId are required, so a name shown without a chosen or
        // loaded id is rejected.
        if (TextUtils.isEmpty(position) || TextUtils.isEmpty(positionId)) {
            showToast("请选择员工职位");
            return;
        }
        final String inductionTime = inductionTimeTV.getText().toString().trim();
        if (TextUtils.isEmpty(inductionTime)) {
            showToast("请输入员工入职时间");
            return;
        }
        //top authority
        final String realName, identityNum;
        // Real name and identity number are required only while the privilege switch is on. An
        // identity photo is required only when adding a new employee; when editing, one may be
        // missing.
        if (gatheringSW.isChecked()) {
            realName = realNameET.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                Toast.makeText(this, "请输入真实姓名.", Toast.LENGTH_SHORT).show();
                return;
            }
            identityNum = identityNumET.getText().toString().trim();
            if (TextUtils.isEmpty(identityNum)) {
                Toast.makeText(this, "请输入身份证号码.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (staffModel == null) {
                if (identityFile == null) {
                    Toast.makeText(this, "请上传身份证照片.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } else {
            realName = "";
            identityNum = "";
        }

        // Gender is 1 for male and 0 otherwise, so a form with neither button checked is sent the
        // same as female.
        final String gender;
        if (maleRB.isChecked()) {
            gender = "1";
        } else if (femaleRB.isChecked()) {
            gender = "0";
        } else {
            gender = "0";
        }
        // Fields such as birthday, address and address details are added even when empty.
        final MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("staffName", staffName)
                .addFormDataPart("workingTime", workingTime)
                .addFormDataPart("mobile", mobile)
                .addFormDataPart("inductionTime", inductionTime)
                .addFormDataPart("staffGender", gender)
                .addFormDataPart("staffBirthday", staffBirthdayTV.getText().toString().trim())
                .addFormDataPart("storeId", PrefsHelper.getStoreId(this))
                .addFormDataPart("position", positionTV.getText().toString().trim())
                .addFormDataPart("staffAddress", staffAddressTV.getText().toString().trim())
                .addFormDataPart("smsAuthCode", smsCode)
                .addFormDataPart("positionId", positionId)
                .addFormDataPart("realName", realName)
                .addFormDataPart("identityNum", identityNum)
                .addFormDataPart("isopenLimit", gatheringSW.isChecked() ? "1" : "0")
                .addFormDataPart("staffAddressDetails", staffAddressDetailsTV.getText().toString().trim());

        // The region ids are sent only when an address is shown; otherwise they are left out of
        // the form entirely.
        if (!TextUtils.isEmpty(staffAddressTV.getText().toString().trim())) {
            multipartBody.addFormDataPart("provinceId", String.valueOf(provinceId));
            multipartBody.addFormDataPart("cityId", String.valueOf(cityId));
            multipartBody.addFormDataPart("areaId", String.valueOf(areaId));
        }

        // A newly cropped avatar is uploaded as the file part. When editing, the old image's name
        // after its last slash, for example c.png from a/b/c.png, is sent as oldFileName. Without
        // a new avatar, an empty staffImage field is sent instead.
        if (headFile != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), headFile);
            Logger.logInfo("-----headFile:" + headFile.getName());
            multipartBody.addFormDataPart("file", headFile.getName(), requestBody);
            if (staffModel != null) {
                String url = staffModel.getStaffImage();
                if (!TextUtils.isEmpty(url)) {
                    int index = url.lastIndexOf("/");
                    if (index != -1) {
                        url = url.substring(index + 1, url.length());
                        multipartBody.addFormDataPart("oldFileName", url);
                    }
                }
            }
        } else {
            multipartBody.addFormDataPart("staffImage", "");
        }

        // The identity image is uploaded only while the switch is on, so a cropped file left from
        // before the switch was turned off is not sent. Its old name is derived the same way as
        // the avatar's.
        if (gatheringSW.isChecked() && identityFile != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), identityFile);
            Logger.logInfo("-----identityFile:" + identityFile.getName());

            multipartBody.addFormDataPart("identityFile", identityFile.getName(), requestBody);
            if (staffModel != null) {
                String url = staffModel.getIdentityImage();
                if (!TextUtils.isEmpty(url)) {
                    int index = url.lastIndexOf("/");
                    if (index != -1) {
                        url = url.substring(index + 1, url.length());
                        multipartBody.addFormDataPart("oldIdentityName", url);
                    }
                }
            }
        } else {
            multipartBody.addFormDataPart("identityImage", "");
        }

        // Adding and updating send the same fields. Only an update carries staffId, which is
        // appended last.
        if (staffModel == null) {
            // Submit new staff
            showMessageWithFlag("正在添加员工...", false);
            presenter.addStaff(multipartBody.build().parts());
        } else {
            // Update staff
            showMessageWithFlag("正在更新员工...", false);
            multipartBody.addFormDataPart("staffId", staffModel.getStaffId());
            presenter.updateStaff(multipartBody.build().parts());
        }
    }

    /**
     * 选择照片方式
     */
    private void showPictureChooser() {
        // The dialog reports the chosen source to permissionListener.
        showBottomDialog5(new PictureChooseDialog(this, permissionListener, R.style.auth_dialog));
    }

    /**
     * 0为相机，1为相册
     */
    private PictureChooseDialog.OnPictureSourceListener permissionListener = new PictureChooseDialog.OnPictureSourceListener() {
        // Source "0" means the camera, and any other value means the gallery. On Android 6 and
        // later, missing permissions are requested first, and onRequestPermissionsResult opens the
        // camera or gallery once they are granted. On earlier versions it opens at once.
        @Override
        public void onPictureSourceSelected(String selected) {
            if ("0".equals(selected)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(EmployeeDetailActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(EmployeeDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        EmployeeDetailActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA);
                        // This toast appears together with the system permission prompt, not after
                        // a refusal.
                        showToast("使用相机及存储权限被禁止，请手动打开");
                    } else {
                        openCamera();
                    }
                } else {
                    openCamera();
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(EmployeeDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The gallery uses request code 0, which onRequestPermissionsResult
                        // matches separately from REQUEST_CAMERA.
                        EmployeeDetailActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        showToast("访问相册权限被禁止，请手动打开");
                    } else {
                        openGallery();
                    }
                } else {
                    openGallery();
                }
            }
        }
    };

    // Shows the dialog at the bottom, stretched to the screen width
    private void showBottomDialog5(Dialog dialog) {
        // Without a window nothing is shown. Gravity and animation are set before show, while the
        // width is applied only after show, using the display width in pixels.
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        dialog.show();


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = displayMetrics.widthPixels;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The camera needs CAMERA, and before Android 10 storage too; for the gallery, only
        // grantResults[0] decides whether the action goes ahead.
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Two results are needed because the camera request asks for two permissions. From
                // Android 10 onward the storage result is ignored, so there a granted camera with
                // denied storage still opens the camera.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    openCamera();
                } else {
                    showToast("请打开使用相机及存储权限，否则无法完成拍照");
                }
                break;
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    showToast("请打开读写权限，否则无法访问相册");
                }
                break;
            default:
                // Request codes other than these two go to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 拍照
     */
    private void openCamera() {
        // Requires mounted external storage. A new empty MediaStore image entry is inserted and
        // passed as EXTRA_OUTPUT, so the camera writes the photo into it, and onActivityResult
        // reads its file path back through imageUri.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues contentValues = new ContentValues();
            imageUri = EmployeeDetailActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选择相册
     */
    private void openGallery() {
        // The picked image's Uri comes back in the result data and goes straight to the crop.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected StaffPresenter createPresenter() {
        // The presenter is built with this activity as its view, so its results arrive through the
        // callbacks below.
        return new StaffPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, leaving the earlier images, paths and files as
        // they were.
        if (Activity.RESULT_OK != resultCode)
            return;
        if (REQUEST_GALLERY == requestCode) {
            if (data != null && data.getData() != null) {
                imageUri = data.getData();
                // The gallery Uri is cropped as returned, without resolving a file path first.
                startCrop(imageUri, REQUEST_CROP);
            } else {
                showToast("图片选择失败");
            }
        } else if (REQUEST_CAMERA == requestCode) {
            // The camera photo is found by querying imageUri for the DATA column, which holds its
            // file path. loadInBackground is called directly here, so the query runs on the
            // calling thread. The path is stored for the current pickType and then turned into a
            // file Uri for the crop.
            String[] proj = {MediaStore.Images.Media.DATA};
            CursorLoader loader = new CursorLoader(this, imageUri, null, null, null, null);
            Cursor cursor = loader.loadInBackground();
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                cursor.moveToFirst();
                if ("head".equalsIgnoreCase(pickType)) {
                    headPath = cursor.getString(column_index);
                } else {
                    identityPath = cursor.getString(column_index);
                }
            }
            if ("head".equalsIgnoreCase(pickType)) {
                if (headPath != null) {
                    File file = new File(headPath);
                    imageUri = Uri.fromFile(file);
                    // A failure to start the crop is only logged, leaving the image slot
                    // unchanged.
                    try {
                        startCrop(imageUri, REQUEST_CROP);
                    } catch (Exception e) {
                        Logger.logInfo(e.toString());
                    }
                }
            } else {
                if (identityPath != null) {
                    File file = new File(identityPath);
                    imageUri = Uri.fromFile(file);
                    try {
                        startCrop(imageUri, REQUEST_CROP);
                    } catch (Exception e) {
                        Logger.logInfo(e.toString());
                    }
                }
            }
        } else if (REQUEST_CROP == requestCode) {
            // By now, headPath or identityPath holds the crop output path set by startCrop. The
            // File is kept for upload even if decoding fails, and only the preview depends on a
            // decoded bitmap.
            if ("head".equalsIgnoreCase(pickType)) {
                if (imageUri != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(headPath);
                    headFile = new File(headPath);
                    if (bitmap != null) {
                        headIV.setImageBitmap(bitmap);
                    }
                }
            } else if ("identity".equalsIgnoreCase(pickType)) {
                if (imageUri != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(identityPath);
                    identityFile = new File(identityPath);
                    if (bitmap != null) {
                        identityFileIV.setImageBitmap(bitmap);
                    }
                }
            }
        }
    }

    @Override
    public void showFailure(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStaffs(StoreStaffsModel model) {
        // Fills the form from a loaded employee, including the region and position ids, which
        // submitStaff sends back unchanged unless the user picks new ones.
        provinceId = model.getProvinceId();
        cityId = model.getCityId();
        areaId = model.getAreaId();
        positionId = model.getPositionId();
        if (!TextUtils.isEmpty(model.getStaffImage())) {
            // Images are loaded with Glide only when a URL is present. The avatar is transformed
            // to a circle, while the identity image keeps its shape.
            GlideApp.with(this)
                    .load(model.getStaffImage())
                    .placeholder(R.drawable.ic_default_avatar)
                    .transform(new CircleTransform(this))
                    .into(headIV);
        }
        if (!TextUtils.isEmpty(model.getIdentityImage())) {
            GlideApp.with(this)
                    .load(model.getIdentityImage())
                    .placeholder(R.drawable.image_empty)
                    .into(identityFileIV);
        }

        staffNameTV.setText(model.getStaffName());
        // Gender and the switch change only for the values 1 and 0. Any other value leaves the
        // current state as it was.
        if ("1".equalsIgnoreCase(model.getStaffGender())) {
            maleRB.setChecked(true);
        } else if ("0".equalsIgnoreCase(model.getStaffGender())) {
            femaleRB.setChecked(true);
        }
        staffBirthdayTV.setText(model.getStaffBirthday());
        // 年 is appended here and removed again in submitStaff.
        workingTimeTV.setText(String.format("%s年", model.getWorkingTime()));
        mobileTV.setText(model.getMobile());
        positionTV.setText(model.getPositionName());
        inductionTimeTV.setText(model.getInductionTime());
        staffAddressTV.setText(model.getStaffAddress());
        staffAddressDetailsTV.setText(model.getStaffAddressDetails());
        if ("1".equalsIgnoreCase(model.getIsopenLimit())) {
            gatheringSW.setChecked(true);
        } else if ("0".equalsIgnoreCase(model.getIsopenLimit())) {
            gatheringSW.setChecked(false);
        }
        realNameET.setText(model.getRealName());
        identityNumET.setText(model.getIdentityNum());
    }

    @Override
    public void showStaffPositions(ArrayList<StoreStaffPositionModel> models) {
        // Only stores the list. The dialog is built from it on the next tap on the position row.
        positionList = models;
    }

    @Override
    public void showStaffInfo(String s) {
        // Hides the loading indicator and shows the presenter's message. showStaffMessage below
        // behaves the same way.
        hideLoading();
        showToast(s);
    }

    @Override
    public void showStaffMessage(String s) {
        hideLoading();
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showItem(String s) {
        hideLoading();
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        // On success, asks the employee list to refresh through RxBus and closes the form. onRetry
        // does the same without a toast.
        RxBus.getInstance().send("EVENT_REQUEST_REFRESH_EMPLOYEE_LIST", true);
        finish();
    }

    @Override
    public void onFinish() {
        // Only hides the loading indicator and leaves the form open.
        hideLoading();
    }

    @Override
    public void onRetry() {
        hideLoading();
        RxBus.getInstance().send("EVENT_REQUEST_REFRESH_EMPLOYEE_LIST", true);
        finish();
    }

    @Override
    public void showStaffWarning(String s) {

    }

    @Override
    public void showStaffError(String s) {

    }

    @Override
    public void onEmptyStaff() {
        // Shows only a fixed toast saying the code was sent to the phone.
        Toast.makeText(this, "验证码已发送至您手机上，请留意查看", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the delete button for an existing staff and loads its details.
     */
    private void updateDeleteButton(StoreStaffsModel isAdmin) {
        // The parameter is the employee, not a flag. Null hides deletion for a new employee;
        // otherwise the button is shown and the employee's details are requested from the
        // presenter.
        if (isAdmin == null) {
            deleteBT.setVisibility(View.GONE);
        } else {
            deleteBT.setVisibility(View.VISIBLE);
            presenter.loadStaffDetail(isAdmin.getStaffId());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        int id = buttonView.getId();
        switch (id) {
            case R.id.gatheringSW:
                // Turning the switch on reveals the privilege section and, 200 ms later, scrolls
                // to the bottom and focuses the real-name field, so the scroll happens after the
                // newly visible section is laid out. Turning it off hides the section but keeps
                // its text, which submitStaff then ignores.
                if (isChecked) {
                    privilegeLL.setVisibility(View.VISIBLE);
                    scrollview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollview.fullScroll(View.FOCUS_DOWN);
                            realNameET.requestFocus();
                        }
                    }, 200L);
                } else {
                    privilegeLL.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Launches the system crop action for uri. Avatars are forced to a 1:1 aspect and identity
     * images are not; both ask for a 430 by 430 PNG written to a file rather than returned as
     * data. The output path replaces headPath or identityPath for the REQUEST_CROP branch to read.
     * Because the file names are fixed, each new crop overwrites the previous file of the same
     * kind.
     */
    private void startCrop(Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        if ("head".equalsIgnoreCase(pickType)) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", 430);
        intent.putExtra("outputY", 430);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", false);
        if ("head".equalsIgnoreCase(pickType)) {
            headPath = StorageDirs.headDir + "/" + "head.png";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + headPath));
        } else {
            identityPath = StorageDirs.headDir + "/" + "identify.png";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + identityPath));
        }
        startActivityForResult(intent, requestCode);
    }
}
