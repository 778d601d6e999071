/*
 * Checks the billing screen's scan tab. An empty search sends no request. A barcode fed into the
 * tab's private callback is looked up with POST storegoods/goodsCode/details/ using the store and
 * the code, and the goods then appears in the cart with its price and a count of 1. The tab is
 * found among the activity's fragments, so BillingActivityTest.open must already have created it.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.cashier.activity.BillingActivity;
import com.rennofen.store.ui.cashier.activity.BillingActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The billing screen's second tab, "扫码选择": a scanned goods code adds that goods to the cart. */
@RunWith(RobolectricTestRunner.class)
public class ScanRQCodeSelectFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Returns the first ScanRQCodeSelectFragment held by the fragment manager, or null if the tab
     * was not created; the test would then fail on tab.getView().
     */
    private static ScanRQCodeSelectFragment scanTab(BillingActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScanRQCodeSelectFragment) {
                return (ScanRQCodeSelectFragment) f;
            }
        }
        return null;
    }

    @Test
    public void aScannedGoodsCodeAddsThatGoodsToTheCart() throws Exception {
        StoreServer server = standIn.server();
        BillingActivity activity = BillingActivityTest.open();
        ScanRQCodeSelectFragment tab = scanTab(activity);

        // An empty search sends nothing.
        EditText input = tab.getView().findViewById(R.id.inputET);
        // Sends the keyboard's search action while the field is still empty.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A null result from StandIn.request here means no lookup was sent for the empty input.
        assertNull(StandIn.request(server, "POST storegoods/goodsCode/details/"));

        // The sound off (Robolectric cannot close the beep's asset), then the camera decodes a code.
        ReflectionHelpers.<BeepManager>getField(tab, "captureManager").setBeepEnabled(false);
        BarcodeCallback camera = ReflectionHelpers.getField(tab, "barcodeCallback");
        // A 13-digit EAN-13 code goes straight to the callback, as the decoder would hand it over.
        camera.barcodeResult(new BarcodeResult(new Result("6901234567890", null, null, BarcodeFormat.EAN_13), null));
        // The toast appears only once the lookup reply has put the goods in the cart.
        StandIn.await(() -> "已添加到购物车".equals(ShadowToast.getTextOfLatestToast()));

        String request = StandIn.request(server, "POST storegoods/goodsCode/details/");
        assertNotNull(server.requests().toString(), request);
        // No store id is set in this test, so 3 comes from the state left by open() or the rule.
        assertTrue(request, request.contains("storeId=3"));
        assertTrue(request, request.contains("goodsCode=6901234567890"));
        // The cart total and count come from the goods in the reply: one item at 2.50.
        assertEquals("合计: ¥2.50", ((TextView) activity.findViewById(R.id.shopping_cart_total_tv)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.shopping_cart_total_num)).getText().toString());
    }
}
