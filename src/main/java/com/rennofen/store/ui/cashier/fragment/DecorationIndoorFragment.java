/*
 * Lets the user fill nine image slots in three groups of three, by camera or gallery followed by
 * the system crop activity, and then sends all nine together as multipart parts through the
 * presenter. Tapping a slot stores its index 1–9 in selectedIndex. startCrop later reads it to
 * choose the slot's output file, and the crop result reads it to choose which view and part to
 * fill, so it must not change during that round trip. Images already on the server arrive through
 * an event-bus subscription, which fills the three URL arrays and shows them in the slots. At
 * submit time, any slot still without a part is built from the image loader's disk cache for its
 * URL.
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
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.DecorationPresenter;
import com.rennofen.store.mvp.model.StoreDecorationModel;
import com.rennofen.store.mvp.model.StoreLoadedImageModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.view.StoreDecorationView;
import com.rennofen.store.widget.dialog.PhotoDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.functions.Action1;

/*门店装修*/

public class DecorationIndoorFragment extends PresenterFragment<DecorationPresenter> implements StoreDecorationView {

    /**
     * Slots 1–3 form the first group (form field "oneList"), 4–6 the second ("twoList") and 7–9
     * the third ("threeList"). The generated ViewBinder assigns and clears these fields.
     */
    @Bind(R.id.image1IV)
    ImageView image1IV;
    @Bind(R.id.image2IV)
    ImageView image2IV;
    @Bind(R.id.image3IV)
    ImageView image3IV;

    @Bind(R.id.image4IV)
    ImageView image4IV;
    @Bind(R.id.image5IV)
    ImageView image5IV;
    @Bind(R.id.image6IV)
    ImageView image6IV;

    @Bind(R.id.image7IV)
    ImageView image7IV;
    @Bind(R.id.image8IV)
    ImageView image8IV;
    @Bind(R.id.image9IV)
    ImageView image9IV;

    /**
     * Holds the image being worked on at each step: the new MediaStore row for the camera, the
     * picked content URI for the gallery, and then a file URI once the camera path is known. The
     * crop result is handled only if it is non-null.
     */
    private Uri photoUri;

    /**
     * REQUEST_CAMERA also serves as the request code when camera and storage permissions are
     * requested.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CROP = 3;
    /**
     * Set from the MediaStore row after a camera capture, then overwritten by startCrop with the
     * slot's crop output file. The crop branch decodes whatever path it holds last.
     */
    private String imagePath;

    private RxBusSubscriber eventBus;

    /**
     * Stays -1 until a slot is tapped. With -1, no case matches in startCrop or in the crop branch
     * of onActivityResult.
     */
    private int selectedIndex = -1;
    /**
     * Server image URLs per group, indexed like the slots. While they are empty, uploadImages
     * builds no parts from the cache.
     */
    private String[] frontImgs = new String[0];
    private String[] indoorImgs = new String[0];
    private String[] spaImgs = new String[0];
    /**
     * Server URLs of slots the user replaced with a new crop. At submit they are joined into
     * oldFileName. Being a set, replacing the same slot twice stores its URL once, and the join
     * order follows the hash order, not the order of taps.
     */
    private HashSet<String> keptFileNames = new HashSet<>();

    /**
     * 设置上传文件路径
     */
    private void setImagePath(String fileName) {
        // Example: setImagePath("/receptionOne") gives decorationDir + "/receptionOne.png"; the
        // callers supply the leading slash.
        imagePath = StorageDirs.decorationDir + fileName + ".png";
    }

    private void showPhotoDialog() {
        // On API 23 and above, the camera needs both CAMERA and WRITE_EXTERNAL_STORAGE, while the
        // gallery needs only storage (request code 0). If a permission is missing, the request and
        // a toast replace the action, so the user must tap the slot again after granting. Below
        // API 23 the action starts at once.
        PhotoDialog.PhotoChooseListener listener = new PhotoDialog.PhotoChooseListener() {

            @Override
            public void onPhotoChoose(boolean fromCamera, int nth) {
                if (fromCamera) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                        } else {
                            //申请多个权限
                            requestPermissions(new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA);
                            showToast("使用相机及存储权限被禁止，请手动打开");
                        }
                    } else {
                        openCamera();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //申请权限
                            requestPermissions(new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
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
        // The dialog is pinned to the bottom with its own animation. Its width is set to the full
        // display width only after show().
        PhotoDialog dialog = new PhotoDialog(getActivity(), listener, R.style.auth_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.PickerDialog);
        }
        dialog.show();
        // 全屏设置
        final DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = metrics.widthPixels; // 设置宽度
        dialog.getWindow().setAttributes(lp);
    }

    //打开相机
    private void openCamera() {
        // If external storage is not mounted, nothing is launched and no message is shown.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Inserting an empty ContentValues row creates a MediaStore entry. The camera writes
            // the photo to that URI, and onActivityResult later reads the file path back from the
            // same row.
            ContentValues values = new ContentValues();
            photoUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    //打开相册
    private void openGallery() {
        // ACTION_PICK on the external images collection returns a content URI in the result data,
        // which onActivityResult passes straight to startCrop.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * One part per slot, in the same grouping as the views. Null means the slot has nothing to
     * send yet. A part is set by a crop result, or by uploadImages from the cache. No code in this
     * class sets one back to null, so parts persist across submits.
     */
    private MultipartBody.Part frontPart1;

    private MultipartBody.Part frontPart2;

    private MultipartBody.Part frontPart3;

    private MultipartBody.Part indoorPart1;

    private MultipartBody.Part indoorPart2;

    private MultipartBody.Part indoorPart3;

    private MultipartBody.Part spaPart1;

    private MultipartBody.Part spaPart2;

    private MultipartBody.Part spaPart3;

    /**
     * Only assigned when keptFileNames joins to non-empty text, so otherwise it keeps its earlier
     * value.
     */
    private String oldFileName;

    /**
     * First fills, from the image loader's disk cache, each missing part whose server URL exists.
     * Index k of a group is used only when its array length is greater than k. Slots the user
     * re-cropped already have parts and are skipped. Cached files get ".png" appended to their
     * name. Next, all nine parts are required. Then the kept server URLs are joined, and the parts
     * plus the optional oldFileName go to the presenter.
     */
    private void uploadImages() {
        if (frontPart1 == null && frontImgs != null && frontImgs.length > 0) {
            // Looks up the cached file by the same URL string that displayImage used in initView.
            File file = ImageLoader.getInstance().getDiskCache().get(frontImgs[0]);
            frontPart1 = MultipartBody.Part
                    .createFormData("oneList", file.getName() + ".png",
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        if (frontPart2 == null && frontImgs != null && frontImgs.length > 1) {
            File file = ImageLoader.getInstance().getDiskCache().get(frontImgs[1]);
            frontPart2 = MultipartBody.Part
                    .createFormData("oneList", file.getName() + ".png",
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        if (frontPart3 == null && frontImgs != null && frontImgs.length > 2) {
            File file = ImageLoader.getInstance().getDiskCache().get(frontImgs[2]);
            frontPart3 = MultipartBody.Part
                    .createFormData("oneList", file.getName() + ".png",
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        if (indoorPart1 == null && indoorImgs != null && indoorImgs.length > 0) {
            File file = ImageLoader.getInstance().getDiskCache().get(indoorImgs[0]);
            indoorPart1 = MultipartBody.Part
                    .createFormData("twoList", file.getName() + ".png",
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        if (indoorPart2 == null && indoorImgs != null && indoorImgs.length > 1) {
            File file = ImageLoader.getInstance().getDiskCache().get(indoorImgs[1]);
            indoorPart2 = MultipartBody.Part
                    .createFormData("twoList", file.getName() + ".png",
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        if (indoorPart3 == null && indoorImgs != null && indoorImgs.length > 2) {
            File file = ImageLoader.getInstance().getDiskCache().get(indoorImgs[2]);
            indoorPart3 = MultipartBody.Part
                    .createFormData("twoList", file.getName() + ".png",
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        if (spaPart1 == null && spaImgs != null && spaImgs.length > 0) {
            File file = ImageLoader.getInstance().getDiskCache().get(spaImgs[0]);
            spaPart1 = MultipartBody.Part
                    .createFormData("threeList", file.getName() + ".png",
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        if (spaPart2 == null && spaImgs != null && spaImgs.length > 1) {
            File file = ImageLoader.getInstance().getDiskCache().get(spaImgs[1]);
            spaPart2 = MultipartBody.Part
                    .createFormData("threeList", file.getName() + ".png",
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        if (spaPart3 == null && spaImgs != null && spaImgs.length > 2) {
            File file = ImageLoader.getInstance().getDiskCache().get(spaImgs[2]);
            spaPart3 = MultipartBody.Part
                    .createFormData("threeList", file.getName() + ".png",
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        // Example: the server returned two URLs in the first group and slot 3 was never cropped.
        // frontPart3 stays null, so only the toast appears and no request is sent.
        if (frontPart1 == null || frontPart2 == null || frontPart3 == null || indoorPart1 == null || indoorPart2 == null || indoorPart3 == null || spaPart1 == null || spaPart2 == null || spaPart3 == null) {
            Toast.makeText(context, "所有照片都需要上传", Toast.LENGTH_SHORT).show();
            return;
        }

        // Shows progress text before building the request. showDecorationMessage and showImages
        // close the loading dialog afterwards.
        showError("上传照片中...");
        //oldFileName
        Iterator<String> it = keptFileNames.iterator();
        StringBuilder keptImagesBuilder = new StringBuilder();
        while (it.hasNext()) {
            keptImagesBuilder.append(it.next()).append(",");
        }
        String keptImages = keptImagesBuilder.toString();
        if (!TextUtils.isEmpty(keptImages) && keptImages.endsWith(",")) {
            oldFileName = keptImages.substring(0, keptImages.length() - 1);
        }

        // Only the builder's parts() list reaches the presenter. It keeps the order added: three
        // "oneList", three "twoList", three "threeList", then "oldFileName" if present.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addPart(frontPart1);
        builder.addPart(frontPart2);
        builder.addPart(frontPart3);

        builder.addPart(indoorPart1);
        builder.addPart(indoorPart2);
        builder.addPart(indoorPart3);

        builder.addPart(spaPart1);
        builder.addPart(spaPart2);
        builder.addPart(spaPart3);
        if (!TextUtils.isEmpty(oldFileName)) {
            builder.addFormDataPart("oldFileName", oldFileName);
        }

        presenter.submitDecoration(builder.build().parts());
        Logger.logInfo("---oldFileName:" + oldFileName);
    }


    //返回事件
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // There are three stages (gallery pick, camera capture, crop). Any result other than
        // RESULT_OK is ignored, which leaves the slot and its part as they were.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GALLERY) {
                if (data != null && data.getData() != null) {
                    photoUri = data.getData();
                    startCrop(photoUri, REQUEST_CROP);//处理图片，以及裁切
                } else {
                    showToast("图片选择失败");
                }
            } else if (requestCode == REQUEST_CAMERA) {
                // Reads the DATA column of the MediaStore row inserted in openCamera to get the
                // photo's file path. loadInBackground runs here on the calling thread. If the
                // cursor is null, imagePath keeps its previous value.
                String[] proj = {MediaStore.Images.Media.DATA};
                @SuppressWarnings("deprecation")
                CursorLoader loader = new CursorLoader(getActivity(), photoUri, null, null, null, null);
                Cursor cursor = loader.loadInBackground();
                if (cursor != null) {
                    int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                    cursor.moveToFirst();
                    imagePath = cursor.getString(column_index);
                }
                if (imagePath != null) {
                    photoUri = Uri.fromFile(new File(imagePath));
                    Logger.logInfo("photoUri---------" + photoUri);
                    // Any exception from launching the crop intent is only logged, so the slot
                    // stays unchanged.
                    try {
                        startCrop(photoUri, REQUEST_CROP);//处理图片，以及裁切
                    } catch (Exception e) {
                        Logger.logInfo(e.toString());
                    }
                } else {
                    showToast("图片选择失败");
                }
            } else if (requestCode == REQUEST_CROP) {// 处理图片，以及裁切
                // Decodes imagePath, which startCrop set to the slot's output file. If decoding
                // yields null, no view or part changes.
                if (photoUri != null) {
                    Logger.logInfo("picPath 2---------" + imagePath);
                    Bitmap pic = BitmapFactory.decodeFile(imagePath);
                    if (pic != null) {
                        // For the selected slot: show the cropped bitmap, replace the slot's part
                        // with the cropped file, and record the server URL that slot previously
                        // showed in keptFileNames. A slot with no server URL records nothing.
                        switch (selectedIndex) {
                            case 1:
                                image1IV.setImageBitmap(pic); //将裁剪完的图片显示出来

                                // Example: for slot 1 the file is receptionOne.png under field
                                // "oneList". Unlike the cached parts, no ".png" is appended here,
                                // since the name already ends in it.
                                File f1 = new File(imagePath);
                                frontPart1 = MultipartBody.Part
                                        .createFormData("oneList", f1.getName(),
                                                RequestBody.create(MediaType.parse("multipart/form-data"), f1));
                                if (frontImgs.length > 0 && !TextUtils.isEmpty(frontImgs[0])) {
                                    keptFileNames.add(frontImgs[0]);
                                }
                                break;
                            case 2:
                                image2IV.setImageBitmap(pic);

                                File f2 = new File(imagePath);
                                frontPart2 = MultipartBody.Part
                                        .createFormData("oneList", f2.getName(),
                                                RequestBody.create(MediaType.parse("multipart/form-data"), f2));
                                if (frontImgs.length > 1 && !TextUtils.isEmpty(frontImgs[1])) {
                                    keptFileNames.add(frontImgs[1]);
                                }
                                break;
                            case 3:
                                image3IV.setImageBitmap(pic);
                                File f3 = new File(imagePath);
                                frontPart3 = MultipartBody.Part
                                        .createFormData("oneList", f3.getName(),
                                                RequestBody.create(MediaType.parse("multipart/form-data"), f3));
                                if (frontImgs.length > 2 && !TextUtils.isEmpty(frontImgs[2])) {
                                    keptFileNames.add(frontImgs[2]);
                                }
                                break;
                            case 4:
                                image4IV.setImageBitmap(pic);
                                File f4 = new File(imagePath);
                                indoorPart1 = MultipartBody.Part
                                        .createFormData("twoList", f4.getName(),
                                                RequestBody.create(MediaType.parse("multipart/form-data"), f4));
                                if (indoorImgs.length > 0 && !TextUtils.isEmpty(indoorImgs[0])) {
                                    keptFileNames.add(indoorImgs[0]);
                                }
                                break;
                            case 5:
                                image5IV.setImageBitmap(pic);
                                File f5 = new File(imagePath);
                                indoorPart2 = MultipartBody.Part
                                        .createFormData("twoList", f5.getName(),
                                                RequestBody.create(MediaType.parse("multipart/form-data"), f5));
                                if (indoorImgs.length > 1 && !TextUtils.isEmpty(indoorImgs[1])) {
                                    keptFileNames.add(indoorImgs[1]);
                                }
                                break;
                            case 6:
                                image6IV.setImageBitmap(pic);
                                File f6 = new File(imagePath);
                                indoorPart3 = MultipartBody.Part
                                        .createFormData("twoList", f6.getName(),
                                                RequestBody.create(MediaType.parse("multipart/form-data"), f6));
                                if (indoorImgs.length > 2 && !TextUtils.isEmpty(indoorImgs[2])) {
                                    keptFileNames.add(indoorImgs[2]);
                                }
                                break;
                            case 7:
                                image7IV.setImageBitmap(pic);
                                File f7 = new File(imagePath);
                                spaPart1 = MultipartBody.Part
                                        .createFormData("threeList", f7.getName(),
                                                RequestBody.create(MediaType.parse("multipart/form-data"), f7));
                                if (spaImgs.length > 0 && !TextUtils.isEmpty(spaImgs[0])) {
                                    keptFileNames.add(spaImgs[0]);
                                }
                                break;
                            case 8:
                                image8IV.setImageBitmap(pic);
                                File f8 = new File(imagePath);
                                spaPart2 = MultipartBody.Part
                                        .createFormData("threeList", f8.getName(),
                                                RequestBody.create(MediaType.parse("multipart/form-data"), f8));
                                if (spaImgs.length > 1 && !TextUtils.isEmpty(spaImgs[1])) {
                                    keptFileNames.add(spaImgs[1]);
                                }
                                break;
                            case 9:
                                image9IV.setImageBitmap(pic);
                                File f9 = new File(imagePath);
                                spaPart3 = MultipartBody.Part
                                        .createFormData("threeList", f9.getName(),
                                                RequestBody.create(MediaType.parse("multipart/form-data"), f9));
                                if (spaImgs.length > 2 && !TextUtils.isEmpty(spaImgs[2])) {
                                    keptFileNames.add(spaImgs[2]);
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    private void startCrop(Uri uri, int requestCode) {
        // Asks the system crop activity for a 375:186 crop scaled to 375×186 pixels. With
        // return-data set to false, the image comes back through the EXTRA_OUTPUT file, not in the
        // result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        int width = 375;
        int height = 186;
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);//黑边
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        intent.putExtra("return-data", false);
        // Each slot has a fixed file name, so cropping the same slot again overwrites its earlier
        // file. With selectedIndex outside 1–9, imagePath keeps its previous value.
        switch (selectedIndex) {
            case 1:
                setImagePath("/receptionOne");
                break;
            case 2:
                setImagePath("/receptionTwo");
                break;
            case 3:
                setImagePath("/receptionThree");
                break;
            case 4:
                setImagePath("/indoorOne");
                break;
            case 5:
                setImagePath("/indoorTwo");
                break;
            case 6:
                setImagePath("/indoorThree");
                break;
            case 7:
                setImagePath("/spaOne");
                break;
            case 8:
                setImagePath("/spaTwo");
                break;
            case 9:
                setImagePath("/spaThree");
                break;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + imagePath));
        startActivityForResult(intent, requestCode);
    }

    @Override
    @OnClick({
            R.id.image1IV,
            R.id.image2IV,
            R.id.image3IV,
            R.id.image4IV,
            R.id.image5IV,
            R.id.image6IV,
            R.id.image7IV,
            R.id.image8IV,
            R.id.image9IV,
            R.id.submitBT})
    public void onClick(View view) {
        // For the slots, selectedIndex must be set before the dialog opens, because the whole
        // camera/gallery/crop chain reads it later. Submit only triggers uploadImages.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.image1IV:
                selectedIndex = 1;
                showPhotoDialog();
                break;
            case R.id.image2IV:
                selectedIndex = 2;
                showPhotoDialog();
                break;
            case R.id.image3IV:
                selectedIndex = 3;
                showPhotoDialog();
                break;
            case R.id.image4IV:
                selectedIndex = 4;
                showPhotoDialog();
                break;
            case R.id.image5IV:
                selectedIndex = 5;
                showPhotoDialog();
                break;
            case R.id.image6IV:
                selectedIndex = 6;
                showPhotoDialog();
                break;
            case R.id.image7IV:
                selectedIndex = 7;
                showPhotoDialog();
                break;
            case R.id.image8IV:
                selectedIndex = 8;
                showPhotoDialog();
                break;
            case R.id.image9IV:
                selectedIndex = 9;
                showPhotoDialog();
                break;
            case R.id.submitBT:
                uploadImages();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_decoration_indoor;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Each group's text is made into a URL array by removing spaces and square brackets and
        // splitting on commas. Example: "[ a.jpg, b.jpg ]" becomes "a.jpg,b.jpg", then {"a.jpg",
        // "b.jpg"}. Up to three entries per group are shown in the group's slots; extra entries
        // are not displayed.
        eventBus = new RxBusSubscriber();
        eventBus.subscribe("EVENT_GET_DECORATION_IMG_SUCCESS", new Action1<StoreLoadedImageModel>() {
            @Override
            public void call(StoreLoadedImageModel model) {
                if (model != null) {

                    /*** 解析前面照片*/
                    if (!TextUtils.isEmpty(model.frontImgJson)) {
                        frontImgs = model.frontImgJson.trim().replace(" ", "").replace("[", "").replace("]", "").split(",");
                        if (frontImgs.length > 0) {
                            ImageLoader.getInstance().displayImage(frontImgs[0], image1IV, App.imageLoaderConfig);
                        }
                        if (frontImgs.length > 1) {
                            ImageLoader.getInstance().displayImage(frontImgs[1], image2IV, App.imageLoaderConfig);
                        }
                        if (frontImgs.length > 2) {
                            ImageLoader.getInstance().displayImage(frontImgs[2], image3IV, App.imageLoaderConfig);
                        }
                        // The first group is stored in preferences exactly as received. The indoor
                        // and spa groups are stored with spaces and brackets removed.
                        PrefsHelper.putFrontImgJson(getActivity(), model.frontImgJson);
                    }
                    /*** 解析室内照片*/
                    if (model.indoorImgJson != null && !TextUtils.isEmpty(model.indoorImgJson.trim())) {
                        indoorImgs = model.indoorImgJson.trim().replace(" ", "").replace("[", "").replace("]", "").split(",");
                        if (indoorImgs.length > 0) {
                            ImageLoader.getInstance().displayImage(indoorImgs[0], image4IV, App.imageLoaderConfig);
                        }
                        if (indoorImgs.length > 1) {
                            ImageLoader.getInstance().displayImage(indoorImgs[1], image5IV, App.imageLoaderConfig);
                        }
                        if (indoorImgs.length > 2) {
                            ImageLoader.getInstance().displayImage(indoorImgs[2], image6IV, App.imageLoaderConfig);
                        }
                        PrefsHelper.putIndoorImgJson(getActivity(), model.indoorImgJson.replace(" ", "").replace("[", "").replace("]", ""));
                    }
                    /*** 解析环境照片*/
                    if (model.spaImgJson != null && !TextUtils.isEmpty(model.spaImgJson.trim())) {
                        spaImgs = model.spaImgJson.trim().replace(" ", "").replace("[", "").replace("]", "").split(",");
                        if (spaImgs.length > 0) {
                            ImageLoader.getInstance().displayImage(spaImgs[0], image7IV, App.imageLoaderConfig);
                        }
                        if (spaImgs.length > 1) {
                            ImageLoader.getInstance().displayImage(spaImgs[1], image8IV, App.imageLoaderConfig);
                        }
                        if (spaImgs.length > 2) {
                            ImageLoader.getInstance().displayImage(spaImgs[2], image9IV, App.imageLoaderConfig);
                        }
                        PrefsHelper.putSpaImgJson(getActivity(), model.spaImgJson.replace(" ", "").replace("[", "").replace("]", ""));
                    }
                }
            }
        });
        // Makes sure the directory that startCrop writes crop outputs into exists.
        StorageDirs.ensureDecorationDir();

    }

    @Override
    protected DecorationPresenter createPresenter() {
        return new DecorationPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the subscription made in initView. eventBus is created there, so initView must
        // have run before onDestroy.
        eventBus.release();
    }

    @Override
    public void showDecorationMessage(String message) {
        // Only closes the loading dialog opened for the upload.
        dismissLoadingDialog();
    }

    @Override
    public void showImages(StoreDecorationModel.Imglist event) {
        // Shown after a successful save. Each group the server returned is stored in preferences
        // as its toString() text, trimmed and stripped of spaces and brackets. A null group leaves
        // its stored value unchanged.
        dismissLoadingDialog();
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        if (event.getOne() != null) {
            PrefsHelper.putFrontImgJson(getActivity(), event.getOne().toString().trim().replace(" ", "").replace("[", "").replace("]", ""));
        }
        if (event.getTwo() != null) {
            PrefsHelper.putIndoorImgJson(getActivity(), event.getTwo().toString().trim().replace(" ", "").replace("[", "").replace("]", ""));
        }
        if (event.getThree() != null) {
            PrefsHelper.putSpaImgJson(getActivity(), event.getThree().toString().trim().replace(" ", "").replace("[", "").replace("]", ""));
        }
    }
}
