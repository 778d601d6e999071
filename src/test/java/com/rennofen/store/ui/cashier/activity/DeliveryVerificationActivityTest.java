package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.rennofen.store.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks the two ways a pickup code leaves DeliveryVerificationActivity: typed into et_result and
 * confirmed with btn_yes, or delivered by the scanner's callback. Both paths finish with result
 * code 2 and the code in the "result" extra. An empty field keeps the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryVerificationActivityTest {

    /** The web page opens it for result (HTMLNoTitleActivity case 25); a typed code goes back as "result". */
    @Test
    public void aTypedPickUpCodeGoesBackToTheCaller() {
        DeliveryVerificationActivity activity = Robolectric.buildActivity(DeliveryVerificationActivity.class).setup().get();

        StandIn.tap(activity.btn_yes); // nothing typed: stays open, answers nothing
        assertFalse(activity.isFinishing());

        activity.et_result.setText("PK20261215");
        StandIn.tap(activity.btn_yes);

        assertTrue(activity.isFinishing());
        // The typed path answers with 2, the same code the scan path uses below.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("PK20261215", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    /** The camera is not rebuilt: the scanner's callback gets what a decoded code would give. */
    @Test
    public void aScannedCodeGoesBackToTheCaller() throws Exception {
        DeliveryVerificationActivity activity = Robolectric.buildActivity(DeliveryVerificationActivity.class).setup().get();
        // getDeclaredField throws NoSuchFieldException if the field is renamed, so a rename fails
        // this test at this point.
        Field field = DeliveryVerificationActivity.class.getDeclaredField("scanCallback");
        field.setAccessible(true);
        BarcodeCallback callback = (BarcodeCallback) field.get(activity);
        // Every source is given empty media info, so the beep's MediaPlayer can be prepared under
        // ShadowMediaPlayer when the decode plays its sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the beep's sound file

        // A QR_CODE result with null raw bytes and points; only its text matters to the screen.
        callback.barcodeResult(new BarcodeResult(new Result("PK42", null, null, BarcodeFormat.QR_CODE), null));

        assertTrue(activity.isFinishing());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("PK42", data.getStringExtra("result"));
    }
}
