/*
 * Tests PointStatisticsActivity's list and its filter round trip for store 7. The first page is
 * requested as page 1 with size 20, and rows are read after a manual measure and layout. The
 * filter button opens PointStatisticsSortActivity for a result. The test hands back a sort bundle
 * through receiveResult, as the sort screen does, and expects exactly one more list query carrying
 * the type and range along with the store id.
 */
package com.rennofen.store.ui.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.rennofen.store.ui.store.activity.SetCashierDiscountActivityTest.count;
import static com.rennofen.store.ui.store.activity.SetCashierDiscountActivityTest.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opened by StoreFragment's points row and GivingValuesSuccessActivity, with no extras. */
@RunWith(RobolectricTestRunner.class)
public class PointStatisticsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theStoresPointsAreListedAndTheFilterQueriesThemAgain() throws Exception {
        final StoreServer server = standIn.server();
        StandIn.storeId(7);
        PointStatisticsActivity activity = Robolectric.buildActivity(PointStatisticsActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The list loads asynchronously; three items is the full stub reply.
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        String first = last(server, "POST storestatistical/getStatisticalList");
        assertTrue(first, first.contains("storeId=7") && first.contains("currentPage=1") && first.contains("showCount=20"));
        // The RecyclerView gets no size on its own here; measuring and laying it out at 480 by 800
        // makes it create row views, so getChildAt(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("打卡", ((TextView) row.findViewById(R.id.operationTV)).getText().toString());
        assertEquals("+300", ((TextView) row.findViewById(R.id.integralValueTV)).getText().toString());
        assertEquals("张三", ((TextView) row.findViewById(R.id.memberNameTV)).getText().toString());

        StandIn.tap(activity.findViewById(R.id.rightTV));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        // The started intent is reused so that receiveResult delivers to the matching request.
        Intent filter = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PointStatisticsSortActivity.class.getName(), filter.getComponent().getClassName());
        Bundle sort = new Bundle();
        sort.putString("typeFlag", "enter");
        sort.putString("startDate", "2026-12-01");
        sort.putString("endDate", "2026-12-10");
        // The bundle uses the same key and field names that the sort screen's own test reads back.
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("sortParamsBundle", sort));
        // Two queries are expected: the opening load and the filtered one.
        StandIn.await(() -> count(server, "POST storestatistical/getStatisticalList") == 2);

        String filtered = last(server, "POST storestatistical/getStatisticalList");
        assertTrue(filtered, filtered.contains("storeId=7") && filtered.contains("typeFlag=enter")
                && filtered.contains("startDate=2026-12-01") && filtered.contains("endDate=2026-12-10"));
    }
}
