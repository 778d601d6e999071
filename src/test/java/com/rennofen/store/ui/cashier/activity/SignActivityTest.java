/*
 * Checks the signature screen opened after a cash payment. The test sizes the drawing pad to 200
 * by 100, draws a horizontal stroke through its middle with touch events, and taps confirm. The
 * screen must write sign.png into StorageDirs.signDir with the stroke in black on white, show a
 * save toast, start CashierResultActivity for a result with the amount, and finish. Native
 * graphics mode is required so the saved bitmap holds real pixels to check.
 */
package com.rennofen.store.ui.cashier.activity;

import com.rennofen.store.StandIn;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.StorageDirs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignActivityTest {

    @Test
    public void theCustomersSignatureIsSavedAndTheResultOpens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As CashierActivity opens it after a cash payment: the amount and the pay method.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class)
                .putExtra("money", "12.50").putExtra("TYPE_METHOD", "TYPE_CASH");
        SignActivity activity = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        View pad = activity.findViewById(R.id.tuyav);
        // The pad is measured and laid out by hand so its size is fixed. The saved image's width
        // of 200 follows from this.
        pad.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 200, 100);

        // The customer draws a line across the pad.
        long t = SystemClock.uptimeMillis();
        // The stroke runs along y = 50 from x 20 to x 180, with a MOVE at x 100.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 180, 50, 0));
        // Clearing ClickUtils' static last click time lets the confirm tap pass, whichever test
        // tapped last.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        StandIn.tap(activity.findViewById(R.id.tv_confirm));

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(new File(StorageDirs.signDir, "sign.png").getPath());
        assertEquals(200, saved.getWidth());
        // (100, 50) lies on the stroke and must be black. (100, 10) lies 40 pixels above it and
        // must be the white background.
        assertEquals(Color.BLACK, saved.getPixel(100, 50));
        assertEquals(Color.WHITE, saved.getPixel(100, 10));
        // The result screen is started for a result rather than plainly, which is why
        // getNextStartedActivityForResult is used.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CashierResultActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("12.50", next.intent.getStringExtra("money"));
        assertTrue(activity.isFinishing());
    }
}
