/*
 * Opens the cart dialog over a bare AppCompatActivity with two goods in a ShopCart and works its
 * rows: adding up to the stock, one past it, removing a line, then clearing. The main looper is
 * run after each change so the list rebinds, and both the rows and the cart's count and total are
 * checked, because the dialog changes the ShopCart it was given. Clearing the cart closes the
 * dialog and calls its dismiss listener.
 */
package com.rennofen.store.widget.dialog;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.app.EventConstants;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.ShopCart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BillingActivity, which opens the cart, is not in the build yet: a plain AppCompatActivity hosts it here. */
@RunWith(RobolectricTestRunner.class)
public class CartDialogTest {

    /**
     * The stock lands in a different field by type: type "3" sets goods inventory, any other type
     * the inventory quantity, so the two goods below use one field each.
     */
    private static Dish dish(String id, String name, double price, String type, int stock) {
        Dish dish = new Dish(name, price, "goods", id, "690000000" + id, "1");
        dish.setType(type);
        if ("3".equals(type)) {
            dish.setGoodsInventory(stock);
        } else {
            dish.setInventoryQty(stock);
        }
        return dish;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not laid out, which would throw here,
     * so the looper is idled before rows are read.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void theCartAddsUpToTheStockTakesGoodsOffAndEmpties() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EventConstants.pendingCouponCount = 0; // no coupon caps the quantities (a static the billing screen sets)
        ShopCart cart = new ShopCart();
        cart.addShoppingSingle(dish("1", "可乐", 3.5, "1", 2));
        cart.addShoppingSingle(dish("2", "面包", 6.0, "3", 5));
        final boolean[] closed = new boolean[1];
        // as BillingActivity.showCartDialog opens it
        CartDialog dialog = new CartDialog(host, cart, R.style.cartdialog);
        // The flag records the dismiss listener's call, checked once the cart is cleared.
        dialog.setDismissListener(() -> closed[0] = true);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.recycleview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("可乐", ((TextView) row(list, 0, R.id.nameTV)).getText().toString());
        assertEquals("2件库存", ((TextView) row(list, 0, R.id.tv_inventoryQty)).getText().toString());
        assertEquals("5件库存", ((TextView) row(list, 1, R.id.tv_inventoryQty)).getText().toString());

        // One more cola makes its quantity 2, so the cart holds 3 items and totals 2 × 3.5 + 6.0 =
        // 13.0.
        StandIn.tap(row(list, 0, R.id.addIV));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) row(list, 0, R.id.accountTV)).getText().toString());
        assertEquals(3, cart.getShoppingAccount());
        assertEquals(13.0, cart.getShoppingTotalPrice(), 0.001);

        // No idle is needed here, because a refused add leaves the list unchanged.
        StandIn.tap(row(list, 0, R.id.addIV)); // a third would pass the stock of 2
        assertEquals("已达到商品库存上限", ShadowToast.getTextOfLatestToast());
        assertEquals(3, cart.getShoppingAccount());

        // Removing the bread's only unit drops its row: one line is left, 2 × 3.5 = 7.0, and the
        // dialog stays open since the cart is not empty.
        StandIn.tap(row(list, 1, R.id.removeIV));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(7.0, cart.getShoppingTotalPrice(), 0.001);
        assertTrue(dialog.isShowing());

        StandIn.tap(dialog.findViewById(R.id.clear_layout));
        // idleFor advances the looper clock by 500 ms, running work posted with a delay up to
        // then, so the closing has happened before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, cart.getShoppingAccount());
        assertTrue(closed[0]);
        assertFalse(dialog.isShowing());
    }
}
