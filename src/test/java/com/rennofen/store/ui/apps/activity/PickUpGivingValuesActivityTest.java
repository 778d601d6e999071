/*
 * Robolectric test of PickUpGivingValuesActivity opened with a "deliveryCode". A submit before an
 * employee is chosen only shows a toast and sends nothing. Choosing an employee opens
 * EmployeeManageActivity for a result, and the StoreStaffsModel handed back fills the employee
 * field. A second submit posts the store id, the code and the staff, finishes the screen and
 * starts PickUpSuccessActivity. The empty submit has to come first, so that the still-empty
 * request list proves the check stops the call.
 */
package com.rennofen.store.ui.apps.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.cashier.activity.EmployeeManageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickUpGivingValuesActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theChosenStaffRegistersThePickUpAndTheSuccessScreenOpens() throws Exception {
        StoreServer server = standIn.server();
        // Store id 7 must appear as storeId=7 in the posted body, which ties the request to this
        // setting.
        StandIn.storeId(7);
        // as CaptureActivity opens it once the scanned boutique code is verified
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickUpGivingValuesActivity.class)
                .putExtra("deliveryCode", "D100");
        PickUpGivingValuesActivity activity = Robolectric.buildActivity(PickUpGivingValuesActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        StandIn.tap(activity, R.id.submitBT);
        assertEquals("选择员工", ShadowToast.getTextOfLatestToast());
        // The server received nothing, so the missing employee is caught before any request.
        assertTrue(server.requests().isEmpty());

        StandIn.tap(activity, R.id.selectEmployeeLL);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(EmployeeManageActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The boolean extra is what marks the employee list as opened by this screen.
        assertTrue(pick.intent.getBooleanExtra("fromPickUpGivingValues", false));
        StoreStaffsModel staff = new StoreStaffsModel();
        staff.setStaffId("3");
        staff.setStaffName("张三");
        // Hands back RESULT_OK with the staff under the "StoreStaffsModel" key, as the employee
        // screen would. The name shown next proves the activity read it.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("StoreStaffsModel", staff));
        assertEquals("张三", ((TextView) activity.findViewById(R.id.employeeTV)).getText().toString());

        StandIn.tap(activity, R.id.submitBT);
        // Waiting for the finish puts the request check and the next-screen check after the
        // server's answer has been handled.
        StandIn.await(activity::isFinishing);
        String request = StandIn.request(server, "POST boutiquedelivery/deliverytwo");
        assertTrue(server.requests().toString(), request != null && request.contains("storeId=7")
                && request.contains("deliveryCode=D100") && request.contains("staffId=3") && request.contains("staffName=张三"));
        assertEquals(PickUpSuccessActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
