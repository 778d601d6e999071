/*
 * Checks the goods management screen: its first list request, search, batch-edit deletion by
 * checkbox or by row tap, switching to the all-goods classify, and the empty-selection message.
 * The lists live in CommodityGoodsFragment instances. laidOut() finds the first one with a view,
 * listsShown() the added and unhidden ones, and goodsShown() one by tag with its adapter count.
 * List loads finish asynchronously, so most steps wait with StandIn.await and then idle the main
 * looper so the results are shown. rowsShown() is static so other tests can read a list screen's
 * rows.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.cashier.fragment.CommodityGoodsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsManageActivityV2Test {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Returns the first CommodityGoodsFragment that has a view, or null; callers wait until this
     * is non-null.
     */
    private static RecyclerView laidOut(GoodsManageActivityV2 activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommodityGoodsFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /**
     * As the cashier tab (and HTMLNoTitleActivity.handleJump, type 8) opens it: no extras. The
     * store's own goods (first classify, type 3) of its first goods type (7) are listed.
     */
    private GoodsManageActivityV2 open(StoreServer server) throws Exception {
        StandIn.storeId(3);
        GoodsManageActivityV2 activity = Robolectric.buildActivity(GoodsManageActivityV2.class).setup().get();
        // Two laid-out rows are expected from the first answer, the two names the first test
        // asserts.
        StandIn.await(() -> laidOut(activity) != null && laidOut(activity).getChildCount() == 2);
        String list = StandIn.request(server, "POST storegoods/list/info");
        assertNotNull(server.requests().toString(), list);
        // type=3 and goodsTypeId=7 in the body show the first classify and first goods type were
        // chosen.
        assertTrue(list, list.contains("type=3"));
        assertTrue(list, list.contains("goodsTypeId=7"));
        return activity;
    }

    /** The goods lists on the screen (added, not hidden). */
    private static List<Fragment> listsShown(GoodsManageActivityV2 activity) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // isAdded and !isHidden together leave out fragments the manager still holds but has
            // hidden.
            if (f instanceof CommodityGoodsFragment && f.isAdded() && !f.isHidden()) shown.add(f);
        }
        return shown;
    }

    private static String name(RecyclerView list, int row) {
        // getChildAt returns null for rows that are not laid out, so only visible rows can be
        // read.
        return ((TextView) list.getChildAt(row).findViewById(R.id.right_dish_name)).getText().toString();
    }

    @Test
    public void searchedGoodsCheckedInBatchEditAreDeleted() throws Exception {
        StoreServer server = standIn.server();
        GoodsManageActivityV2 activity = open(server);
        RecyclerView goods = laidOut(activity);
        assertEquals("矿泉水", name(goods, 0));
        assertEquals("苏打水", name(goods, 1));

        // Typing a search asks the list again with it.
        ((EditText) activity.findViewById(R.id.et_search)).setText("水");
        // The search is sent as condition=水. The wait is on the request, not the list, so the
        // sleep and idle below let the answer be displayed.
        StandIn.await(() -> server.requests().stream().anyMatch(l -> l.startsWith("POST storegoods/list/info") && l.contains("condition=水")));
        Thread.sleep(300); // its answer shown
        shadowOf(Looper.getMainLooper()).idle();

        // Kept to detect that the list is replaced after the delete.
        Fragment before = listsShown(activity).get(0);
        StandIn.tap(activity, R.id.editGoodsBT);
        // In batch edit, the add button turns into 删除.
        assertEquals("删除", ((TextView) activity.findViewById(R.id.addGoodsBT)).getText().toString());
        StandIn.await(() -> laidOut(activity).getChildAt(0).findViewById(R.id.goodsCheckBox).getVisibility() == View.VISIBLE);
        goods = laidOut(activity);
        StandIn.tap(goods.getChildAt(0).findViewById(R.id.goodsCheckBox));
        // Checking rows 0 and 1 should send goodsIds=90,92, comma-joined in row order.
        StandIn.tap(goods.getChildAt(1).findViewById(R.id.goodsCheckBox));
        StandIn.tap(activity, R.id.addGoodsBT);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        StandIn.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Leaving batch edit puts back the 批量编辑 label, so this waits for the delete to finish.
        StandIn.await(() -> "批量编辑".equals(((TextView) activity.findViewById(R.id.editGoodsBT)).getText().toString()));

        String delete = StandIn.request(server, "POST storegoods/goods/deleteall");
        assertNotNull(server.requests().toString(), delete);
        assertTrue(delete, delete.contains("goodsIds=90,92"));
        assertEquals("新增商品", ((TextView) activity.findViewById(R.id.addGoodsBT)).getText().toString());
        // the catalog reloads: its new list in place of the old one, not over it
        StandIn.await(() -> listsShown(activity).size() != 1 || listsShown(activity).get(0) != before);
        // Exactly one list is shown after the reload.
        assertEquals(1, listsShown(activity).size());
        // and the goods deleted are gone from it
        StandIn.await(() -> goodsShown(activity, "3-饮品-7") >= 0);
        // -1 from goodsShown means the fragment or its adapter is not ready yet; once ready, no
        // goods may be left.
        assertEquals(0, goodsShown(activity, "3-饮品-7"));
    }

    @Test
    public void oneRowTappedInBatchEditIsDeletedAlone() throws Exception {
        StoreServer server = standIn.server();
        GoodsManageActivityV2 activity = open(server);

        StandIn.tap(activity, R.id.editGoodsBT);
        StandIn.await(() -> laidOut(activity).getChildAt(0).findViewById(R.id.goodsCheckBox).getVisibility() == View.VISIBLE);
        StandIn.tap(laidOut(activity).getChildAt(0)); // the row, not its box
        StandIn.tap(activity, R.id.addGoodsBT);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        StandIn.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for either form of delete so the test ends whichever way the screen sends it; the
        // asserts then require the single-id DELETE only.
        StandIn.await(() -> StandIn.request(server, "DELETE storegoods/goods/90") != null
                || StandIn.request(server, "POST storegoods/goods/deleteall") != null);

        assertNull(StandIn.request(server, "POST storegoods/goods/deleteall"));
        assertNotNull(server.requests().toString(), StandIn.request(server, "DELETE storegoods/goods/90"));
    }

    @Test
    public void allGoodsListsTheGoodsOfItsFirstClassify() throws Exception {
        StoreServer server = standIn.server();
        GoodsManageActivityV2 activity = open(server);

        StandIn.tap(activity, R.id.rd_brand);
        // rv_stub holds the classifies opened by rd_brand; child 1 is 全部商品.
        RecyclerView classifies = activity.findViewById(R.id.rv_stub);
        StandIn.tap(classifies.getChildAt(1)); // 全部商品
        // its first classify's goods (精华, 21) are listed
        StandIn.await(() -> goodsShown(activity, "1-精华-21") == 1);
        // The classify request carries flag=1.
        assertTrue(server.requests().toString(), StandIn.request(server, "POST goodstype/list/classify").contains("flag=1"));
        assertEquals("全部商品", ((TextView) activity.findViewById(R.id.rd_brand)).getText().toString());
        // errorRL being gone shows the load did not fail.
        assertEquals(View.GONE, activity.findViewById(R.id.errorRL).getVisibility());
    }

    /** The goods rows of the list screen opened with intent, as shown: name, price and stock. */
    static List<String> rowsShown(Intent intent) throws Exception {
        GoodsManageActivityV2 activity = Robolectric.buildActivity(GoodsManageActivityV2.class, intent).setup().get();
        // The screen is built from the caller's intent, and the wait requires at least one
        // laid-out row.
        StandIn.await(() -> laidOut(activity) != null && laidOut(activity).getChildCount() > 0);
        RecyclerView list = laidOut(activity);
        List<String> rows = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            View item = list.getChildAt(row);
            // Each row reads as "name price stock", joined by single spaces.
            rows.add(name(list, row) + " " + ((TextView) item.findViewById(R.id.right_dish_price)).getText()
                    + " " + ((TextView) item.findViewById(R.id.tv_goodsInventory)).getText());
        }
        return rows;
    }

    private static int goodsShown(GoodsManageActivityV2 activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView list = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
        // -1 tells "not created yet" apart from an empty list, which gives 0.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void deletingWithNothingCheckedShowsTheScreensMessageAndSendsNothing() throws Exception {
        StoreServer server = standIn.server();
        GoodsManageActivityV2 activity = open(server);

        StandIn.tap(activity, R.id.editGoodsBT);
        // No row is checked before delete is tapped.
        StandIn.tap(activity, R.id.addGoodsBT);

        assertEquals("请选择要删除的商品.", ShadowToast.getTextOfLatestToast());
        // The message alone shows, and no batch delete request is made.
        assertNull(StandIn.request(server, "POST storegoods/goods/deleteall"));
    }
}
