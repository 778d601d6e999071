/*
 * Walks the boutique order confirmation from cart to placed order. cartOfTwoTeaBoxes() builds the
 * BoutiqueRequestCustomBean the list screen passes on. The activity loads the store's receiver
 * from the cart request, an SMS code is requested for the boss's mobile, and submit is blocked
 * until a code is typed. Submitting opens a BoutiqueDialog, and only the dialog's own submit sends
 * the save. After that the activity finishes and starts the record screen, which the test opens
 * from that same intent to find the new order on top.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.AddBoutiqueToCartRequestBody;
import com.rennofen.store.mvp.model.BoutiqueRequestCustomBean;
import com.rennofen.store.mvp.model.BoutiqueShipmentCart;
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.widget.dialog.BoutiqueDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoutiqueShipmentConfirmActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opened by the boutique list with its cart: the store's receiver filled in, an SMS code, and the order placed. */
    @Test
    public void placesTheOrderWithTheSmsCode() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        final BoutiqueShipmentConfirmActivity activity = Robolectric.buildActivity(BoutiqueShipmentConfirmActivity.class, cartOfTwoTeaBoxes()).setup().get();
        // The receiver's name is filled only after the cart request answers, so waiting on it
        // means the mobile and address checked below are already set.
        StandIn.await(() -> activity.bossNameET.getText().length() > 0);

        String request = StandIn.request(server, "POST shipment/order/get/cart/");
        // This request is form-encoded (storeId=7) while the later save is JSON ("storeId":"7"),
        // so the two checks are written differently.
        assertTrue(String.valueOf(request), request != null && request.contains("storeId=7"));
        assertEquals("13800000001", activity.bossMobileEV.getText().toString());
        assertEquals("广东省-深圳市-南山区", activity.storeAddressDetailsTV.getText().toString());

        StandIn.tap(activity, R.id.getCodeBT);
        // Both conditions are awaited together: the SMS request to the mobile read back from the
        // cart, and the toast the activity shows once that request answers.
        StandIn.await(() -> StandIn.request(server, "GET storeboss/getsms/13800000001") != null
                && "验证码已发送至您手机上，请留意查看".equals(ShadowToast.getTextOfLatestToast()));

        StandIn.tap(activity, R.id.submitBT); // no code typed
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        activity.getCodeET.setText("1234");
        StandIn.tap(activity, R.id.submitBT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BoutiqueDialog);
        assertEquals("张店长", ((TextView) dialog.findViewById(R.id.bossNameTV)).getText().toString());
        // Nothing is saved while the dialog is only showing. The order goes out from the dialog's
        // submit button, not the screen's.
        assertNull(StandIn.request(server, "POST shipment/order/save/info"));
        StandIn.tap(dialog.findViewById(R.id.submitBT));
        StandIn.await(activity::isFinishing);

        request = StandIn.request(server, "POST shipment/order/save/info");
        assertNotNull(server.requests().toString(), request);
        // takeDeliveryName carries the name loaded from the server, smsAuthCode the typed 1234,
        // and bouId the "1" set on the cart line.
        assertTrue(request, request.contains("\"storeId\":\"7\"") && request.contains("\"takeDeliveryName\":\"张店长\"")
                && request.contains("\"smsAuthCode\":\"1234\"") && request.contains("\"bouId\":\"1\""));
        assertEquals("出货成功", ShadowToast.getTextOfLatestToast());
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoutiqueShipmentRecordActivity.class.getName(), records.getComponent().getClassName());

        // the records opened next list the order first, waiting for review
        final BoutiqueShipmentRecordActivity list = Robolectric.buildActivity(BoutiqueShipmentRecordActivity.class, records).setup().get();
        StandIn.await(() -> list.recyclerView.getChildCount() > 0);
        View first = list.recyclerView.getChildAt(0);
        assertEquals("精品茶礼盒 *2 待审核", ((TextView) first.findViewById(R.id.boutiqueNameTV)).getText() + " "
                + ((TextView) first.findViewById(R.id.boutiqueAmountTV)).getText() + " " + ((TextView) first.findViewById(R.id.orderStateTV)).getText());
    }

    /** What the boutique list hands on: two of the tea box, as cart lines and as the cart. */
    private static Intent cartOfTwoTeaBoxes() {
        BoutiqueShipmentModel tea = new BoutiqueShipmentModel();
        tea.boutiqueId = "1";
        tea.boutiqueName = "精品茶礼盒";
        tea.number = 2;
        BoutiqueShipmentCart cart = new BoutiqueShipmentCart();
        // The same model is added twice, so the cart counts two of it, matching the line's
        // quantity "2".
        cart.addShoppingSingle(tea);
        cart.addShoppingSingle(tea);
        AddBoutiqueToCartRequestBody.Boutique line = new AddBoutiqueToCartRequestBody.Boutique();
        line.setBouId("1");
        line.setQuantity("2");
        // The line's model carries only the name, while the cart's model also has the id and
        // number.
        BoutiqueShipmentModel named = new BoutiqueShipmentModel(); // as the list builds the line: the name only
        named.boutiqueName = tea.boutiqueName;
        line.setBou(named);
        ArrayList<AddBoutiqueToCartRequestBody.Boutique> lines = new ArrayList<>();
        lines.add(line);
        BoutiqueRequestCustomBean bean = new BoutiqueRequestCustomBean();
        bean.setBoutiqueArrayList(lines);
        bean.setBoutiqueShipmentCart(cart);
        return new Intent(RuntimeEnvironment.getApplication(), BoutiqueShipmentConfirmActivity.class).putExtra("BoutiqueRequestCustomBean", bean);
    }

}
