package com.rennofen.store.ui.turnover;

import android.content.Intent;
import android.os.Looper;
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
        StandIn.await(() -> activity.findViewById(R.id.refreshLayout).getVisibility() == View.VISIBLE
                && text(activity, R.id.tv_cum).length() > 0);

        String request = StandIn.request(server, "GET storecash/cashCount");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=3"));
        assertEquals("¥1234.50", text(activity, R.id.tv_cum));
        assertEquals("¥300.00", text(activity, R.id.tv_unwithdraw));
        assertEquals("¥934.50", text(activity, R.id.tv_withdraw));
        assertEquals("50.00", text(activity, R.id.tv_today));
        assertEquals("445.50", text(activity, R.id.tv_seven));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_error).getVisibility());

        activity.findViewById(R.id.tv_withdrawals).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife re-enable clicks for later tests
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawalsActivity.class.getName(), next.getComponent().getClassName());
    }
}
