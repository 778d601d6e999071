package com.rennofen.store.ui.cashier.activity;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SortManageActivityV2Test {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As GoodsManageActivityV2's "分类管理" opens it: no extras; the store's goods types load. */
    private SortManageActivityV2 open(StoreServer server) throws Exception {
        StandIn.storeId(3);
        SortManageActivityV2 activity = Robolectric.buildActivity(SortManageActivityV2.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StandIn.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        assertNotNull(server.requests().toString(), StandIn.request(server, "GET goodstype/type/3"));
        assertEquals("饮品", ((TextView) list.getChildAt(0).findViewById(R.id.sortNameTV)).getText().toString());
        return activity;
    }

    private static void addType(SortManageActivityV2 activity, String name) {
        StandIn.tap(activity.findViewById(R.id.addSortBT));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputET)).setText(name);
        StandIn.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNamedNewTypeIsCreatedForTheStore() throws Exception {
        StoreServer server = standIn.server();
        SortManageActivityV2 activity = open(server);

        addType(activity, "水果");
        StandIn.await(() -> StandIn.request(server, "POST goodstype/type") != null);

        String request = StandIn.request(server, "POST goodstype/type");
        assertTrue(request, request.contains("typeName=水果"));
        assertTrue(request, request.contains("storeId=3"));

        // the store's list, loaded again, holds it
        RecyclerView list = open(server).findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        assertEquals("水果", ((TextView) list.getChildAt(2).findViewById(R.id.sortNameTV)).getText().toString());
    }

    @Test
    public void anEmptyNameShowsTheScreensMessageAndSendsNothing() throws Exception {
        StoreServer server = standIn.server();
        SortManageActivityV2 activity = open(server);

        addType(activity, " ");

        assertEquals("请输入商品分类名称!", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST goodstype/type"));
    }
}
