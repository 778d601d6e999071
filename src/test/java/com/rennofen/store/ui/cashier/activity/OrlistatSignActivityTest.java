/*
 * Checks the orlistat sign-in screen's QR code. After the screen posts store 7 to the StoreServer,
 * the bitmap in qrcodeIV is read back into pixels and decoded with ZXing. The decoded text must
 * end with the store id, the sign flag and the time value the server returned.
 */
package com.rennofen.store.ui.cashier.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrlistatSignActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The members' sign-in code: the store and the server's time, as a QR code to scan. */
    @Test
    public void showsTheStoresSignInCodeWithTheServersTime() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        final OrlistatSignActivity activity = Robolectric.buildActivity(OrlistatSignActivity.class).setup().get();
        // The drawable becomes a BitmapDrawable only once the code has been drawn from the
        // server's answer.
        StandIn.await(() -> activity.qrcodeIV.getDrawable() instanceof BitmapDrawable);

        String request = StandIn.request(server, "POST integralrule/setTimeToRedis");
        assertNotNull(server.requests().toString(), request);
        // This request names the store as id, not storeId.
        assertTrue(request, request.contains("id=7"));
        Bitmap code = ((BitmapDrawable) activity.qrcodeIV.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // getPixels copies the whole bitmap row by row, using the width as stride, into one ARGB
        // int per pixel, which is the layout RGBLuminanceSource reads.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // Only the end is checked, so the text before "code?" can change without breaking the
        // test. times is the server's value, not the device clock's.
        assertTrue(text, text.endsWith("code?storeId=7&flagType=BSY_sign&times=1718000000000"));
    }
}
