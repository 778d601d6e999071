/*
 * Second step of adding a shop member: the cashier fills in a form (name, member card, gender,
 * birthday, address, remark, optional head photo), requests an SMS code and saves the member
 * through MemberCardPresenter. Every click goes to onClick, which starts a child screen for a
 * result, opens a dialog or calls the presenter. onActivityResult writes each returned value back
 * into the views and fields. The head photo goes through camera or gallery, then a crop step, with
 * photoUri and photoPath shared across those calls, and ends in headFile. Presenter outcomes
 * arrive through the StoreStaffView callbacks, where showItem closes the screen and posts a list
 * refresh event.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.CursorLoader;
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.MemberCardPresenter;
import com.rennofen.store.view.StoreStaffView;
import com.rennofen.store.mvp.model.HTMLModel;
import com.rennofen.store.mvp.model.Remarks;
import com.rennofen.store.mvp.model.StoreStaffPositionModel;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.DatePickerUtil;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.widget.dialog.AddressPickerDialog;
import com.rennofen.store.widget.dialog.PictureChooseDialog;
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
 * desc : 新增会员
 *
 */
public class AddVIPStep2Activity extends BaseMvpActivity<MemberCardPresenter> implements StoreStaffView<String> {

    @Bind(R.id.cardNameTV)
    TextView cardNameTV;
    @Bind(R.id.phoneNumberTV)
    TextView phoneNumberTV;
    @Bind(R.id.memberNameTV)
    EditText memberNameTV;
    @Bind(R.id.getCodeET)
    EditText getCodeET;
    @Bind(R.id.birthdayLL)
    LinearLayout birthdayLL;
    @Bind(R.id.addressLL)
    LinearLayout addressLL;
    @Bind(R.id.remarkLL)
    LinearLayout remarkLL;
    @Bind(R.id.birthdayTV)
    TextView birthdayTV;
    @Bind(R.id.addressTV)
    TextView addressTV;
    @Bind(R.id.maleRB)
    RadioButton maleRB;
    @Bind(R.id.femaleRB)
    RadioButton femaleRB;
    @Bind(R.id.getCodeBT)
    Button getCodeBT;
    @Bind(R.id.headIV)
    ImageView headIV;
    @Bind(R.id.remarkTV)
    TextView remarkTV;

    /**
     * Uri passed from step to step: the MediaStore row from openCamera or the picked gallery
     * image, then the file Uri given to cropImage. The crop result only goes on while it is
     * non-null.
     */
    private Uri photoUri;// 图片保存路径
    /**
     * File path of the current image. After cropImage it names head.png in the head directory,
     * which the crop result decodes.
     */
    private String photoPath;// 图片路径
    /**
     * Set only once a crop finishes. When non-null it is sent as the file part on save; otherwise
     * no photo part is added.
     */
    private File headFile = null;

    /**
     * Region ids stored as strings by the address picker. Each stays null until an address is
     * chosen, and is added to the save form only if non-empty.
     */
    private String provinceId;
    private String cityId;
    private String areaId;

    /**
     * Card returned from SelectVIPCardActivity under request code 1001. Saving is refused while
     * this is null.
     */
    private VIPCardModel selectedMemberCard;

    /**
     * Flag "0" means camera and any other flag means gallery. On API 23 and above, a missing
     * permission triggers a request and a toast, and the action is retried from
     * onRequestPermissionsResult: request code 1 covers camera plus storage, code 0 storage only.
     * Below API 23 the action runs directly.
     */
    private PictureChooseDialog.OnPictureSourceListener imageSourceListener = new PictureChooseDialog
            .OnPictureSourceListener() {
        @Override
        public void onPictureSourceSelected(String flag) {
            if ("0".equals(flag)) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(AddVIPStep2Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(AddVIPStep2Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showToast("使用相机及存储权限被禁止，请手动打开");
                        return;
                    }
                    openCamera();
                } else {
                    openCamera();
                }
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(AddVIPStep2Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        showToast("访问相册权限被禁止，请手动打开");
                        return;
                    }
                    openGallery();
                } else {
                    openGallery();
                }
            }
        }
    };

    /**
     * Request codes for startActivityForResult. The literals 1001 (card) and 1004 (remark) used in
     * onClick and onActivityResult share the same space and must not clash with these.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1; // 拍照
    public static final int REQUEST_PICK_IMAGE = 2; // 相册
    private static final int REQUEST_CROP_IMAGE = 3; // 裁剪

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_vip2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("新增会员");

        // The card row, the toolbar save text and the form rows all use this activity as their
        // click listener, so onClick picks the action by view id.
        findViewById(R.id.selectVIPLL).setOnClickListener(this);

        TextView rightTV = (TextView) findViewById(R.id.rightTV);
        rightTV.setText("保存");

        // The phone number comes from the previous step as an extra. If it is absent the field
        // stays empty, and both requesting a code and saving are refused.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");

        if (phoneNumber != null) phoneNumberTV.setText(phoneNumber);

        rightTV.setOnClickListener(this);
        birthdayLL.setOnClickListener(this);
        addressLL.setOnClickListener(this);
        remarkLL.setOnClickListener(this);
        getCodeBT.setOnClickListener(this);
        headIV.setOnClickListener(this);

        // Creates the head directory up front because cropImage writes head.png into it.
        StorageDirs.ensureHeadDir();
    }

    @Override
    protected MemberCardPresenter createPresenter() {
        return new MemberCardPresenter(this);
    }

    @Override
    public void showStaffInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStaffMessage(String message) {

    }

    @Override
    public void showStaffs(StoreStaffsModel result) {

    }

    @Override
    public void showStaffPositions(ArrayList<StoreStaffPositionModel> positions) {

    }

    /**
     * Success path: toast, close the screen, then post a refresh event so the member list reloads.
     */
    @Override
    public void showItem(String data) {
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        finish();
        RxBus.getInstance().send("EVENT_REQUEST_REFRESH_VIP_LIST", true); //刷新查询列表
    }

    @Override
    public void showStaffError(String error) {

    }

    /**
     * The toast tells the user that a verification code was sent to their phone.
     */
    @Override
    public void onEmptyStaff() {
        Toast.makeText(this, "验证码已发送至您手机上，请留意查看", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStaffWarning(String warning) {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Shows the presenter's failure message unchanged.
     */
    @Override
    public void showFailure(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the loading message raised by showMessageWithFlag before either presenter request.
     */
    @Override
    public void onFinish() {
        hideLoading();
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled child screen leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // A null card in the result keeps any earlier choice.
                VIPCardModel selectedMemberCard = (VIPCardModel) data.getSerializableExtra("VIPCardModel");
                if (selectedMemberCard != null) {
                    this.selectedMemberCard = selectedMemberCard;
                    cardNameTV.setText(selectedMemberCard.getMemberCardName());
                }
            } else if (requestCode == 1004) {
                String message = data.getStringExtra("message");
                // An empty remark is ignored and the previous remark text stays.
                if (!TextUtils.isEmpty(message)) {
                    remarkTV.setText(message);
                }
            } else if (requestCode == REQUEST_PICK_IMAGE) {
                // Gallery: the picked content Uri goes straight to cropping.
                if (data == null || data.getData() == null) {
                    showToast("图片选择失败");
                    return;
                }
                photoUri = data.getData();
                cropImage(photoUri, REQUEST_CROP_IMAGE);
            } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // Camera: photoUri is the MediaStore row inserted in openCamera. Its DATA column
                // gives the file path, which is turned into a file Uri for the cropper.
                String[] pro = {MediaStore.Images.Media.DATA};

                CursorLoader loader = new CursorLoader(this, photoUri, null,
                        null, null, null);
                Cursor cursor = loader.loadInBackground();
                if (cursor != null) {
                    int column_index = cursor
                            .getColumnIndexOrThrow(pro[0]);
                    cursor.moveToFirst();
                    photoPath = cursor.getString(column_index);
                }

                if (photoPath == null) {
                    showToast("图片选择失败");
                    return;
                }
                photoUri = Uri.fromFile(new File(photoPath));

                // If the crop screen cannot start, the error is only logged and no photo is set.
                try {
                    cropImage(photoUri, REQUEST_CROP_IMAGE);
                } catch (Exception e) {
                    Logger.logInfo(e.toString());
                }
            } else if (requestCode == REQUEST_CROP_IMAGE) {
                // Crop: the cropper wrote to photoPath (head.png), so that file is decoded for
                // display and kept as headFile. headFile is set even when decoding returns null.
                if (photoUri == null) return;
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                headFile = new File(photoPath);
                if (bitmap != null) {
                    headIV.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.selectVIPLL:
                Intent intent = new Intent(this, SelectVIPCardActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.remarkLL:
                // The remark screen gets the current remark as its hint when one exists, otherwise
                // a prompt. setText(true) is flagged only when a remark is present, and the result
                // comes back under 1004.
                Intent intent4 = new Intent(this, GetCommonInfoActivity.class);
                Remarks remarks = new Remarks();
                remarks.setTitle("备注");
                remarks.setHint(!TextUtils.isEmpty(remarkTV.getText().toString().trim()) ? remarkTV.getText()
                        .toString().trim() : "请输入备注");
                intent4.putExtra("Remarks", remarks);
                if (!TextUtils.isEmpty(remarkTV.getText().toString().trim())) {
                    remarks.setText(true);
                }
                startActivityForResult(intent4, 1004);
                break;
            case R.id.headIV:
                // Bottom sheet for choosing camera or gallery. The choice comes back through
                // imageSourceListener.
                showBottomDialog3(new PictureChooseDialog(this, imageSourceListener, R
                        .style.auth_dialog));
                break;
            case R.id.birthdayLL:
                DatePickerDialog datePickerDialog = DatePickerUtil.createDatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // Builds year-month-day text. The day is padded to two digits, and
                                // the month is shifted up from the picker's zero-based value and
                                // padded. Example: 1990, month 4, day 7 gives 1990-05-07; month
                                // 10, day 21 gives 1990-11-21.
                                String dayStr = "";
                                if (day < 10) {
                                    dayStr = "0" + day;
                                } else {
                                    dayStr = "" + day;
                                }
                                String monthStr = "";
                                month = month + 1;
                                if (month < 10) {
                                    monthStr = "0" + month;
                                    birthdayTV.setText(String.format("%s-%s-%s", year, monthStr, dayStr));
                                } else {
                                    birthdayTV.setText(String.format("%s-%s-%s", year, month, dayStr));
                                }
                            }
                        });
                datePickerDialog.show();
                break;
            case R.id.addressLL:
                AddressPickerDialog addressPickerDialog = new AddressPickerDialog(this,
                        new AddressPickerDialog.OnAddressSelectedListener() {

                            @Override
                            public void onAddressSelected(String province, String city,
                                                          String area, int provinceId, int cityId,
                                                          int areaId, int streetId) {
                                // The ids arrive as ints and are stored as strings for the form.
                                // The shown text joins the three names with hyphens.
                                AddVIPStep2Activity.this.provinceId = "" + provinceId;
                                AddVIPStep2Activity.this.cityId = "" + cityId;
                                AddVIPStep2Activity.this.areaId = "" + areaId;
                                addressTV.setText(String.format("%s-%s-%s", province, city, area));
                            }
                        }, R.style.auth_dialog);
                showBottomDialog(addressPickerDialog);
                break;
            case R.id.getCodeBT:
                // phone is final so the bridge handler below can read it.
                final String phone = phoneNumberTV.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "会员手机不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                showMessageWithFlag("请求中...", true);

                // Creates a new BridgeWebView with JavaScript and storage turned on and loads the
                // code page. The page calls back into the getNVCVal handler with JSON data.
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
                        // The page's JSON is read into HTMLModel, given the member's phone, and
                        // sent to the presenter to request the SMS code.
                        HTMLModel htmlModel = new Gson().fromJson(data, HTMLModel.class);
                        htmlModel.setMobile(phone);
                        presenter.sendVerifyCode(htmlModel);
                    }
                });

                webView.loadUrl("https://sms.cashier.example/store/getCode");
                break;
            case R.id.rightTV:
                // Taps that ClickUtils counts as too fast are dropped, so one save is not
                // submitted twice.
                if (ClickUtils.isFastClick()) return;
                // Checks run in this order: phone, code, name, card object, card name. The first
                // failure shows a toast and stops.
                String phoneNumber = phoneNumberTV.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(this, "会员手机不能为空.", Toast.LENGTH_SHORT).show();
                    return;
                }

                String getCode = getCodeET.getText().toString().trim();
                if (TextUtils.isEmpty(getCode)) {
                    Toast.makeText(this, "请输入验证码.", Toast.LENGTH_SHORT).show();
                    return;
                }

                String memberName = memberNameTV.getText().toString().trim();
                if (TextUtils.isEmpty(memberName)) {
                    Toast.makeText(this, "请输入会员姓名.", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (selectedMemberCard == null) {
                    Toast.makeText(this, "请选择会员卡.", Toast.LENGTH_SHORT).show();
                    return;
                }

                String cardName = cardNameTV.getText().toString().trim();
                if (TextUtils.isEmpty(cardName)) {
                    Toast.makeText(this, "请选择会员卡.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Gender is "1" for male, "2" for female, and empty when neither button is
                // checked.
                String gender = "";
                if(maleRB.isChecked()){
                    gender = "1";
                }else if(femaleRB.isChecked()){
                    gender = "2";
                }

                String birthday = birthdayTV.getText().toString().trim();

                String address = addressTV.getText().toString().trim();

                String remark = remarkTV.getText().toString().trim();

                showMessageWithFlag("添加会员中...", false);

                // Every text field is sent even when empty; for example, an unset birthday goes as
                // an empty memberBirthday part.
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("memberGender", gender)
                        .addFormDataPart("memberMobile", phoneNumber)
                        .addFormDataPart("memberAddress", address)
                        .addFormDataPart("memberName", memberName)
                        .addFormDataPart("storeId", PrefsHelper.getStoreId(this))
                        .addFormDataPart("memberCardId", selectedMemberCard.getMemberCardId())
                        .addFormDataPart("memberBirthday", birthday)
                        .addFormDataPart("remak", remark)
                        .addFormDataPart("smsAuthCode", getCode);

                // The photo part is added only after a completed crop, and the region ids only
                // after an address was picked.
                if(headFile != null){
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                            headFile);
                    bodyBuilder.addFormDataPart("file", headFile.getName(), fileBody);
                }

                if(!TextUtils.isEmpty(provinceId)) bodyBuilder.addFormDataPart("provinceId", provinceId);

                if(!TextUtils.isEmpty(cityId)) bodyBuilder.addFormDataPart("cityId", cityId);

                if(!TextUtils.isEmpty(areaId)) bodyBuilder.addFormDataPart("areaId", areaId);

                // The multipart body is built only to get its list of parts, which goes to
                // addMemberCards.
                presenter.addMemberCards(bodyBuilder.build().parts());
                break;
        }
    }

    /**
     * Returns without showing when the dialog has no window. The width is set after show() so the
     * screen width (dm.widthPixels, e.g. 1080 on a 1080-pixel-wide display) applies to the window
     * the dialog created.
     */
    private void showBottomDialog3(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        dialog.show();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = dm.widthPixels;
            dialog.getWindow().setAttributes(params);
        }
    }

    // 调用相机
    private void openCamera() {
        // Needs mounted external storage. An empty MediaStore row is inserted to get a Uri, and
        // the camera writes the photo there through EXTRA_OUTPUT. The result branch then reads
        // that row's file path.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            photoUri = this.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    // 打开相册
    private void openGallery() {
        // Picks from external images; the chosen Uri comes back under REQUEST_PICK_IMAGE.
        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
        intent1.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent1, REQUEST_PICK_IMAGE);
    }

    // 裁剪
    private void cropImage(Uri uri, int requestCode) {
        // Asks a crop activity for a crop scaled to PNG. With return-data false, the image is not
        // placed in the result intent but written to EXTRA_OUTPUT, which is head.png in the head
        // directory and is now named by photoPath. Each crop overwrites that same file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 430);
        intent.putExtra("outputY", 430);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", false);
        photoPath = StorageDirs.headDir + "/head.png";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://"
                + photoPath));

        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // These request codes match the ones used in imageSourceListener. Any other code goes to
        // the superclass.
        switch (requestCode) {
            // Retries the gallery only if the storage result is present and granted.
            case 0:
                //相册权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    showToast("请打开读写权限，否则无法访问相册");
                }
                break;
            // The camera needs two results: camera granted, and storage granted unless running on
            // Android 10 (Q) or later, where the storage result is not checked.
            case 1:
                //相机权限
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    openCamera();
                } else {
                    showToast("请打开使用相机及存储权限，否则无法完成拍照");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
