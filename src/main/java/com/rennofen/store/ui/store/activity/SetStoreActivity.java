/*
 * Store settings screen: it shows the cached name, address, verification state and logo, changes
 * the logo, opens sub-screens and toggles the signature setting on the server. The logo flow runs
 * from the picture dialog through the permission checks to openCamera or openGallery.
 * onActivityResult then hands the image to cropImage, and the crop output file at picPath is
 * uploaded through the presenter. showStore writes server values into preferences and refreshes
 * the views. It also keeps the four other settings flags, which both switch callbacks resend with
 * every update. Back, from the key or the title button, calls clearAppData.
 */
package com.rennofen.store.ui.store.activity;

import android.Manifest;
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
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.StorePresenter;
import com.rennofen.store.mvp.model.StoreModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.view.StoreView;
import com.rennofen.store.widget.SwitchView;
import com.rennofen.store.widget.dialog.PictureChooseDialog;
import com.rennofen.store.widget.transform.CircleTransform;

import java.io.File;

/**
 * 门店设置页
 */
public class SetStoreActivity extends BaseMvpActivity<StorePresenter> implements ActivityCompat.OnRequestPermissionsResultCallback,
        StoreView, SwitchView.OnStateChangedListener{

    @Bind(R.id.tv_title)
    TextView tvTitle;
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
    @Bind(R.id.rl_set_address)
    RelativeLayout rlAddress;
    /**
     * These codes are routed in onActivityResult; code 0 is used separately for the rename screen
     * and for the storage permission request.
     */
    public static final int CAMERA_REQUEST_CODE = 1;  // 打开相机请求码
    public static final int PICK_REQUEST_CODE = 2;  // 相册选取请求码
    private static final int CROP_REQUEST_CODE = 3;  // 裁剪请求码

    /**
     * Set in two places: the camera branch stores the media path of the new photo, and cropImage
     * replaces it with the crop output path that the crop branch decodes and uploads.
     */
    private String picPath;  // 拍照/选取图片后返回的图片路径
    /**
     * openCamera sets this to an empty MediaStore row for the camera to fill. It is later replaced
     * by the picked gallery uri or by a file uri for cropping. The crop branch only checks that it
     * is non-null.
     */
    private Uri photoUri;  //图片路径

    /**
     * Mirrors the switch: initViews reads it from the "sign" preference, and the switch callbacks
     * set it before sending an update.
     */
    private boolean signEnabled;
    /**
     * These hold the other settings as showStore last read them. The defaults apply until a server
     * copy arrives, and every switch toggle resends them unchanged.
     */
    private boolean discountOpen = true;
    private boolean eraseOpen = false;
    private boolean voiceOpen = true;
    private boolean autoPrintOpen = false;

    /**
     * Source "0" leads to the camera, which needs both CAMERA and storage permission; any other
     * value leads to the gallery, which needs storage only. The request codes 1 and 0 match the
     * cases in onRequestPermissionsResult.
     */
    private PictureChooseDialog.OnPictureSourceListener permissionListener = new PictureChooseDialog.OnPictureSourceListener() {
        @Override
        public void onPictureSourceSelected(String s) {
            if ("0".equals(s)) {

                if (Build.VERSION.SDK_INT >= 23) {  // Android6.0之后需要动态申请权限
                    // 动态申请CAMERA和写SD卡权限
                    if (ContextCompat.checkSelfPermission(SetStoreActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(SetStoreActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        // The toast appears together with the system prompt; if the user grants,
                        // case 1 of onRequestPermissionsResult opens the camera.
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showToast("使用相机及存储权限被禁止，请手动打开");
                    }
                } else {
                    openCamera();  // Android6.0之前直接打开相机
                }

            } else {
                if (Build.VERSION.SDK_INT >= 23) {  // Android6.0之后需要动态申请权限
                    if (ContextCompat.checkSelfPermission(SetStoreActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // 动态申请读写SD卡权限
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        showToast("访问相册权限被禁止，请手动打开");
                    } else {
                        openGallery();
                    }
                } else {
                    openGallery();  // Android6.0之前直接打开相册
                }
            }
        }
    };

    private void openCamera() {
        // The photo goes into the external MediaStore, so nothing happens unless external storage
        // is mounted. Inserting empty values reserves the row, and its uri is kept so the camera
        // result branch can query the file path.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
            //指定照片保存路径（SD卡）
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } else {
            showToast("内存卡不存在");
        }
    }

    private void openGallery() {
        // The picked image comes back in the PICK branch of onActivityResult as data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    /**
     * Anchors the dialog to the bottom edge and, after showing it, stretches its width to the
     * screen's pixel width, for example 1080 on a display 1080 pixels wide. The height is left as
     * the dialog sets it.
     */
    private void showBottomDialog6(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.bottomDialog);  // 添加自定义进出动画
        dialog.show();
        // 获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 获取dialog布局尺寸
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = dm.widthPixels;  //通过代码向xml文件一样布局对话框位置
        // 设置布局参数
        dialog.getWindow().setAttributes(params);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_storeset;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("门店设置");

        // Defaults to false when no sign flag has been stored yet.
        signEnabled = PrefsHelper.getBoolean2(this, "USER", "sign", false);
        if (signEnabled){
            switchView.setOpened(true);
        }else {
            switchView.setOpened(false);
        }

        // Only the cached address is shown here, while showStore appends the address details to
        // it.
        if (StringUtils.isEmpty(PrefsHelper.getString2(this,"store","storeAddress"))){
            tvAddress.setText("暂未设置");
        }else {
            tvAddress.setText(PrefsHelper.getString2(this,"store","storeAddress"));
        }

        if (!StringUtils.isEmpty(PrefsHelper.getString2(this,"store","storeName"))){
            tvName.setText(PrefsHelper.getString2(this,"store","storeName"));

        }
        // The logo loads unless the cached url equals the default-image marker; the built-in head
        // drawable serves as both placeholder and error image.
        if (!"默认图片".equals(PrefsHelper.getString2(this,"store","headUrl"))){
            GlideApp.with(this)
                    .load(PrefsHelper.getString2(this,"store","headUrl"))
                    .transform(new CircleTransform(this))
                    .error(R.drawable.amez_head)
                    .placeholder(R.drawable.amez_head)
                    .into(ivHead);
        }

        // Shown as verified if either the store or the member state is 2. Both default to 0, so
        // with nothing cached the screen shows unverified.
        if (2==PrefsHelper.getInt2(this,"store", "storeState", 0)
                || 2==PrefsHelper.getInt2(this,"store","memberState", 0)
                ){
            tvState.setText("已认证");
        }else {
            tvState.setText("未认证");
        }

        // The address row becomes visible only for store state 2; otherwise it keeps the
        // visibility the layout gives it.
        if (2==PrefsHelper.getInt2(this,"store","storeState", 0)){
            rlAddress.setVisibility(View.VISIBLE);
        }
        switchView.setOnStateChangedListener(this);
        // cropImage writes its output into StorageDirs.headDir.
        StorageDirs.ensureHeadDir();

    }

    @Override
    public void onStoreLoaded() {
        // Copies signEnabled into both the switch and the "sign" preference, so the two agree with
        // the last toggle.
        if (signEnabled){
            switchView.setOpened(true);
            PrefsHelper.putBoolean(SetStoreActivity.this, "USER", "sign", true);

        }else {
            switchView.setOpened(false);
            PrefsHelper.putBoolean(SetStoreActivity.this, "USER", "sign", false);

        }
    }

    @Override
    public void onStoreEmpty() {
        // Reloads the store detail for the cached store id, which is 0 if none is stored.
        presenter.loadStoreDetail(PrefsHelper.getInt2(this, "store", "storeId", 0));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从修改名称页面返回
        if (requestCode==0 && data != null && !StringUtils.isEmpty(data.getStringExtra("change")) && "success".equals(data.getStringExtra("change"))){
            presenter.loadStoreDetail(PrefsHelper.getInt2(this, "store", "storeId", 0));
        }

        // Everything below needs RESULT_OK, so a cancelled camera, gallery or crop does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_REQUEST_CODE) {  // 打开相册
                if (data != null && data.getData() != null) {
                    photoUri = data.getData();
                    cropImage(photoUri, CROP_REQUEST_CODE);
                } else {
                    showToast("图片选择失败");
                }
            } else if (requestCode == CAMERA_REQUEST_CODE) {  // 打开相机
                // Queries the DATA column of the row that openCamera inserted to get the photo's
                // file path, then crops a file uri built from that path.
                String[] pro = {MediaStore.Images.Media.DATA};
                //好像是android多媒体数据库的封装接口，具体的看Android文档
                CursorLoader cursorLoader = new CursorLoader(this, photoUri, null, null, null, null);
                // 查询拍照图片
                Cursor cursor = cursorLoader.loadInBackground();
                //将光标移至开头 ，这个很重要，不小心很容易引起越界
                if (cursor!=null){
                    int column_index = cursor.getColumnIndexOrThrow(pro[0]);
                    cursor.moveToFirst();
                    //最后根据索引值获取图片路径
                    picPath = cursor.getString(column_index);
                    //4.0以下的版本手动关闭cursor
                    if (Build.VERSION.SDK_INT < 14) {
                        cursor.close();
                    }
                }
                // A null path means no file was found for the photo, and the user sees the failure
                // toast.
                if (picPath != null){
                    photoUri=Uri.fromFile(new File(picPath));
                    Logger.logInfo("photoUri---------"+photoUri);
                    try {
                        // Starting the crop throws ActivityNotFoundException when no app handles
                        // the crop action; the exception is only logged.
                        cropImage(photoUri, CROP_REQUEST_CODE);
                    } catch (Exception e) {
                        Logger.logInfo(e.toString());
                    }
                }else {
                    showToast("图片选择失败");
                }

            } else if (requestCode == CROP_REQUEST_CODE) {  // 裁剪后上传头像
                // By now picPath is the crop output path that cropImage set. Decoding it only
                // checks that the file is a readable image; the File itself is what gets uploaded,
                // together with the cached store id.
                if (photoUri != null){
                    Logger.logInfo("picPath 2---------"+picPath);
                    Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                    File file = new File(picPath);
                    if (bitmap != null){
                        Logger.logInfo("file---------"+file);
                        try {

                            presenter.uploadStoreImage(PrefsHelper.getInt2(this, "store", "storeId", 0),file);
                        } catch (Exception e) {
                            Logger.logInfo("str----------"+e.toString());
                        }
                    }
                }

            }
        }
    }

    @Override
    @OnClick({R.id.title_return, R.id.rl_set_head, R.id.rl_set_name, R.id.rl_set_auth, R.id.rl_set_address,
            R.id.rl_cashier_manage, R.id.rl_cashier_set, R.id.rl_cashier_type})
    public void onClick(View v) {
        // cls names the screen to open for the rows that lead elsewhere.
        Class<?> cls=null;
        switch (v.getId()) {
            case R.id.title_return:  //返回键
                clearAppData();
                break;
            case R.id.rl_set_head:
                // The three logo, name and auth rows return early on a rapid repeat tap; the other
                // rows rely only on the binder's debouncing.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                showBottomDialog6(new PictureChooseDialog(this, permissionListener, R.style.auth_dialog));
                break;
            case R.id.rl_set_name://门店名称
                if (ClickUtils.isFastClick()) {
                    return;
                }
                cls=SetStoreChangeNameActivity.class;
                Intent intent=new Intent(this,cls);
                Bundle bundle = new Bundle();
                // The displayed name is passed as the "name" extra. Request code 0 routes the
                // answer to the rename check in onActivityResult.
                bundle.putString("name", this.tvName.getText().toString().trim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);

                break;
            case R.id.rl_set_auth://认证信息
                if (ClickUtils.isFastClick()) {
                    return;
                }
                cls=SetStoreAuthActivity.class;
                startActivityForResult(new Intent(this,cls),CAMERA_REQUEST_CODE);
                break;
            case R.id.rl_cashier_manage://员工管理
                cls=SetStoreCashierManageActivity.class;
                OPActivity(cls);

                break;
            case R.id.rl_cashier_set://收银设置
                cls=SetStoreCashierSetActivity.class;
                OPActivity(cls);

                break;
            case R.id.rl_cashier_type:
                cls=SetStoreCashierTypeActivity.class;
                OPActivity(cls);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Code 0 checks its only grant result. Code 1 checks CAMERA and, before Android 10, storage, given
                // the order of the request array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    showToast("请打开读写权限，否则无法访问相册");
                }
                break;
            case 1:
                // Worked example: the results [GRANTED, DENIED] open the camera on Android 10 and
                // later. Below Android 10 they show the toast instead.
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
    /**
     * Starts the system crop action with a 1:1 box and a 430 by 430 PNG output. The result is
     * written to a file rather than returned in the intent.
     */
    private void cropImage(Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1);  // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 430);  // 输出图片大小
        intent.putExtra("outputY", 430);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", false);  // 人脸识别
        intent.putExtra("return-data", false);  // 若为false，则表示不返回数据
        // 指定裁剪完成以后的图片所保存的位置
        picPath = StorageDirs.headDir + "/head.png";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + picPath));
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }



    @Override
    public void onSwitchClosed(SwitchView view) {
        // When offline, only a toast is shown: signEnabled stays as it was and no update is sent.
        if (!NetworkUtils.isConnected(this)){
            showToast("网络未连接");
        }else {
            signEnabled = false;
            // Five settings in a fixed order. showStore reads positions 0 and 4 back from the
            // server copy, so keep the positions stable. The first four echo what showStore last
            // read.
            String setting2="[ {\n" +
                    "\"setName\" : \"优惠折扣设置\",\n" +
                    "\"open\" : "+discountOpen+"}, {\n" +
                    "\"setName\" : \"抹零设置\",\n" +
                    "\"open\" : " + eraseOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"台卡收款提示音\",\n" +
                    "\"open\" : " + voiceOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"自动打印小票\",\n" +
                    "\"open\" : " + autoPrintOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"签名设置\",\n" +
                    "\"open\" : false\n" +
                    "} ]";//数组串
            // The store id defaults to 0 when none is cached.
            presenter.updateStore(PrefsHelper.getInt2(this,"store","storeId",0),setting2);

        }
    }

    @Override
    public void showStore(StoreModel storeItem) {
        PrefsHelper.putString(this, "store", "storeName", storeItem.getDatas().getStoreInfo().getStoreName());
        PrefsHelper.putInt(this, "store", "storeState", storeItem.getDatas().getStoreInfo().getStoreState());
        PrefsHelper.putInt(this, "store", "memberState", storeItem.getDatas().getStoreInfo().getMemberState());

        PrefsHelper.putString(this, "store", "storeAddress", storeItem.getDatas().getStoreInfo().getStoreAddress());
        PrefsHelper.putString(this, "store", "storeAddressDetails", storeItem.getDatas().getStoreInfo().getStoreAddressDetails());
        PrefsHelper.putString(this, "store", "provinceId", storeItem.getDatas().getStoreInfo().getProvinceId());
        PrefsHelper.putString(this, "store", "cityId", storeItem.getDatas().getStoreInfo().getCityId());
        PrefsHelper.putString(this, "store", "areaId", storeItem.getDatas().getStoreInfo().getAreaId());

        PrefsHelper.putString(this, "store", "headUrl", storeItem.getDatas().getStoreInfo().getStoreLogo());
        PrefsHelper.putBoolean(this, "store", "discount", storeItem.getDatas().getStoreInfo().getSetting().get(0).isOpen());
        PrefsHelper.putBoolean(this, "USER", "sign", storeItem.getDatas().getStoreInfo().getSetting().get(4).isOpen());
        discountOpen = storeItem.getDatas().getStoreInfo().getSetting().get(0).isOpen();
        eraseOpen = storeItem.getDatas().getStoreInfo().getSetting().get(1).isOpen();
        voiceOpen = storeItem.getDatas().getStoreInfo().getSetting().get(2).isOpen();
        autoPrintOpen = storeItem.getDatas().getStoreInfo().getSetting().get(3).isOpen();
        tvName.setText(storeItem.getDatas().getStoreInfo().getStoreName());
        Logger.logInfo("details-------- "+storeItem.getDatas().getStoreInfo().getStoreAddressDetails());
        // Address and details are joined with no separator, for example "Main St" and "12" become
        // "Main St12".
        tvAddress.setText(storeItem.getDatas().getStoreInfo().getStoreAddress()
        +storeItem.getDatas().getStoreInfo().getStoreAddressDetails());
        // The text comes from storeState alone, unlike initViews, which also counts memberState.
        tvState.setText(StringUtils.getStateText(storeItem.getDatas().getStoreInfo().getStoreState()));
        // This reload sets no placeholder or error image, so a failed load leaves ivHead as it
        // was.
        if (!"默认图片".equals(storeItem.getDatas().getStoreInfo().getStoreLogo())){
            GlideApp.with(this)
                    .load(storeItem.getDatas().getStoreInfo().getStoreLogo())
                    .transform(new CircleTransform(this))
                    .into(ivHead);
        }

    }

    @Override
    public void showStoreMessage(String msg) {

    }

    @Override
    public void showStoreWarning(String msg) {

    }

    @Override
    public void onSwitchOpened(SwitchView view) {
        // Mirrors onSwitchClosed but sends the signature entry as open; offline, nothing changes
        // except the toast.
        if (!NetworkUtils.isConnected(this)){
            showToast("网络未连接");
        }else {
            signEnabled = true;
            String setting2="[ {\n" +
                    "\"setName\" : \"优惠折扣设置\",\n" +
                    "\"open\" : "+discountOpen+"}, {\n" +
                    "\"setName\" : \"抹零设置\",\n" +
                    "\"open\" : " + eraseOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"台卡收款提示音\",\n" +
                    "\"open\" : " + voiceOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"自动打印小票\",\n" +
                    "\"open\" : " + autoPrintOpen + "\n" +
                    "}, {\n" +
                    "\"setName\" : \"签名设置\",\n" +
                    "\"open\" : true\n" +
                    "} ]";//数组串
            presenter.updateStore(PrefsHelper.getInt2(this,"store","storeId",0),setting2);

        }
    }

}
