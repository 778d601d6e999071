/*
 * Drives the free-amount cashier screen through its calculator grid and pay dialog, then checks
 * the order that reaches QRCodePayActivity. open() stores a boss id and store id before each build
 * because the order json carries the store id. press() maps key labels to grid positions, and
 * tv_realyNum shows the amount after any coupon. The member tests build their own screen with a
 * member holding a chosen coupon. They check the deduction, and that removing the member drops the
 * coupon from the order.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.adapter.BaseListAdapter;
import com.rennofen.store.mvp.model.StoreCouponModel;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GatheringActivityTest {

    /**
     * Rebuilt in open() before every test; the member tests ignore it and build their own
     * instance.
     */
    private GatheringActivity activity;

    @Before
    public void open() {
        // As HTMLNoTitleActivity.handleJump opens it (type 5): no extras.
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "USER", "bossId", 1);
        // Store id 3 must reappear as "storeId":"3" in the order json of the first test.
        StandIn.storeId(3);
        activity = Robolectric.buildActivity(GatheringActivity.class).setup().get();
    }

    /** Taps the calculator's keys by their labels. */
    private void press(Activity activity, String... keys) {
        GridView grid = activity.findViewById(R.id.gridView);
        // The labels come from the adapter's values, so a key's index in that list is taken as its
        // grid position.
        List<String> values = Arrays.asList(((BaseListAdapter<?>) grid.getAdapter()).getValues());
        for (String key : keys) {
            int position = values.indexOf(key);
            // This assumes every key is laid out as a child at its adapter position; an unknown
            // label gives index -1, and getChildAt then returns null.
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
    }

    @Test
    public void aTypedAmountPaidByWeChatOpensTheQrCodeWithTheOrder() {
        press(activity, "1", "2", ".", "5");
        // The keys 1, 2, ., 5 make 12.5, shown with two decimals and a currency sign.
        assertEquals("¥12.50", ((TextView) activity.findViewById(R.id.tv_realyNum)).getText().toString());

        StandIn.tap(activity, R.id.tv_submit);
        Dialog payDialog = ShadowDialog.getLatestDialog();
        assertTrue(payDialog.isShowing());
        StandIn.tap(payDialog.findViewById(R.id.payWXTV));
        // Idling lets the tap on the WeChat option run, so the started activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodePayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("微信支付", next.getStringExtra("type"));
        // The amount travels as plain "12.50", with no currency sign.
        assertEquals("12.50", next.getStringExtra("actualReceivables"));
        assertEquals("20", next.getStringExtra("paymentId"));
        assertEquals("TYPE_GATHERING", next.getStringExtra("TYPE_METHOD"));
        String json = next.getStringExtra("json");
        // The json is checked by substrings, so field order does not matter here.
        assertTrue(json, json.contains("\"storeId\":\"3\""));
        assertTrue(json, json.contains("\"paymentId\":\"20\""));
        assertTrue(json, json.contains("\"price\":\"12.50\""));
        assertTrue(json, json.contains("\"goodsName\":\"无码商品\""));
    }

    @Test
    public void noAmountShowsTheScreensMessageAndOpensNothing() {
        // No key was pressed, so submit finds no amount.
        StandIn.tap(activity, R.id.tv_submit);

        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** As SelectPrivilegeActivity opens it after a coupon scan: a member with the coupon 满50减5 chosen. */
    private static GatheringActivity openWithMembersCoupon() {
        StoreMemberModel member = new StoreMemberModel();
        member.setMemberId(43);
        member.setMemberName("王会员");
        member.setMemberMobile("13900000043");
        // The coupon is parsed with Gson, so the json keys must match the model's serialized field
        // names.
        member.setSelectedStoreCouponModel(new Gson().fromJson(
                "{\"couponId\":\"3\",\"couponCode\":\"C3\",\"couponName\":\"满50减5\",\"couponValue\":\"5\"}",
                StoreCouponModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GatheringActivity.class)
                .putExtra("StoreMemberModel", member);
        return Robolectric.buildActivity(GatheringActivity.class, intent).setup().get();
    }

    @Test
    public void aMembersCouponOfFiveTakenOffTenOhOneLeavesFiveOhOne() {
        GatheringActivity withMember = openWithMembersCoupon();
        // The typed 10.01 less the coupon value 5 gives 5.01; the last cent checks that the
        // subtraction keeps both decimals.
        press(withMember, "1", "0", ".", "0", "1");

        assertEquals("¥5.01", ((TextView) withMember.findViewById(R.id.tv_realyNum)).getText().toString());
    }

    @Test
    public void aMemberRemovedBeforePayingLeavesNoCouponOnTheOrder() {
        GatheringActivity withMember = openWithMembersCoupon();
        press(withMember, "2", "0");
        // iv_userDel removes the member, and the amount goes back to the typed 20 with no
        // deduction.
        StandIn.tap(withMember, R.id.iv_userDel);
        assertEquals("¥20.00", ((TextView) withMember.findViewById(R.id.tv_realyNum)).getText().toString());

        StandIn.tap(withMember, R.id.tv_submit);
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.payWXTV));
        shadowOf(Looper.getMainLooper()).idle();

        String json = shadowOf(withMember).getNextStartedActivity().getStringExtra("json");
        // Neither coupon field may appear once the member is gone, even though one was chosen at
        // open.
        assertFalse(json, json.contains("couponCode"));
        assertFalse(json, json.contains("couponId"));
    }
}
