/*
 * Covers the cashier's billing screen from opening through to checkout. open() sets the store,
 * grants the camera and resets EventConstants.pendingPlantDiscountCount, so the wait for the
 * store's order limits only passes once the activity has loaded them. goodsList() then finds the
 * AllGoodsFragmentV2 list once it has drawn rows. The test checks the goods query and adds items
 * by tapping rows. It then reads the cart's total and count, and follows the checkout intent to
 * GoodsGatheringActivity to check the ShopCart it carries.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.app.EventConstants;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.cashier.fragment.AllGoodsFragmentV2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The goods list of the catalog shown first, once its rows are on the screen. */
    static RecyclerView goodsList(BillingActivity activity) throws Exception {
        StandIn.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof AllGoodsFragmentV2 && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                    return list.getChildCount() > 0;
                }
            }
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllGoodsFragmentV2) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Reached only when no AllGoodsFragmentV2 is attached at all, in which case the caller
        // gets null.
        return null;
    }

    /** As the cashier tab (and HTMLNoTitleActivity.handleJump, type 6) opens it: no extras. */
    public static BillingActivity open() throws Exception {
        StandIn.storeId(3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Reset to 0 first, since a 10000 left from an earlier test would otherwise satisfy the
        // wait below before this activity has loaded anything.
        EventConstants.pendingPlantDiscountCount = 0;
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        // The store's order limits have arrived.
        StandIn.await(() -> EventConstants.pendingPlantDiscountCount == 10000);
        return activity;
    }

    @Test
    public void goodsPickedFromTheStoresListAreTotalledAndTakenToCheckout() throws Exception {
        StoreServer server = standIn.server();
        BillingActivity activity = open();
        RecyclerView goods = goodsList(activity);

        // The store's own goods (first classify, type 3) of its first goods type (7).
        String list = StandIn.request(server, "POST storegoods/list/info");
        assertNotNull(server.requests().toString(), list);
        assertTrue(list, list.contains("type=3"));
        assertTrue(list, list.contains("goodsTypeId=7"));
        assertNotNull(StandIn.request(server, "GET goodstype/type/3"));
        assertEquals("矿泉水", ((TextView) goods.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());

        // One tap on row 0 and two on row 1 make three items. If the rows cost a and b, then a +
        // 2b must come to 10.50 for the total below.
        StandIn.tap(goods.getChildAt(0).findViewById(R.id.addIV));
        StandIn.tap(goods.getChildAt(1).findViewById(R.id.addIV));
        StandIn.tap(goods.getChildAt(1).findViewById(R.id.addIV));
        assertEquals("合计: ¥10.50", ((TextView) activity.findViewById(R.id.shopping_cart_total_tv)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.shopping_cart_total_num)).getText().toString());

        StandIn.tap(activity, R.id.toPayTV);
        // The checkout intent is read from the shadow, and its ShopCart extra is compared with
        // what was tapped.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsGatheringActivity.class.getName(), next.getComponent().getClassName());
        ShopCart cart = (ShopCart) next.getSerializableExtra("ShopCart");
        assertEquals(10.5, cart.getShoppingTotalPrice(), 0.001);
        Map<Dish, Integer> lines = cart.getShoppingSingleMap();
        assertEquals(2, lines.size());
        for (Map.Entry<Dish, Integer> line : lines.entrySet()) {
            // Goods id "90" is expected once and the other line twice, matching one tap on the
            // first row and two on the second.
            assertEquals("90".equals(line.getKey().getGoodsId()) ? 1 : 2, (int) line.getValue());
        }
    }
}
