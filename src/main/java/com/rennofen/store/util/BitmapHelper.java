/*
 * Shrinks bitmaps by downsampling and re-encoding them, and fetches images from a URL.
 * compressBitmap and loadScaledBitmap choose an inSampleSize from the image bounds: landscape
 * images are compared by width against 480, portrait images by height against 800. Both then pass
 * the decoded bitmap to compressToLimit, which lowers JPEG quality in steps while the encoding is
 * over 40 KB. The static preferredFormat is shared by every instance and static call; set it with
 * setPreferredFormat or setFormatFromPath before compressing.
 */
package com.rennofen.store.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 图片处理辅助类
 *
 */
public class BitmapHelper {
	
	// The preferred image format, 0 for png, 1 for jpeg.
	private static int preferredFormat = 0;

	/**
	 * A preferredFormat of 0 selects PNG for the first pass at quality 40. If the result is over
	 * 40 KB (length / 1024 > 40, so at least 41 × 1024 bytes), it is re-encoded as JPEG at 40, 30,
	 * 20, 10 and 0, stopping at the first that fits. The last encoding is decoded into a new
	 * Bitmap.
	 */
	public static Bitmap compressToLimit(Bitmap originalImage) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 40;
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		if (preferredFormat == 0) {
			format = Bitmap.CompressFormat.PNG;
		}

		originalImage.compress(format, quality, baos);
		while (baos.toByteArray().length / 1024 > 40 && quality >= 0) {
			baos.reset();
			originalImage.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			quality -= 10;
		}
		Bitmap compressedImage = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
		return compressedImage;
	}
	
	/**
	 * Returns null on any IOException, including a malformed URL; the download runs on the calling
	 * thread.
	 */
	public static Bitmap downloadBitmap(String url) {
		Bitmap bitMap = null;
		try {
			URL picUrl = new URL(url);
			URLConnection conn =picUrl.openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();
			bitMap = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitMap;
	}

	public static Drawable downloadDrawable(String url) {
		Drawable bitMap = null;
		try {
			URL picUrl = new URL(url);
			URLConnection conn =picUrl.openConnection();
			conn.connect();
			InputStream is = conn .getInputStream();
			bitMap=Drawable.createFromStream(is,"background.jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitMap;
	}
	
	public static ImageFileUtils createImageFileUtils() {
		return new ImageFileUtils();
	}
	
	public void setPreferredFormat(int format) {
		preferredFormat = format;
	}
	
	public static Bitmap compressBitmap(Bitmap originalImage) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		
		originalImage.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// A full-quality JPEG over 1024 KB is re-encoded once at quality 50, as PNG when
		// preferredFormat is 0.
		if (baos.toByteArray().length/1024 > 1024) {
			baos.reset();
			quality /= 2;
			if (preferredFormat == 0) {
				format = Bitmap.CompressFormat.PNG;
			} 
			originalImage.compress(format, quality, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(isBm, null, opts);
		opts.inJustDecodeBounds = false;
		float w = opts.outWidth;
		float h = opts.outHeight;
		
		float hh = 800f;
		float ww = 480f;
		int be = 1;
		// Landscape images are scaled by width against 480 and portrait images by height against
		// 800; a square image keeps a factor of 1. Example: 1920 × 1080 gives (int)(1920 / 480) =
		// 4.
		if (w > h){
			if (w > ww){
				be = (int) (w / ww);
			}
		} else if (w < h) {
			if (h > hh) {
				be = (int) (opts.outHeight / hh);
			}
		}
		if (be <= 0) {
			be = 1;
		}
		opts.inSampleSize = be;
		return compressToLimit(BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, opts));
		
	}
	
	/**
	 * Uses the same sampling rule as compressBitmap, but reads the bounds and pixels from the file
	 * at path.
	 */
	public Bitmap loadScaledBitmap(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inJustDecodeBounds = false;
		float w = opts.outWidth;
		float h = opts.outHeight;
		
		float hh = 800f;
		float ww = 480f;
		int be = 1;
		if (w > h){
			if (w > ww){
				be = (int) (w / ww);
			}
		} else if (w < h) {
			if (h > hh) {
				be = (int) (opts.outHeight / hh);
			}
		}
		if (be <= 0) {
			be = 1;
		}
		opts.inSampleSize = be;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		return compressToLimit(bitmap);
	}
	
	/**
	 * Only the last path segment is checked. A name containing ".png" sets 0, ".jpg" or ".jpeg"
	 * sets 1, and any other name leaves the format unchanged.
	 */
	public void setFormatFromPath(String path) {
		if (path == null) {
			return;
		} 
		if (path.equals("")) {
			return;
		}
		String[] sp = path.split("/");
		String file = "";
		if (sp.length > 0) {
			file = sp[sp.length - 1];
		} else {
			file = sp[0];
		}
		if (file.toLowerCase().contains(".png")) {
			preferredFormat = 0;
		} else if (file.toLowerCase().contains(".jpg") || file.toLowerCase().contains(".jpeg")) {
			preferredFormat = 1;
		}
	}
}
