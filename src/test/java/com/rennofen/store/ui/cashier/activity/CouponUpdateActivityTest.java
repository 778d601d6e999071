/*
 * Tests the coupon edit form, started with the Intent from edit(), which carries coupon 3 as a
 * CouponDetailModel.DatasBean extra. The first test checks that the form starts filled from that
 * bean, and that an empty issue count is refused before any request. It then checks that a saved
 * change posts storecoupon/update/coupon with both edited and unchanged fields, and reopens the
 * details screen to see the new name. The second test writes a code 500 answer for that path into
 * a temporary data directory, so the server's msg is toasted and the form stays open.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.CouponDetailModel;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponUpdateActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opened from the details' "编辑" with the coupon: the form starts filled, and a changed one is saved. */
    @Test
    public void savesTheEditedCoupon() throws Exception {
        StoreServer server = standIn.server();
        final CouponUpdateActivity activity = Robolectric.buildActivity(CouponUpdateActivity.class, edit()).setup().get();
        assertEquals("满50减5", activity.etName.getText().toString());
        // The bean's limitNum of 999999999 is shown as 不限张 rather than as a count.
        assertEquals("不限张", activity.tvLimitNum.getText().toString());

        activity.etIssueNum.setText("");
        Thread.sleep(1000); // ClickUtils refuses a tap within 1 s of the last one (wall clock, static)
        StandIn.tap(activity, R.id.tv_right);
        assertEquals("请输入发放总量", ShadowToast.getTextOfLatestToast());
        // The refused save made no request, so nothing is recorded for the update path yet.
        assertNull(StandIn.request(server, "POST storecoupon/update/coupon"));

        activity.etIssueNum.setText("200");
        activity.etName.setText("满50减8");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap once the looper has run
        // The bean has isRemind 0; one tap turns it on, so isRemind=1 is expected in the request.
        StandIn.tap(activity, R.id.switchView1); // remind on
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.tap(activity, R.id.tv_right);
        StandIn.await(activity::isFinishing);

        String request = StandIn.request(server, "POST storecoupon/update/coupon");
        assertNotNull(server.requests().toString(), request);
        // couponValue, limitNum, isShare, startTime and remak were not edited and must pass
        // through from the bean unchanged.
        assertTrue(request, request.contains("couponId=3") && request.contains("issueNum=200") && request.contains("couponValue=5")
                && request.contains("limitNum=999999999") && request.contains("isRemind=1") && request.contains("isShare=1")
                && request.contains("startTime=2026-12-01 00:00:00") && request.contains("remak=全场通用"));
        assertEquals("优惠券已修改", ShadowToast.getTextOfLatestToast());
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("change"));
        // the details, loaded again, show the new name
        assertEquals("满50减8", CouponDetailsActivityTest.open().tvName.getText().toString());
    }

    @Test
    public void aSaveTheServerRefusesShowsItsMessageAndTheFormStays() throws Exception {
        Path data = Files.createTempDirectory("coupon");
        // The answer file is laid out under the data directory at the request's path with .json
        // added, so it answers the update request.
        Files.createDirectories(data.resolve("storecoupon/update"));
        Files.write(data.resolve("storecoupon/update/coupon.json"),
                "{\"code\": 500, \"msg\": \"优惠券不存在\", \"datas\": null}".getBytes("UTF-8"));
        StoreServer refusing = StandIn.start(data);
        try {
            CouponUpdateActivity activity = Robolectric.buildActivity(CouponUpdateActivity.class, edit()).setup().get();
            Thread.sleep(1000);
            StandIn.tap(activity, R.id.tv_right);

            StandIn.await(() -> "优惠券不存在".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.isFinishing());
        } finally {
            refusing.stop();
        }
    }

    /** As the details' "编辑" opens it, with the coupon. */
    private static Intent edit() {
        // Gson builds the bean from JSON, with the same field values the details screen would hand
        // over.
        CouponDetailModel.DatasBean bean = new Gson().fromJson("{\"couponId\":3,\"couponName\":\"满50减5\",\"couponValue\":5,"
                + "\"startTime\":\"2026-12-01 00:00:00\",\"overdueTime\":\"2026-12-31 23:59:59\",\"limitNum\":999999999,"
                + "\"isRemind\":0,\"isShare\":1,\"remak\":\"全场通用\",\"issueNum\":100}", CouponDetailModel.DatasBean.class);
        // The bean goes in as the "bean" extra, the key the edit screen reads.
        return new Intent(RuntimeEnvironment.getApplication(), CouponUpdateActivity.class).putExtra("bean", bean);
    }
}
