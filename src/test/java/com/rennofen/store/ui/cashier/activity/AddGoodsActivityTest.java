/*
 * Robolectric tests of AddGoodsActivity opened without extras for store 3. The full case picks a
 * goods type by building SortManageActivityV2 from the intent the form launched and feeding its
 * result back. It then fills name, code, price and stock, and submits. It checks the posted
 * fields, the toast, and the start of GoodsManageActivityV2 with currentIndex 0 together with the
 * rows that list shows. The second case leaves the name empty and checks that only a toast
 * follows.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddGoodsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As GoodsManageActivityV2's "新增商品" opens it: no extras. */
    static AddGoodsActivity open() {
        // The store id is set before the activity is built, and it appears as storeId=3 in the
        // post.
        StandIn.storeId(3);
        return Robolectric.buildActivity(AddGoodsActivity.class).setup().get();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the first goods type on the screen the form opens, and hands its answer back. */
    static void pickFirstType(AddGoodsActivity activity) throws Exception {
        StandIn.tap(activity, R.id.selectSortLL);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric records a for-result start both in its plain started list and in its
        // for-result list. This call drops the plain entry, so a later getNextStartedActivity
        // finds the goods list rather than the sort screen.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(SortManageActivityV2.class.getName(), pick.getComponent().getClassName());
        // The sort screen is built from the exact intent the form sent, so it gets the form's
        // extras.
        SortManageActivityV2 sorts = Robolectric.buildActivity(SortManageActivityV2.class, pick).setup().get();
        RecyclerView list = sorts.findViewById(R.id.recyclerView);
        // Rows appear only after the server's type list is handled.
        StandIn.await(() -> list.getChildCount() > 0);
        StandIn.tap(list.getChildAt(0));
        assertTrue(sorts.isFinishing());
        // Hands the sort screen's own result code and data back to the form, as the system does
        // when a started-for-result activity finishes.
        shadowOf(activity).receiveResult(pick, shadowOf(sorts).getResultCode(), shadowOf(sorts).getResultIntent());
    }

    @Test
    public void aFilledFormAddsTheGoodsAndReturnsToTheGoodsList() throws Exception {
        StoreServer server = standIn.server();
        AddGoodsActivity activity = open();

        pickFirstType(activity);
        // The first row's type is the one picked. Its id later appears as goodsTypeId=7 in the
        // post.
        assertEquals("饮品", ((TextView) activity.findViewById(R.id.sortTV)).getText().toString());
        type(activity, R.id.goodsNameTV, "柠檬茶");
        type(activity, R.id.goodsCodeTV, "6900000000012");
        type(activity, R.id.goodsPriceTV, "6.5");
        type(activity, R.id.et_goodsInventory, "24");
        StandIn.tap(activity, R.id.submitBT);
        // Peeks so that the started intent stays queued for the check below.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        String request = StandIn.request(server, "POST storegoods/goods");
        assertNotNull(server.requests().toString(), request);
        for (String field : new String[]{"goodsCode=6900000000012", "goodsInventory=24", "goodsName=柠檬茶",
                "goodsPrice=6.5", "storeId=3", "goodsTypeId=7"}) {
            // Each field is a substring check, so the order of fields in the form body does not
            // matter.
            assertTrue(request, request.contains(field));
        }
        assertEquals("成功添加商品!", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsManageActivityV2.class.getName(), next.getComponent().getClassName());
        // The -1 default would show that the currentIndex extra was missing.
        assertEquals(0, next.getIntExtra("currentIndex", -1));
        assertTrue(activity.isFinishing());
        // the goods list it opens holds the new goods, newest first
        assertEquals(Arrays.asList("柠檬茶 ¥6.5 24件库存", "矿泉水 ¥2.5 100件库存", "苏打水 ¥4.0 60件库存"),
                GoodsManageActivityV2Test.rowsShown(next));
    }

    @Test
    public void noNameShowsTheScreensMessageAndSendsNothing() throws Exception {
        StoreServer server = standIn.server();
        AddGoodsActivity activity = open();

        // A price is filled but the name is not, so the name check is the one that refuses the
        // form.
        type(activity, R.id.goodsPriceTV, "6.5");
        StandIn.tap(activity, R.id.submitBT);

        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST storegoods/goods"));
        // No screen is started when the check fails.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
