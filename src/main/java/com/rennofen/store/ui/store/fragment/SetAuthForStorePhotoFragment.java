/*
 * Collects seven store-qualification photos, a text-message verification code and the text values
 * held by a sibling fragment tagged "left", checks them, and hands them to AuthPresenter for
 * upload and submission. Tapping a slot row stores imageSlot and opens a camera/gallery dialog.
 * The chosen image is then cropped into a file named after that slot under
 * StorageDirs.storeAuthDir, and the crop result marks the slot in uploadFlags. Submit uploads the
 * seven files, and showAuthResult then sends the collected details. For stored storeState 1, 2 or
 * 3, existing images are fetched from StoreApi and shown; states 1 and 2 also hide the code and
 * submit rows and ignore slot taps.
 */
package com.rennofen.store.ui.store.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.AuthPresenter;
import com.rennofen.store.view.AuthModelView;
import com.rennofen.store.mvp.model.AuthInfoStoreModel;
import com.rennofen.store.mvp.model.AuthModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.util.DialogUtils2;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.widget.dialog.PhotoDialog;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 开店提交
 **/

public class SetAuthForStorePhotoFragment extends PresenterFragment<AuthPresenter> implements AuthModelView {
    /**
     * Used twice: as the activity request code for the camera intent, and as the permission
     * request code for camera plus storage. Gallery permission uses the literal 0, while the
     * gallery activity uses REQUEST_GALLERY.
     */
    public static final int REQUEST_CAMERA = 0x01;

    public static final int REQUEST_GALLERY = 0x02;

    /**
     * Request code for the crop activity. Its result is the only point where a slot's image and
     * flag are updated.
     */
    private static final int REQUEST_CROP = 0x03;

    /**
     * Only loadAuthInfo calls this directly. Code requests and submission go through the
     * presenter.
     */
    private StoreApi authApi = RetrofitClient.getRetrofit().create(StoreApi.class);

    // 用户选择的图像绝对路径

    private String picPath;

    // 待选图片的Uri（目录+图片名）
    private Uri photoUri;

    /**
     * Set in initView. It is used on submit to find the sibling fragment tagged "left" whose views
     * hold the text inputs.
     */
    private FragmentManager fragmentManager;

    /**
     * Built in initView and started only from showAuthStatus, after the presenter reports that a
     * code was sent.
     */
    private Intent timerIntent;

    @Bind(R.id.et_code)
    EditText etCode;

    @Bind(R.id.tv_getCode)
    TextView tvGetCode;

    @Bind(R.id.tvSendMobile)
    TextView tvSendMobile;

    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    @Bind(R.id.tv_submit)
    TextView tv_submit;

    @Bind(R.id.ll_code)
    LinearLayout llCode;

    // 图片选择布局集合
    @Bind({R.id.rl_license, R.id.rl_positive, R.id.rl_inverse, R.id.rl_hold, R.id.rl_door, R.id.rl_cashier,
            R.id.rl_shop})
    List<RelativeLayout> rlList;

    // LinearLayout集合
    @Bind({R.id.ll_license, R.id.ll_positive, R.id.ll_inverse, R.id.ll_hold, R.id.ll_door, R.id.ll_cashier,
            R.id.ll_shop})
    List<LinearLayout> llList;

    // ImageView 集合
    @Bind({R.id.iv_license, R.id.iv_positive, R.id.iv_inverse, R.id.iv_hold, R.id.iv_door, R.id.iv_cashier,
            R.id.iv_shop})
    List<ImageView> ivList;

    // 图片是否上传上传成功flag集合：顺序与ivlist一致，上传成功的位置为1，否则则为0
    private List<String> uploadFlags = null;

    /**
     * 上传第几张图片
     */
    private int imageSlot;

    /**
     * Width in pixels of the second slot row, captured once after first layout. It stays 0 until
     * then, and cropImage passes it as the crop output width and height.
     */
    private int imageSize;

    /**
     * The form values from here down are copied from the left fragment's views on each submit tap
     * that gets past the network check. showAuthResult reads them later, so they are null if no
     * submit has reached the copy step.
     */
    private String companyName;

    private String businessLicense;

    private String legalName;

    private String identityNum;

    private String bankId;

    private String bankNumber;

    private String branchName;

    private String storeAddress;

    private String storeCity;

    private String reserved1;

    private String reserved2;

    private String reserved3;

    private String longitude;

    private String latitude;

    private String areaId;

    private String storeAddressDetail;

    private String accountRegion;

    private String bankName;

    /**
     * Read from preferences in initView. It is sent with the code request and shown masked in
     * tvSendMobile.
     */
    private String mobile;

    /**
     * Registered in initView and unregistered in onDestroyView. It drives the countdown text on
     * the get-code button from two broadcast actions.
     */
    private final BroadcastReceiver runningReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.rennofen.store.IN_RUNNING":
                    // The button is disabled only on the first tick. Later ticks just rewrite the
                    // text and color.
                    if (tvGetCode.isEnabled()) {
                        tvGetCode.setEnabled(false);
                    }
                    tvGetCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_e03f78));
                    // The "time" extra is concatenated as a string, so a missing extra shows
                    // "null" before the suffix.
                    tvGetCode.setText(intent.getStringExtra("time") + "秒后重发");
                    break;
                case "com.rennofen.store.END_RUNNING":
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_33));
                    break;
            }
        }
    };

    @Override
    @OnClick({R.id.rl_license, R.id.rl_positive, R.id.rl_inverse, R.id.rl_hold, R.id.rl_door, R.id.rl_cashier,
            R.id.rl_shop, R.id.tv_getCode, R.id.tv_submit})
    public void onClick(View v) {
        // Slot rows map to slot numbers 1-7 in the same order as rlList. The other two cases
        // handle the code and submit buttons.
        switch (v.getId()) {
            case R.id.rl_license:
                chooseSlot(1);
                break;
            case R.id.rl_positive:
                chooseSlot(2);
                break;
            case R.id.rl_inverse:
                chooseSlot(3);
                break;
            case R.id.rl_hold:
                chooseSlot(4);
                break;
            case R.id.rl_door:
                chooseSlot(5);
                break;
            case R.id.rl_cashier:
                chooseSlot(6);
                break;
            case R.id.rl_shop:
                chooseSlot(7);
                break;
            case R.id.tv_getCode:
                // A second tap in quick succession is ignored before the network check, so no
                // duplicate code request is sent.
                if (ClickUtils.isFastClick()) return;
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showToast("网络未连接");
                    return;
                }
                // On success the presenter reports back through showAuthStatus, which starts the
                // countdown service.
                presenter.loadAuthStatus(mobile);
                break;
            case R.id.tv_submit:
                if (ClickUtils.isFastClick()) return;
                // 检查网络是否可用
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showToast("网络未连接");
                    return;
                }

                // Both the fragment found by tag and its view are dereferenced without checks, so
                // the "left" fragment must be attached with its view created when submit is
                // tapped.
                SetAuthForStoreInfoFragment storeInfoFragment = (SetAuthForStoreInfoFragment) fragmentManager
                        .findFragmentByTag("left");

                // 获取身份证号码
                EditText et_identityNum = (EditText) storeInfoFragment.getView().findViewById(R.id.et_identityNum);
                identityNum = et_identityNum.getText().toString();

                TextView tv_bankId = (TextView) storeInfoFragment.getView().findViewById(R.id.tv_bankId);
                bankId = tv_bankId.getText().toString().trim();

                EditText et_bankNumber = (EditText) storeInfoFragment.getView().findViewById(R.id.et_bankNumber);
                bankNumber = et_bankNumber.getText().toString();

                // 获取公司名称
                EditText et_companyName = (EditText) storeInfoFragment.getView().findViewById(R.id.et_companyName);
                companyName = et_companyName.getText().toString();

                // 获取法人姓名
                EditText et_legalName = (EditText) storeInfoFragment.getView().findViewById(R.id.et_legalName);
                legalName = et_legalName.getText().toString();

                // 获取营业执照
                EditText et_businessLicense = (EditText) storeInfoFragment.getView()
                        .findViewById(R.id.et_businessLicense);
                businessLicense = et_businessLicense.getText().toString();
                // 获取店铺地址
                TextView tv_storeAddress = (TextView) storeInfoFragment.getView().findViewById(R.id.tv_storeAddress);
                storeAddress = tv_storeAddress.getText().toString();

                // 获取店铺所在城市
                TextView tv_storeArea = (TextView) storeInfoFragment.getView().findViewById(R.id.tv_storeArea);
                storeCity = tv_storeArea.getText().toString();

                // 获取支行名称
                TextView et_branchName = (TextView) storeInfoFragment.getView().findViewById(R.id.et_branchName);
                branchName = et_branchName.getText().toString();

                // 获取开户地区
                TextView tv_accountRegion = (TextView) storeInfoFragment.getView()
                        .findViewById(R.id.tv_accountRegion);
                accountRegion = tv_accountRegion.getText().toString();

                TextView tv_longitude = (TextView) storeInfoFragment.getView().findViewById(R.id.tv_longitude);
                longitude = tv_longitude.getText().toString();

                TextView tv_latitude = (TextView) storeInfoFragment.getView().findViewById(R.id.tv_latitude);
                latitude = tv_latitude.getText().toString();

                TextView tv_areaId = (TextView) storeInfoFragment.getView().findViewById(R.id.tv_areaId);
                areaId = tv_areaId.getText().toString();

                TextView et_storeAddressDetail = (TextView) storeInfoFragment.getView()
                        .findViewById(R.id.et_storeAddressDetail);
                storeAddressDetail = et_storeAddressDetail.getText().toString();

                // flag becomes "1" as soon as any slot is still "0". For example, flags
                // [1,1,0,1,1,1,1] stop at index 2 with flag "1", which triggers the all-images
                // message further down.
                String flag = "0";
                for (int i = 0; i < uploadFlags.size(); i++) {

                    if ("0".equals(uploadFlags.get(i))) {
                        flag = "1";
                        break;
                    }

                }

                // The checks run in a fixed order, and the first failure shows its toast and
                // returns. So the user sees one message per tap, and the photo and code checks
                // come only after every text field passes.
                if (StringUtils.isEmpty(companyName)) {
                    showToast("请输入公司名称");
                    return;

                }
                if (StringUtils.isEmpty(businessLicense)) {
                    showToast("请输入营业执照");
                    return;

                }
                if (StringUtils.isEmpty(legalName)) {
                    showToast("请输入法人姓名");
                    return;
                }

                if (StringUtils.isEmpty(identityNum)) {
                    showToast("请输入身份证号码");
                    return;
                }

                // The bank is checked by the picked id; the other picker fields are compared with
                // their prompt text instead of being tested for emptiness.
                if (StringUtils.isEmpty(bankId)) {
                    showToast("请选择银行");
                    return;
                }

                if (StringUtils.isEmpty(bankNumber)) {
                    showToast("请输入银行卡号");
                    return;
                }

                if ("请选择开户地区".equals(accountRegion)) {
                    showToast("请选择开户地区");
                    return;
                }

                if (StringUtils.isEmpty(branchName)) {
                    showToast("请输入支行名称");
                    return;
                }

                if ("请选择城市".equals(storeCity)) {
                    showToast("请选择城市");
                    return;
                }

                if ("请选择地址".equals(storeAddress)) {
                    showToast("请选择地址");
                    return;
                }

                if (StringUtils.isEmpty(storeAddressDetail)) {
                    showToast("请输入详细地址");
                    return;
                }

                // This is placed after the text checks, so missing photos are reported only once
                // all text inputs are filled.
                if ("1".equals(flag)) {
                    showToast("所有图片皆需要上传");
                    return;
                }

                // The code field is trimmed here and again when showAuthResult sends it.
                if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }

                // The file names and their order match the names cropImage writes for slots 1-7.
                // The presenter therefore receives the images in slot order.
                List<File> fileList = new ArrayList();
                fileList.add(new File(StorageDirs.storeAuthDir + "/license.png"));
                fileList.add(new File(StorageDirs.storeAuthDir + "/positive.png"));
                fileList.add(new File(StorageDirs.storeAuthDir + "/inverse.png"));
                fileList.add(new File(StorageDirs.storeAuthDir + "/hold.png"));
                fileList.add(new File(StorageDirs.storeAuthDir + "/door.png"));
                fileList.add(new File(StorageDirs.storeAuthDir + "/cashier.png"));
                fileList.add(new File(StorageDirs.storeAuthDir + "/shop.png"));
                // Any exception thrown synchronously by submitStoreFiles only dismisses the
                // progress dialog, with no message to the user.
                try {
                    presenter.submitStoreFiles(fileList);
                } catch (Exception e) {

                    DialogUtils2.dismissProgress();

                }
                break;
        }
    }

    /**
     * Choose which slot to put an image into.
     *
     * @param slot The slot (1-7).
     */
    private void chooseSlot(int slot) {

        // A fast double tap is ignored, so at most one picker dialog opens per tap burst.
        if (ClickUtils.isFastClick()) return;
        Logger.logInfo("zz-------" + PrefsHelper.getInt(getActivity(), "store", "storeState", 0));
        // storeState is read from preferences with default 0. For states 1 and 2 the tap does
        // nothing, and imageSlot keeps its previous value.
        if (1 != PrefsHelper.getInt(getActivity(), "store", "storeState", 0) && 2 != PrefsHelper.getInt(getActivity(), "store", "storeState", 0)) {

            imageSlot = slot;

            showPickerDialog();

        }

    }

    /**
     * Builds the slot's crop output path. For example, "/door" gives storeAuthDir + "/door.png",
     * the same file that submit later uploads for slot 5.
     */
    private void setPhotoPath(String path) {

        picPath = StorageDirs.storeAuthDir + path + ".png";
    }

    /**
     * Show picker dialog.
     */
    private void showPickerDialog() {
        // true means camera and false means gallery. The else-if test is always true when reached.
        PhotoDialog.PhotoChooseListener listener = new PhotoDialog.PhotoChooseListener() {
            @Override
            public void onPhotoChoose(boolean isAlbumOrCamera, int type) {
                if (isAlbumOrCamera) {// Open camera

                    // On API 23 and above, permissions are checked at runtime. Older versions go
                    // straight to the camera.
                    if (Build.VERSION.SDK_INT >= 23) {

                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                        } else {
                            // The toast is shown immediately, before the user answers the prompt.
                            // If the user grants, onRequestPermissionsResult opens the camera.
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission
                                            .WRITE_EXTERNAL_STORAGE},
                                    REQUEST_CAMERA);
                            showToast("使用相机及存储权限被禁止，请手动打开");
                        }

                    } else {
                        openCamera();
                    }

                } else if (!isAlbumOrCamera) {// open album

                    if (Build.VERSION.SDK_INT >= 23) {

                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                                .PERMISSION_GRANTED) {

                            // 相册权限请求码为0
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    0);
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

        // The dialog is anchored to the bottom of the window with the picker animation style.
        PhotoDialog dialog = new PhotoDialog(getActivity(), listener, R.style.auth_dialog);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PickerDialog);
        dialog.show();

        /**
         * 获取屏幕宽高
         */
        DisplayMetrics dm = new DisplayMetrics();
        // The width is set after show(), using the full screen width in pixels from the display
        // metrics.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dm.widthPixels; // 设置宽度
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 如果是存储卡已挂载,调用相机
     */
    private void openCamera() {
        // The camera is launched only when external storage is mounted. Otherwise just a toast is
        // shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 调用系统相机
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // 先生成一个新的Uri，这个Uri会返回到onActivityResult()回调中
            photoUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(openCameraIntent, REQUEST_CAMERA);
        } else {
            showToast("内存卡不存在");
        }
    }

    /**
     * 调用系统相册.
     */
    private void openGallery() {
        // The picked image's content Uri comes back in data.getData() under REQUEST_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * Sets every slot's height to the measured image size, and the first
     * slot's width as well.
     */
    private void resizeImageViews() {

        // Example: if the second slot measures 320 px wide, every row gets height 320 and the
        // first row also gets width 320. The other rows keep their layout widths.
        LinearLayout.LayoutParams layoutParam;

        for (int i = 0; i < rlList.size(); i++) {
            layoutParam = (LinearLayout.LayoutParams) rlList.get(i).getLayoutParams();
            layoutParam.height = imageSize;
            if (i == 0) {
                layoutParam.width = imageSize;
            }
            rlList.get(i).setLayoutParams(layoutParam);
        }
    }

    /**
     * Matches the two actions handled by runningReceiver. Other actions are not delivered to it.
     */
    private static IntentFilter buildRunningFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rennofen.store.IN_RUNNING");
        intentFilter.addAction("com.rennofen.store.END_RUNNING");
        return intentFilter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled camera, picker or crop, are ignored.
        // The slot then stays as it was.
        super.onActivityResult(requestCode, resultCode, data);
        /*
         * 拍照成功后裁图，裁成和ImageView一样大的尺寸
         */

        if (resultCode == Activity.RESULT_OK) {

            // A gallery Uri is passed straight to the crop step. A camera result first needs its
            // file path looked up.
            if (requestCode == REQUEST_GALLERY) {

                if (data != null && data.getData() != null) {
                    // 用户选择的图片被保存在Uri中
                    photoUri = data.getData();
                    cropImage(photoUri, REQUEST_CROP);
                } else {
                    showToast("图片选择失败");
                }

            } else if (requestCode == REQUEST_CAMERA) {
                // 获取到用户所选图片的绝对路径
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                // Queries the MediaStore row inserted in openCamera to get the absolute file path
                // of the captured photo.
                CursorLoader loader = new CursorLoader(getActivity(), photoUri, null, null, null, null);
                Cursor cursor = loader.loadInBackground();

                if (cursor != null) {
                    int index = cursor.getColumnIndexOrThrow(filePathColumns[0]);
                    cursor.moveToFirst();
                    // picPath briefly holds the camera file's path. cropImage then overwrites it
                    // with the slot's output path.
                    picPath = cursor.getString(index);
                    if (Build.VERSION.SDK_INT < 14) {
                        cursor.close();
                    }
                }

                if (picPath != null) {

                    // The crop source is a file Uri built from that path, replacing the content
                    // Uri.
                    photoUri = Uri.fromFile(new File(picPath));

                    Logger.logInfo("photoUri---------" + photoUri);
                    try {
                        cropImage(photoUri, REQUEST_CROP);
                    } catch (Exception mE) {
                        Logger.logInfo(mE.toString());
                    }
                } else {
                    showToast("图片选择失败");
                }
            } else if (requestCode == REQUEST_CROP) {
                // By this point cropImage has already set picPath to the slot file, so decodeFile
                // reads the crop output. A null bitmap, for example when the file was not written,
                // leaves the slot untouched.
                if (photoUri != null) {
                    Logger.logInfo("picPath 2---------" + picPath);
                    Bitmap bm = BitmapFactory.decodeFile(picPath);

                    if (bm != null) {

                        // Example: imageSlot 4 updates ivList(3) and llList(3) and sets
                        // uploadFlags(3) to "1". A value outside 1-7 matches nothing.
                        for (int i = 1; i < 8; i++) {

                            if (i == imageSlot) {

                                ivList.get(i - 1).setImageBitmap(bm);

                                ivList.get(i - 1).setVisibility(View.VISIBLE);

                                llList.get(i - 1).setVisibility(View.GONE);

                                // Removing and then inserting at the same index replaces the
                                // entry, so the list stays at seven items in slot order.
                                uploadFlags.remove(i - 1);

                                uploadFlags.add(i - 1, "1");

                                break;
                            }

                        }


                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Must stay paired with the registration in initView. Countdown broadcasts sent while
        // paused are still received.
        getActivity().unregisterReceiver(runningReceiver);
    }

    /**
     * Get the request permission result.
     *
     * @param requestCode  Permission request code.
     * @param permissions  The permission list
     * @param grantResults user's selection
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Camera and gallery permission answers are told apart by request code: REQUEST_CAMERA (1)
        // or 0.
        Logger.logInfo("re-------" + requestCode);
        switch (requestCode) {
            case REQUEST_CAMERA:// 多选授权情况判断

                // CAMERA is the first entry of the requested array; storage, the second, is needed
                // before Android 10 only.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

                    Logger.logInfo("用户同意-------");
                    openCamera();

                } else {
                    Logger.logInfo("用户拒绝-------");
                    showToast("请打开使用相机及存储权限，否则无法完成拍照");
                }
                break;
            case 0:// 单选访问相册授权

                // A single permission was requested, so only the first result is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Logger.logInfo("用户同意-------");
                    openGallery();

                } else {
                    Logger.logInfo("用户拒绝-------");
                    showToast("请打开读写权限，否则无法访问相册");
                }
                break;
            default:
                // Other request codes are passed to the superclass unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected AuthPresenter createPresenter() {
        // Passes this fragment as the AuthModelView, so presenter results come back through the
        // show* methods below.
        return new AuthPresenter(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The receiver is registered here and must be unregistered in onDestroyView. timerIntent
        // must exist before showAuthStatus can start the service.
        fragmentManager = getFragmentManager();

        timerIntent = new Intent(getActivity(), RegisterCodeTimerService.class);
        getActivity().registerReceiver(runningReceiver, buildRunningFilter());

        // Seven "0" entries, one per slot, give the size that the index-based replace in
        // onActivityResult and loadAuthInfo depends on.
        uploadFlags = new ArrayList<>();

        for (int i = 0; i < 7; i++) {

            uploadFlags.add("0");

        }

        // Measures the second slot after layout. The listener removes itself on its first call, so
        // the resize runs once per view creation.
        rlList.get(1).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlList.get(1).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageSize = rlList.get(1).getWidth();
                resizeImageViews();
            }
        });

        // Makes sure the directory used by setPhotoPath and the submit file list exists before any
        // crop writes to it.
        StorageDirs.ensureStoreAuthDir();

        mobile = PrefsHelper.getString(getActivity(), "USER", "mobile");


        // States 1 and 2 hide the code and submit rows and load existing images. State 3 shows
        // them, loads existing images and relabels the button for resubmission. Any other state
        // keeps the layout's defaults and loads nothing.
        if (1 == PrefsHelper.getInt(getActivity(), "store", "storeState", 0) || 2 == PrefsHelper.getInt(getActivity(), "store", "storeState", 0)) {

            llCode.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            loadAuthInfo(PrefsHelper.getInt(getActivity(), "store", "storeId", 0));
        } else if (3 == PrefsHelper.getInt(getActivity(), "store", "storeState", 0)) {
            llCode.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            loadAuthInfo(PrefsHelper.getInt(getActivity(), "store", "storeId", 0));
            tv_submit.setText("重新提交");
        }


        // Masks the middle four of eleven consecutive digits. For example, 12345678901 becomes
        // 123****8901. A number without such a run is shown unchanged.
        tvSendMobile.setText("验证码将以短信形式发送至手机" + mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "请注意查收");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_auth_store_photo;
    }

    private void loadAuthInfo(int storeId) {

        // The request runs on the io scheduler, and onNext runs on the Android main thread, so the
        // view updates below are made on the UI thread.
        authApi.getQualificationStore(storeId + "")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<AuthInfoStoreModel>() {
                    @Override
                    public void onNext(AuthInfoStoreModel mAuthInfoStoreModel) {
                        // The three fields are JSON strings. Each one is parsed below for specific
                        // keys, and a missing key gives "" through optString.
                        String businessLicenseImage = mAuthInfoStoreModel.getDatas().getBusinessLicenseImage();
                        String identityImgJson = mAuthInfoStoreModel.getDatas().getIdentityImgJson();
                        String storeImgJson = mAuthInfoStoreModel.getDatas().getStoreImgJson();
                        String businessfile = "";  //营业执照
                        String identitypositive = ""; //身份证正面照
                        String identityotherside = "";  // 身份证反面照
                        String identityhold = "";    //手持身份证照
                        String storeDoor = "";  //门店门头照
                        String storeCashier = "";  //门店前台照
                        String storeShop = "";  //门店内前
                        // A parse or later failure jumps to the empty catch. The remaining images
                        // are then neither shown nor flagged, and no message appears.
                        try {
                            JSONObject businessObject = new JSONObject(businessLicenseImage);
                            businessfile = businessObject.optString("businessfile");


                            JSONObject identityObject = new JSONObject(identityImgJson);
                            identityhold = identityObject.optString("identityhold");
                            identityotherside = identityObject.optString("identityotherside");
                            identitypositive = identityObject.optString("identitypositive");

                            JSONObject storeImgObject = new JSONObject(storeImgJson);
                            storeDoor = storeImgObject.optString("storedoor");
                            storeCashier = storeImgObject.optString("storecashier");
                            storeShop = storeImgObject.optString("storeshop");

                            // Every slot is marked "1" before any image loads. As a result, a
                            // resubmission passes the photo check without repicking.
                            for (int i = 0; i < 7; i++) {

                                uploadFlags.remove(i);

                                uploadFlags.add(i, "1");

                            }

                            // 加载图片

                            Glide.with(getActivity())
                                    .load(businessfile)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.picture_loading)
                                            .error(R.drawable.picture_fail))
                                    .into(ivList.get(0));

                            llList.get(0).setVisibility(View.GONE);
                            ivList.get(0).setVisibility(View.VISIBLE);

                            Glide.with(getActivity())
                                    .load(identitypositive)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.picture_loading)
                                            .error(R.drawable.picture_fail))
                                    .into(ivList.get(1));

                            llList.get(1).setVisibility(View.GONE);
                            ivList.get(1).setVisibility(View.VISIBLE);

                            Glide.with(getActivity())
                                    .load(identityotherside)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.picture_loading)
                                            .error(R.drawable.picture_fail))
                                    .into(ivList.get(2));

                            llList.get(2).setVisibility(View.GONE);
                            ivList.get(2).setVisibility(View.VISIBLE);

                            Glide.with(getActivity())
                                    .load(identityhold)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.picture_loading)
                                            .error(R.drawable.picture_fail))
                                    .into(ivList.get(3));

                            llList.get(3).setVisibility(View.GONE);
                            ivList.get(3).setVisibility(View.VISIBLE);

                            // In slots 5 and 6, index 5 receives storeCashier and index 4 receives
                            // storeDoor. Both indices have their visibility swapped in the lines
                            // in between.
                            Glide.with(getActivity())
                                    .load(storeCashier)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.picture_loading)
                                            .error(R.drawable.picture_fail))
                                    .into(ivList.get(5));

                            llList.get(4).setVisibility(View.GONE);
                            ivList.get(4).setVisibility(View.VISIBLE);


                            Glide.with(getActivity())
                                    .load(storeDoor)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.picture_loading)
                                            .error(R.drawable.picture_fail))
                                    .into(ivList.get(4));

                            llList.get(5).setVisibility(View.GONE);
                            ivList.get(5).setVisibility(View.VISIBLE);

                            Glide.with(getActivity())
                                    .load(storeShop)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.picture_loading)
                                            .error(R.drawable.picture_fail))
                                    .into(ivList.get(6));

                            llList.get(6).setVisibility(View.GONE);
                            ivList.get(6).setVisibility(View.VISIBLE);


                            // 保存图片

                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load(businessfile)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            saveBitmap(resource);
                                        }
                                    });



                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load(identitypositive)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            saveBitmap(resource);
                                        }
                                    });


                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load(identityotherside)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            saveBitmap(resource);
                                        }
                                    });


                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load(identityhold)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            saveBitmap(resource);
                                        }
                                    });


                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load(storeCashier)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            saveBitmap(resource);
                                        }
                                    });

                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load(storeDoor)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            saveBitmap(resource);
                                        }
                                    });


                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load(storeShop)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            saveBitmap(resource);
                                        }
                                    });


                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast is shown. The slots keep their placeholders and flags.
                        showToast("查询认证信息失败");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Callback from the presenter carrying the returned image lists. It reads the form fields
     * cached during the submit tap, so it depends on that copy step having run.
     */
    @Override
    public void showAuthResult(AuthModel model) {

        Gson gson = new Gson();

        // Each image list is serialized with Gson into the JSON string form that submitAuthDetail
        // takes.
        String identityImgJson = gson.toJson(model.getDatas().getImglist().getIdentity());

        String businessLicenseImage = gson.toJson(model.getDatas().getImglist().getBusinessfile());

        String storeImgJson = gson.toJson(model.getDatas().getImglist().getStore());

        Logger.logInfo("---identityImgJson:" + identityImgJson);
        Logger.logInfo("---businessLicenseImage:" + businessLicenseImage);
        Logger.logInfo("---storeImgJson:" + storeImgJson);

        // storeId comes from preferences with default 0. The code is trimmed again, and the mobile
        // number is re-read from preferences, not taken from the mobile field.
        presenter.submitAuthDetail(PrefsHelper.getInt(getActivity(), "store", "storeId", 0), identityNum, bankId, bankNumber, companyName, legalName, businessLicense,
                storeAddress, businessLicenseImage,
                identityImgJson, storeImgJson,
                storeCity, branchName, accountRegion, longitude, latitude, areaId, storeAddressDetail, etCode.getText().toString().trim(), PrefsHelper.getString(getActivity(), "USER", "mobile"));
    }

    @Override
    public void showAuthStatus(AuthModel model) {
        showToast("验证码已发送至您手机上，请留意查收");

        // Disables the button before the first countdown broadcast arrives, so it cannot be tapped
        // again in between.
        tvGetCode.setEnabled(false);

        tvGetCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_33));

        // Starts the timer service. runningReceiver then updates the button from the IN_RUNNING
        // and END_RUNNING broadcasts.
        getActivity().startService(timerIntent);
    }

    @Override
    public void showAuthWarning(String message) {

    }

    @Override
    public void showAuthMessage(String message) {
        // Presenter messages are shown as toasts. showAuthWarning, by contrast, has an empty body.
        showToast(message);
    }

    /**
     * 图片裁剪方法
     */
    private void cropImage(Uri uri, int requestCode) {
        // Builds an intent for the "com.android.camera.action.CROP" action with square output of
        // imageSize pixels. The result is written to a slot-named PNG file and returns under
        // requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // 在intent中添加一些参数，来控制待裁切的图片程度
        // 可以裁切的条件，true:可以
        intent.putExtra("crop", "true");

        // 动态调整裁切框比例（比如需要将被裁切图片剪成一个正方形就将X,Y设置成相等即可）
        intent.putExtra("scale", true);
        // 需要时放大
        intent.putExtra("scaleUpIfNeeded", true);

        // 输出图片宽高
        intent.putExtra("outputX", imageSize);
        // Equal X and Y give a square result. If layout has not run yet, imageSize is 0.
        intent.putExtra("outputY", imageSize);

        // 输出格式为PNG
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        // 不关闭人脸识别
        intent.putExtra("noFaceDetection", false);

        //截取的图片通过Uri进行返回，为false时候回调返回格式是Bitmap
        intent.putExtra("return-data", false);

        // Sets picPath from imageSlot before it is used as the output. A slot outside 1-7 leaves
        // picPath as the source path.
        switch (imageSlot) {
            case 1:// 营业执照照片
                setPhotoPath("/license");
                break;
            case 2:// 身份证正面照片
                setPhotoPath("/positive");
                break;
            case 3:// 身份证反面照片
                setPhotoPath("/inverse");
                break;
            case 4:// 手持身份证照片
                setPhotoPath("/hold");
                break;
            case 5:// 门店门头照片
                setPhotoPath("/door");
                break;
            case 6:// 门店收银照片
                setPhotoPath("/cashier");
                break;
            case 7:// 门店内景照片
                setPhotoPath("/shop");
                break;
        }

        // 裁剪结果输出到文件Uri
        intent.putExtra("output", Uri.parse("file://" + picPath));
        // return-data is false, so onActivityResult reads the image from picPath rather than from
        // the result intent.
        startActivityForResult(intent, requestCode);
    }

    /**
     * get local picture path.
     *
     * @param uri image uri.
     * @return image path.
     */
    private String getPathFromUri(Uri uri) {
        // Looks up the DATA column for the Uri through managedQuery and reads the first row. The
        // cursor must contain at least one row for the result to be meaningful.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = getActivity().managedQuery(uri, proj, null, null, null);
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualimagecursor.moveToFirst();
        String img_path = actualimagecursor.getString(actual_image_column_index);
        return img_path;
    }

    @Override
    public void showAuth(AuthModel model) {

        showToast("提交认证信息成功");


        // Setting storeState to 1 means that on the next open, initView hides the code and submit
        // rows, and chooseSlot ignores taps.
        PrefsHelper.putInt(getActivity(), "store", "storeState", 1);

        App.getInstance().finishCurrentActivity();


    }


    /**
     * Save bitmap to the Album.
     *
     * @param bmp origin bitmap.
     */
    public void saveBitmap(Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "amez";
        // mkdir creates only the last folder, directly under the external storage root.
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Files are named by the current time in milliseconds, with a .jpg extension.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 gives the largest JPEG output. The stream is flushed and closed only on
            // the success path.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so it appears in the gallery.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * save image file to the auth image directory.
     *
     * @param fileName 文件名
     * @param data     数据流
     */
    public void saveFile(String fileName, byte[] data) {
        String status = Environment.getExternalStorageState();// 获取sdcard状态返回状态字符串
        // Writes only when external storage is mounted. Otherwise it shows a toast and writes
        // nothing.
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 如果sdcard是可用状态

            FileOutputStream fileOutputStream = null;

            try {
                String downloadPath = StorageDirs.storeAuthDir;
                File File_dirs = new File(downloadPath);
                if (!File_dirs.exists()) { // 检查文档对象是否存在
                    // mkdirs creates any missing parent folders as well.
                    File_dirs.mkdirs(); // 创建一个指定的目录
                }
                // Example: "door.png" is written to storeAuthDir + "/door.png", the file submit
                // reads for slot 5.
                String path = downloadPath + "/" + fileName;
                fileOutputStream = new FileOutputStream(path);
                fileOutputStream.write(data);// 往文件里面写东西
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally, so it is released even when write throws.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(getActivity(), "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
        }
    }

}
