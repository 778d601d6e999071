/*
 * Walks AdvancePaymentActivity through a payment taken by a separate till app. Opening asks the
 * server for consumption types and asks the till for merchant info. Submitting saves the expense
 * and starts the till's pay action, and the till's result is then uploaded as an update. open
 * waits until the activity's consumeTypeList field has been filled from the server, so the type
 * dialog has entries. ShadowActivity plays the till: started-for-result intents are taken off its
 * queue in order and answered with receiveResult.
 */
package com.rennofen.store.ui.apps.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvancePaymentActivityTest {


    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Set by open and read by the tests to look up the requests the activity made.
     */
    private StoreServer server;

    /** As CashierFragment opens it; the types come from the server while the screen opens. */
    private AdvancePaymentActivity open() throws Exception {
        server = standIn.server();
        AdvancePaymentActivity activity = Robolectric.buildActivity(AdvancePaymentActivity.class).setup().get();
        // Reads the private field by reflection; it stays null until the types answer has been
        // handled on the main looper.
        StandIn.await(() -> ReflectionHelpers.getField(activity, "consumeTypeList") != null);
        return activity;
    }

    @Test
    public void theConsumptionIsRegisteredPaidAtTheTillAndItsResultUploaded() throws Exception {
        final AdvancePaymentActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // The first started-for-result intent is the merchant info request made while opening;
        // taking it off the queue leaves the pay request next.
        assertEquals("com.plutuspay.cashier.open.ACTION_MER_INFO", shadow.getNextStartedActivityForResult().intent.getAction());

        ((EditText) activity.findViewById(R.id.nameTV)).setText("李四");
        ((EditText) activity.findViewById(R.id.mobileTV)).setText("13800000001");
        // Opens the type list dialog; item 1 of the server's list is picked and later sent as
        // expenseType=2 in the save.
        StandIn.tap(activity, R.id.consumeTypeLL);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a view for the position, so the adapter builds one for item 1;
        // the position and id are both 1.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        assertEquals("会员充值", ((TextView) activity.findViewById(R.id.consumeTypeTV)).getText().toString());
        StandIn.tap(activity, R.id.protocolTV);
        StandIn.tap(activity, R.id.submitBT);
        // peek leaves the pay intent in the queue for the assertions below; the wait ends once
        // submit has saved the expense and started the till.
        StandIn.await(() -> shadow.peekNextStartedActivityForResult() != null);

        String save = StandIn.request(server, "POST expense/save/cgu");
        assertNotNull(server.requests().toString(), save);
        assertTrue(save, save.contains("expenseType=2") && save.contains("name=李四") && save.contains("mobile=13800000001"));
        ShadowActivity.IntentForResult pay = shadow.getNextStartedActivityForResult();
        assertEquals("com.plutuspay.cashier.open.ACTION_PAY", pay.intent.getAction());
        // The order number from the save is passed to the till as outOrderNo and comes back in the
        // update as orderNo.
        assertEquals("EX20240105001", pay.intent.getStringExtra("outOrderNo"));

        // the till app answers
        shadow.receiveResult(pay.intent, Activity.RESULT_OK, new Intent()
                .putExtra("success", "true").putExtra("amount", "88.00").putExtra("outOrderNo", "EX20240105001")
                .putExtra("tradeTime", "20240105120000").putExtra("merchantCode", "M01").putExtra("terminalCode", "T01"));
        // Waits for both the result dialog and the update request, since the two can appear at
        // different times.
        StandIn.await(() -> {
            TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && message.getText().toString().contains("成功消费")
                    && StandIn.request(server, "POST expense/update/cgu") != null;
        });

        String update = StandIn.request(server, "POST expense/update/cgu");
        // A successful till result is uploaded with dealStatus=2, the till's amount and terminal
        // code, and the order number.
        assertTrue(update, update.contains("amount=88.00") && update.contains("dealStatus=2") && update.contains("orderNo=EX20240105001"));
        assertTrue(update, update.contains("terminalCode=T01"));
        TextView told = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog message joins the name and the amount exactly as the till sent it.
        assertEquals("李四成功消费 88.00 元", told.getText().toString());
    }

    @Test
    public void aPaymentCancelledAtTheTillIsUploadedAsCancelled() throws Exception {
        final AdvancePaymentActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // Discarded, so the next started-for-result intent is the pay request.
        shadow.getNextStartedActivityForResult(); // the merchant info asked for on opening

        ((EditText) activity.findViewById(R.id.nameTV)).setText("李四");
        ((EditText) activity.findViewById(R.id.mobileTV)).setText("13800000001");
        StandIn.tap(activity, R.id.consumeTypeLL);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        StandIn.tap(activity, R.id.protocolTV);
        StandIn.tap(activity, R.id.submitBT);
        StandIn.await(() -> shadow.peekNextStartedActivityForResult() != null);

        // the till app answers a cancel: no amount, no order number
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("success", "false"));
        StandIn.await(() -> StandIn.request(server, "POST expense/update/cgu") != null);

        String update = StandIn.request(server, "POST expense/update/cgu");
        // A result with success false is uploaded with dealStatus=4 and the order number from the
        // save, even though the till sent none.
        assertTrue(update, update.contains("dealStatus=4") && update.contains("orderNo=EX20240105001"));
        // After a cancel the form is cleared.
        assertEquals("", ((EditText) activity.findViewById(R.id.nameTV)).getText().toString());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        AdvancePaymentActivity activity = open();

        ((EditText) activity.findViewById(R.id.mobileTV)).setText("13800000001");
        StandIn.tap(activity, R.id.submitBT);

        // A blank name is refused with a toast before anything is saved.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Only the types request made while opening is logged, so the refused submit sent nothing.
        assertEquals(1, server.requests().size());
    }
}
