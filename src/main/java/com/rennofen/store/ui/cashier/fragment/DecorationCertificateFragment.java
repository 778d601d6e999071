/*
 * Lets a store manage its honour certificate images and sends them with the rest of the store
 * decoration data. Images already on the server arrive through an RxBus event as a comma-separated
 * URL list. New images come from the camera or the gallery, pass through the system crop screen
 * and are kept in the adapter as local file paths. On submit, values from the two earlier
 * decoration pages are first checked in PrefsHelper. If any image was added or deleted, every
 * image is uploaded through loadStoreDecoration; otherwise the form goes out at once with the
 * stored list. decorateId decides whether the form is sent as a new record or as an update.
 */
package com.rennofen.store.ui.cashier.fragment;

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
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.StoreDecorationPresenter;
import com.rennofen.store.view.StoreDecorationEditView;
import com.rennofen.store.mvp.model.StoreDecorationModel;
import com.rennofen.store.mvp.model.StoreLoadedImageModel;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.widget.dialog.PhotoDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.functions.Action1;

/**
 * 荣誉资质
 */
public class DecorationCertificateFragment extends PresenterFragment<StoreDecorationPresenter> implements StoreDecorationEditView {
    /**
     * Request code for the camera intent, also reused as the permission request code when asking
     * for camera and storage access.
     */
    public static final int REQUEST_CAPTURE = 1;
    /**
     * Request code for the gallery picker, whose result goes straight on to cropping.
     */
    public static final int REQUEST_PICK = 2;
    /**
     * Request code for the crop screen, whose output file is whatever imagePath holds when the
     * crop starts.
     */
    private static final int REQUEST_CROP = 3;
    @Bind(R.id.selectedIV)
    ImageView selectedIV;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initView over imagePaths; its data list is the one that submit and deletes work
     * from.
     */
    private DecorationImageAdapter imageAdapter;
    /**
     * Replaced as a whole by the load event and appended to after each successful crop.
     */
    private   List<String> imagePaths = new ArrayList<>();  //图片路径列表
    /**
     * Holds the camera file's path right after capture, is then overwritten by setCropUri with the
     * crop output path, and after REQUEST_CROP names the file that is decoded and added to the
     * list.
     */
    private String imagePath;                            //单图片裁剪,保存路径
    /**
     * First the MediaStore URI the camera writes into, then the picked or captured image handed to
     * the crop screen; crop results are ignored while it is null.
     */
    private Uri photoUri;
    private RxBusSubscriber rxBus;
    /**
     * Stays null until the load event supplies a non-empty id. While it is empty, submits go
     * through uploadStoreImages; otherwise they go through submitStoreInfo with the id added.
     */
    private  String decorateId;
    private StoreLoadedImageModel loadedImageModel;
    /**
     * Set to true by a successful crop or by any delete, and never set back to false here; while
     * true, submit uploads all images before anything else.
     */
    private boolean imageChanged = false;  //是否有图片修改
    /**
     * Remote URLs removed from the list; as a set it drops repeats, and submit joins its entries
     * into the oldFileName part.
     */
    private HashSet<String> deletedUrls = new HashSet<>();
    /**
     * Holds the comma-joined deletedUrls, built at submit time.
     */
    private String oldFileNames;   //已上传的图片需要删除

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_decoration_certificate;
    }

    @Override
    protected StoreDecorationPresenter createPresenter() {
        return new StoreDecorationPresenter(this);
    }

    /**
     * Registers the load-event handler, sets up a two-column vertical staggered grid with the
     * adapter over imagePaths, and makes sure the decoration directory exists for the crop output
     * files.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        rxBus = new RxBusSubscriber();
        // An empty honorImgJson leaves the current list as it is; a non-empty one such as "u1,u2"
        // becomes the new list [u1, u2] for both imagePaths and the adapter.
        rxBus.subscribe("EVENT_GET_DECORATION_IMG_SUCCESS", new Action1<StoreLoadedImageModel>() {
            @Override
            public void call(StoreLoadedImageModel storeLoadedImageModel) {
                loadedImageModel = storeLoadedImageModel;
                //初始化适配器和图片列表
                if (!TextUtils.isEmpty(loadedImageModel.honorImgJson)) {
                    List<String> stringList = Arrays.asList(loadedImageModel.honorImgJson.split(","));
                    // Copying into an ArrayList is required because Arrays.asList returns a
                    // fixed-size list, and the later add after a crop would throw on it.
                    imagePaths = new ArrayList<>(stringList);
                    imageAdapter.setData(imagePaths);
                    imageAdapter.notifyDataSetChanged();
                }
                if (!TextUtils.isEmpty(loadedImageModel.decorateId)) {
                    decorateId = loadedImageModel.decorateId;
                }
            }
        });
        //初始化界面
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        imageAdapter = new DecorationImageAdapter(imagePaths);
        recyclerview.setAdapter(imageAdapter);

        StorageDirs.ensureDecorationDir();
    }

    /**
     * The picker row opens the photo dialog. The submit button checks the other pages, shows a
     * loading dialog and starts one of three request paths.
     */
    @Override
    @OnClick({R.id.selectedLL, R.id.submitBT})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.selectedLL:
                showPhotoPickDialog();
                break;
            case R.id.submitBT:
                // The store visual image and the head image come from the basic info page. If
                // either is empty, submission stops with a toast before any loading dialog is
                // shown.
                if (TextUtils.isEmpty(PrefsHelper.getStoreVisualImg(getActivity())) ||
                        TextUtils.isEmpty(PrefsHelper.getHeadImgJson(getActivity()))) {
                    Toast.makeText(context, "请先完善门店基础信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Front, indoor and spa images come from the in-store photos page and are required
                // in the same way.
                if (TextUtils.isEmpty(PrefsHelper.getFrontImgJson(getActivity())) || TextUtils.isEmpty(PrefsHelper.getIndoorImgJson(getActivity()))
                        || TextUtils.isEmpty(PrefsHelper.getSpaImgJson(getActivity()))) {
                    Toast.makeText(context, "请先完善店内照片页面信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoading("操作中...",true);
                // Any added or deleted image forces every listed image to be uploaded again, not
                // just the new ones.
                if (imageChanged) {
                    Logger.logInfo("*** honorImg List ***"+ imagePaths.toString());
                    Logger.logInfo("*** adapter list ***"+ imageAdapter.getData().toString());
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    List<String> confirmImgList;   //最后提交的honorImgJson
                    // The adapter's data is the list that gets submitted, because deletes go
                    // through the adapter; imagePaths is only logged beside it.
                    confirmImgList = imageAdapter.getData();
                    // Every entry becomes one part under the same field name oneList, in list
                    // order.
                    for (String path : confirmImgList) {
                        Logger.logInfo("---荣誉执照---path:" + path);
                        // An empty or non-http entry is a local crop file. A remote entry is
                        // re-sent from the file that ImageLoader.getInstance().getDiskCache() returns for its
                        // URL, with ".png" added to the file name.
                        if (TextUtils.isEmpty(path) || !path.startsWith("http")) {
                            File logoFile = new File(path);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), logoFile);
                            builder.addPart(MultipartBody.Part.createFormData("oneList", logoFile.getName(), fileBody));
                        } else { //网络图片
                            File file = ImageLoader.getInstance().getDiskCache().get(path);
                            builder.addPart(MultipartBody.Part.createFormData("oneList", file.getName() + ".png", RequestBody.create(MediaType.parse("multipart/form-data"), file)));
                        }
                    }
                    //如果有已存储的图片被删除
                    Iterator<String> iterator = deletedUrls.iterator();
                    StringBuilder oldFileNamesBuilder = new StringBuilder();
                    while (iterator.hasNext()) {
                        String str = iterator.next();
                        oldFileNamesBuilder.append(str);
                        oldFileNamesBuilder.append(",");
                    }
                    String imgNames = oldFileNamesBuilder.toString();
                    if (!TextUtils.isEmpty(imgNames) && imgNames.endsWith(",")) {
                        oldFileNames = imgNames.substring(0, imgNames.length() - 1);
                    }
                    if (!TextUtils.isEmpty(oldFileNames)) {
                        builder.addFormDataPart("oldFileName", oldFileNames);
                        Logger.logInfo("---oldFileName:" + oldFileNames);
                    }
                    // Only the list of parts is handed to the presenter, not a built request body.
                    presenter.loadStoreDecoration(builder.build().parts());
                } else {
                    //提交门店装修信息
                    String honorImg = loadedImageModel != null && loadedImageModel.honorImgJson != null ? loadedImageModel.honorImgJson : "";
                    // Every value except honorImgJson comes from PrefsHelper. Spaces are stripped
                    // from the image list, so "u1, u2" becomes "u1,u2".
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("storeId", PrefsHelper.getStoreId(getActivity()))
                            .addFormDataPart("storeVisualImg", PrefsHelper.getStoreVisualImg(getActivity()))
                            .addFormDataPart("headImgJson", PrefsHelper.getHeadImgJson(getActivity()))
                            .addFormDataPart("storeIntroduce", PrefsHelper.getStoreIntroduce(getActivity()))
                            .addFormDataPart("frontImgJson", PrefsHelper.getFrontImgJson(getActivity()))
                            .addFormDataPart("indoorImgJson", PrefsHelper.getIndoorImgJson(getActivity()))
                            .addFormDataPart("spaImgJson", PrefsHelper.getSpaImgJson(getActivity()))
                            .addFormDataPart("honorImgJson", honorImg.replace(" ", ""));
                    if (TextUtils.isEmpty(decorateId)) {       //提交表单
                        presenter.uploadStoreImages(builder.build().parts());
                        Logger.logInfo("----------------------------------------现在开始 发布 装修----------------------------------------");
                    } else {                                  //修改更新
                        // decorateId is added before build so that it is among the parts passed
                        // on.
                        builder.addFormDataPart("decorateId", decorateId);
                        presenter.submitStoreInfo(builder.build().parts());
                        Logger.logInfo("----------------------------------------现在开始 更新 装修----------------------------------------");
                    }
                }
                break;
        }
    }

    /**
     * Any error ends the whole screen: the loading dialog closes, the message is shown and the
     * hosting activity finishes.
     */
    @Override
    public void showEditError(String message) {
        dismissLoadingDialog();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * Shows the message in a toast and keeps the screen open.
     */
    @Override
    public void showEditMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the same form as the unchanged-image path of submit, but takes honorImgJson from the
     * received list and strips spaces from every image list. If getOne() prints as "[a, b]",
     * removing the brackets gives "a, b", and removing the spaces gives "a,b".
     */
    @Override
    public void showEditImages(StoreDecorationModel.Imglist imglist) {
        //提交门店装修信息
        String honorImg = imglist.getOne().toString().replace("[", "");
        honorImg = honorImg.replace("]", "");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("storeId", PrefsHelper.getStoreId(getActivity()))
                .addFormDataPart("storeVisualImg", PrefsHelper.getStoreVisualImg(getActivity()).replace(" ", ""))
                .addFormDataPart("headImgJson", PrefsHelper.getHeadImgJson(getActivity()).replace(" ", ""))
                .addFormDataPart("storeIntroduce", PrefsHelper.getStoreIntroduce(getActivity()))
                .addFormDataPart("frontImgJson", PrefsHelper.getFrontImgJson(getActivity()).replace(" ", ""))
                .addFormDataPart("indoorImgJson", PrefsHelper.getIndoorImgJson(getActivity()).replace(" ", ""))
                .addFormDataPart("spaImgJson", PrefsHelper.getSpaImgJson(getActivity()).replace(" ", ""))
                .addFormDataPart("honorImgJson", honorImg.replace(" ", ""));
        // Uses the same create-or-update choice as onClick, based on whether decorateId is set.
        if (TextUtils.isEmpty(decorateId)) {       //提交表单
            presenter.uploadStoreImages(builder.build().parts());
            Logger.logInfo("----------------------------------------现在开始 '发布' 装修----------------------------------------");
        } else {                                  //修改更新
            builder.addFormDataPart("decorateId", decorateId);
            presenter.submitStoreInfo(builder.build().parts());
            Logger.logInfo("----------------------------------------现在开始 '更新' 装修----------------------------------------");
        }
    }

    /**
     * Runs the sequence of pick or capture, then crop, then add to the list; any result other than
     * RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A picked image's URI is cropped directly, so no file path needs to be looked up for
            // it.
            if (requestCode == REQUEST_PICK) {
                if (data != null && data.getData() != null) {
                    photoUri = data.getData();
                    startCrop(photoUri, REQUEST_CROP);
                } else {
                    showToast("图片选择失败");
                }
            } else if (requestCode == REQUEST_CAPTURE) {
                // The captured photo's file path is read from the DATA column of the MediaStore
                // row that openCamera created, then turned into a file URI for the crop screen.
                String[] fileColumn = {MediaStore.Images.Media.DATA};
                CursorLoader loader = new CursorLoader(getActivity(), photoUri, null, null, null, null);
                Cursor cursor = loader.loadInBackground();
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndexOrThrow(fileColumn[0]);
                    cursor.moveToFirst();
                    imagePath = cursor.getString(columnIndex);
                }
                if (imagePath != null) {
                    photoUri = Uri.fromFile(new File(imagePath));
                    // If the crop screen cannot be started, the failure is only logged and the
                    // user sees no message.
                    try {
                        startCrop(photoUri, REQUEST_CROP);
                    } catch (Exception e) {
                        Logger.logInfo(e.toString());
                    }
                } else {
                    showToast("图片选择失败");
                }
            } else if (requestCode == REQUEST_CROP) {
                //录入图片裁剪后的图片,用图片地址保存
                if (photoUri != null) {
                    // Decoding imagePath confirms that the crop screen wrote the file; if it did
                    // not, decodeFile returns null and nothing is added.
                    Bitmap bmp = BitmapFactory.decodeFile(imagePath);
                    if (bmp != null) {
                        imagePaths.add(imagePath);
                        imageAdapter.setData(imagePaths);
                        // The path was appended, so the new item sits at the last index, for
                        // example index 2 in a list of three.
                        imageAdapter.notifyItemInserted(imageAdapter.getData().size() - 1);
                        imageChanged = true;
                    }
                }
            }
        }
    }

    /**
     * Releases the RxBus subscription made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rxBus.release();
    }
    /**
     * 弹出选择照片对话框
     */
    private void showPhotoPickDialog() {
        // On Android 6.0 and later, the camera needs both camera and storage permission. If either
        // is missing, both are requested and a toast is shown instead of opening the camera in
        // this call. The gallery needs storage permission in the same way.
        PhotoDialog.PhotoChooseListener listener = new PhotoDialog.PhotoChooseListener() {
            @Override
            public void onPhotoChoose(boolean isCamera, int index) {
                if (isCamera) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int micDeniedMsg = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                        int readDeniedMsg = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (micDeniedMsg != PackageManager.PERMISSION_GRANTED || readDeniedMsg != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAPTURE);
                            showToast("使用相机及存储权限被禁止，请手动打开");
                        } else {
                            openCamera();
                        }
                    } else {
                        openCamera();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (writePermission != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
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
        // The dialog sits at the bottom of the screen and uses its own window animation.
        final PhotoDialog dialogToChoosePhoto = new PhotoDialog(getActivity(), listener, R.style.auth_dialog);
        Window dialogWindow = dialogToChoosePhoto.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.PickerDialog);
        }
        dialogToChoosePhoto.show();

        //获得当前窗体
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        //获得对话框当前的参数值
        WindowManager.LayoutParams p = dialogToChoosePhoto.getWindow().getAttributes();
        p.width = d.widthPixels;
        dialogToChoosePhoto.getWindow().setAttributes(p);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Does nothing when external storage is not mounted. Otherwise it inserts an empty
        // MediaStore row and keeps its URI in photoUri, so the camera writes the full photo there
        // and the REQUEST_CAPTURE branch can read its path back.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            photoUri = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAPTURE);
        }
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // Lets the user pick any image from the external MediaStore images; the result comes back
        // under REQUEST_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    private void startCrop(Uri uri, int code) {
        // Asks the system crop screen for a 1:1 crop scaled to 186 by 186 pixels, written to a
        // file rather than returned inside the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 186);
        intent.putExtra("outputY", 186);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        // setCropUri must run first, because the output URI is built from the imagePath it sets.
        setCropUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + imagePath));
        startActivityForResult(intent, code);
    }

    /**
     * Each crop gets a new file named certificate plus the current time in milliseconds with a
     * .png suffix, so earlier crops are not overwritten.
     */
    private void setCropUri() {
        imagePath = StorageDirs.decorationDir + "/certificate" + System.currentTimeMillis() + ".png";
    }

    /**
     * Shows each listed path in the grid and lets the user delete it, recording the changes in the
     * fragment's fields.
     */
    public class DecorationImageAdapter extends BaseRecyclerAdapter<String> {
        public DecorationImageAdapter(List<String> data) {
            super(data);
        }

        @Override
        public DecorationCertificateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DecorationCertificateViewHolder(inflateItemView(parent, R.layout.item_decoration_img));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Reads the entry at the holder's adapter position rather than at the position
            // argument.
            final String path = data.get(holder.getAdapterPosition());
            // An empty path leaves the image view untouched. Entries starting with http are loaded
            // through ImageLoader; all others are treated as local files.
            if (!TextUtils.isEmpty(path)) {
                if (path.startsWith("http")) {   //网络图片
                    ImageLoader.getInstance().displayImage(path, ((DecorationCertificateViewHolder) holder).selectedIV,
                            App.imageLoaderConfig);
                } else {
                    // Local entries are crop outputs of 186 by 186 pixels, decoded again on every
                    // bind.
                    Bitmap bmp = BitmapFactory.decodeFile(path);
                    ((DecorationCertificateViewHolder) holder).selectedIV.setImageBitmap(bmp);
                }
            }
            ((DecorationCertificateViewHolder) holder).deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the holder no longer has an adapter position, for example after its
                    // item was removed, the click is ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Removing an item marks the list as changed so the next submit uploads
                    // everything again. Only remote paths are recorded for deletion, because local
                    // files were never uploaded.
                    removeItem(holder.getAdapterPosition());
                    imageChanged = true;
                    if (path.startsWith("http")) { //如果删除的是已上传的图片
                        deletedUrls.add(path);
                    }
                }
            });

        }

    }

    /**
     * Holds the image and the delete icon of one grid item; the constructor binds both from the
     * item view.
     */
    public class DecorationCertificateViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.selectedIV)
        ImageView selectedIV;
        @Bind(R.id.deleteIV)
        ImageView deleteIV;

        public DecorationCertificateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
