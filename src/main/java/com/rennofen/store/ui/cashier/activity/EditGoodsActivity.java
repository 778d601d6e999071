/*
 * Shows one product for editing and sends the edited name, price, stock, category, optional code
 * and optional new picture to GoodsPresenter2 as multipart form parts. The product is loaded by
 * the "goodsId" extra, and the presenter answers through the GoodsView callbacks, which fill the
 * form, show fixed failure toasts or return to GoodsManageActivityV2. The picture flow runs
 * chooser dialog, permission check, camera or gallery, then the system crop, whose output file is
 * kept in photoFile for updateGoods. The category comes from SortManageActivityV2 under request
 * 1003. goods, sort, photoUri, photoPath, photoFile and currentIndex are shared across these
 * steps.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.rennofen.store.mvp.model.GoodsBean;
import com.rennofen.store.mvp.model.Sort;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.widget.dialog.PictureChooseDialog;
import com.rennofen.store.widget.transform.RoundCornerTransform;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditGoodsActivity extends BaseMvpActivity<GoodsPresenter2> implements GoodsView,
        ActivityCompat.OnRequestPermissionsResultCallback {
    @Bind(R.id.sortTV)
    TextView sortTV;
    @Bind(R.id.goodsCodeTV)
    EditText goodsCodeET; // 产品二维码
    @Bind(R.id.goodsPriceTV)
    EditText goodsPriceTV;// 产品价格
    @Bind(R.id.goodsNameTV)
    EditText goodsNameTV; // 产品名称
    @Bind(R.id.goodsPictureIV)
    ImageView goodsPictureIV;// 显示选择的图片
    @Bind(R.id.ll_code)
    LinearLayout ll_code;   //二维码那一栏

    @Bind(R.id.et_goodsInventory)
    EditText et_goodsInventory; //商品库存

    /**
     * Product last passed to showGoods; null until a load returns. updateGoods reads it to decide
     * whether a code is required and sent, and which old image name to send.
     */
    private GoodsBean goods;
    /**
     * Category sent as goodsTypeId; built from the loaded product in showGoods and replaced by the
     * picker result for request 1003.
     */
    private Sort sort;
    private String goodsId;

    /**
     * Request codes for startActivityForResult; onActivityResult tests the camera case as the
     * literal 1 and the category picker as 1003.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CROP = 3;
    /**
     * Current source image: the MediaStore row from openCamera, the gallery pick, or the file Uri
     * built from the camera row's path.
     */
    private Uri photoUri;
    /**
     * Holds the camera image's file path after the query, then is overwritten by startCrop with
     * the crop output path that the crop result decodes.
     */
    private String photoPath;
    /**
     * List position from the launching intent, possibly replaced by the category picker, and
     * passed back to the goods list by onRefresh.
     */
    private int currentIndex = 0;
    /**
     * Set only when a crop returns OK; while non-null, updateGoods uploads it as the file part.
     */
    private File photoFile = null;

    @Override
    protected GoodsPresenter2 createPresenter() {

        return new GoodsPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_goods;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("商品详情");
        TextView rightTV = (TextView) findViewById(R.id.rightTV);
        rightTV.setText("删除");

        rightTV.setOnClickListener(this);
        // Without a goodsId nothing is loaded, goods stays null and delete does nothing, but
        // updateGoods still validates and sends the form without a goodsId part.
        goodsId = (String) getIntent().getSerializableExtra("goodsId");
        currentIndex = getIntent().getIntExtra("currentIndex",0);
        StringUtils.limitPriceInput(goodsPriceTV);
        goodsPictureIV.setOnClickListener(this);
        findViewById(R.id.submitBT).setOnClickListener(this);
        findViewById(R.id.selectSortLL).setOnClickListener(this);

        if (!TextUtils.isEmpty(goodsId)) {
            showMessageWithFlag("加载商品中...", true);
            presenter.loadGoods(goodsId);
        }
        // Called here so this step has run before startCrop points its output at
        // StorageDirs.headDir.
        StorageDirs.ensureHeadDir();
    }

    @Override
    public void showGoods(GoodsBean goods) {
        if (goods == null) return;

        // A Sort is rebuilt from the product so updateGoods passes its category check without the
        // user opening the picker.
        sort = new Sort();
        sort.setTypeName(goods.getTypeName());
        sort.setTypeId(goods.getGoodsTypeId());

        this.goods = goods;
        goodsNameTV.setText(goods.getGoodsName());
        // Concatenation turns the stock value into text whatever its type, so a numeric 0 shows as
        // "0".
        et_goodsInventory.setText(""+goods.getGoodsInventory());
        // Hiding the row also matters to updateGoods: a product loaded without a code is neither
        // asked for one nor sent one.
        if(goods.getGoodsCode()!=null&&!goods.getGoodsCode().equals("")){   //如果商品有二维码，则将二维码显示在界面上，没有二维码隐藏起来
            goodsCodeET.setText(goods.getGoodsCode());
            ll_code.setVisibility(View.VISIBLE);
        }else{
            ll_code.setVisibility(View.GONE);
        }
        sortTV.setText(goods.getTypeName());
        goodsPriceTV.setText(goods.getGoodsPrice());
        // With no image URL the view keeps its layout picture; otherwise Glide loads it with a
        // placeholder and a RoundCornerTransform of 15.
        if (!TextUtils.isEmpty(goods.getGoodsImage())) {
            GlideApp.with(this)
                    .load(goods.getGoodsImage())
                    .placeholder(R.drawable.image_empty)
                    .transform(new RoundCornerTransform(this, 15))
                    .into(goodsPictureIV);
        }
    }

    @Override
    public void onNoGoods() {
        // Like onRefresh, this posts EVENT_REQUEST_GOODS_FINISH on RxBus, opens the goods list and
        // closes this screen, but it does not forward currentIndex.
        RxBus.getInstance().send("EVENT_REQUEST_GOODS_FINISH", true);
        startActivity(new Intent(EditGoodsActivity.this, GoodsManageActivityV2.class));
        finish();
    }

    @Override
    public void showGoodsError(String error) {

    }

    @Override
    public void showGoodsWarning(String warning) {
        // The warning passed in is ignored; a fixed delete-failure message is shown.
        showToast("删除商品失败，请检查网络设置后重试");
    }

    @Override
    public void showRefreshError(String error) {

    }

    @Override
    public void onEmptyGoods() {

    }

    @Override
    public void showPriceError(String error) {
        // The given error is likewise replaced by a fixed update-failure message.
        showToast("更新商品失败，请稍后重试!");
    }

    @Override
    public void onRefresh() {
        RxBus.getInstance().send("EVENT_REQUEST_GOODS_FINISH", true);
        Intent goodsIntent = new Intent(EditGoodsActivity.this, GoodsManageActivityV2.class);
        goodsIntent.putExtra("currentIndex",currentIndex);
        startActivity(goodsIntent);
        finish();
    }

    @Override
    public void onFinish() {
        // Closes the loading dialog opened by showMessageWithFlag before a load, delete or update.
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picker, gallery, camera or crop results are
        // ignored and photoFile keeps its earlier value.
        if (resultCode == -1) {
            if (requestCode == 1003) {
                // A null Sort leaves the label as it was but clears the field, so updateGoods then
                // asks for a category again.
                sort = (Sort) data.getSerializableExtra("Sort");
                currentIndex = data.getIntExtra("currentIndex",0);
                if (sort != null) {
                    sortTV.setText(sort.getTypeName());
                }
            } else if (requestCode == REQUEST_GALLERY) {
                // A pick with no data Uri counts as a failure; otherwise the chosen image is
                // cropped straight from its content Uri.
                if (data != null && data.getData() != null) {
                    photoUri = data.getData();
                    startCrop(photoUri, REQUEST_CROP);
                } else {
                    showToast("图片选择失败");
                }
            } else if (requestCode == 1) {
                // Camera case: the photo was written into the MediaStore row openCamera inserted,
                // so that row is queried and the DATA column of its first row gives a file path,
                // which becomes a file Uri for the crop.
                Cursor cursor = null;
                String[] proj = {MediaStore.Images.Media.DATA};
                CursorLoader loader = new CursorLoader(this,
                        photoUri, null, null, null, null);
                cursor = loader.loadInBackground();
                if (cursor != null) {
                    int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                    cursor.moveToFirst();
                    photoPath = cursor.getString(column_index);
                }
                if (photoPath != null) {
                    photoUri = Uri.fromFile(new File(photoPath));
                    // A failure to start the crop is only logged, leaving the screen unchanged.
                    try {
                        startCrop(photoUri, REQUEST_CROP);
                    } catch (Exception e) {
                        Logger.logInfo(e.toString());
                    }
                } else {
                    showToast("图片选择失败");
                }
            } else if (requestCode == REQUEST_CROP && photoUri != null) {
                 /* 将保存在本地的图片取出并显示在界面上 */
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                // Crop case: startCrop pointed the output at photoPath. photoFile is set even when
                // decoding fails, while the bitmap is shown only when it decodes.
                photoFile = new File(photoPath);
                if (bitmap != null) {
                    goodsPictureIV.setImageBitmap(bitmap);
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.goodsPictureIV:
                PictureChooseDialog pictureChooseDialog;
                // The dialog reports the chosen source to pickerListener; showBottomDialog4 docks
                // it at the bottom at full screen width.
                pictureChooseDialog = new PictureChooseDialog(this, pickerListener, R.style.auth_dialog);
                showBottomDialog4(pictureChooseDialog);
                break;
            case R.id.selectSortLL:
                // returnSort asks the sort screen to return a Sort; the answer arrives as request
                // 1003 in onActivityResult.
                Intent intent = new Intent(this, SortManageActivityV2.class);
                intent.putExtra("returnSort",true);
                startActivityForResult(intent,1003);
                break;
            case R.id.submitBT:
                updateGoods();
                break;
            case R.id.rightTV:
                // Deletion runs only after confirmation and only with a goodsId; the outcome
                // arrives through the presenter's GoodsView callbacks.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("确定要删除该商品?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (!TextUtils.isEmpty(goodsId)) {
                                    showMessageWithFlag("删除中...", true);
                                    presenter.deleteGoods(goodsId);
                                }
                            }

                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
                break;
        }
    }


    private PictureChooseDialog.OnPictureSourceListener pickerListener =
            new PictureChooseDialog.OnPictureSourceListener() {

                @Override
                public void onPictureSourceSelected(String source) {
                    // Source "0" takes the camera path; any other value opens the gallery.
                    if ("0".equals(source)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On Android 6.0 and later, camera and storage permission must both be
                            // granted already; otherwise both are requested under code 1 and the
                            // hint toast shows alongside the system prompt.
                            if (ContextCompat.checkSelfPermission(EditGoodsActivity.this, Manifest.permission.CAMERA)
                                    == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(EditGoodsActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            == PackageManager.PERMISSION_GRANTED) {
                                openCamera();
                            } else {
                                requestPermissions(new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                                showToast("使用相机及存储权限被禁止，请手动打开");
                            }
                        } else {
                            openCamera();
                        }
                    } else {
                        // The gallery needs only storage permission, requested under code 0;
                        // before Android 6.0 both paths open directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(EditGoodsActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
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


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Codes 0 and 1 match the requests made in pickerListener; a denial shows a hint
                // and nothing opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    showToast("请打开读写权限，否则无法访问相册");
                }
                break;
            case 1:
                // The camera needs at least two results with camera granted; the storage result
                // counts only below Android 10, so on 10 and later a denied storage result still
                // opens the camera.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    openCamera();
                } else {
                    showToast("请打开使用相机及存储权限，否则无法完成拍照");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void openCamera() {
        // The camera path needs mounted external storage. The empty ContentValues insert creates a
        // MediaStore image row whose Uri goes to the camera as EXTRA_OUTPUT and stays in photoUri
        // for the result.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    private void openGallery() {
        Intent mIntent = new Intent(Intent.ACTION_PICK, null);
        mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(mIntent, REQUEST_GALLERY);
    }

    private void updateGoods() {

        // Checks run in the order name, code, category, price, stock; the first failure toasts and
        // returns before the loading dialog opens.
        String goodsName = goodsNameTV.getText().toString().trim();
        if (TextUtils.isEmpty(goodsName)) {
            showToast("请输入商品名称");
            return;
        }

        String goodsCode = goodsCodeET.getText().toString().trim();

        // A code is required only when the loaded product already had one, matching when showGoods
        // shows the code row.
        if (goods != null && goods.getGoodsCode()!=null && !goods.getGoodsCode().equals("")&&TextUtils.isEmpty(goodsCode)) {
            showToast("请输入商品条码");
            return;
        }

        if (sort == null) {
            showToast("请选择商品类型");
            return;
        }

        // The label is checked as well, since sort can be set while the label is empty, for
        // example a loaded product with no type name.
        if(TextUtils.isEmpty(sortTV.getText().toString().trim())){
            showToast("请选择商品类型");
            return;
        }

        String goodsPrice = goodsPriceTV.getText().toString().trim();
        if (TextUtils.isEmpty(goodsPrice)) {
            showToast("请输入商品零售价");
            return;
        }
        String goodsInventory = et_goodsInventory.getText().toString().trim();
        if(TextUtils.isEmpty(goodsInventory)){
            showToast("请输入库存数量");
            return;
        }
        showMessageWithFlag("正在更新商品...", true);

        MultipartBody.Builder builder ;

        // Both builders send fixed isEnable 1 and isMetering 0 plus the store id from PrefsHelper;
        // only a product that had a code also sends goodsCode.
        if(goods != null && goods.getGoodsCode()!=null && !goods.getGoodsCode().equals("")){
            builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("goodsCode", goodsCode)
                    .addFormDataPart("goodsInventory", et_goodsInventory.getText().toString().trim())
                    .addFormDataPart("goodsName", goodsName)
                    .addFormDataPart("goodsPrice", goodsPrice)
                    .addFormDataPart("isEnable", "1")
                    .addFormDataPart("isMetering", "0")
                    .addFormDataPart("storeId", PrefsHelper.getStoreId(this))
                    .addFormDataPart("goodsTypeId", sort.getTypeId());
        }else{
            builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("goodsInventory", et_goodsInventory.getText().toString().trim())
                    .addFormDataPart("goodsName", goodsName)
                    .addFormDataPart("goodsPrice", goodsPrice)
                    .addFormDataPart("isEnable", "1")
                    .addFormDataPart("isMetering", "0")
                    .addFormDataPart("storeId", PrefsHelper.getStoreId(this))
                    .addFormDataPart("goodsTypeId", sort.getTypeId());
        }

        if (!TextUtils.isEmpty(goodsId)) {
            builder.addFormDataPart("goodsId", goodsId);
        }

        // A new picture goes up as the "file" part under its own name. oldFileName is the text
        // after the last slash of the current image URL, so "img/goods/a1.png" gives "a1.png";
        // with no slash or no image it is not sent.
        if (photoFile != null) { // 把图片文件转为 byte 放置到请求体里
            RequestBody imageBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    photoFile);

            builder.addFormDataPart("file", photoFile.getName(), imageBody);

            if (goods != null) {
                String imagePath = goods.getGoodsImage();
                if (!TextUtils.isEmpty(imagePath)) {
                    int position = imagePath.lastIndexOf("/");
                    if (position != -1) {
                        builder.addFormDataPart("oldFileName", imagePath.substring(position + 1, imagePath.length()));
                    }
                }
            }
        }

        // The form's parts, not a built body, are handed to the presenter's removeGoods.
        presenter.removeGoods(builder.build().parts());
    }

    /**
     * Launches the system crop action for a square 430 by 430 PNG; with return-data false the
     * result is written to the file Uri in EXTRA_OUTPUT instead of coming back in the intent.
     */
    private void startCrop(Uri uri, int REQUEST_CODE) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX 裁剪框比例x aspectY 裁剪框比例y 都为1表示裁剪框为正方形
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 430);
        intent.putExtra("outputY", 430);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", false);
        // Every crop reuses the same head.png path, replacing the previous output, and setting
        // photoPath here is what lets the crop result branch decode that file.
        photoPath =StorageDirs.headDir + "/" +  "head.png";
        // 将剪切的图片保存到目标Uri中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + photoPath));
        this.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Returns without showing when the dialog has no window. Otherwise it is docked at the bottom
     * with the bottomDialog animation, and after show its width is set to the screen width in
     * pixels from the current display metrics.
     */
    private void showBottomDialog4(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null)
            return;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dialog.getWindow() != null) {

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = dm.widthPixels;
            dialog.getWindow().setAttributes(lp);
        }
    }

}
