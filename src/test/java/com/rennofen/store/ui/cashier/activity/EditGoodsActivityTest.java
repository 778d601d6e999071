/*
 * Drives the goods edit form through Robolectric against the StoreServer that the StandIn rule
 * supplies. Every test starts in open(), which sets store 3, opens the form for goods 90 and waits
 * until the details request has filled it. Each test then saves edited fields, deletes after a
 * confirm dialog, or fails validation. A save or delete is checked two ways: by the text of the
 * request the server recorded, and by the rows of the goods list the form opens next, so the
 * server's goods must reflect the change.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.GoodsBean;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditGoodsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As CaptureActivity opens it for a scanned code the store already sells; the form loads the goods. */
    private EditGoodsActivity open(StoreServer server) throws Exception {
        // The store id has to be set before the activity is built, because the update request sent
        // later is expected to carry storeId=3.
        StandIn.storeId(3);
        GoodsBean scanned = new GoodsBean();
        scanned.setGoodsId("90");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditGoodsActivity.class);
        // Both extras carry id 90, matching the details path asserted below.
        intent.putExtra("GoodsBean", scanned);
        intent.putExtra("goodsId", "90");
        EditGoodsActivity activity = Robolectric.buildActivity(EditGoodsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.goodsNameTV);
        // Waiting on the name text and not on the request, since the form only fills once the
        // details response has been applied; passing the recorded requests as the message makes a
        // failure list what was actually sent.
        StandIn.await(() -> name.getText().length() > 0);
        assertNotNull(server.requests().toString(), StandIn.request(server, "GET storegoods/goodsId/details/90"));
        return activity;
    }

    private static EditText field(EditGoodsActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void aChangedPriceAndStockAreSavedAndTheGoodsListReopens() throws Exception {
        StoreServer server = standIn.server();
        EditGoodsActivity activity = open(server);
        // These values come from the server's goods 90; its category id 7 is only checked in the
        // sent request, not on screen.
        assertEquals("矿泉水", field(activity, R.id.goodsNameTV).getText().toString());
        assertEquals("6901234567890", field(activity, R.id.goodsCodeTV).getText().toString());
        assertEquals("饮品", ((TextView) activity.findViewById(R.id.sortTV)).getText().toString());

        field(activity, R.id.goodsPriceTV).setText("3");
        field(activity, R.id.et_goodsInventory).setText("80");
        StandIn.tap(activity, R.id.submitBT);
        // peekNextStartedActivity leaves the intent queued so that getNextStartedActivity below
        // can still take it.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        String request = StandIn.request(server, "POST storegoods/update/goods");
        assertNotNull(server.requests().toString(), request);
        // The unchanged name, code, category and ids must be sent alongside the edited price 3 and
        // stock 80, so a save that sent only the changed fields would fail here.
        for (String part : new String[]{"goodsCode=6901234567890", "goodsInventory=80", "goodsName=矿泉水",
                "goodsPrice=3", "storeId=3", "goodsTypeId=7", "goodsId=90"}) {
            assertTrue(request, request.contains(part));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsManageActivityV2.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // the goods list it opens shows the new price and stock
        assertEquals(Arrays.asList("矿泉水 ¥3.0 80件库存", "苏打水 ¥4.0 60件库存"), GoodsManageActivityV2Test.rowsShown(next));
    }

    @Test
    public void deletingAsksFirstThenRemovesTheGoods() throws Exception {
        StoreServer server = standIn.server();
        EditGoodsActivity activity = open(server);

        // rightTV only opens a confirm dialog; the delete request goes out only after the positive
        // button is tapped.
        StandIn.tap(activity, R.id.rightTV);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        StandIn.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertNotNull(server.requests().toString(), StandIn.request(server, "DELETE storegoods/goods/90"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsManageActivityV2.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // the goods list it opens no longer has it
        assertEquals(Arrays.asList("苏打水 ¥4.0 60件库存"), GoodsManageActivityV2Test.rowsShown(next));
    }

    @Test
    public void anEmptyNameShowsTheScreensMessageAndSendsNothing() throws Exception {
        StoreServer server = standIn.server();
        EditGoodsActivity activity = open(server);

        // An empty name must be refused before any request is made, which the null lookup below
        // confirms.
        field(activity, R.id.goodsNameTV).setText("");
        StandIn.tap(activity, R.id.submitBT);

        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST storegoods/update/goods"));
    }
}
