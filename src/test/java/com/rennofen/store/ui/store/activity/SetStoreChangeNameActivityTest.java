/*
 * Tests the store name editor. It must show the name passed in the "name" extra and post an edited
 * name to the stub server under the store id set through StandIn.storeId. It then puts "success"
 * in the "change" extra of its result. A blank entry must be refused with a toast and send no
 * request. The open helper always seeds store 7, so the update path ends in 7.
 */
package com.rennofen.store.ui.store.activity;

import android.os.Looper;
import android.content.Intent;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetStoreChangeNameActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As SetStoreActivity opens it: the current name in "name", for a result. */
    private SetStoreChangeNameActivity open() {
        // Set before the activity is built, because the update path "storeinfo/updatebyid/7" takes
        // the store id from it.
        StandIn.storeId(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetStoreChangeNameActivity.class);
        intent.putExtra("name", "旧店名");
        return Robolectric.buildActivity(SetStoreChangeNameActivity.class, intent).setup().get();
    }

    @Test
    public void theNewNameIsSavedAndReportedBack() throws Exception {
        StoreServer server = standIn.server();
        final SetStoreChangeNameActivity activity = open();
        EditText name = (EditText) activity.findViewById(R.id.et_name);
        assertEquals("旧店名", name.getText().toString());

        name.setText("新店名");
        Thread.sleep(1000); // save refuses within 1 s of the last accepted click (ClickUtils, wall clock, static)
        StandIn.tap(activity.findViewById(R.id.tv_right));
        // The activity finishes only once the save is done, so the request and the result intent
        // are checked after this wait.
        StandIn.await(activity::isFinishing);

        // StandIn.request gives null when no matching request was recorded, hence the null check
        // with the whole request list as message.
        String request = StandIn.request(server, "POST storeinfo/updatebyid/7");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeName=新店名"));
        assertEquals("success", shadowOf(activity).getResultIntent().getStringExtra("change"));
    }

    @Test
    public void aBlankNameIsRefused() throws Exception {
        StoreServer server = standIn.server();
        SetStoreChangeNameActivity activity = open();

        ((EditText) activity.findViewById(R.id.et_name)).setText("  ");
        // The sleep is needed here too: ClickUtils keeps its last accepted time in a static, so
        // the other test's click may still be inside the one-second window.
        Thread.sleep(1000);
        StandIn.tap(activity.findViewById(R.id.tv_right));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click

        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // An empty request list shows the blank check runs before any network call.
        assertTrue(server.requests().isEmpty());
    }
}
