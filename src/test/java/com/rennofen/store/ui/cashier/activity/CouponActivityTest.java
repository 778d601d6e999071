package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests CouponActivity, whose tabs are fragments that each hold a coupon ListView. list() finds
 * the ListView of the fragment whose user-visible hint is set, which the tests treat as the tab on
 * screen. The main test sets store 7, waits for rows, and checks the list request's parameters and
 * the first row. It then checks that a disabled row opens nothing, that a live row opens the
 * details with its id, and that the title's right button opens the coupon form. open() and names()
 * are shared with the build, details and update tests to check the list after changes made on
 * those screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opened from the web page (handleJump case 11): the store's coupons, a live one opens its details. */
    @Test
    public void listsTheStoresCouponsAndALiveOneOpensItsDetails() throws Exception {
        StoreServer server = standIn.server();
        // Set before the activity is built, because the list request carries it as storeId.
        StandIn.storeId(7);

        final CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // Rows arrive asynchronously, and before the fragments have views list() returns null, so
        // both conditions are polled.
        StandIn.await(() -> list(activity) != null && list(activity).getCount() > 0);

        String request = StandIn.request(server, "POST storecoupon/listcoupon");
        assertNotNull(server.requests().toString(), request);
        // The first load asks for page 1 with 10 rows per page and couponState 0, the state of the
        // tab shown first.
        assertTrue(request, request.contains("couponState=0") && request.contains("storeId=7")
                && request.contains("currentPage=1") && request.contains("showCount=10"));
        ListView list = list(activity);
        assertEquals(2, list.getCount());
        // Passing a null convertView builds a fresh row from the adapter, so its texts can be read
        // without the ListView being laid out.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("满50减5", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("5", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());

        Thread.sleep(1000); // ClickUtils refuses a tap within 1 s of the last one (wall clock, static)
        View second = list.getAdapter().getView(1, null, list);
        list.performItemClick(second, 1, 1); // a disabled coupon opens nothing
        assertNull(shadowOf(activity).getNextStartedActivity());
        Thread.sleep(1000);
        list.performItemClick(first, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The extras come from the row's own data: its id "3" and its disable flag "1", the same
        // values CouponDetailsActivityTest.open() passes.
        assertEquals("3", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("disable"));
        assertEquals("http://127.0.0.1/coupon/3", next.getStringExtra("url"));

        Thread.sleep(1000);
        StandIn.tap(activity, R.id.tv_right);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap (in any test) once the looper has run
        assertEquals(CouponBuildActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** As the web page opens it (handleJump case 11), for store 7. */
    static CouponActivity open() {
        // Does not wait for the list; names() does the waiting.
        StandIn.storeId(7);
        return Robolectric.buildActivity(CouponActivity.class).setup().get();
    }

    /** The names of the coupons the tab on the screen lists, once it lists some. */
    static List<String> names(CouponActivity activity) throws Exception {
        // Waits for at least one row, so a tab that stays empty never satisfies it; callers only
        // use it where rows are expected.
        StandIn.await(() -> list(activity) != null && list(activity).getCount() > 0);
        ListView list = list(activity);
        List<String> names = new ArrayList<>();
        // Every row is built afresh through the adapter, so the names cover rows that are not on
        // screen too.
        for (int row = 0; row < list.getCount(); row++) {
            names.add(((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /**
     * The first fragment with both a view and a true user-visible hint wins; null means no tab has
     * been laid out yet.
     */
    private static ListView list(CouponActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.listView);
            }
        }
        return null;
    }
}
