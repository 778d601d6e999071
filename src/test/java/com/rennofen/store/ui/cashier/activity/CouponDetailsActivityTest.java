package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.widget.dialog.ShareDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens coupon 3 of store 7 through open() and checks the details request and the fields its reply
 * fills. It then checks that the QR dialog draws a 200-pixel-wide bitmap and that picking a friend
 * closes the share dialog. Disabling the coupon asks for confirmation, posts
 * "storecoupon/coupon/disable", shows a message, finishes with "change" set to "1", and leaves the
 * coupon under the list's ended tab. open() is shared with CouponUpdateActivityTest, which uses it
 * to read the details again after an edit.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opened from a coupon list row: its details, QR code and share choice; disabling it goes to the server and back to the list. */
    @Test
    public void showsTheCouponWithItsQrCodeAndDisablesIt() throws Exception {
        StoreServer server = standIn.server();
        final CouponDetailsActivity activity = open();

        String request = StandIn.request(server, "POST storecoupon/getcoupon/details");
        // String.valueOf keeps the failure message readable when no request was logged, instead of
        // failing on a null.
        assertTrue(String.valueOf(request), request != null && request.contains("storeId=7") && request.contains("couponId=3"));
        assertEquals("5", activity.tvPrice.getText().toString());
        assertEquals("2026-12-01至2026-12-31", activity.tvTime.getText().toString());
        assertEquals("12", activity.tvCouponPeople.getText().toString());
        assertEquals("4", activity.tvEmployNumber.getText().toString());

        Thread.sleep(1000); // ClickUtils refuses a tap within 1 s of the last one (wall clock, static)
        StandIn.tap(activity, R.id.rl_createQRCode);
        final ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.RQCodeIV);
        // The QR bitmap is made off the main thread, so the test polls until the ImageView holds a
        // BitmapDrawable.
        StandIn.await(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(200, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap once the looper has run
        StandIn.tap(activity, R.id.tv_share); // a shareable coupon: WeChat friends or moments
        Dialog share = ShadowDialog.getLatestDialog();
        // Because this coupon is shareable, the share tap opens a ShareDialog rather than anything
        // else.
        assertTrue(share instanceof ShareDialog);
        Thread.sleep(1000);
        StandIn.tap(share.findViewById(R.id.friend));
        // Picking a target dismisses the dialog.
        assertFalse(share.isShowing());

        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.tap(activity, R.id.tv_disable);
        // Disabling goes through an AlertDialog, and only its positive button sends the request.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        StandIn.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The screen closes only after the server's reply, so the test polls for finishing.
        StandIn.await(activity::isFinishing);

        request = StandIn.request(server, "POST storecoupon/coupon/disable");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=7") && request.contains("couponId=3"));
        assertEquals("优惠券已失效", ShadowToast.getTextOfLatestToast());
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("change"));
        // the list's 已结束 tab now holds it
        CouponActivity coupons = CouponActivityTest.open();
        // The first call waits for the default tab's rows; after the tab tap, the second call
        // reads the tab that is now visible.
        CouponActivityTest.names(coupons);
        StandIn.tap(coupons, R.id.ctv_over);
        assertEquals(Arrays.asList("满50减5", "新客券"), CouponActivityTest.names(coupons));
    }

    /** As a live row of store 7's coupon list opens it: coupon 3, once its details are shown. */
    static CouponDetailsActivity open() throws Exception {
        StandIn.storeId(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailsActivity.class)
                .putExtra("id", "3").putExtra("disable", "1").putExtra("url", "http://127.0.0.1/coupon/3");
        CouponDetailsActivity activity = Robolectric.buildActivity(CouponDetailsActivity.class, intent).setup().get();
        // Polls until the name field has text, which means the details reply has been applied, so
        // callers can read every field straight away.
        StandIn.await(() -> activity.tvName.getText().length() > 0);
        return activity;
    }
}
