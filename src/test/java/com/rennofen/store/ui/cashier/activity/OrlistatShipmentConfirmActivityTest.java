/*
 * Follows an orlistat order from the confirm screen to the records list. Opened with count 2, the
 * screen asks the StoreServer whether the typed mobile needs a code and shows the code row. It
 * takes an address from AddressPickerDialog, refuses to submit without a code, sends the code, and
 * on submit shows OrderDialog. Only that dialog's submit posts the order; the screen then finishes
 * and starts the records screen. The records screen built from that intent lists the new order
 * first, waiting for review.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.widget.dialog.AddressPickerDialog;
import com.rennofen.store.widget.dialog.OrderDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrlistatShipmentConfirmActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opened with the count chosen on the orlistat screen: a member whose mobile needs an SMS code gets the order. */
    @Test
    public void ordersForAMemberWhoseMobileNeedsACode() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrlistatShipmentConfirmActivity.class).putExtra("count", 2);
        final OrlistatShipmentConfirmActivity activity = Robolectric.buildActivity(OrlistatShipmentConfirmActivity.class, intent).setup().get();
        // The count extra is shown as "x" followed by the number.
        assertEquals("x2", activity.countTV.getText().toString());

        activity.bossNameET.setText("张三");
        activity.clientMobileEV.setText("13900000002");
        // Typing the mobile starts the verify check, and the code row becomes visible only after
        // the answer says a code is needed.
        StandIn.await(() -> activity.verificationLL.getVisibility() == View.VISIBLE);
        String request = StandIn.request(server, "POST product/order/isVerify/");
        // String.valueOf gives the assertion a message even when the request never came.
        assertTrue(String.valueOf(request), request != null && request.contains("mobile=13900000002") && request.contains("storeId=7"));
        assertEquals("发送验证码到 13900000002", activity.phoneNumberTV.getText().toString());

        tap(activity, R.id.selectAddressLL);
        // The only check is that the address text is non-empty, not which place it names.
        tap(shown(AddressPickerDialog.class).findViewById(R.id.area_tv_confirm)); // the picker's first place
        assertTrue(activity.storeAddressDetailsTV.getText().length() > 0);
        activity.storeAddressTwoDetailsET.setText("科技园2号");
        tap(activity, R.id.submitBT); // no code typed
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.getCodeBT);
        StandIn.await(() -> "验证码已发送至您手机上，请留意查看".equals(ShadowToast.getTextOfLatestToast()));
        // The code request is a GET with the mobile in its path.
        assertNotNull(StandIn.request(server, "GET storeboss/getsms/13900000002"));
        activity.getCodeET.setText("5678");
        tap(activity, R.id.submitBT);
        // The OrderDialog sums up the addressee and the amount, which is 2 from the count extra.
        Dialog confirm = shown(OrderDialog.class);
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.addresseeNameTV)).getText().toString());
        assertEquals("2份", ((TextView) confirm.findViewById(R.id.productAmountTV)).getText().toString());
        // Until the dialog's own submit is tapped, no order is posted.
        assertNull(StandIn.request(server, "POST product/order/save/info"));
        StandIn.tap(confirm.findViewById(R.id.submitBT));
        StandIn.await(activity::isFinishing);

        request = StandIn.request(server, "POST product/order/save/info");
        assertNotNull(server.requests().toString(), request);
        // The order must carry count 2 as productAmount, together with the typed name, mobile,
        // second address line and code.
        assertTrue(request, request.contains("storeId=7") && request.contains("productAmount=2") && request.contains("addresseeName=张三")
                && request.contains("addresseeMobile=13900000002") && request.contains("addressDetails=科技园2号") && request.contains("smsAuthCode=5678"));
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        // The intent started after the toast is reused below to build the records screen.
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrlistatShipmentRecordActivity.class.getName(), records.getComponent().getClassName());

        // the records opened next list the order first, waiting for review
        final OrlistatShipmentRecordActivity list = Robolectric.buildActivity(OrlistatShipmentRecordActivity.class, records).setup().get();
        StandIn.await(() -> list.recyclerView.getChildCount() > 0);
        View first = list.recyclerView.getChildAt(0);
        // The three texts are joined with spaces so that one assertion checks the first row's
        // state, amount and addressee.
        assertEquals("待审核 2份 收货人姓名：张三", ((TextView) first.findViewById(R.id.orderStateTV)).getText() + " "
                + ((TextView) first.findViewById(R.id.boutiqueAmountTV)).getText() + " " + ((TextView) first.findViewById(R.id.addresseeNameTV)).getText());
    }

    /**
     * Returns the first dialog of the given type that is still showing and skips dismissed ones.
     * If none is found, the test fails with the type's simple name.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Looks up the view by id on the activity and taps it through the spaced-out tap below.
     */
    private static void tap(OrlistatShipmentConfirmActivity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    /** ButterKnife takes one tap at a time (the next once the main looper has run); the dialogs refuse taps within 1 s. */
    private static void tap(View view) throws InterruptedException {
        // The sleep comes before the tap, which spaces it from whatever came before, including a
        // dialog the previous tap has just shown.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.tap(view);
        // Idling after the tap runs the work the click posted, so the checks that follow see its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
