/*
 * Makes QR code bitmaps from text with ZXing and turns base64 image text back into bitmaps; every
 * method is static and keeps no state.
 */
package com.rennofen.store.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Collections;

public class QrCodeUtil {

    private static final int QR_SIZE = 400;

    /**
     * Encodes content (UTF-8) as a QR_SIZE x QR_SIZE black-on-white QR code.
     */
    public static Bitmap createQrBitmap(String content) throws WriterException {
        // The CHARACTER_SET hint makes non-ASCII text such as Chinese go into the code as UTF-8
        // bytes; content too long for a QR code makes encodeBitmap throw WriterException.
        return new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
    }

    public static Bitmap createQrCode(String content) throws WriterException {
        return createQrBitmap(content);
    }

    /**
     * Decodes a base64 image (as the server sends QR codes) into a bitmap; null if it is no image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Malformed base64 makes Base64.decode throw IllegalArgumentException, so null comes back
        // only for well-formed base64 whose bytes are not an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
