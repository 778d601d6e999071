/*
 * Drives SetCashierDiscountActivity in Robolectric against the StoreServer from the StandIn rule,
 * and checks its effects through the server's request log and the shown views. openWithDiscounts
 * opens a discount screen for store 7 and blocks until the loaded discounts are shown. row,
 * enterInDialog, count and last are static so other screen tests can reuse them. The tests cover
 * three flows: an added discount is posted and the list is fetched again; an empty or existing
 * amount is refused with no request sent; and switching the discounts off posts the full settings
 * list and leaves the stored discount flag off.
 */
package com.rennofen.store.ui.store.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.StoreFragmentTest;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetCashierDiscountActivityTest {

    /**
     * Supplies the StoreServer each test reads through standIn.server().
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /** As SetStoreCashierSetActivity opens it (no extras); waits for the store's discounts. */
    static <T extends android.app.Activity> T openWithDiscounts(Class<T> screen, StoreServer server) throws Exception {
        // The store id must be set before setup, because the screen reads it while it starts
        // loading.
        StandIn.storeId(7);
        // setup() runs create, start and resume, so the loading requests are already under way
        // when this returns.
        final T activity = Robolectric.buildActivity(screen).setup().get();
        final View list = activity.findViewById(R.id.ll_list);
        // The loaded state turns the switch on without sending the settings back.
        StandIn.await(() -> list.getVisibility() == View.VISIBLE && count(server, "GET discount/count/7") == 1
                && ((GridView) activity.findViewById(R.id.gv_manjian)).getCount() == 2);
        // The store info must have been fetched. The settings must not have been posted back: the
        // loaded state alone turns the switch on, and no upsetting POST may come of that.
        assertNotNull(StandIn.request(server, "GET storeinfo/store/7"));
        assertNull(StandIn.request(server, "POST storeinfo/upsetting"));
        return activity;
    }

    /** The grid's row at position, as the grid shows it. */
    static View row(GridView grid, int position) {
        shadowOf(Looper.getMainLooper()).idle(); // the grid lays out its rows
        // getChildAt takes a child index, not an adapter position, so the first visible position
        // is subtracted. For example, with position 1 and first visible 0 this reads child 1. A
        // position that is not laid out gives no child.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /** Types the amount into the add dialog the screen shows and confirms it. */
    static void enterInDialog(String amount) throws Exception {
        // Only the most recent dialog is used, so this must run right after the tap that opens the
        // add dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et)).setText(amount);
        Thread.sleep(1000); // the confirm refuses within 1 s of the last accepted click (ClickUtils, wall clock, static)
        StandIn.tap(dialog.findViewById(R.id.tv_confirm));
    }

    @Test
    public void anAddedDiscountReachesTheStoreAndTheListIsFetchedAgain() throws Exception {
        StoreServer server = standIn.server();
        SetCashierDiscountActivity activity = openWithDiscounts(SetCashierDiscountActivity.class, server);
        assertEquals("门店折扣", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((Switch) activity.findViewById(R.id.switchView)).isChecked());
        GridView zheKou = (GridView) activity.findViewById(R.id.gv_zhekou);
        assertEquals(2, zheKou.getCount()); // 9.5 and the add button
        assertEquals("9.5折", ((TextView) row(zheKou, 0).findViewById(R.id.tv_discount)).getText().toString());
        assertEquals(View.VISIBLE, row(zheKou, 1).findViewById(R.id.rl_add).getVisibility());
        // The fetch count is taken before the tap, so the wait below only passes once a new list
        // fetch has come in.
        int listFetches = count(server, "GET discount/count/7");

        StandIn.tap(row(zheKou, 1).findViewById(R.id.rl_add));
        enterInDialog("8");
        // A count of 3 means two discounts plus the add cell.
        StandIn.await(() -> count(server, "GET discount/count/7") > listFetches && zheKou.getCount() == 3);

        String request = StandIn.request(server, "POST discount/count");
        assertNotNull(server.requests().toString(), request);
        // The typed "8" must reach the server as discountValue=8.0, with discountType=1 and the
        // store id.
        assertTrue(request, request.contains("discountValue=8.0") && request.contains("discountType=1")
                && request.contains("storeId=7"));
        // the list fetched again has the new discount first
        assertEquals("8.0折", ((TextView) row(zheKou, 0).findViewById(R.id.tv_discount)).getText().toString());
    }

    @Test
    public void anEmptyOrRepeatedDiscountIsRefusedAndNothingIsSent() throws Exception {
        StoreServer server = standIn.server();
        SetCashierDiscountActivity activity = openWithDiscounts(SetCashierDiscountActivity.class, server);
        GridView zheKou = (GridView) activity.findViewById(R.id.gv_zhekou);

        StandIn.tap(row(zheKou, 1).findViewById(R.id.rl_add));
        enterInDialog("");
        // An empty amount is rejected by a toast.
        assertEquals("请输入折扣", ShadowToast.getTextOfLatestToast());
        StandIn.tap(row(zheKou, 1).findViewById(R.id.rl_add));
        enterInDialog("9.5");
        // 9.5 is already in the loaded list, so it is refused as a duplicate.
        assertEquals("已存在", ShadowToast.getTextOfLatestToast());

        // Neither refusal may post a discount.
        assertNull(StandIn.request(server, "POST discount/count"));
    }

    @Test
    public void switchingDiscountsOffSendsTheSettingAndHidesTheList() throws Exception {
        StoreServer server = standIn.server();
        final SetCashierDiscountActivity activity = openWithDiscounts(SetCashierDiscountActivity.class, server);

        ((Switch) activity.findViewById(R.id.switchView)).setChecked(false);
        StandIn.await(() -> activity.findViewById(R.id.ll_list).getVisibility() == View.GONE);

        // Exactly one post: the switch change, with nothing from loading.
        assertEquals(1, count(server, "POST storeinfo/upsetting"));
        String request = last(server, "POST storeinfo/upsetting");
        assertTrue(request, request.contains("storeId=7"));
        // Whitespace is stripped so the JSON checks do not depend on formatting. The discount
        // entry goes off while the full-reduction entry stays on.
        assertTrue(request, request.replaceAll("\\s", "").contains("\"setName\":\"优惠折扣设置\",\"open\":false"));
        assertTrue(request, request.replaceAll("\\s", "").contains("\"setName\":\"优惠满减设置\",\"open\":true"));
        // the store's other settings go back as loaded (store 7 has its signature on)
        assertTrue(request, request.replaceAll("\\s", "").contains("\"setName\":\"签名设置\",\"open\":true"));
        // The default passed is true, so a missing key would fail this check just as a stored true
        // would.
        assertFalse(PrefsHelper.getBoolean2(activity, "store", "discount", true));
        // a home opened later reloads the store, whose discount setting (which the checkout follows) stays off
        StoreFragmentTest.storeNameShown();
        // Checked again after the reload, so the store data fetched later must not turn the stored
        // flag back on.
        assertFalse(PrefsHelper.getBoolean2(activity, "store", "discount", true));
    }

    /** The stand-in's log line of the last request to path, or null. */
    public static String last(StoreServer server, String methodAndPath) {
        // The scan keeps overwriting found, so the latest matching line wins. When nothing
        // matches, null is returned.
        String found = null;
        for (String line : server.requests()) {
            // Matching is by prefix, so whatever the log line holds after the method and path (the
            // body checked by callers) does not affect the match.
            if (line.startsWith(methodAndPath)) {
                found = line;
            }
        }
        return found;
    }

    /**
     * The number of logged requests whose line starts with methodAndPath, matched by prefix as in
     * last. With no match it returns 0.
     */
    public static int count(StoreServer server, String methodAndPath) {
        int n = 0;
        for (String line : server.requests()) {
            if (line.startsWith(methodAndPath)) {
                n++;
            }
        }
        return n;
    }
}
