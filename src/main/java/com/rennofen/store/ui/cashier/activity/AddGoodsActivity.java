/*
 * Screen for adding a goods item. The user enters a name, an optional barcode, a category, a
 * price, an inventory count and an optional picture, then submits them as a multipart form through
 * GoodsPresenter2. A scanned barcode starts a StoreApi lookup that prefills the name, code, price
 * and image URL. A camera or gallery picture reaches imageFile only through the crop step, and a
 * set imageFile is uploaded in place of imageUrl. The sort picker (1003), the scanner (1006) and
 * the image steps (REQUEST_* codes) all report back through onActivityResult.
 */
package com.rennofen.store.ui.cashier.activity;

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
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.GoodsPresenter2;
import com.rennofen.store.view.GoodsView;
import com.rennofen.store.mvp.model.BarcodeModel;
import com.rennofen.store.mvp.model.GoodsBean;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.Sort;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.widget.dialog.PictureChooseDialog;
import com.rennofen.store.widget.transform.RoundCornerTransform;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also receives runtime permission results, under the request codes 0 and 1 that photoPickListener
 * uses.
 */
public class AddGoodsActivity extends BaseMvpActivity<GoodsPresenter2> implements GoodsView,
        ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request codes 1 to 3 are used only with onActivityResult. Permission requests have their own
     * code space in onRequestPermissionsResult, so reusing 1 there does not clash.
     */
    public static final int REQUEST_CAPTURE = 1;

    /**
     * Cropped picture to upload. While it is null, submitGoods falls back to imageUrl.
     */
    private File imageFile=null;

    public static final int REQUEST_PICK = 2;

    private static final int REQUEST_CROP = 3;

    private TextView sortView;

    private EditText codeEditText;

    /**
     * Set only from the sort picker result. submitGoods refuses to submit while it is null.
     */
    private Sort selectedSort;

    private ImageView priceImageView;

    private EditText priceEditText;

    private EditText nameEditText;

    /**
     * List index that the sort picker returns with the chosen sort. It is passed to
     * GoodsManageActivityV2 after a successful add, and stays 0 if no sort was ever picked.
     */
    private int currentSortIndex = 0;

    @Bind(R.id.ll_code)
    LinearLayout ll_code;

    @Bind(R.id.btn_code)
    Button btn_code;

    @Bind(R.id.btn_code_null)
    Button btn_code_null;

    @Bind(R.id.et_goodsInventory)
    EditText et_goodsInventory;


    /**
     * Barcode passed in by the caller as the extra goodsCode, then replaced by each scan result.
     */
    private String initialGoodsCode;

    /**
     * True in barcode mode. It decides whether the code row is shown, whether a code is required
     * and whether goodsCode is sent.
     */
    boolean codeEnabled = true;

    @Bind(R.id.scanIV)
    ImageView scanIV;

    /**
     * Handles the source picked in PictureChooseDialog: the string 0 means camera, and anything
     * else means gallery. On API 23 and up, a missing permission triggers a request with code 1
     * (camera plus storage) or code 0 (storage) and returns at once. onRequestPermissionsResult
     * then opens the source if the permissions are granted.
     */
    private PictureChooseDialog.OnPictureSourceListener photoPickListener = s -> {
        if ("0".equals(s)) {
            if (Build.VERSION.SDK_INT >= 23) {
                int camera = ContextCompat.checkSelfPermission(AddGoodsActivity.this, Manifest.permission.CAMERA);
                int writeExernal = ContextCompat.checkSelfPermission(AddGoodsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (camera != PackageManager.PERMISSION_GRANTED || writeExernal != PackageManager.PERMISSION_GRANTED) {
                    String[] proMission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(proMission, 1);
                    // The toast shows together with the system request dialog. The flow continues
                    // in onRequestPermissionsResult, not here.
                    showToast("使用相机及存储权限被禁止，请手动打开");
                    return;
                }
                openCamera();
            } else {
                openCamera();
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                int checkPermission = ContextCompat.checkSelfPermission(AddGoodsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    showToast("访问相册权限被禁止，请手动打开");
                    return;
                }
                openGallery();
            } else {
                openGallery();
            }
        }
    };


    @Override
    protected GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_goods;
    }

    @Override
    public void showRefreshError(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void showGoods(GoodsBean goodsBean) {

    }

    /**
     * Treated as the success path of the add. It saves the barcode-mode choice for the next visit,
     * sends EVENT_REQUEST_GOODS_FINISH on RxBus, and replaces this screen with the goods list at
     * the picked sort index.
     */
    @Override
    public void onEmptyGoods() {
        showToast("成功添加商品!");

        PrefsHelper.putBoolean(this, "USER", "addGoodIsCode", codeEnabled);
        RxBus.getInstance().send("EVENT_REQUEST_GOODS_FINISH", true);
        Intent intent = new Intent(this, GoodsManageActivityV2.class);
        intent.putExtra("currentIndex", currentSortIndex);
        startActivity(intent);
        finish();
    }

    @Override
    public void onNoGoods() {

    }

    @Override
    public void showGoodsError(String error) {

    }

    @Override
    public void showGoodsWarning(String warning) {

    }

    @Override
    public void showPriceError(String error) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("新增商品");
        initialGoodsCode = getIntent().getStringExtra("goodsCode");
        // The sort row, the submit button, the picture and the scan icon share this activity as
        // their click listener, and onClick dispatches on the view id.
        findViewById(R.id.selectSortLL).setOnClickListener(AddGoodsActivity.this);
        sortView = (TextView) findViewById(R.id.sortTV);
        Button submitBT = (Button) findViewById(R.id.submitBT);
        priceEditText = (EditText) findViewById(R.id.goodsPriceTV);
        StringUtils.setInputFilter(priceEditText);
        nameEditText = (EditText) findViewById(R.id.goodsNameTV);

        submitBT.setOnClickListener(AddGoodsActivity.this);
        priceImageView = (ImageView) findViewById(R.id.priceIV);
        priceImageView.setOnClickListener(AddGoodsActivity.this);
        scanIV.setOnClickListener(this);

        codeEditText = (EditText) findViewById(R.id.goodsCodeTV);
        // A code from the intent only prefills the field. Unlike a scan result, it does not start
        // a barcode lookup.
        if (!TextUtils.isEmpty(initialGoodsCode)) {
            codeEditText.setText(initialGoodsCode);

        }

        // The crop output is written into StorageDirs.headDir, so the directory must exist before
        // any crop starts.
        StorageDirs.ensureHeadDir();

        // The two buttons act as a toggle. The active one gets the filled background and white
        // text, the other gets the outlined background and accent text, and ll_code is visible
        // only in barcode mode.
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_code.setVisibility(View.VISIBLE);
                btn_code.setBackgroundResource(R.drawable.shape_ffc73c_4);
                btn_code.setTextColor(getResources().getColor(R.color.color_ffffff));
                btn_code_null.setBackgroundResource(R.drawable.shape_ffc737_stroke_4);
                btn_code_null.setTextColor(getResources().getColor(R.color.color_ffc73c));


                // Kept only in memory here. It is saved to preferences in onEmptyGoods.
                codeEnabled = true;
            }
        });

        btn_code_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_code.setVisibility(View.GONE);
                btn_code_null.setBackgroundResource(R.drawable.shape_ffc73c_4);
                btn_code_null.setTextColor(getResources().getColor(R.color.color_ffffff));
                btn_code.setBackgroundResource(R.drawable.shape_ffc737_stroke_4);
                btn_code.setTextColor(getResources().getColor(R.color.color_ffc73c));

                codeEnabled = false;
            }
        });

        // Restores the last saved mode, which defaults to barcode mode on first use, and applies
        // the same styling that the button listeners use.
        codeEnabled = PrefsHelper.getBoolean2(this, "USER", "addGoodIsCode", true);
        if (codeEnabled) {
            ll_code.setVisibility(View.VISIBLE);
            btn_code.setBackgroundResource(R.drawable.shape_ffc73c_4);
            btn_code.setTextColor(getResources().getColor(R.color.color_ffffff));
            btn_code_null.setBackgroundResource(R.drawable.shape_ffc737_stroke_4);
            btn_code_null.setTextColor(getResources().getColor(R.color.color_ffc73c));

        } else {

            ll_code.setVisibility(View.GONE);
            btn_code_null.setBackgroundResource(R.drawable.shape_ffc73c_4);
            btn_code_null.setTextColor(getResources().getColor(R.color.color_ffffff));
            btn_code.setBackgroundResource(R.drawable.shape_ffc737_stroke_4);
            btn_code.setTextColor(getResources().getColor(R.color.color_ffc73c));

        }
    }

    /**
     * Requests the barcode's details on an IO thread and applies the result on the main thread,
     * because it updates views. A response whose data is null leaves every field unchanged.
     */
    private void searchGoodsByBarcode(String code) {
        StoreApi storeApi = RetrofitClient.getRetrofit().create(StoreApi.class);
        Observable<Response<BarcodeModel>> observable = storeApi.getBarcodeInfo(code);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<BarcodeModel>>() {
                    @Override
                    public void onResult(Response<BarcodeModel> response) {
                        if (response.getDatas() != null) {
                            // The name is filled in or cleared, and in both cases it is re-enabled
                            // and focused so the user can edit it.
                            if (response.getDatas().getGoodsName() != null && !response.getDatas().getGoodsName().equals("")) {
                                nameEditText.setText(response.getDatas().getGoodsName());
                                nameEditText.requestFocus();
                                nameEditText.setEnabled(true);

                            } else {
                                nameEditText.setText("");
                                nameEditText.requestFocus();
                                nameEditText.setEnabled(true);
                            }

                            if (response.getDatas().getCode() != null && !response.getDatas().getCode().equals("")) {
                                codeEditText.setText(response.getDatas().getCode());
                            } else {
                                codeEditText.setText("");
                            }
                            // A price of 0 counts as unknown and leaves the field empty. Any other
                            // value is appended to an empty string, so 12.5 shows as 12.5.
                            if (response.getDatas().getPrice() != 0) {
                                priceEditText.setText(response.getDatas().getPrice() + "");
                            } else {
                                priceEditText.setText("");
                            }

                            if (response.getDatas().getImg() != null && !response.getDatas().getImg().equals("")) {
                                GlideApp.with(AddGoodsActivity.this)
                                        .load(response.getDatas().getImg())
                                        .placeholder(R.drawable.image_empty)
                                        .transform(new RoundCornerTransform(AddGoodsActivity.this, 15))
                                        .into(priceImageView);

                                // Keeps the server image and drops any cropped file, so
                                // submitGoods sends goodsImage instead of uploading a file.
                                imageUrl=response.getDatas().getImg();
                                imageFile=null;

                            } else {
                                imageUrl=null;
                                imageFile=null;
                                GlideApp.with(AddGoodsActivity.this)
                                        .load(R.drawable.image_empty)
                                        .placeholder(R.drawable.image_empty)
                                        .transform(new RoundCornerTransform(AddGoodsActivity.this, 15))
                                        .into(priceImageView);
                            }

                        }

                    }

                    // On failure, every prefilled field and both image sources are reset, so data
                    // from an earlier lookup cannot be submitted with the new code.
                    @Override
                    public void showError(String error) {
                        showToast(error);
                        codeEditText.setText("");
                        nameEditText.setText("");
                        priceEditText.setText("");
                        nameEditText.requestFocus();
                        nameEditText.setEnabled(true);
                        imageUrl=null;
                        imageFile=null;

                        GlideApp.with(AddGoodsActivity.this)
                                .load(R.drawable.image_empty)
                                .placeholder(R.drawable.image_empty)
                                .transform(new RoundCornerTransform(AddGoodsActivity.this, 15))
                                .into(priceImageView);
                    }

                    @Override
                    public void onFinish() {

                    }

                });

    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, and ids not listed below are left to it.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.selectSortLL:
                Intent intent = new Intent(AddGoodsActivity.this, SortManageActivityV2.class);
                intent.putExtra("returnSort", true);
                // The result that comes back under 1003 carries the chosen Sort and its list
                // index.
                startActivityForResult(intent, 1003);
                break;

            case R.id.submitBT:
                submitGoods();
                break;

            case R.id.priceIV:
                showBottomDialog2(new PictureChooseDialog(this, photoPickListener, R.style.auth_dialog));
                break;

            case R.id.scanIV:
                Intent intent1 = new Intent(this, CaptureGoodsActivity.class);
                // The scanner's result comes back under 1006 with the code in goodsCode and starts
                // searchGoodsByBarcode.
                startActivityForResult(intent1, 1006);
                break;

            default:
                break;
        }
    }

    /**
     * 新增商品
     */
    private void submitGoods() {
        // Checks run in a fixed order and stop at the first failure with a toast: name, code in
        // barcode mode, sort, sort label, price, then inventory.
        String name = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入商品名称");
            return;
        }

        String code = codeEditText.getText().toString().trim();
        if (codeEnabled && TextUtils.isEmpty(code)) {
            showToast("请输入商品条码");
            return;
        }

        // Both the Sort object and the shown label are checked. The label is set only when a
        // non-null Sort came back from the picker.
        if (selectedSort == null) {
            showToast("请选择商品类型");
            return;
        }


        String s = sortView.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            showToast("请选择商品类型");
            return;
        }

        String price = priceEditText.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            showToast("请输入商品零售价");
            return;
        }


        if (TextUtils.isEmpty(et_goodsInventory.getText().toString().trim())) {
            showToast("请输入库存数量");
            return;
        }

        // The loading message shown here is hidden again in onFinish.
        showMessageWithFlag("正在添加商品...", true);
        // Both branches build the same form, except that barcode mode adds goodsCode. isEnable and
        // isMetering are fixed at 1 and 0.
        if (codeEnabled) {


            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("goodsCode", code)
                    .addFormDataPart("goodsInventory", et_goodsInventory.getText().toString().trim())
                    .addFormDataPart("goodsName", name)
                    .addFormDataPart("goodsPrice", price)
                    .addFormDataPart("isEnable", "1")
                    .addFormDataPart("isMetering", "0")
                    .addFormDataPart("storeId", PrefsHelper.getStoreId(this))
                    .addFormDataPart("goodsTypeId", selectedSort.getTypeId());

            // A cropped local file takes precedence over a server image URL. If neither exists, no
            // image part is sent.
            if (imageFile != null) {
                // MediaType.parse() 里面是上传的文件类型。
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                builder.addFormDataPart("file", imageFile.getName(), body);
            } else {
                if (imageUrl != null && !imageUrl.equals(""))
                    builder.addFormDataPart("goodsImage", imageUrl);
            }

            ((GoodsPresenter2) presenter).submitGoodsFiles(builder.build().parts());
        } else {

            MultipartBody.Builder build = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("goodsInventory", et_goodsInventory.getText().toString().trim())
                    .addFormDataPart("goodsName", name)
                    .addFormDataPart("goodsPrice", price)
                    .addFormDataPart("isEnable", "1")
                    .addFormDataPart("isMetering", "0")
                    .addFormDataPart("storeId", PrefsHelper.getStoreId(this))
                    .addFormDataPart("goodsTypeId", selectedSort.getTypeId());

            if (imageFile != null) {
                // MediaType.parse() 里面是上传的文件类型。
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                build.addFormDataPart("file", imageFile.getName(), body);
            } else {
                if (imageUrl != null && !imageUrl.equals(""))
                    build.addFormDataPart("goodsImage", imageUrl);
            }


            ((GoodsPresenter2) presenter).submitGoodsFiles(build.build().parts());
        }
    }

    String imageUrl;

    /**
     * Needs mounted external storage. It inserts an empty MediaStore row to get a content Uri for
     * the camera to write into. imageUri keeps that Uri so the REQUEST_CAPTURE result can look up
     * the file path.
     */
    private void openCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues contentValues = new ContentValues();
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets the user pick any image from external MediaStore images. The chosen Uri comes back
     * under REQUEST_PICK.
     */
    private void openGallery() {
        Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
        albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(albumIntent, REQUEST_PICK);
    }

    private Uri imageUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                // For 1003, the picker returns the Sort as a serializable extra together with its
                // list index.
                selectedSort = (Sort) data.getSerializableExtra("Sort");
                currentSortIndex = data.getIntExtra("currentIndex", 0);
                if (selectedSort != null)
                    sortView.setText(selectedSort.getTypeName());
            } else if (requestCode == 1006) {
                initialGoodsCode = data.getStringExtra("goodsCode");
                if (!TextUtils.isEmpty(initialGoodsCode)) {
                    codeEditText.setText(initialGoodsCode);
                    searchGoodsByBarcode(initialGoodsCode);
                }

            } else if (requestCode == REQUEST_PICK) {
                if (data != null && data.getData() != null) {
                    imageUri = data.getData();
                    cropImage(imageUri, REQUEST_CROP);
                } else {
                    showToast("图片选择失败");
                }
            } else if (requestCode == REQUEST_CAPTURE) {
                // Resolves the camera's content Uri to a file path through the DATA column, then
                // crops that file through a file Uri.
                String[] proj = {MediaStore.Images.Media.DATA};
                CursorLoader loader = new CursorLoader(this, imageUri, null, null, null, null);
                Cursor cursor = loader.loadInBackground();
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndexOrThrow(proj[0]);
                    cursor.moveToFirst();
                    imagePath = cursor.getString(columnIndex);
                }
                if (imagePath != null) {
                    imageUri = Uri.fromFile(new File(imagePath));
                    try {
                        cropImage(imageUri, REQUEST_CROP);
                    } catch (Exception e) {
                        Logger.logInfo(e.toString());
                    }
                } else {
                    showToast("图片选择失败");
                }
            } else if (requestCode == REQUEST_CROP) {
                if (imageUri != null) {

                    Bitmap bm = BitmapFactory.decodeFile(imagePath);


                    // imageFile is set even when decoding fails. The preview changes only when a
                    // bitmap was decoded.
                    imageFile=new File(imagePath);

                    if (bm != null) {
                        priceImageView.setImageBitmap(bm);
                    }

                }
            }
        }
    }

    /**
     * Holds the camera photo path while capturing, then the crop output path once cropImage runs.
     */
    private String imagePath;

    /**
     * For request code 1 the CAMERA entry must be granted, and before Android 10 the storage entry
     * too.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 0 comes from the gallery branch of photoPickListener and needs only its single
        // storage entry granted.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                showToast("请打开读写权限，否则无法访问相册");
            }
        } else if (requestCode == 1) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                openCamera();
            } else {
                showToast("请打开使用相机及存储权限，否则无法完成拍照");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Hides the loading message that submitGoods shows.
     */
    @Override
    public void onFinish() {
        hideLoading();
    }

    //底部弹出Dialog2
    private void showBottomDialog2(Dialog dialog) {
        // Bottom gravity and the animation are set before show. Without a window, the dialog is
        // not shown at all.
        Window dialogWindow = dialog.getWindow();
        if(dialogWindow == null){
            return ;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);//可设置dialog的位置
        dialogWindow.setWindowAnimations(R.style.bottomDialog); //添加动画
        dialog.show();

        // The width is applied after show and set to the full display width, so the dialog spans
        // the screen.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = dm.widthPixels;
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Starts the system crop activity on uri with a 1:1 aspect and a 430 by 430 PNG output.
     * Because return-data is false, the image is written to the EXTRA_OUTPUT file instead of being
     * returned in the intent.
     */
    private void cropImage(Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        //宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出宽高
        intent.putExtra("outputX", 430);
        intent.putExtra("outputY", 430);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", false);
        // Every crop writes to the same head.png file and overwrites the previous one. imagePath
        // is updated here so the REQUEST_CROP branch reads this file.
        imagePath = StorageDirs.headDir + "/head.png";
        Uri outUri = Uri.parse("file://" + imagePath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        startActivityForResult(intent, requestCode);
    }

}
