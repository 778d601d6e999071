/*
 * Checks the screen that shows the store's own sign-in QR code. It sends POST
 * integralrule/setTimeToRedis with id=3, then draws a code holding storeId, flagType=BP_sign and
 * the time from the reply. The drawn bitmap is read back pixel by pixel and decoded with ZXing, so
 * the class runs Robolectric's native graphics mode to get the real drawn pixels. The sign-in
 * button then hands back to the scanner and closes this screen.
 */
package com.rennofen.store.ui.cashier.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VIPSignInfoActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsTheStoresSignInCodeAndGoesBackToScanning() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // As the sign-in scanner's "tv_sign_info" opens it: no extras.
        VIPSignInfoActivity activity = Robolectric.buildActivity(VIPSignInfoActivity.class).setup().get();
        // The loading bar going to GONE marks the reply as handled; before that the image may not
        // hold the code yet.
        StandIn.await(() -> activity.findViewById(R.id.loadingPB).getVisibility() == View.GONE);

        String request = StandIn.request(server, "POST integralrule/setTimeToRedis");
        assertTrue(server.requests().toString(), request != null && request.contains("id=3"));
        // The code the members scan: the store and the server's time.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrcodeIV)).getDrawable()).getBitmap();
        // ZXing reads luminance, not a Bitmap, so the ARGB pixels are copied row by row into an
        // array of width × height ints.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The times value equals the one in the server's reply, so the code is stamped with the
        // server's time.
        assertEquals("https://api.shop.example/StoreClient/code?storeId=3&flagType=BP_sign&times=1718000000000", scanned);

        // Tapping the button starts VIPSignActivity and finishes this screen, so back does not
        // return here.
        StandIn.tap(activity.findViewById(R.id.btn_vip_sign));
        assertEquals(VIPSignActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
