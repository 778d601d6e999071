/*
 * Lets the user pick a background image, either from a fixed set of remote pictures shown in a
 * grid or from their own camera or gallery, and then crops the chosen photo to a square file.
 * initViews fills the grid once the grid has a measured width, and tapping a cell opens
 * ImagePagerActivity at that picture's index. onClick checks runtime permissions, and
 * onRequestPermissionsResult resumes the camera or gallery once access is granted, using request
 * codes 0 and 1. onActivityResult then chains a capture or pick into cropImage, and photoUri and
 * picPath carry state between these steps.
 */
package com.rennofen.store.ui.apps.activity;

import android.Manifest;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.ChooseBgAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.ChooseBgMyBean;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseBgActivity extends BaseActivity {

	/**
	 * Extra keys under which openImagePager passes the URL list and the starting index.
	 */
	public static final String imageUrlsKey = "image_urls";
	public static final String imageIndexKey = "image_index";

    /**
     * Request codes for startActivityForResult; they must differ from each other so that
     * onActivityResult can tell capture, pick and crop apart.
     */
    public static final int requestCamera = 1;
    public static final int requestPick = 2;
    private static final int requestCrop = 3;
	private static final String statePositionKey = "STATE_POSITION";
	/**
	 * Edge in pixels of one grid cell, set after layout; cropImage also uses it as both the width
	 * and the height of the crop output.
	 */
	private int cropSize;
	private int cropHeight;
	@Bind(R.id.tv_title) TextView tvTitle;
	@Bind(R.id.gridView)
	GridView gv;

	/**
	 * photoUri first holds the camera's output row and later the picked or file Uri being cropped;
	 * picPath first holds the captured file's path and later the crop output path.
	 */
	private Uri photoUri;
	private String picPath;

	private List<ChooseBgMyBean> backgroundBeans = null;
	private ChooseBgAdapter gridAdapter;

	private ArrayList<String> imageUrls;

	private String[] backgroundUrls = new String[]{
			"http://pic23.nipic.com/20120828/10705080_162953428152_2.jpg",
			"http://pic.58pic.com/58pic/15/04/01/08B58PICa2c_1024.jpg",
			"http://pic15.nipic.com/20110623/7810872_173729199142_2.jpg",
			"http://img.taopic.com/uploads/allimg/121214/267863-121214204F841.jpg",
			"http://img4.3lian.com/img2005/05/19/14.jpg",
			"http://img.taopic.com/uploads/allimg/121208/267869-12120QTI954.jpg",
			"http://pic9.nipic.com/20100820/2531170_182750807247_2.jpg",
			"http://pic36.nipic.com/20131123/8821914_081407669000_2.jpg",
			"http://pic.qiantucdn.com/58pic/19/02/77/5672533a724e2_1024.jpg",};

	@Override
	protected int getLayoutId() { return R.layout.activity_choosebg; }

	@Override
	@OnClick({R.id.title_return, R.id.tv_paizhao, R.id.tv_xiangce})
	public void onClick(View v) {
		switch (v.getId()){
			default:
				break;
			case R.id.title_return:
				clearAppData();
				break;
			// 照相上传
			case R.id.tv_paizhao:
				if (ClickUtils.isFastClick()){
					return;
				}
				if (Build.VERSION.SDK_INT >= 23) {
					// From API 23 on, both camera and storage must be granted at runtime. If
					// either is missing, both are requested with code 1, and the camera then opens
					// from onRequestPermissionsResult instead of here.
					if ((ContextCompat.checkSelfPermission(this,
							Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) ||
							(ContextCompat.checkSelfPermission(this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)){
						// 请求码 1：相机权限
						requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
						showToast("使用相机及存储权限被禁止，请手动打开");
					} else {
						openCamera();
					}
				} else {
					openCamera();
				}
				break;
			// 相册上传
			case R.id.tv_xiangce:
				if (ClickUtils.isFastClick()){
					return;
				}
				if (Build.VERSION.SDK_INT >= 23) {
					// The gallery only needs storage access, which is requested with code 0 and
					// handled in onRequestPermissionsResult.
					if (ContextCompat.checkSelfPermission(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
						// 请求码 0：相册读写权限
						requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
						showToast("访问相册权限被禁止，请手动打开");
					} else {
						openGallery();
					}
				} else {
					openGallery();
				}
				break;
		}
	}

	// 判断磁盘是否存在，并拍照
	private void openCamera(){
		// The camera writes into a new, empty MediaStore image row whose Uri is kept in photoUri,
		// and onActivityResult later reads the file path back from that row. Nothing is launched
		// when external storage is not mounted.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent get_photo_intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			photoUri = getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			get_photo_intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 指定图片的Uri填写好后可以得到原图

			startActivityForResult(get_photo_intent, requestCamera);
		} else {
			showToast("内存卡不存在");
		}
	}

	// 打开相册选择图片
	private void openGallery() {
		// ACTION_PICK on the external images collection returns the chosen image's content Uri as
		// the result intent's data.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, requestPick);
	}


	@Override
	protected void initViews() {
		App.getInstance().pushActivity(this);

		backgroundBeans = new ArrayList<ChooseBgMyBean>();
		imageUrls = new ArrayList<>();

		for (int i = 0; i < backgroundUrls.length; i++){
			imageUrls.add(backgroundUrls[i] + "");
		}

		// The cell size depends on the grid's measured width, which is known only after layout, so
		// the beans and the adapter are built in a one-shot layout listener.
		gv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// Removing the listener first keeps later layout passes from appending another set
				// of beans.
				gv.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);
				// Three columns with 20 px taken off. For a grid 1000 px wide, cropSize is (1000 -
				// 20) / 3 = 326 and cropHeight is 326 * 2 / 3 = 217.
				cropSize = (gv.getWidth() - 20) / 3;
				cropHeight = cropSize * 2 / 3;
				for (int i = 0; i < backgroundUrls.length; i++){
					ChooseBgMyBean bean = new ChooseBgMyBean();
					bean.setWidth(cropSize);
					bean.setHeight(cropHeight);
					bean.setDrawble(backgroundUrls[i]);
					backgroundBeans.add(bean);
				}
				tvTitle.setText("选取背景图片");
				gridAdapter = new ChooseBgAdapter(ChooseBgActivity.this);
				gv.setAdapter(gridAdapter);
				gridAdapter.setItems(backgroundBeans);
			}
		});
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
				// Maps the tapped bean back to its position in imageUrls by URL. The last match
				// wins, and if nothing matches the pager opens at 0.
				ChooseBgMyBean item = (ChooseBgMyBean) adapterView.getAdapter().getItem(pos);
				int idx = 0;
				for (int i = 0; i < imageUrls.size(); i++){
					if ((item.getDrawble() + "").equals(imageUrls.get(i))){
						idx = i;
					}
				}
				openImagePager(idx, imageUrls);
			}
		});
		StorageDirs.ensureBgDir();
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored entirely.
		if (resultCode == RESULT_OK) {
			if (requestCode == requestPick) {
                if (data != null && data.getData() != null) {
                    photoUri = data.getData();
                    cropImage(photoUri, requestCrop);
                } else {
                    showToast( "图片选择失败");
                }
			} else if (requestCode == requestCamera) {
				String[] proj = {MediaStore.Images.Media.DATA};
				Uri uri = photoUri;
				// For a capture, the file path is looked up from the DATA column of the row that
				// openCamera inserted, and cropping then starts on a file Uri for that path.
				CursorLoader loader = new CursorLoader(this, uri, null, null,
						null, null);
				Cursor cursor = loader.loadInBackground();
				if (cursor != null) {
					int column_index = cursor
							.getColumnIndexOrThrow(proj[0]);
					cursor.moveToFirst();
					picPath = cursor.getString(column_index);
					if (Build.VERSION.SDK_INT < 14) {
						cursor.close();
					}
				}

				if (picPath != null) {
					File file = new File(picPath);
					photoUri = Uri.fromFile(file);
					Logger.logInfo("photoUri---------" + photoUri);
					try {
						cropImage(photoUri, requestCrop);
					} catch (Exception e) {
						Logger.logInfo(e.toString());
					}
				} else {
					showToast( "图片选择失败");
				}
			} else {
				// By this point cropImage has pointed picPath at the crop output file, which is
				// decoded to check that the crop produced an image.
				if (requestCode == requestCrop) {
					if (photoUri != null) {
						Logger.logInfo("picPath 2---------" + picPath);
						Bitmap bitmap = BitmapFactory.decodeFile(picPath);
						File file = new File(picPath);
						if (bitmap != null ) {
							showToast("success--------" );
						}
					}
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		// Back is consumed here, so clearAppData runs instead of the default back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& e.getAction() == KeyEvent.ACTION_DOWN) {

			clearAppData();
			return true;
		}
		return super.onKeyDown(keyCode, e);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Logger.logInfo("re-------" + requestCode);
		switch (requestCode) {
			// 相册读写权限
			case 0:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
					openGallery();
				} else {
					showToast("请打开读写权限，否则无法访问相册");
				}
				break;
			// 相机权限
			case 1:
				// The camera needs both results, but from Android Q on only the camera result is
				// checked and the storage result is ignored.
				if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
						&& (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantResults[1] == PackageManager.PERMISSION_GRANTED)){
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
	 * Starts the system crop activity for uri with a 1:1 aspect ratio and an output of cropSize by
	 * cropSize. picPath is switched to the output file here, so the crop branch of
	 * onActivityResult decodes the cropped file rather than the source.
	 */
	private void cropImage(Uri uri, int requestCode) {
        /** 裁剪图片的默认参数 */
        Intent intent = new Intent(
                "com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", cropSize);
        intent.putExtra("outputY", cropSize);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", false); // 以此参数告知裁剪后的图片不需要返回
        picPath = StorageDirs.bgDir + "/bg.png";
        intent.putExtra("output", Uri.parse("file://" + picPath));
        startActivityForResult(intent, requestCode);
    }

	/**
	 * Passes the whole URL list and the start position, and fades between the screens with the
	 * given animations.
	 */
	private void openImagePager(int position, ArrayList<String> images) {
		Intent imagePagerIntent = new Intent(this, ImagePagerActivity.class);
		imagePagerIntent.putExtra(imageUrlsKey, images);
		imagePagerIntent.putExtra(imageIndexKey, position);
		startActivity(imagePagerIntent);
		overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
	}
}
