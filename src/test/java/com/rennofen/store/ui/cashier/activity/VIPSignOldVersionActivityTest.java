/*
 * Checks the older sign-in code screen. Store 12 is sent as id=12 in POST
 * integralrule/setTimeToRedis, and the time from the reply is built into the QR code it shows. The
 * test reads the views loadingPB and qrcodeIV as fields of the activity, so they must stay
 * reachable from this package.
 */
package com.rennofen.store.ui.cashier.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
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

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VIPSignOldVersionActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsTheStoresSignInCodeStampedWithTheServersTime() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(12);
        // as CargoStableActivity opens it: no extras
        final VIPSignOldVersionActivity activity = Robolectric.buildActivity(VIPSignOldVersionActivity.class).setup().get();
        // Once the loading bar is GONE the reply has been applied and the image holds the final
        // code.
        StandIn.await(() -> activity.loadingPB.getVisibility() == View.GONE);

        String request = StandIn.request(server, "POST integralrule/setTimeToRedis");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("id=12"));
        Bitmap qr = ((BitmapDrawable) activity.qrcodeIV.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader the image holds only an upright code with its margin, so
        // it skips finding the code in a larger scene.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // Same query shape as the newer screen: storeId, flagType=BP_sign and the server's times
        // value.
        assertEquals("https://store.example/StoreClient/code?storeId=12&flagType=BP_sign&times=1718000000000", text);
    }
}
