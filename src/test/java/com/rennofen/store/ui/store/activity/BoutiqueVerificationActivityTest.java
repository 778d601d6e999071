/*
 * Tests the boutique verification screen, opened through open() with a BoutiqueDetailModel for
 * store 7. The main test follows the order the screen needs: a mobile number, a code request to
 * storeboss/getsms, a staff member chosen through EmployeeManageActivity's result and a typed
 * code. It then submits, which posts boutiqueVerify/verify with all those values and opens the
 * success screen. The other tests check that no request goes out without a mobile number, and that
 * a refused code request shows the server's msg.
 */
package com.rennofen.store.ui.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.BoutiqueDetailModel;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.cashier.activity.BoutiqueVerificationSuccessActivity;
import com.rennofen.store.ui.cashier.activity.EmployeeManageActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoutiqueVerificationActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As CaptureActivity opens it with the scanned boutique. */
    private BoutiqueVerificationActivity open() {
        // The verify request is later checked for storeId=7.
        StandIn.storeId(7);
        BoutiqueDetailModel detail = new BoutiqueDetailModel();
        detail.boutique = new BoutiqueDetailModel.Boutique();
        detail.boutique.boutiqueId = "B1";
        detail.boutique.boutiqueName = "精品礼盒";
        // The price is held as a string and shown with a ¥ prefix, as the first test checks.
        detail.boutique.boutiquePrice = "99.00";
        detail.boutique.productIcon = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueVerificationActivity.class)
                .putExtra("BoutiqueDetailModel", detail);
        return Robolectric.buildActivity(BoutiqueVerificationActivity.class, intent).setup().get();
    }


    @Test
    public void theStaffMembersCodeVerifiesTheBoutiqueAndTheSuccessScreenOpens() throws Exception {
        final StoreServer server = standIn.server();
        final BoutiqueVerificationActivity activity = open();
        assertEquals("精品礼盒", ((TextView) activity.findViewById(R.id.boutiqueNameTV)).getText().toString());
        assertEquals("¥99.00", ((TextView) activity.findViewById(R.id.boutiquePriceTV)).getText().toString());

        ((EditText) activity.findViewById(R.id.mobileET)).setText("13800000001");
        StandIn.tap(activity, R.id.getSmsAuthCodeBT);
        StandIn.await(() -> "验证码已发送至您手机上，请留意查看".equals(ShadowToast.getTextOfLatestToast()));
        // The mobile number is sent in the request path.
        assertNotNull(StandIn.request(server, "GET storeboss/getsms/13800000001"));

        StandIn.tap(activity, R.id.selectEmployeeLL);
        // The staff screen is started for a result, so the Intent comes from
        // getNextStartedActivityForResult; receiveResult below is handed that same Intent.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EmployeeManageActivity.class.getName(), pick.getComponent().getClassName());
        StoreStaffsModel staff = new StoreStaffsModel();
        staff.setStaffId("S1");
        staff.setStaffName("王小明");
        // The chosen staff's id and name are both sent at verify, as staffId and staffName.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("StoreStaffsModel", staff));
        assertEquals("王小明", ((TextView) activity.findViewById(R.id.employeeTV)).getText().toString());

        ((EditText) activity.findViewById(R.id.smsAuthCodeET)).setText("123456");
        StandIn.tap(activity, R.id.submitBT);
        // Submitting finishes the screen after the server answers, so the recorded request is read
        // only then.
        StandIn.await(activity::isFinishing);
        String verify = StandIn.request(server, "POST boutiqueVerify/verify");
        assertNotNull(server.requests().toString(), verify);
        assertTrue(verify, verify.contains("storeId=7") && verify.contains("boutiqueId=B1") && verify.contains("mobile=13800000001")
                && verify.contains("smsAuthCode=123456") && verify.contains("staffId=S1") && verify.contains("staffName=王小明"));
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoutiqueVerificationSuccessActivity.class.getName(), done.getComponent().getClassName());
    }

    @Test
    public void aCodeIsNotAskedForWithoutAMobileNumber() throws Exception {
        StoreServer server = standIn.server();
        BoutiqueVerificationActivity activity = open();

        StandIn.tap(activity, R.id.getSmsAuthCodeBT);

        assertEquals("请输入员工手机号码", ShadowToast.getTextOfLatestToast());
        // An empty request list shows the missing number was caught before any call.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void aCodeTheServerRefusesShowsItsMessage() throws Exception {
        Path data = Files.createTempDirectory("sms");
        Files.createDirectories(data.resolve("storeboss/getsms"));
        // The test expects this file to answer the code request for 13800000009, whose number
        // appears nowhere in the path.
        Files.write(data.resolve("storeboss/getsms/_.json"),
                "{\"code\": 500, \"msg\": \"该手机号不是本店员工\", \"datas\": null}".getBytes("UTF-8"));
        StoreServer refusing = StandIn.start(data);
        try {
            BoutiqueVerificationActivity activity = open();
            ((EditText) activity.findViewById(R.id.mobileET)).setText("13800000009");
            StandIn.tap(activity, R.id.getSmsAuthCodeBT);
            // The toast carries the msg from the code 500 answer.
            StandIn.await(() -> "该手机号不是本店员工".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            refusing.stop();
        }
    }
}
