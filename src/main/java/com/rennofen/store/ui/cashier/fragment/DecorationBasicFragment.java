/*
 * Edits a store's basic decoration, which is a logo, three header images and an introduction text,
 * and uploads them together as one multipart form. Current values arrive through an event
 * subscribed in initView; the handler fills the views, keeps the URLs in storeVisualImg and
 * headImgUrls, and caches them in preferences. Tapping an image stores its slot in imageIndex and
 * opens a camera/gallery dialog. The chosen picture goes through the system cropper, and the
 * cropped file at picPath becomes that slot's upload part. On submit, any slot that was not
 * re-picked is filled from the image loader's disk cache, and the four parts plus the replaced
 * URLs are sent to the presenter.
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.DecorationPresenter;
import com.rennofen.store.view.StoreDecorationView;
import com.rennofen.store.mvp.model.StoreDecorationModel;
import com.rennofen.store.mvp.model.StoreLoadedImageModel;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.widget.dialog.PhotoDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.functions.Action1;

/**
 * 店铺装修-基本信息
 */

public class DecorationBasicFragment extends PresenterFragment<DecorationPresenter> implements StoreDecorationView {

    @Bind(R.id.image0IV)
    ImageView image0IV;
    @Bind(R.id.image1IV)
    ImageView image1IV;
    @Bind(R.id.image2IV)
    ImageView image2IV;
    @Bind(R.id.image3IV)
    ImageView image3IV;
    @Bind(R.id.storeIntroduceTV)
    EditText storeIntroduceTV;
    private RxBusSubscriber eventManager;

    /**
     * Stays -1 until an image is tapped, then holds 0 for the logo or 1–3 for the header images.
     * It is read again by cropImage and by the crop result, so a tap made before a crop returns
     * changes which slot receives that crop.
     */
    private int imageIndex = -1;//图片下标
    /**
     * Holds the file path found after a camera capture, then setImageName overwrites it with the
     * crop output path; the crop result decodes and uploads whatever this path holds.
     */
    private String picPath;
    /**
     * Uri of the image in progress: the new MediaStore row created for the camera, the picked
     * gallery item, or the file Uri built from the camera path.
     */
    private Uri photoUri;
    public static final int REQUEST_CAPTURE = 1;//摄影
    public static final int REQUEST_PICK = 2;//选择相册
    private static final int REQUEST_CROP = 3;//裁剪图片

    /**
     * One upload part per slot; null means the slot has no file yet. part0 uses the form name
     * twoList and parts 1–3 use oneList.
     */
    private MultipartBody.Part part0, part1, part2, part3;
    /**
     * Header image URLs from the load event; entry i belongs to image(i+1)IV. It is empty until
     * that event arrives.
     */
    private String[] headImgUrls = new String[( 0 )];
    /**
     * URLs of server images that a new crop replaced. Because it is a set, cropping the same slot
     * twice adds its URL only once; submit joins it into oldFileName.
     */
    private HashSet<String> fileNames = new HashSet<>();
    private String storeVisualImg;
    /**
     * Comma-joined fileNames. It is assigned only when the set is non-empty, so otherwise it keeps
     * any earlier value.
     */
    private String oldFileName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_decoration_basic;
    }

    /**
     * Names are passed with a leading slash, e.g. "/storeLogo" gives decorationDir +
     * "/storeLogo.png".
     */
    private void setImageName(String name) {
        picPath = StorageDirs.decorationDir + name + ".png";
    }

    @Override
    protected DecorationPresenter createPresenter() {
        return new DecorationPresenter(this);
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        // The subscription made here is released in onDestroy.
        eventManager = new RxBusSubscriber();
        eventManager.subscribe("EVENT_GET_DECORATION_IMG_SUCCESS", new Action1<StoreLoadedImageModel>() {
            @Override
            public void call(StoreLoadedImageModel imageModel) {
                if (imageModel != null) {
                    String headJson = imageModel.headImgJson;
                    if (!TextUtils.isEmpty(headJson)) {

                        // The array text is stripped to a plain list and split, not parsed; e.g.
                        // "[u1, u2, u3]" becomes "u1,u2,u3" and then three entries.
                        headImgUrls = headJson.trim().replace(" ", "").replace("[", "").replace("]", "").split(",");
                        // Header URL k is shown in image(k+1)IV. With fewer than three URLs the
                        // remaining views keep their current content.
                        if (headImgUrls.length > 0) {
                            ImageLoader.getInstance().displayImage(headImgUrls[0], image1IV, App.imageLoaderConfig);
                        }
                        if (headImgUrls.length > 1) {
                            ImageLoader.getInstance().displayImage(headImgUrls[1], image2IV, App.imageLoaderConfig);
                        }
                        if (headImgUrls.length > 2) {
                            ImageLoader.getInstance().displayImage(headImgUrls[2], image3IV, App.imageLoaderConfig);
                        }
                        // Preferences get the list without spaces or brackets. This is the same
                        // format that showImages writes after a submit.
                        PrefsHelper.putHeadImgJson(getActivity(), headJson.replace(" ", "").replace("[", "").replace("]", ""));
                    }

                    String storeLogo = imageModel.storeVisualImg;
                    if (!TextUtils.isEmpty(storeLogo)) {
                        storeVisualImg = storeLogo;
                        ImageLoader.getInstance().displayImage(storeLogo, image0IV, App.imageLoaderConfig);
                        PrefsHelper.putStoreVisualImg(getActivity(), storeLogo.trim().replace(" ", ""));
                    }

                    // setText runs even when storeIntroduce is null, while the stored preference
                    // falls back to an empty string.
                    storeIntroduceTV.setText(imageModel.storeIntroduce);
                    PrefsHelper.putStoreIntroduce(getActivity(), imageModel.storeIntroduce == null ? "" : imageModel.storeIntroduce.trim());
                }
            }
        });
        // Creates the directory that setImageName points crop output into, before any crop can
        // write there.
        StorageDirs.ensureDecorationDir();
    }

    @OnClick({R.id.image0IV, R.id.image1IV, R.id.image2IV, R.id.image3IV, R.id.submitBT})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // An image tap only records the slot and opens the dialog; the slot is used later, when
        // the crop result comes back.
        switch (v.getId()) {
            case R.id.image0IV:
                imageIndex = 0;
                showPickDialog();
                break;
            case R.id.image1IV:
                imageIndex = 1;
                showPickDialog();
                break;
            case R.id.image2IV:
                imageIndex = 2;
                showPickDialog();
                break;
            case R.id.image3IV:
                imageIndex = 3;
                showPickDialog();
                break;
            case R.id.submitBT:
                // 未重新选择的图片使用磁盘缓存中的文件
                if (part0 == null) {
                    if (!TextUtils.isEmpty(storeVisualImg)) {
                        // The loader's disk cache is keyed by URL. The cached file's name gets
                        // ".png" appended for the upload name, while a freshly cropped file's name
                        // already ends in .png.
                        File tempFile = ImageLoader.getInstance().getDiskCache().get(storeVisualImg);
                        part0 = MultipartBody.Part.createFormData("twoList", tempFile.getName() + ".png", RequestBody.create(MediaType.parse("multipart/form-data"), tempFile));
                    }
                }
                if (part1 == null) {
                    // A header slot can be filled from cache only if the load event supplied a URL
                    // at that index.
                    if (headImgUrls != null && headImgUrls.length > 0) {
                        File tempFile = ImageLoader.getInstance().getDiskCache().get(headImgUrls[0]);
                        part1 = MultipartBody.Part.createFormData("oneList", tempFile.getName() + ".png", RequestBody.create(MediaType.parse("multipart/form-data"), tempFile));
                    }
                }
                if (part2 == null) {
                    if (headImgUrls != null && headImgUrls.length > 1) {
                        File tempFile = ImageLoader.getInstance().getDiskCache().get(headImgUrls[1]);
                        part2 = MultipartBody.Part.createFormData("oneList", tempFile.getName() + ".png", RequestBody.create(MediaType.parse("multipart/form-data"), tempFile));
                    }
                }
                if (part3 == null) {
                    if (headImgUrls != null && headImgUrls.length > 2) {
                        File tempFile = ImageLoader.getInstance().getDiskCache().get(headImgUrls[2]);
                        part3 = MultipartBody.Part.createFormData("oneList", tempFile.getName() + ".png", RequestBody.create(MediaType.parse("multipart/form-data"), tempFile));
                    }
                }
                // Logs which of the four slots still has no part, whether from a crop or from the
                // cache.
                if (part0 == null) {
                    Logger.logInfo("---part0 IS NULL ");
                }
                if (part1 == null) {
                    Logger.logInfo("---part1 IS NULL ");
                }
                if (part2 == null) {
                    Logger.logInfo("---part2 IS NULL ");
                }
                if (part3 == null) {
                    Logger.logInfo("---part3 IS NULL ");
                }
                // All four slots must have a part; otherwise only a toast is shown and nothing is
                // sent. Parts built from the cache above stay set for the next attempt.
                if (part0 == null || part1 == null || part2 == null || part3 == null) {
                    Toast.makeText(context, "\u6240\u6709\u7167\u7247\u90fd\u9700\u8981\u4e0a\u4f20", Toast.LENGTH_SHORT).show();
                } else {
                    showError("\u4e0a\u4f20\u7167\u7247\u4e2d...");
                    //构建body
                    Iterator<String> iterator = fileNames.iterator();
                    // Joins the replaced URLs with commas and cuts the trailing one; e.g. a set
                    // holding u1 and u2 gives "u1,u2". HashSet iteration order is not fixed, so
                    // the order may differ.
                    StringBuilder oldNames = new StringBuilder();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        oldNames.append(name).append(",");
                    }
                    String names = oldNames.toString();
                    if (!TextUtils.isEmpty(names) && names.endsWith(",")) {
                        oldFileName = names.substring(0, names.length() - 1);
                    }
                    Logger.logInfo("---oldFileName:" + oldFileName);

                    // The logo part is added first, then the three header parts in slot order.
                    // Only the resulting parts list is handed to the presenter.
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addPart(part0)
                            .addPart(part1)
                            .addPart(part2)
                            .addPart(part3);
                    // oldFileName is added only when some server image was replaced.
                    if (!TextUtils.isEmpty(oldFileName)) {
                        builder.addFormDataPart("oldFileName", oldFileName);
                    }
                    presenter.submitDecoration(builder.build().parts());
                }
                break;
        }
    }


    private void showPickDialog() {
        // Gallery needs storage permission, and camera needs both camera and storage permission.
        // On API 23 and above, a missing permission triggers a request (code 0 for gallery, 1 for
        // camera) plus a toast, and the picker is not opened in that call.
        PhotoDialog.PhotoChooseListener pickerListener = new PhotoDialog.PhotoChooseListener() {
            @Override
            public void onPhotoChoose(boolean isCameraPick, int index) {
                if (!isCameraPick) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        int storagePermissionStatus = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (storagePermissionStatus != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            showToast("\u8bbf\u95ee\u76f8\u518c\u6743\u9650\u88ab\u7981\u6b62\uff0c\u8bf7\u624b\u52a8\u6253\u5f00");
                        } else {
                            openGallery();
                        }
                    } else {
                        openGallery();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        int cameraPermissionCode = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                        int storagePermissionCode = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (cameraPermissionCode == PackageManager.PERMISSION_GRANTED &&
                                storagePermissionCode == PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            showToast("\u4f7f\u7528\u76f8\u673a\u53ca\u5b58\u50a8\u6743\u9650\u88ab\u7981\u6b62\uff0c\u8bf7\u624b\u52a8\u6253\u5f00");
                        }
                    } else {
                        openCamera();
                    }
                }
            }
        };
        // The dialog is anchored to the bottom with the picker animation.
        PhotoDialog statusDialog = new PhotoDialog(getActivity(), pickerListener, R.style.auth_dialog);
        Window window = statusDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.PickerDialog);
        }
        statusDialog.show();
        // The width is applied after show() and set to the full screen width taken from the
        // activity's display metrics.
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = statusDialog.getWindow().getAttributes();
        p.width = d.widthPixels;
        statusDialog.getWindow().setAttributes(p);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // 判断存储卡是否可以用，可用进行存储
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The camera writes into a new, empty MediaStore row. Its Uri is kept in photoUri so
            // the capture result can look up the file path; if storage is not mounted, nothing is
            // started.
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            photoUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // 指定照片保存路径
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(cameraIntent, REQUEST_CAPTURE);
        }
    }

    /**
     * 进入相册
     */
    private void openGallery() {
        // The picked item's Uri comes back in the result data and is handled under REQUEST_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, is ignored and leaves the existing
        // parts unchanged.
        if (resultCode == Activity.RESULT_OK) {

            // A gallery pick is cropped straight from its content Uri, with no file path lookup.
            if (requestCode == REQUEST_PICK) {
                if (data != null && data.getData() != null) {
                    photoUri = data.getData();
                    cropImage(photoUri, REQUEST_CROP);
                } else {
                    showToast("\u56fe\u7247\u9009\u62e9\u5931\u8d25");
                }
            } else if (requestCode == REQUEST_CAPTURE) {
                // 从相机返回的数据
                String[] proj = {MediaStore.Images.Media.DATA};
                // 从系统表中查询指定Uri对应的照片
                CursorLoader loader = new CursorLoader(getActivity(), photoUri, null, null, null, null);
                // Calling loadInBackground directly runs the query on the current thread; it reads
                // the file path of the camera's MediaStore row into picPath.
                Cursor cursor = loader.loadInBackground();
                if (null != cursor) {
                    // 获取列索引
                    int columnIndex = cursor.getColumnIndexOrThrow(proj[0]);
                    // 将光标移动到开头
                    cursor.moveToFirst();
                    //获取图片路径
                    picPath = cursor.getString(columnIndex);
                }
                // The file path is turned into a file Uri for the cropper, and any exception while
                // starting the crop is only logged.
                if (picPath != null) {
                    // 裁剪照片
                    photoUri = Uri.fromFile(new File(picPath));
                    Logger.logInfo("photoUri---------" + photoUri);
                    try {
                        cropImage(photoUri, REQUEST_CROP);
                    } catch (Exception e) {
                        Logger.logInfo(e.toString());
                    }
                } else {
                    showToast("\u56fe\u7247\u9009\u62e9\u5931\u8d25");
                }

            } else if (requestCode == REQUEST_CROP) {
                // The cropper writes to the picPath set in cropImage, so that file is decoded and
                // uploaded rather than the result data. If decoding returns null, the slot stays
                // unchanged.
                if (photoUri != null) {
                    Logger.logInfo("picPath 2---------" + picPath);
                    Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                    if (bitmap != null) {
                        // show
                        switch (imageIndex) {
                            case 0:
                                image0IV.setImageBitmap(bitmap);
                                File tempFile = new File(picPath);
                                part0 = MultipartBody.Part.createFormData("twoList", tempFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), tempFile));
                                if (!TextUtils.isEmpty(storeVisualImg)) {
                                    fileNames.add(storeVisualImg);
                                }
                                break;
                            case 1:
                                image1IV.setImageBitmap(bitmap);
                                File tempFile1 = new File(picPath);
                                part1 = MultipartBody.Part.createFormData("oneList", tempFile1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), tempFile1));
                                // Adds the URL only when the load event supplied one at index 0.
                                if (headImgUrls.length > 0) {
                                    if (!TextUtils.isEmpty(headImgUrls[0])) {
                                        fileNames.add(headImgUrls[0]);
                                    }
                                }
                                break;
                            case 2:
                                image2IV.setImageBitmap(bitmap);
                                File tempFile2 = new File(picPath);
                                part2 = MultipartBody.Part.createFormData("oneList", tempFile2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), tempFile2));
                                if (headImgUrls.length > 1) {
                                    if (!TextUtils.isEmpty(headImgUrls[1])) {
                                        fileNames.add(headImgUrls[1]);
                                    }
                                }
                                break;
                            case 3:
                                image3IV.setImageBitmap(bitmap);
                                File tempFile3 = new File(picPath);
                                part3 = MultipartBody.Part.createFormData("oneList", tempFile3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), tempFile3));
                                if (headImgUrls.length > 2) {
                                    if (!TextUtils.isEmpty(headImgUrls[2])) {
                                        fileNames.add(headImgUrls[2]);
                                    }
                                }
                                break;
                            // With imageIndex still -1, nothing is shown or stored.
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 通过 uri 调用系统裁剪进行图片剪切
     *
     * @param uri        要裁剪的图片Uri
     * @param requestNum 要求返回数据的请求值
     */
    private void cropImage(Uri uri, int requestNum) {
        // Uses the system crop intent, with output written to a file instead of returned as data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        // The logo is cropped to a 1:1 square of 186×186; header images are cropped to 375×186,
        // with the aspect equal to the output size.
        if (imageIndex == 0) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 186);
            intent.putExtra("outputY", 186);
        } else {
            intent.putExtra("aspectX", 375);
            intent.putExtra("aspectY", 186);
            intent.putExtra("outputX", 375);
            intent.putExtra("outputY", 186);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        // Each slot writes to its own fixed file, e.g. slot 2 writes to decorationDir +
        // "/headBasicTwo.png", so re-cropping a slot overwrites its earlier file.
        switch (imageIndex) {
            case 0:
                setImageName("/storeLogo");
                break;
            case 1:
                setImageName("/headBasicOne");
                break;
            case 2:
                setImageName("/headBasicTwo");
                break;
            case 3:
                setImageName("/headBasicThree");
                break;
            default:
                break;
        }
        // picPath was just set above, so the crop result reads the same file the cropper writes.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + picPath));
        startActivityForResult(intent, requestNum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the event subscription created in initView.
        eventManager.release();
    }


    @Override
    public void showImages(StoreDecorationModel.Imglist response) {
        // Runs after a submit succeeds. It stores in preferences the returned logo URL (the first
        // entry of getTwo), the header list and the current introduction text, in the same format
        // the load event writes.
        dismissLoadingDialog();
        Toast.makeText(context, "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT).show();
        if (response.getTwo() != null) {
            if (response.getTwo().get(0) != null) {
                PrefsHelper.putStoreVisualImg(getActivity(), ((String) response.getTwo().get(0)).trim().replace(" ", ""));
            }
        }
        if (response.getOne() != null) {
            // The header list is stored from its toString with spaces and brackets removed; e.g.
            // text "[u1, u2]" is stored as "u1,u2".
            PrefsHelper.putHeadImgJson(getActivity(), response.getOne().toString().trim().replace(" ", "").replace("[", "").replace("]", ""));
        }
        PrefsHelper.putStoreIntroduce(getActivity(), storeIntroduceTV.getText().toString().trim());
    }

    @Override
    public void showDecorationMessage(String msg) {
        // Only dismisses the loading dialog; msg is not shown.
        dismissLoadingDialog();
    }
}
