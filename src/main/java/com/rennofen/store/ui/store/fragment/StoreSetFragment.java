/*
 * Store settings screen. It fills the name, state, address and sign switch from stored
 * preferences, opens a settings activity for most rows, and lets the user replace the store
 * avatar. The avatar flow runs from the rl_set_head click to showPhotoDialog, then a permission
 * check on API 23+, then openCamera or openGallery. onActivityResult passes either image to
 * startCrop and finally decodes the cropped head.png into ivHead. photoUri and picPath carry state
 * between these steps, permission answers reopen the camera or gallery through
 * onRequestPermissionsResult, and switch changes are written to the USER/sign preference.
 */
package com.rennofen.store.ui.store.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.presenter.StorePresenter;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.view.StoreView;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.mvp.model.StoreModel;
import com.rennofen.store.ui.store.activity.SetStoreAddressActivity;
import com.rennofen.store.ui.store.activity.SetStoreAuthActivity;
import com.rennofen.store.ui.store.activity.SetStoreCashierManageActivity;
import com.rennofen.store.ui.store.activity.SetStoreCashierSetActivity;
import com.rennofen.store.ui.store.activity.SetStoreCashierTypeActivity;
import com.rennofen.store.ui.store.activity.SetStoreChangeNameActivity;
import com.rennofen.store.widget.SwitchView;
import com.rennofen.store.widget.dialog.PhotoDialog;
import com.rennofen.store.widget.dialog.PictureChooseDialog;

import java.io.File;

/**
 * 店铺Fragment
 */
public class StoreSetFragment extends PresenterFragment<StorePresenter> implements ActivityCompat.OnRequestPermissionsResultCallback, StoreView, SwitchView.OnStateChangedListener {
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the camera, gallery
     * and crop results apart by them.
     */
    private static final int REQUEST_CROP = 3;// 裁剪
    /**
     * Also used as the request code for the camera permission request in showPhotoDialog.
     */
    public static final int REQUEST_CAMERA = 1;// 启动相机
    public static final int REQUEST_PICK = 2;// 打开相册
    /**
     * Selects the crop output file in startCrop; every assignment in this class sets it to 1,
     * which picks head.png under StorageDirs.headDir.
     */
    private int cropType = 1;
    /**
     * Image file path: set from the camera row's DATA column, then replaced in startCrop by the
     * crop output path that the crop result decodes.
     */
    private String picPath;
    /**
     * Image being processed: the MediaStore row made by openCamera, the picked gallery item, or
     * the file Uri of the camera photo before cropping.
     */
    private Uri photoUri;

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.switchView)
    SwitchView switchView;

    /**
     * 加载头像对话框
     */
    private PictureChooseDialog.OnPictureSourceListener photoSheetListener = new PictureChooseDialog.OnPictureSourceListener() {
        @Override
        public void onPictureSourceSelected(String which) {
            if ("0".equals(which)) {
                if (Build.VERSION.SDK_INT >= 23) {// 在Android 较高版本中，必须动态申请权限才能使用
                    if ((ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED)
                            && (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED)) {
                        openCamera();
                    } else {
                        getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        showToast("使用相机及存储权限被禁止，请手动打开");
                    }
                } else openCamera();// 启动相机
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        showToast("访问相册权限被禁止，请手动打开");
                    } else openGallery();
                } else openGallery();// 打开相册
            }
        }
    };

    /**
     * 加载头像对话框
     */
    private void showPhotoDialog() {
        // isTakePhoto true means the camera source; false means the gallery.
        PhotoDialog.PhotoChooseListener photoChooseListener = new PhotoDialog.PhotoChooseListener() {
            @Override
            public void onPhotoChoose(boolean isTakePhoto, int position) {
                if (isTakePhoto) {
                    // Below API 23, permissions are granted at install, so the source opens at
                    // once. On 23+, the camera needs both CAMERA and WRITE_EXTERNAL_STORAGE
                    // already granted.
                    if (Build.VERSION.SDK_INT >= 23) {// 在Android 较高版本中，必须动态申请权限才能使用
                        if ((ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CAMERA) ==
                                PackageManager.PERMISSION_GRANTED)
                                && (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED)) {
                            openCamera();
                        } else {
                            // If either permission is missing, both are requested under
                            // REQUEST_CAMERA. The toast shows at once, before the user answers,
                            // and the camera opens later from onRequestPermissionsResult if access
                            // is granted.
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA);
                            showToast("使用相机及存储权限被禁止，请手动打开");
                        }
                    } else openCamera();// 启动相机
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                            // Request code 0 is the one onRequestPermissionsResult maps to
                            // openGallery.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            showToast("访问相册权限被禁止，请手动打开");
                        } else openGallery();// 打开相册
                    } else openGallery();// 打开相册
                }
            }
        };
        PhotoDialog photoDialog = new PhotoDialog(getActivity(), photoChooseListener, R.style.auth_dialog);
        Window win = photoDialog.getWindow();
        // Anchors the sheet to the bottom of the screen with the PickerDialog window animations.
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.PickerDialog);
        photoDialog.show();
        // After show(), the window width is set to the display width in pixels, e.g. 1080 on a
        // 1080-pixel-wide screen, so the sheet spans the screen.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = photoDialog.getWindow().getAttributes();
        layoutParams.width = dm.widthPixels;
        photoDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * 访问相机
     */
    private void openCamera() {
        // 当判断手机有SD的时候  因为调用相机之后需要存储相片，
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//动作:启动相机
            // Inserting an empty row into external MediaStore images yields a content Uri for the
            // camera to write into. It is kept in photoUri because the camera result queries that
            // row to find the saved file.
            ContentValues values = new ContentValues();
            photoUri = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // 指定输出的文件地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);//将拍取的照片存进此文件夹

            //通知摄像头开始拍照
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            // Reached when external storage is not mounted; no camera activity is started.
            showToast("内存卡不存在");
        }
    }

    /**
     * 访问相册
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//从媒体文件夹中找到指定格式的文件
        startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * 处理返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result, meaning any code other than RESULT_OK, is ignored for all
        // three requests.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK) {
                // 照片的原始资源地址
                if (data != null && data.getData() != null) {
                    // The picked content Uri goes to the crop step directly; its file path is not
                    // looked up.
                    photoUri = data.getData();
                    //设置裁减参数
                    startCrop(photoUri, REQUEST_CROP);
                } else showToast("图片选择失败");
            } else if (requestCode == REQUEST_CAMERA) {
                // 照片路径
                String[] pojo = {MediaStore.Images.Media.DATA};
                // The camera result is found through photoUri from openCamera rather than through
                // data, because EXTRA_OUTPUT was given. The null projection fetches all columns,
                // and DATA holds the saved photo's file path.
                CursorLoader cursorLoader = new CursorLoader(getActivity(), photoUri, null, null, null, null);
                Cursor cursor = cursorLoader.loadInBackground();
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
                    // Only the first row is read, since photoUri names a single image.
                    cursor.moveToFirst();
                    picPath = cursor.getString(columnIndex);
                    if (Build.VERSION.SDK_INT < 14) {
                        cursor.close();
                    }
                }
                if (picPath != null) {
                    photoUri = Uri.fromFile(new File(picPath));
                    Logger.logInfo("photoUri---------" + photoUri);
                    // Any exception from starting the crop, such as no activity handling the crop
                    // action, is logged and dropped, and the avatar stays unchanged.
                    try {
                        startCrop(photoUri, REQUEST_CROP);

                    } catch (Exception e) {
                        Logger.logInfo(e.toString());
                    }

                } else {
                    Toast.makeText(getActivity(), "图片选择失败", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == REQUEST_CROP) {//剪裁后的
                // The crop was told to write to picPath with return-data false, so the image is
                // read from that file rather than from data; if decoding yields null, the current
                // avatar stays.
                if (photoUri != null) {
                    Logger.logInfo("picPath 2---------" + picPath);
                    Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                    File file = new File(picPath);
                    if (bitmap != null)
                        ivHead.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_store;
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        // Reads the "store" preference file: the name, the state code (default 0) turned into text
        // by StringUtils.getStoreStateText, and below it the address.
        tvName.setText(PrefsHelper.getString2(getActivity(), "store", "storeName"));
        tvState.setText(StringUtils.getStoreStateText(PrefsHelper.getInt2(getActivity(), "store", "storeState", 0)));
        // When StringUtils.isEmpty reports the stored address as empty, placeholder text is shown
        // instead.
        if (StringUtils.isEmpty(PrefsHelper.getString2(getActivity(), "store", "storeAddress"))) {
            tvAddress.setText("暂未设置");
        } else {
            tvAddress.setText(PrefsHelper.getString2(getActivity(), "store", "storeAddress"));
        }
        // The sign switch starts open when USER/sign has never been written.
        if (PrefsHelper.getBoolean2(getActivity(), "USER", "sign", true)) {
            switchView.setOpened(true);
        } else {
            switchView.setOpened(false);
        }

        StorageDirs.ensureHeadDir();
        // The listener is attached after the initial setOpened calls, so those calls cannot reach
        // onSwitchOpened or onSwitchClosed.
        switchView.setOnStateChangedListener(this);
    }

    @Override
    public void onStoreLoaded() {

    }

    @Override
    public void onStoreEmpty() {

    }

    @Override
    public void showStore(StoreModel storeModel) {

    }

    @Override
    public void showStoreMessage(String message) {

    }

    @Override
    public void showStoreWarning(String message) {

    }

    @Override
    @OnClick({R.id.rl_set_head, R.id.rl_set_name, R.id.rl_set_auth, R.id.rl_set_address, R.id.rl_cashier_manage, R.id.rl_cashier_set, R.id.rl_cashier_type})
    public void onClick(View v) {
        // Clicks arrive through the listeners set in StoreSetFragment$$ViewBinder. Every row
        // except the avatar just opens its settings activity.
        switch (v.getId()) {
            case R.id.rl_cashier_manage:// 店员管理
                openActivity(SetStoreCashierManageActivity.class);
                break;
            case R.id.rl_cashier_set:// 店员设置
                openActivity(SetStoreCashierSetActivity.class);
                break;
            case R.id.rl_cashier_type:// 收银方式设置
                openActivity(SetStoreCashierTypeActivity.class);
                break;
            case R.id.rl_set_address:// 修改店铺地址、
                openActivity(SetStoreAddressActivity.class);
                break;
            case R.id.rl_set_auth:// 店铺认证
                openActivity(SetStoreAuthActivity.class);
                break;
            case R.id.rl_set_head:// 店铺头像
                // Extra guard on top of the binder's debouncing: a click that ClickUtils judges
                // too fast is dropped before any dialog opens.
                if (ClickUtils.isFastClick())
                    return;
                cropType = 1;
                showPhotoDialog();
                break;
            case R.id.rl_set_name:// 修改店铺名称
                openActivity(SetStoreChangeNameActivity.class);
                break;
        }
    }

    /**
     * 申请权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.logInfo("re-------" + requestCode);
        // Code 0 is the gallery request and REQUEST_CAMERA is the camera request from
        // showPhotoDialog. The gallery checks the first grant result; the camera checks both (storage before Android 10 only).
        switch (requestCode) {
            case 0://请求访问相册权限
                // An empty grantResults array, as when the request is cancelled, falls to the
                // refusal branch and its toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.logInfo("用户同意-------");
                    openGallery();
                } else {
                    Logger.logInfo("用户拒绝-------");
                    showToast("请打开读写权限，否则无法访问相册");
                }
                break;
            case REQUEST_CAMERA://请求拍照权限。
                // Two permissions were requested, so at least two results are required; a shorter
                // array counts as a refusal.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    Logger.logInfo("用户同意-------");
                    openCamera();
                } else {
                    Logger.logInfo("用户拒绝-------");
                    showToast("请打开使用相机及存储权限，否则无法完成拍照");
                }
                break;
            default:
                // Any other request code goes to the base class handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 裁减图片
     */
    private void startCrop(Uri uri, int CODE) {
        // Starts the system crop activity with a 1:1 box and a 40×40 PNG written to a file
        // (return-data false). The result comes back under CODE, which both callers pass as
        // REQUEST_CROP.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");// uri是已经选择的图片Uri
        intent.putExtra("crop", "true");// crop=true 有这句才能出来最后的裁剪页面.
        intent.putExtra("scale", true);//黑边
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        intent.putExtra("aspectX", 1);// 这两项为裁剪框的比例.
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 40);// 输出图片大小
        intent.putExtra("outputY", 40);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", false);// 是否将数据保留在Bitmap中返回 如果设置到outout则这里就不需要设置了
        cropType = 1;

        switch (cropType) {
            case 1:
                picPath = StorageDirs.headDir + "/head.png";
                intent.putExtra("output", Uri.parse("file://" + picPath));
                break;
            case 2:
                picPath = StorageDirs.personalAuthDir + "/inverse.png";
                intent.putExtra("output", Uri.parse("file://" + picPath));
                break;
            default:
                picPath = StorageDirs.personalAuthDir + "/hold.png";
                intent.putExtra("output", Uri.parse("file://" + picPath));
                break;
        }
        startActivityForResult(intent, CODE);
    }

    private String getImagePath(Uri uri) {
        String[] pojo = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(uri, pojo, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
        cursor.moveToFirst();
        String path = cursor.getString(columnIndex);
        return path;
    }


    @Override
    public void onSwitchOpened(SwitchView v) {
        Logger.logInfo("on--------");
        // Stores true under USER/sign, which initView reads to open the switch on the next load.
        switchView.setOpened(true);
        PrefsHelper.putBoolean(getActivity(), "USER", "sign", true);
    }

    @Override
    public void onSwitchClosed(SwitchView v) {
        Logger.logInfo("off--------");
        // Stores false under USER/sign, so the next initView shows the switch closed.
        switchView.setOpened(false);
        PrefsHelper.putBoolean(getActivity(), "USER", "sign", false);
    }
}
