/*
 * Exercises the keypad tab of the billing screen through the widgets a cashier touches. press
 * finds each key's position in the grid adapter's values and clicks that cell. open moves
 * BillingActivity to its third tab, and total reads the cart's total line. One test types 12.5,
 * submits it and follows the cart into GoodsGatheringActivity. The other types 600, which is over
 * the 500 per-item cap, so the field keeps the amount and no payment screen opens.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.adapter.BaseListAdapter;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.ui.cashier.activity.BillingActivity;
import com.rennofen.store.ui.cashier.activity.BillingActivityTest;
import com.rennofen.store.ui.cashier.activity.GoodsGatheringActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The billing screen's third tab, "无码收银": an amount typed on its keypad joins the cart. */
@RunWith(RobolectricTestRunner.class)
public class NoRQCodePayFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Keys are found by their label rather than a fixed index, so a change in key order does not
     * break the tests; a label absent from the adapter gives position -1.
     */
    private static void press(BillingActivity activity, String... keys) {
        GridView grid = activity.findViewById(R.id.gridView);
        List<String> values = Arrays.asList(((BaseListAdapter<?>) grid.getAdapter()).getValues());
        for (String key : keys) {
            int position = values.indexOf(key);
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
    }

    /** Opens billing on its "无码收银" tab, as a person taps it. */
    private static BillingActivity open() throws Exception {
        BillingActivity activity = BillingActivityTest.open();
        // Index 2 is the third tab; tapping its view follows the same path a person's tap does.
        StandIn.tap(((TabLayout) activity.findViewById(R.id.billingTL)).getTabAt(2).view);
        // Idling a simulated second lets the pager's page change and any posted work run before
        // the keypad is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.viewpager).computeScroll(); // the pager's scroll, as a drawn frame ends it (none is drawn here)
        return activity;
    }

    private static String total(BillingActivity activity) {
        return ((TextView) activity.findViewById(R.id.shopping_cart_total_tv)).getText().toString();
    }

    @Test
    public void aTypedAmountIsAddedAsAGoodsWithoutCode() throws Exception {
        standIn.server();
        BillingActivity activity = open();

        // The amount is built one character at a time, as the key presses give "1", "2", "." and
        // "5".
        press(activity, "1", "2", ".", "5");
        StandIn.tap(activity, R.id.tv_submit);
        // The submitted 12.5 shows with two decimals, and the input field is cleared for the next
        // amount.
        assertEquals("合计: ¥12.50", total(activity));
        assertEquals("", ((TextView) activity.findViewById(R.id.sumET)).getText().toString());

        StandIn.tap(activity, R.id.toPayTV);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsGatheringActivity.class.getName(), next.getComponent().getClassName());
        // The cart holds exactly one line here, so the first key of its map is the typed amount.
        Dish line = ((ShopCart) next.getSerializableExtra("ShopCart")).getShoppingSingleMap().keySet().iterator().next();
        assertEquals("无码商品1", line.getDishName());
        assertEquals("noCodeGoods", line.getGoodsType());
        // The typed text becomes the line's price as a number, with a tolerance for the double
        // comparison.
        assertEquals(12.5, line.getDishPrice(), 0.001);
    }

    @Test
    public void anAmountOverTheStoresItemLimitShowsTheLimitAndAddsNothing() throws Exception {
        standIn.server();
        BillingActivity activity = open();

        // 600 is over the 500 limit named in the toast below.
        press(activity, "6", "0", "0");
        StandIn.tap(activity, R.id.tv_submit);

        assertEquals("单个商品金额上限不能超过500元", ShadowToast.getTextOfLatestToast());
        // The refused amount stays in the field rather than being cleared as an accepted one is.
        assertEquals("600", ((TextView) activity.findViewById(R.id.sumET)).getText().toString());
        StandIn.tap(activity, R.id.toPayTV);
        // With nothing added to the cart, the pay tap starts no next screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
