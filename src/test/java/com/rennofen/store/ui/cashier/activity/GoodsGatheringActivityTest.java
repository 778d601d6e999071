/*
 * Checks checkout for a cart of goods: the amounts shown, a store discount taken off, and the
 * order sent to QRCodePayActivity. cart() builds a ShopCart with one coded goods added twice and
 * one goods without a code. open() sets the store, boss and discount preferences, builds the
 * screen with that cart, waits for the discount-count and tutor requests, and lets their answers
 * reach the views. Both helpers are static and package-visible.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsGatheringActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** A cart as BillingActivity fills it: goods 88 twice and one goods without a code. */
    static ShopCart cart() {
        Dish rose = new Dish();
        rose.setGoodsId("88");
        rose.setDishName("玫瑰精华");
        rose.setDishPrice(58.0);
        rose.setGoodsSource("1");
        rose.setType("3");
        rose.setGoodsInventory(10);
        Dish noCode = new Dish();
        noCode.setGoodsId("1");
        noCode.setDishName("无码商品1");
        noCode.setDishPrice(4.0);
        noCode.setGoodsType("noCodeGoods");
        ShopCart cart = new ShopCart();
        cart.addShoppingSingle(rose);
        cart.addShoppingSingle(rose);
        cart.addNoCodeShoppingSingle(noCode);
        return cart;
    }

    /** As BillingActivity opens it at checkout, for a store with its whole-order discounts on. */
    static GoodsGatheringActivity open(StoreServer server) throws Exception {
        StandIn.storeId(3);
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "USER", "bossId", 1);
        // Set before the build, so the screen starts with the store's whole-order discounts on.
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "store", "discount", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsGatheringActivity.class);
        intent.putExtra("ShopCart", cart());
        GoodsGatheringActivity activity = Robolectric.buildActivity(GoodsGatheringActivity.class, intent).setup().get();
        // Both requests must be recorded; the short sleep and the idle then let their answers
        // arrive and be posted to the views.
        StandIn.await(() -> StandIn.request(server, "GET discount/count/3") != null
                && StandIn.request(server, "POST pay/list/tutor") != null);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aStoreDiscountLowersTheAmountThatGoesToTheWeChatCode() throws Exception {
        StoreServer server = standIn.server();
        GoodsGatheringActivity activity = open(server);
        assertEquals("¥120.00", ((TextView) activity.findViewById(R.id.actualReceivablesTV)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.totalNumTV)).getText().toString());
        // The tutors are asked for with the cart's goods.
        String tutors = StandIn.request(server, "POST pay/list/tutor");
        // The tutor request body is JSON that carries the cart's goods id.
        assertTrue(tutors, tutors.contains("\"goodsId\":\"88\""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_service).getVisibility());

        // The store's discounts, then "whole order less 5".
        StandIn.tap(activity, R.id.rightTV);
        // couponPopup is a private field read by reflection, so renaming it breaks this test.
        PopupWindow popup = ReflectionHelpers.getField(activity, "couponPopup");
        RecyclerView coupons = popup.getContentView().findViewById(R.id.selectCouponRV);
        // Row 1 of the coupon list is read as a laid-out child, so the popup must have laid out
        // its rows.
        TextView lessFive = coupons.getChildAt(1).findViewById(R.id.tv);
        assertEquals("整单减5.0元", lessFive.getText().toString());
        StandIn.tap(lessFive);
        // 120 less 5 leaves 115, and the discount amount shows 5.00.
        assertEquals("¥115.00", ((TextView) activity.findViewById(R.id.actualReceivablesTV)).getText().toString());
        assertEquals("¥5.00", ((TextView) activity.findViewById(R.id.privilegeAmountTV)).getText().toString());

        StandIn.tap(activity, R.id.gatheringBT);
        Dialog payDialog = ShadowDialog.getLatestDialog();
        StandIn.tap(payDialog.findViewById(R.id.payWXTV));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodePayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("115.00", next.getStringExtra("actualReceivables"));
        assertEquals("TYPE_GOODS_GATHERING", next.getStringExtra("TYPE_METHOD"));
        String json = next.getStringExtra("json");
        // The chosen discount's id travels as discountId.
        assertTrue(json, json.contains("\"discountId\":\"12\""));
        // This substring relies on goodsNum directly following goodsId in the serialized goods
        // entry.
        assertTrue(json, json.contains("\"goodsId\":\"88\",\"goodsNum\":\"2\""));
        assertTrue(json, json.contains("\"goodsName\":\"无码商品1\""));
        assertTrue(json, json.contains("\"paymentId\":\"20\""));
    }
}
