/*
 * Opens the turnover screen for store 3 with no extras and checks the figures bound from the
 * cashCount GET and that the error view stays hidden. It then draws the chart onto a recording
 * Canvas to check that each day's point sits over that day's label. Finally it checks that the
 * withdraw button starts WithdrawalsActivity.
 */
package com.rennofen.store.ui.turnover;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.turnover.activity.WithdrawalsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrunoverActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static String text(TrunoverActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theStoresTurnoverIsShownAndWithdrawingOpensItsScreen() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // As HTMLNoTitleActivity.handleJump opens it (type 7): no extras.
        final TrunoverActivity activity = Robolectric.buildActivity(TrunoverActivity.class).setup().get();
        StandIn.await(() -> text(activity, R.id.tv_cum).length() > 0); // the layout shows the refresh layout before the answer

        String request = StandIn.request(server, "GET storecash/cashCount");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=3"));
        assertEquals("¥1234.50", text(activity, R.id.tv_cum));
        assertEquals("¥300.00", text(activity, R.id.tv_unwithdraw));
        // The withdrawn figure is the total minus the unwithdrawn amount: 1234.50 - 300.00 =
        // 934.50.
        assertEquals("¥934.50", text(activity, R.id.tv_withdraw));
        assertEquals("50.00", text(activity, R.id.tv_today));
        assertEquals("445.50", text(activity, R.id.tv_seven));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_error).getVisibility());

        // The chart: each day's point over that day's label (x labels are centred, y labels not).
        Map<String, Float> labelX = new HashMap<>();
        List<Float> pointX = new ArrayList<>();
        // The overridden Canvas records positions instead of drawing pixels: only centred text is
        // kept, keyed by its string, and every circle's x is appended in the order it is drawn.
        activity.llChart.getChildAt(0).draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getTextAlign() == Paint.Align.CENTER) labelX.put(text, x);
            }

            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                pointX.add(x);
            }
        });
        String[] days = {"08", "09", "10", "11", "12", "13", "14"}; // the stand-in's 2026-12-08 .. 14
        for (int i = 0; i < days.length; i++) {
            // The i-th circle drawn must lie within 0.01 of the label for day i, so the points are
            // expected in the same order as the days array.
            assertEquals(days[i], labelX.get(days[i]), pointX.get(i), 0.01f);
        }

        StandIn.tap(activity, R.id.tv_withdrawals);
        // Only the target class is checked; this screen passes no extras that the test inspects.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawalsActivity.class.getName(), next.getComponent().getClassName());
    }
}
