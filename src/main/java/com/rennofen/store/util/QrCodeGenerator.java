/*
 * Renders a string as a QR code bitmap using ZXing.
 */
package com.rennofen.store.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeGenerator {
	public static Bitmap createQrBitmap(String url,int wdm,int whm) {
		try {
			// Null or empty input returns null before any encoding is attempted.
			if(url==null||"".equals(url)||url.length()<1){
				return null;
			}
			Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix martix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, wdm, whm, hst);
			int width = wdm;
			int height = whm;

			// Holds one int per pixel in row-major order at index y * width + x; at width 200,
			// pixel (3, 2) is index 403. Set modules become opaque black and all others opaque
			// white.
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++){
				for (int x = 0; x < width; x++){
					if (martix.get(x, y)){
						pixels[y * width + x] = 0xff000000;
					}else{
						pixels[y * width + x] = 0xffffffff;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}
}
