/*
 * Tests NewPointStatisticsActivity's monthly point list and its in-page filter panel. For store 7,
 * the list comes from one endpoint and the total from another; a row carries a month header only
 * when the month changes. The filter taps the right title text, picks the enter type, sets start
 * and end in the time picker dialog, and confirms. An end before the start is refused and the
 * panel stays open; a valid range sends exactly one more statistics query and removes the panel.
 * count and last come from SetCashierDiscountActivityTest.
 */
package com.rennofen.store.ui.store.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.rennofen.store.ui.store.activity.SetCashierDiscountActivityTest.count;
import static com.rennofen.store.ui.store.activity.SetCashierDiscountActivityTest.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opened by HTMLNoTitleActivity.handleJump (2), with no extras. */
@RunWith(RobolectricTestRunner.class)
public class NewPointStatisticsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Depth-first search, root included, that returns the first view of the given type or null.
     * Callers use it to reach the picker's date view and button without ids; a null result makes
     * them throw NullPointerException.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the date field and picks the day in the time picker it opens (month from 0). */
    private static void pickDate(NewPointStatisticsActivity activity, int field, int year, int month, int day) {
        StandIn.tap(activity.findViewById(field));
        Dialog picker = ShadowDialog.getLatestDialog();
        View content = picker.getWindow().getDecorView();
        // updateDate takes a 0-based month, so 11 is the twelfth month.
        find(content, DatePicker.class).updateDate(year, month, day);
        // The first Button found is taken as the confirm button; a layout with another button
        // ahead of it would tap the wrong one.
        StandIn.tap(find(content, Button.class));
    }

    private static String text(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        // Returns null when the row has no such view, which lets a test assert that a header is
        // absent.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void pointsAreListedByMonthAndFilteredByTypeAndDates() throws Exception {
        final StoreServer server = standIn.server();
        StandIn.storeId(7);
        final NewPointStatisticsActivity activity = Robolectric.buildActivity(NewPointStatisticsActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.list);
        // Both conditions are needed because the list and the total arrive in separate replies, in
        // either order.
        StandIn.await(() -> list.getAdapter().getCount() == 3
                && ((TextView) activity.findViewById(R.id.tv_integral)).getText().length() > 0);
        assertNotNull(StandIn.request(server, "POST api/randomIntegral/getList/7"));
        assertEquals("500", ((TextView) activity.findViewById(R.id.tv_integral)).getText().toString());
        // Rows are built straight from the adapter, so no layout pass is needed.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("2026年12月", text(first, R.id.tv_date));
        assertEquals("新增：300分", text(first, R.id.tv_insertValue));
        assertEquals("+300", text(first, R.id.integralValueTV));
        // Rows 0 and 1 share a month, so only the first carries the header; row 2 starts a new
        // month.
        assertNull(text(list.getAdapter().getView(1, null, list), R.id.tv_date)); // same month: no header
        assertEquals("2026年11月", text(list.getAdapter().getView(2, null, list), R.id.tv_date));
        // Taking the count before filtering makes the wait below look for exactly one new query,
        // not for whatever the opening load sent.
        int queries = count(server, "POST storestatistical/findStoreStatistical");

        StandIn.tap(activity.findViewById(R.id.rightTV));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        StandIn.tap(activity.findViewById(R.id.enterTV));
        pickDate(activity, R.id.tv_start_time, 2026, 11, 10);
        // Day 1 is before day 10 in the same month, which trips the start-after-end rule.
        pickDate(activity, R.id.tv_end_time, 2026, 11, 1);
        StandIn.tap(activity.findViewById(R.id.btn_sure));
        assertEquals("开始时间不能小于结束时间", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.ll_show_dialog));

        // Only the end is changed; the start of day 10 is kept from the first pick.
        pickDate(activity, R.id.tv_end_time, 2026, 11, 20);
        StandIn.tap(activity.findViewById(R.id.btn_sure));
        StandIn.await(() -> count(server, "POST storestatistical/findStoreStatistical") == queries + 1);
        String filtered = last(server, "POST storestatistical/findStoreStatistical");
        // Picker month 11 appears as month 12 in the request, and a new filter resets the page to
        // 1.
        assertTrue(filtered, filtered.contains("typeFlag=enter") && filtered.contains("startDate=2026-12-10")
                && filtered.contains("endDate=2026-12-20") && filtered.contains("currentPage=1"));
        // A null lookup shows the panel was removed from the view hierarchy, not just hidden.
        assertNull(activity.findViewById(R.id.ll_show_dialog));
    }
}
