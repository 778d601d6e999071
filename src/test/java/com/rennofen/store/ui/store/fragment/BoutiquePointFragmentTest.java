/*
 * Tests the boutique tab of the point strategy screen, using the fragment that page returns. The
 * test waits for three boutique types and one record, then checks the total points label. Saving
 * with no type chosen and saving 999 are each refused with a toast and send no request. Saving
 * 1500 for the type at index 2 posts the store id, that boutique's id and name, and the value. The
 * records then reload and the new one shows first.
 */
package com.rennofen.store.ui.store.fragment;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.rennofen.store.ui.store.activity.SetCashierDiscountActivityTest.count;
import static com.rennofen.store.ui.store.fragment.SignInPointFragmentTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The boutique tab of PointStrategySettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class BoutiquePointFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theChosenBoutiquesPointsAreSavedAndTheRecordsReloaded() throws Exception {
        final StoreServer server = standIn.server();
        View root = page(BoutiquePointFragment.class).getView();
        final Spinner types = (Spinner) root.findViewById(R.id.typeSpinner);
        final RecyclerView records = (RecyclerView) root.findViewById(R.id.recyclerView);
        // The type list and the records both load from the server, so the test waits for both.
        StandIn.await(() -> types.getCount() == 3 && records.getAdapter().getItemCount() == 1);
        assertEquals("总积分：3600", ((TextView) root.findViewById(R.id.integralTV)).getText().toString());
        EditText points = (EditText) root.findViewById(R.id.pointET);
        View save = root.findViewById(R.id.saveSettingBT);

        points.setText("1500");
        StandIn.tap(save);
        // With the spinner's first selection still in place, the save is refused for having no
        // type.
        assertEquals("请选择精品类型", ShadowToast.getTextOfLatestToast());
        // Index 2 is the boutique whose id and name the saved request must carry.
        types.setSelection(2);
        // Idling runs the spinner's selection listener before the next save.
        shadowOf(Looper.getMainLooper()).idle();
        points.setText("999");
        StandIn.tap(save);
        assertEquals("最低设置积分不能低于1000!", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server.
        assertNull(StandIn.request(server, "POST giveintegral/save/integralInfo"));

        points.setText("1500");
        StandIn.tap(save);
        // A second GET of the list shows the records were reloaded after the save.
        StandIn.await(() -> count(server, "GET giveintegral/getlist/7") == 2);
        String saved = StandIn.request(server, "POST giveintegral/save/integralInfo");
        assertNotNull(saved);
        assertTrue(saved, saved.contains("storeId=7") && saved.contains("boutiqueId=B2")
                && saved.contains("boutiqueName=茶叶礼盒") && saved.contains("integralValue=1500"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // the records reloaded after the save show it first
        StandIn.await(() -> records.getAdapter().getItemCount() == 2);
        // RecyclerView needs a layout pass before getChildAt(0) returns a row.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out as on screen
        // The first row joins its numbered boutique name and its points value.
        assertEquals("1.茶叶礼盒 1500", ((TextView) records.getChildAt(0).findViewById(R.id.boutiqueNameTV)).getText() + " "
                + ((TextView) records.getChildAt(0).findViewById(R.id.integralValueTV)).getText());
    }
}
