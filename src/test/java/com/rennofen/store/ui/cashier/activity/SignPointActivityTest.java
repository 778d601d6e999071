/*
 * Checks SignPointActivity's editable table of point chances. It loads the store's rules, refuses
 * to save when the row chances do not add up to 100, and saves when they do. When the screen is
 * opened again, it shows the saved values. Rows are reached through the RecyclerView's view
 * holders, and those exist only after the main looper has run long enough for layout.
 */
package com.rennofen.store.ui.cashier.activity;

import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignPointActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void editedRulesAreSavedOnlyWhenTheyAddUpToAHundred() throws Exception {
        StoreServer server = standIn.server();
        // Store id 7 is set before the activity is built, because the list request path ends with
        // it.
        StandIn.storeId(7);

        final SignPointActivity activity = Robolectric.buildActivity(SignPointActivity.class).setup().get();
        // Two items in the adapter show that the list answer has been applied.
        StandIn.await(() -> activity.recyclerView.getAdapter().getItemCount() == 2);
        assertNotNull(server.requests().toString(), StandIn.request(server, "POST api/randomIntegral/getList/7"));
        // 500 is the integral total the screen shows from the loaded answer.
        assertEquals("500", activity.integralTV.getText().toString());

        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out as on screen
        EditText probability = (EditText) activity.recyclerView.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.probabilityET);
        // The first row starts at 60. Lowering it to 50 breaks the total of 100, so the save is
        // refused with a toast and no save request is sent.
        assertEquals("60", probability.getText().toString());
        probability.setText("50");
        StandIn.tap(activity.saveStatisticsBT);
        assertEquals("每次获取几率最后累加必须等于100%", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST api/randomIntegral/save/info"));

        // Setting the second row to 50 makes 50 + 50 = 100, so the save goes out and the success
        // toast follows.
        chance(activity, 1).setText("50");
        StandIn.tap(activity.saveStatisticsBT);
        StandIn.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(StandIn.request(server, "POST api/randomIntegral/save/info"));

        // opened again, the screen shows the chances as saved
        final SignPointActivity again = Robolectric.buildActivity(SignPointActivity.class).setup().get();
        // A freshly built activity reads the rules from the server again, so 50 in the second row
        // means the edit was stored there.
        StandIn.await(() -> again.recyclerView.getAdapter().getItemCount() == 2);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("50", chance(again, 1).getText().toString());
    }

    /**
     * Returns the chance field of the given row. The row's view holder exists only after the list
     * has laid out, so callers idle the looper first.
     */
    private static EditText chance(SignPointActivity activity, int row) {
        return (EditText) activity.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.probabilityET);
    }
}
