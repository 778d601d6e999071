/*
 * Collects three photos, an SMS code and the form values of a sibling fragment, then submits them
 * in two steps. A slot tap goes through selectPhoto, a picker dialog, permission checks, the
 * camera or album and then a crop that writes a fixed per-slot PNG under
 * StorageDirs.personalAuthDir. onActivityResult chains these steps by request code, while
 * photoIndex, photoUri and photoPath carry state between them. On submit, uploadIdentityFiles is
 * called first; showAuthResult then passes the captured fields to submitAuthBasic, and showAuth
 * stores memberState 1 and closes the activity. The stored memberState decides at start whether
 * the slots are editable or filled from the server, and timerReceiver drives the code-button
 * countdown.
 */
package com.rennofen.store.ui.store.fragment;

import android.Manifest;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.AuthPresenter;
import com.rennofen.store.view.AuthModelView;
import com.rennofen.store.mvp.model.AuthInfoPersonModel;
import com.rennofen.store.mvp.model.AuthModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.rennofen.store.widget.dialog.PhotoDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SetAuthForPersonalPhotoFragment extends PresenterFragment<AuthPresenter> implements ActivityCompat.OnRequestPermissionsResultCallback, AuthModelView {

    /**
     * Created once per fragment instance from the shared Retrofit client. It is used only by
     * loadAuthInfo; the other network calls go through presenter.
     */
    private StoreApi apiService = RetrofitClient.getRetrofit().create(StoreApi.class);

    //所有的图片方框
    @Bind({R.id.iv1, R.id.iv2, R.id.iv3})
    List<ImageView> ivList;
    /**
     * Parallel to ivList: index i holds the placeholder shown while slot i+1 has no image.
     * Whenever that slot's ImageView is filled, the placeholder is set to GONE.
     */
    @Bind({R.id.ll_unpost1, R.id.ll_unpost2, R.id.ll_unpost3})
    List<LinearLayout> llList;
    //点击事件
    @Override
    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.tv_getCode, R.id.tv_submit})
    public void onClick(View view) {
        // Dispatches on view id. rl1..rl3 pass their 1-based slot number to selectPhoto, which
        // stores it in photoIndex.
        switch (view.getId()) {
            case R.id.rl1:
                selectPhoto(1);
                break;
            case R.id.rl2:
                selectPhoto(2);
                break;
            case R.id.rl3:
                selectPhoto(3);
                break;
            case R.id.tv_getCode://获取验证码
                // A rapid second tap returns before any request is made; the submit branch repeats
                // the same guard.
                if (ClickUtils.isFastClick()) return;
                if (NetworkUtils.isConnected(getActivity())) {
                    // Sends the stored mobile number. showAuthStatus is the view callback for a
                    // sent code; it disables the button and starts timerIntent.
                    presenter.loadAuthStatus(mobile);
                } else {
                    ToastUtils.show("\u7f51\u7edc\u672a\u8fde\u63a5");
                    return;
                }
                break;
            case R.id.tv_submit://提交按钮
                if (ClickUtils.isFastClick()) return;
                if (NetworkUtils.isConnected(getActivity())) {
                    // Requires the sibling fragment tagged "left" to be added and to still have
                    // its view, since every field below except smsCode is read from that view.
                    SetAuthForPersonalInfoFragment infoFragment = (SetAuthForPersonalInfoFragment) fragmentManager.findFragmentByTag("left");
                    //姓名
                    name = ((EditText) infoFragment.getView().findViewById(R.id.et_name)).getText().toString().trim();
                    //开户银行
                    bankName = ((TextView) infoFragment.getView().findViewById(R.id.tv_bank)).getText().toString().trim();
                    //银行账户
                    cardNumber = ((EditText) infoFragment.getView().findViewById(R.id.et_card)).getText().toString().trim();
                    //证件号码
                    idNumber = ((EditText) infoFragment.getView().findViewById(R.id.et_number)).getText().toString().trim();
                    //银行编号
                    bankId = ((TextView) infoFragment.getView().findViewById(R.id.tv_bankId)).getText().toString().trim();
                    //验证码
                    smsCode = etCode.getText().toString().trim();
                    //开户地区
                    openArea = ((TextView) infoFragment.getView().findViewById(R.id.tv_open)).getText().toString().trim();
                    // 开户地址
                    openAddress = ((TextView) infoFragment.getView().findViewById(R.id.et_openAddress)).getText().toString().trim();

                    //标志位 0代表图片都已上传，1代表有图片未上传
                    String flag = "0";
                    // Any slot still marked "0" sets flag to "1". For example, flags ["1","0","1"]
                    // stop at index 1, and submission is then blocked by the photo check below.
                    for (int i = 0; i < uploadFlags.size(); i++) {
                        if ("0".equals(uploadFlags.get(i))) {
                            flag = "1";
                            break;
                        }
                    }
                    // Checks run in a fixed order and stop at the first failure, so only one toast
                    // appears. The ID format check comes after the emptiness check, so an empty
                    // number gets the empty-field message instead.
                    if (StringUtils.isEmpty(name)) {
                        showToast("\u8bf7\u8f93\u5165\u59d3\u540d");
                        return;
                    }
                    if (StringUtils.isEmpty(idNumber)) {
                        showToast("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801");
                        return;
                    }

                    // Besides an empty value, rejects a bank name equal to the same literal that
                    // this branch shows as its toast.
                    if (TextUtils.isEmpty(bankName) || bankName.equals("\u8bf7\u9009\u62e9\u94f6\u884c")) {
                        showToast("\u8bf7\u9009\u62e9\u94f6\u884c");
                        return;
                    }
                    if (StringUtils.isEmpty(cardNumber)) {
                        showToast("\u8bf7\u8f93\u5165\u5361\u53f7");
                        return;
                    }
                    if ("1".equals(flag)) {
                        showToast("\u6240\u6709\u56fe\u7247\u7686\u9700\u8981\u4e0a\u4f20");
                        return;
                    }
                    if (StringUtils.isEmpty(smsCode)) {
                        showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                        return;
                    }
                    if (!StringUtils.isIdCard(idNumber)) {
                        showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u683c\u5f0f\u7684\u8eab\u4efd\u8bc1\u53f7\u7801");
                        return;
                    }
                    // openArea is only compared with a fixed literal, the same text that this
                    // branch shows. An empty value does not match that literal.
                    if ("\u8bf7\u9009\u62e9\u5f00\u6237\u5730\u533a".equals(openArea)) {
                        showToast("\u8bf7\u9009\u62e9\u5f00\u6237\u5730\u533a");
                        return;
                    }
                    if (StringUtils.isEmpty(openAddress)) {
                        showToast("\u8bf7\u8f93\u5165\u652f\u884c\u540d\u79f0");
                        return;
                    }
                    //上传图片
                    List<File> files = new ArrayList<>();
                    // These are the three files startCrop writes for photoIndex 1, 2 and 3, in
                    // that order. uploadFlags being all "1" stands for each of them having been
                    // written by a successful crop.
                    files.add(new File(StorageDirs.personalAuthDir + "/identitypositive.png"));
                    files.add(new File(StorageDirs.personalAuthDir + "/identityotherside.png"));
                    files.add(new File(StorageDirs.personalAuthDir + "/identityhold.png"));
                    try {
                        // showAuthResult, the callback for uploaded images, reads the fields
                        // captured above. That is why they are kept as instance fields rather than
                        // locals.
                        presenter.uploadIdentityFiles(files);
                    } catch (Exception e) {
                        Logger.logInfo("e------" + e.toString());
                    }

                } else {
                    ToastUtils.show("\u7f51\u7edc\u672a\u8fde\u63a5");
                    return;
                }
                break;
        }
    }

    /**
     * REQUEST_CAMERA serves both as an activity-result code and as a permission request code.
     * onActivityResult and onRequestPermissionsResult each test it in their own sense.
     */
    public final static int REQUEST_CAMERA = 1;
    public final static int REQUEST_PICK = 2;
    private final static int REQUEST_CROP = 3;
    private FragmentManager fragmentManager;
    private Intent timerIntent;
    private String mobile;//手机号
    @Bind(R.id.rl1)
    RelativeLayout rl1;
    @Bind(R.id.rl2)
    RelativeLayout rl2;
    @Bind(R.id.rl3)
    RelativeLayout rl3;
    /**
     * Set once from rl1's measured width after the first layout pass. It is used both to make the
     * three slots square and as the crop output size, and it stays 0 until that pass has run.
     */
    private int imageSize;//正方形
    //审核状态页面
    @Bind(R.id.ll_unpost1)
    LinearLayout llUnpost1;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.ll_unpost2)
    LinearLayout llUnpost2;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.ll_unpost3)
    LinearLayout llUnpost3;
    @Bind(R.id.iv3)
    ImageView iv3;
    //验证码
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.tv_sendMobile)
    TextView tvSendMobile;
    @Bind(R.id.etCode)
    EditText etCode;

    private Uri photoUri;//图片的Uri
    /**
     * 1-based slot number (1..3) of the last slot tapped. startCrop picks its output file from it,
     * and the crop result is shown at ivList index photoIndex - 1.
     */
    private int photoIndex = 1;//默认点击上传照片的索引，为第一张

    /**
     * After the camera returns, this holds the captured photo's file path. startCrop then
     * overwrites it with the slot's output file, which the REQUEST_CROP branch decodes.
     */
    private String photoPath;//图片路径
    /**
     * Created in initView with three "0" entries, one per slot in slot order. A successful crop
     * replaces entry photoIndex - 1 with "1".
     */
    private List<String> uploadFlags = null; //标志位 0代表此张图片没有被上传 1代表此张图片已有上传 默认情况下所有的图片都未上传
    private String smsCode;//验证码

    private String name;//姓名
    private String idNumber;//身份证号码
    private String bankName;//银行名称
    private String cardNumber;//银行卡号
    private String bankId;//银行编号
    private String openArea;// 开户地区
    private String openAddress;// 开户地址

    //提交审核按钮
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.ll_code)
    LinearLayout llCode;

    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected AuthPresenter createPresenter() {
        return new AuthPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_auth_persional_photo;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Kept so that the submit handler can find the sibling form fragment by its tag.
        fragmentManager = getFragmentManager();
        timerIntent = new Intent(getActivity(), RegisterCodeTimerService.class);
        // The filter from createReceiverFilter lists the two countdown actions that timerReceiver
        // handles.
        getActivity().registerReceiver(timerReceiver, createReceiverFilter());

        // mobile must be non-null here, since replaceAll is called on it right below.
        mobile = PrefsHelper.getString2(getActivity(), "USER", "mobile");//手机号
        //隐藏部分手机号
        tvSendMobile.setText("\u9a8c\u8bc1\u7801\u5c06\u4ee5\u77ed\u4fe1\u5f62\u5f0f\u53d1\u9001\u81f3\u624b\u673a" + mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "\u8bf7\u6ce8\u610f\u67e5\u6536");
        // Masks the middle four digits of an 11-digit run: for example, 12345678901 becomes
        // 123****8901. A string without 11 consecutive digits passes through unchanged.
        String mobileNo = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

        //给uploadFlags初始化
        uploadFlags = new ArrayList<>();
        // One entry per slot, all "0", so submission stays blocked until each slot receives a
        // cropped image.
        for (int i=0;i<3;i++){
            uploadFlags.add("0");
        }
        //控制按钮大小
        rl1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the heights are set once. Otherwise the
                // listener would run again on every later layout pass, including those caused by
                // the setLayoutParams calls below.
                rl1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //获取到rl1所占的宽度
                imageSize = rl1.getWidth();
                //重新设置rl1的高度
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)rl1.getLayoutParams();
                // The height is set to rl1's measured width; for example, a 320px-wide rl1 makes
                // all three slots 320px tall. rl2 and rl3 take rl1's width rather than their own.
                layoutParams1.height = imageSize;
                rl1.setLayoutParams(layoutParams1);
                //重新设置rl2的高度
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)rl2.getLayoutParams();
                layoutParams2.height = imageSize;
                rl2.setLayoutParams(layoutParams2);
                //重新设置rl3的高度
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams)rl3.getLayoutParams();
                layoutParams3.height = imageSize;
                rl3.setLayoutParams(layoutParams3);
            }
        });
        //先创建文件夹
        StorageDirs.ensurePersonalAuthDir();
        //审核状态

        if (1 == PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)
                || 2 == PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)) {
            // memberState 1 or 2 hides the code and submit areas and fills the slots from the
            // server; selectPhoto also ignores taps in these states. State 3 shows both areas with
            // the button relabelled. Any other value, including the default 0, leaves the layout's
            // own visibility.
            llCode.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            loadAuthInfo(PrefsHelper.getInt2(getActivity(), "store", "storeId", 0));
        } else if (3 == PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)) {
            //显示提交界面
            llCode.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);

            tv_submit.setText("\u91cd\u65b0\u63d0\u4ea4");
        }
    }

    private void loadAuthInfo(int storeId) {
        // The request runs on the io scheduler, and results are delivered on the main thread
        // because onNext touches views. subscribeOn applies to the source wherever it is placed in
        // the chain.
        apiService.getPersonalValidation(String.valueOf(storeId))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<AuthInfoPersonModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("\u67e5\u8be2\u8ba4\u8bc1\u4fe1\u606f\u5931\u8d25");
                    }

                    @Override
                    public void onNext(AuthInfoPersonModel authInfoPersonModel) {
                        // identityImgJson is itself a JSON string. Its keys map to slots as
                        // identitypositive to iv1, identityotherside to iv2 and identityhold to
                        // iv3, the same order as the files uploaded on submit.
                        String identityImgJson = authInfoPersonModel.getDatas().getIdentityImgJson();
                        JSONObject jsonObject = null;
                        try {
                            // A parse failure lands in the empty catch, which leaves the
                            // placeholders visible and shows no toast. optString returns "" for a
                            // missing key rather than throwing.
                            jsonObject = new JSONObject(identityImgJson);
                            String str1 = jsonObject.optString("identityhold");
                            String str2 = jsonObject.optString("identityotherside");
                            String str3 = jsonObject.optString("identitypositive");
                            Logger.logInfo("str1--------" + str1);
                            //加载图片
                            GlideApp.with(getActivity()).load(str3).placeholder(R.drawable.picture_loading).error(R.drawable.picture_fail).into(iv1);
                            GlideApp.with(getActivity()).load(str2).placeholder(R.drawable.picture_loading).error(R.drawable.picture_fail).into(iv2);
                            GlideApp.with(getActivity()).load(str1).placeholder(R.drawable.picture_loading).error(R.drawable.picture_fail).into(iv3);
                            // Swaps every placeholder for its image view, the same swap
                            // onActivityResult makes for one slot after a crop.
                            llUnpost1.setVisibility(View.GONE);
                            llUnpost2.setVisibility(View.GONE);
                            llUnpost3.setVisibility(View.GONE);
                            iv1.setVisibility(View.VISIBLE);
                            iv2.setVisibility(View.VISIBLE);
                            iv3.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }

                    }
                });
    }

    private void selectPhoto(int index) {
        //避免点击抖动
        if (ClickUtils.isFastClick()) return;
        //审核中或审核通过的时候点击不响应
        if (1 != PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)
                && 2 != PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)) {
                // photoIndex changes only when the dialog will open, so a blocked tap leaves the
                // previously selected slot in place.
                photoIndex = index;
                showPhotoPickerDialog();
        }
    }

    private void showPhotoPickerDialog() {
        // On API 23 and later, each branch checks its permission first. If the permission is
        // missing, it requests it and stops; onRequestPermissionsResult resumes takePhoto or
        // pickFromAlbum once the permission is granted. Below API 23, permissions are granted at
        // install time, so the action starts directly.
        PhotoDialog.PhotoChooseListener listener = new PhotoDialog.PhotoChooseListener() {
            @Override
            public void onPhotoChoose(boolean camera, int index) {
                if (camera) {//点击了拍照
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED
                                &&
                                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED) {
                            takePhoto();
                        } else {
                            // The toast appears together with the system prompt, before the user
                            // has answered it.
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA);
                            showToast("\u4f7f\u7528\u76f8\u673a\u53ca\u5b58\u50a8\u6743\u9650\u88ab\u7981\u6b62\uff0c\u8bf7\u624b\u52a8\u6253\u5f00");
                        }
                    } else {
                        takePhoto();
                    }
                } else {//点击了相册
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            showToast("\u8bbf\u95ee\u76f8\u518c\u6743\u9650\u88ab\u7981\u6b62\uff0c\u8bf7\u624b\u52a8\u6253\u5f00");
                        } else {
                            pickFromAlbum();
                        }
                    } else {
                        pickFromAlbum();
                    }
                }
            }
        };
        // After show(), the window width is set to the screen width in pixels, for example 1080 on
        // a 1080-pixel-wide display, and setAttributes applies it. Combined with BOTTOM gravity,
        // this makes the dialog span the bottom edge.
        PhotoDialog dialog = new PhotoDialog(getActivity(), listener, R.style.auth_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PickerDialog);
        dialog.show();
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.widthPixels;
        dialog.getWindow().setAttributes(p); // 设置生效
    }

    private void takePhoto() {
        // Requires mounted external storage; otherwise only a toast is shown and the camera is not
        // opened.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent openCameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // Inserts an empty image row and hands its Uri to the camera as EXTRA_OUTPUT, so the
            // full-size photo is written there. The REQUEST_CAMERA branch of onActivityResult
            // later resolves this Uri back to a file path.
            photoUri = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(openCameraIntent, REQUEST_CAMERA);
        } else {
            showToast("\u5185\u5b58\u5361\u4e0d\u5b58\u5728");
        }

    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        // The picked image's Uri comes back as the data of the result Intent and is handled in the
        // REQUEST_PICK branch.
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in initView, so countdown broadcasts update the button even
        // while this fragment is paused.
        getActivity().unregisterReceiver(timerReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.logInfo("re-------" + requestCode);
        // The album request reads its single grant result and the camera request reads both (storage before Android 10 only). Code
        // 0 is the album request and REQUEST_CAMERA is the camera request.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.logInfo("\u7528\u6237\u540c\u610f-------");
                    pickFromAlbum();
                } else {
                    Logger.logInfo("\u7528\u6237\u62d2\u7edd-------");
                    showToast("\u8bf7\u6253\u5f00\u8bfb\u5199\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u8bbf\u95ee\u76f8\u518c");
                }
                break;
            case REQUEST_CAMERA:
                // At least two results are needed. On Build.VERSION_CODES.Q and later, the storage
                // result is ignored: for example, [GRANTED, DENIED] starts the camera there but
                // shows the refusal toast on older versions.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    Logger.logInfo("\u7528\u6237\u540c\u610f-------");
                    takePhoto();
                } else {
                    Logger.logInfo("\u7528\u6237\u62d2\u7edd-------");
                    showToast("\u8bf7\u6253\u5f00\u4f7f\u7528\u76f8\u673a\u53ca\u5b58\u50a8\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u5b8c\u6210\u62cd\u7167");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
                break;
        }

    }

    @Override
    public void showAuthResult(AuthModel authModel) {//上传图片成功后的回调
        // Serialises only the identity image list from the upload response into JSON. That string
        // is passed to submitAuthBasic as identityImgJson.
        String identityImgJson = new Gson().toJson(authModel.getDatas().getImglist().getIdentity());//身份证图片
        // The text fields are the values captured when submit was tapped. storeId defaults to 0,
        // and the mobile number is read again from preferences rather than taken from the field.
        presenter.submitAuthBasic(
                PrefsHelper.getInt2(getActivity(), "store", "storeId", 0),
                name,
                idNumber,
                bankId,
                cardNumber,
                identityImgJson,
                PrefsHelper.getString2(getActivity(), "USER", "mobile"),
                smsCode,
                openArea,
                openAddress
        );
    }

    @Override
    public void showAuthStatus(AuthModel returnSms) {//验证码发送成功后的回调
        showToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u81f3\u60a8\u624b\u673a\u4e0a\uff0c\u8bf7\u7559\u610f\u67e5\u6536");
        // Disabled here at once. timerReceiver then rewrites the label on each tick and re-enables
        // the button when the end action arrives.
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_33));
        getActivity().startService(timerIntent);
    }

    @Override
    public void showAuthWarning(String msg) {
        showToast(msg);
    }

    @Override
    public void showAuthMessage(String message) {
        showToast(message);
    }

    @Override
    public void showAuth(AuthModel authModel) {//提交基础信息成功后的回调
        showToast("\u63d0\u4ea4\u8ba4\u8bc1\u4fe1\u606f\u6210\u529f");
        // Stores memberState 1, which initView and selectPhoto treat as read-only if this screen
        // is opened again.
        PrefsHelper.putInt(getActivity(), "store", "memberState", 1);
        //关闭当前的activity
        App.getInstance().finishCurrentActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is the static Activity constant read through an instance. A cancelled camera,
        // pick or crop falls through without any change.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == REQUEST_PICK) {
                // The album flow crops straight from the content Uri returned by the picker.
                if (data != null && data.getData() != null) {
                    photoUri = data.getData();
                    startCrop(photoUri, REQUEST_CROP);
                } else {
                    showToast("\u56fe\u7247\u9009\u62e9\u5931\u8d25");
                }
            } else if (requestCode == REQUEST_CAMERA) {
                // Resolves photoUri to a file path through the DATA column. The loader is given no
                // projection, so it queries all columns, and loadInBackground, called directly,
                // runs on the current thread.
                String[] projection = {MediaStore.Images.Media.DATA};
                CursorLoader loader = new CursorLoader(getActivity(), photoUri, null, null, null, null);
                Cursor cursor = loader.loadInBackground();
                if (cursor != null) {
                    int column_index = cursor
                            .getColumnIndexOrThrow(projection[0]);
                    cursor.moveToFirst();
                    photoPath = cursor.getString(column_index);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        cursor.close();
                    }
                }
                if (photoPath != null) {
                    // The crop is fed a file Uri built from that path rather than the MediaStore
                    // Uri.
                    photoUri = Uri.fromFile(new File(photoPath));
                    Logger.logInfo("photoUri---------" + photoUri);
                    try {
                        startCrop(photoUri, REQUEST_CROP);
                    } catch (Exception e) {
                        Logger.logInfo(e.toString());
                    }
                } else {
                    Toast.makeText(getActivity(), "\u56fe\u7247\u9009\u62e9\u5931\u8d25", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == REQUEST_CROP) {
                // At this point photoPath is the slot file chosen by startCrop, so decoding it
                // yields the cropped image. If decoding returns null, nothing changes and the slot
                // stays marked "0".
                if (photoUri != null) {
                    Logger.logInfo("picPath 2---------" + photoPath);
                    Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                    File file1 = new File(photoPath);
                    if (bitmap != null) {
                        // The loop acts only when i == photoIndex. For example, photoIndex 2
                        // updates ivList[1] and llList[1] and sets uploadFlags[1] to "1" by
                        // removing and re-adding the entry, which keeps the list at three entries.
                        for (int i = 1; i < 4; i++) {
                            if (i == photoIndex) {
                                ivList.get(i - 1).setImageBitmap(bitmap);
                                ivList.get(i - 1).setVisibility(View.VISIBLE);
                                llList.get(i - 1).setVisibility(View.GONE);
                                uploadFlags.remove(i-1);
                                uploadFlags.add(i-1,"1");
                            }
                        }
                    }
                }
            }
        }
    }

    private void startCrop(Uri uri, int requestCode) {
        // Uses the implicit crop action with extras that ask for a square 1:1 crop of imageSize by
        // imageSize pixels. The result is written as PNG to EXTRA_OUTPUT rather than returned in
        // the Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true); //黑边
        intent.putExtra("scaleUpIfNeeded", true); //黑边
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", imageSize);
        intent.putExtra("outputY", imageSize);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", false); // face detection
        intent.putExtra("return-data", false);
        //设置文件存储
        if (photoIndex==1){//第1种图片就存1的地址
            // Slot 1 maps to identitypositive.png, slot 2 to identityotherside.png and any other
            // value to identityhold.png, matching the files the submit handler uploads. photoPath
            // is set here so that the REQUEST_CROP branch decodes the same file.
            photoPath = StorageDirs.personalAuthDir + "/identitypositive.png";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + photoPath));
        }else if (photoIndex==2){
            photoPath = StorageDirs.personalAuthDir + "/identityotherside.png";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + photoPath));
        }else {
            photoPath =StorageDirs.personalAuthDir+"/identityhold.png";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + photoPath));
        }
        // Both call sites pass REQUEST_CROP, so the result always arrives in the crop branch of
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the DATA column from the first row of a managed query on uri and returns it as a path.
     */
    private String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Updates tvGetCode for each countdown broadcast. IN_RUNNING keeps the button disabled,
     * colours it, and shows the time extra followed by a suffix. END_RUNNING re-enables the button
     * and restores its label and grey colour.
     */
    private final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.rennofen.store.IN_RUNNING":
                    // Only the first tick after the countdown starts actually changes the enabled
                    // state, if showAuthStatus has not already done so.
                    if (tvGetCode.isEnabled()) {
                        tvGetCode.setEnabled(false);
                    }
                    tvGetCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_e03f78));
                    tvGetCode.setText(intent.getStringExtra("time") + "\u79d2\u540e\u91cd\u53d1");
                    break;

                case "com.rennofen.store.END_RUNNING":
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                    tvGetCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_33));
                    break;
            }
        }
    };

    private static IntentFilter createReceiverFilter() {
        final IntentFilter receiverFilter = new IntentFilter();
        // These two actions are exactly the cases handled by timerReceiver's switch.
        receiverFilter.addAction("com.rennofen.store.IN_RUNNING");
        receiverFilter.addAction("com.rennofen.store.END_RUNNING");
        return receiverFilter;
    }

}
