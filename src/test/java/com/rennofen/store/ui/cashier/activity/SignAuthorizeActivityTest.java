/*
 * Checks the member-code scanner for sign authorization without a camera. The test takes the
 * activity's private barcodeCallback by reflection and hands it a QR result whose text is a sign
 * code. The screen must start SignAuthorizeInfoActivity with the parsed code as a
 * CaptureResultBean extra, keeping its uuid and value, and then finish.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.rennofen.store.mvp.model.CaptureResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignAuthorizeActivityTest {

    @Test
    public void aScannedMemberCodeOpensItsAuthorization() throws Exception {
        SignAuthorizeActivity activity = Robolectric.buildActivity(SignAuthorizeActivity.class).setup().get();
        // the camera is not rebuilt: the scanner's callback gets what it would decode; the beep plays a 0.1 s sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The field is private, so it is made accessible before it is read.
        Field field = SignAuthorizeActivity.class.getDeclaredField("barcodeCallback");
        field.setAccessible(true);
        BarcodeCallback callback = (BarcodeCallback) field.get(activity);
        String code = "{\"codeFlag\":\"sign\",\"uuid\":\"u-52\",\"value\":\"52\",\"times\":\"1\"}";
        // The code's JSON fields map onto the bean: codeFlag sign, uuid u-52, value 52, times 1.
        callback.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignAuthorizeInfoActivity.class.getName(), next.getComponent().getClassName());
        CaptureResultBean scanned = (CaptureResultBean) next.getSerializableExtra("GivingValuesModel");
        assertEquals("u-52", scanned.getUuid());
        assertEquals("52", scanned.getValue());
        assertTrue(activity.isFinishing());
    }
}
