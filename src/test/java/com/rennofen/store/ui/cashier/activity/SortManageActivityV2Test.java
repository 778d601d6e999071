/*
 * Covers SortManageActivityV2, the store's list of goods types. It creates types through an input
 * dialog, renames and deletes them in edit mode, and checks the empty-name refusal. open sets
 * store 3 and waits for the list, and names forces a measure and layout so the RecyclerView's
 * children exist before reading each row's name. addType drives the add dialog. Rows are picked by
 * child index, so every lookup relies on names having just laid the list out. The final reload
 * uses open on the same server, so a new activity reads the list as the server holds it after all
 * the edits.
 */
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        // Store 3 ends up in the GET path goodstype/type/3, which is asserted below.
        StandIn.storeId(3);
        SortManageActivityV2 activity = Robolectric.buildActivity(SortManageActivityV2.class).setup().get();
        // names lays the screen out on every call, so the wait sees rows as soon as the answer
        // reaches the adapter.
        StandIn.await(() -> !names(activity).isEmpty());
        assertNotNull(server.requests().toString(), StandIn.request(server, "GET goodstype/type/3"));
        return activity;
    }

    /** The type names listed, the screen laid out as a frame does. */
    private static List<String> names(SortManageActivityV2 activity) {
        View screen = activity.getWindow().getDecorView();
        // Measuring at the window's current size with EXACTLY, then laying out, creates the
        // RecyclerView's children, which otherwise appear only after a drawn frame.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            TextView name = list.getChildAt(row).findViewById(R.id.sortNameTV);
            // Children without a sortNameTV are skipped, so they add no entry to the list.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Taps the add button, types the name into the dialog the tap opened, and confirms it.
     */
    private static void addType(SortManageActivityV2 activity, String name) {
        StandIn.tap(activity.findViewById(R.id.addSortBT));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputET)).setText(name);
        StandIn.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling runs the click handling the positive button posts before the caller checks the
        // server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void namedNewTypesAreCreatedForTheStoreEachUnderItsOwnId() throws Exception {
        StoreServer server = standIn.server();
        SortManageActivityV2 activity = open(server);
        assertEquals(Arrays.asList("饮品", "零食"), names(activity));

        addType(activity, "水果");
        // The request is awaited before it is read, since it is sent off the main thread.
        StandIn.await(() -> StandIn.request(server, "POST goodstype/type") != null);
        String request = StandIn.request(server, "POST goodstype/type");
        assertTrue(request, request.contains("typeName=水果"));
        assertTrue(request, request.contains("storeId=3"));
        addType(activity, "蔬菜");
        // New types go to the top, so 蔬菜, added last, comes first, and the list is reloaded after
        // each creation.
        StandIn.await(() -> names(activity).equals(Arrays.asList("蔬菜", "水果", "饮品", "零食"))); // reloaded

        // 水果 renamed in edit mode
        StandIn.tap(activity, R.id.rightTV);
        // Called for its layout, so the rows in edit mode carry their edit and delete icons before
        // they are looked up.
        names(activity);
        // Child 1 is 水果 in the order 蔬菜, 水果, 饮品, 零食.
        StandIn.tap(((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.editIV));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputET)).setText("鲜果");
        StandIn.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> names(activity).get(1).equals("鲜果"));
        // Child 3 is 零食, so deleting it leaves three names.
        StandIn.tap(((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(3).findViewById(R.id.deleteIV));
        StandIn.await(() -> names(activity).size() == 3); // 零食 deleted

        // the store's list, loaded again, holds both new ones, newest first, the rename hit 水果 alone, 零食 is gone
        assertEquals(Arrays.asList("蔬菜", "鲜果", "饮品"), names(open(server)));
    }

    @Test
    public void anEmptyNameShowsTheScreensMessageAndSendsNothing() throws Exception {
        StoreServer server = standIn.server();
        SortManageActivityV2 activity = open(server);

        // A name of a single space is refused just like an empty one.
        addType(activity, " ");

        assertEquals("请输入商品分类名称!", ShadowToast.getTextOfLatestToast());
        // A null here means the refusal happened before any request was made.
        assertNull(StandIn.request(server, "POST goodstype/type"));
    }
}
