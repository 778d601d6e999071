/*
 * Writes bitmaps to files and loads a downsampled image file into an ImageView.
 */
package com.rennofen.store.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtils {
	
	public static void saveBitmapToFile(String path, Bitmap bitmap, int quality)
			throws IOException {
		// A null bitmap writes nothing. Otherwise the parent directory, taken as everything before
		// the last separator, is created if missing, and the image is written as PNG, which is
		// lossless, so Android ignores quality.
		if (bitmap != null) {
			File f = new File(path.substring(0, path.lastIndexOf(File.separator)));
			if (!f.exists()) {
				f.mkdirs();
			}
			
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(path));
			bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
			bos.flush();
			bos.close();
		}
	}
	
	/**
	 * 保存图片至自定义装修目录
	 * @param context
	 * @param mBitmap
	 * @return
	 */
	public File saveBitmapToDecoration(Context context, Bitmap mBitmap) {
		// Files go into a decoration folder under the public Pictures directory and are named by
		// the current time in milliseconds. Write failures are only printed, and the File is
		// returned either way.
		File imageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(),"decoration");
		if (!imageDir.exists()) //目录不存在就创建
			imageDir.mkdirs();

		File imageFile = new File(imageDir, System.currentTimeMillis() + ".png"); //如果该文件不存在 会自动创建的 , 所以不用担心

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(imageFile);
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush(); //刷新缓冲区  防止数据丢失
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return imageFile;
	}

	/**
	 * The sample factor is the smaller of the width and height ratios, so the decoded image stays
	 * at least as large as the view on one side. Example: a 2000 × 1500 file in a 500 × 500 view
	 * gives min(4, 3) = 3.
	 */
	public static void setSampledImage(ImageView image, String imgUrl) {
		int reqWidth = image.getWidth();
		int reqHeight = image.getHeight();
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgUrl, options);
		final int rawWidth = options.outWidth;
		final int rawHeight = options.outHeight;
		final int widthSample = rawWidth / reqWidth;
		final int heightSample = rawHeight / reqHeight;
		int inSampleSize = Math.min(widthSample, heightSample);
		// 对图片进行第二次解析
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		options.inPurgeable = true;
		// 将刚获取到的图片对象设置到ImageView对象中去
		Bitmap sampledImage = BitmapFactory.decodeFile(imgUrl, options);
		image.setImageBitmap(sampledImage);
	}

}
