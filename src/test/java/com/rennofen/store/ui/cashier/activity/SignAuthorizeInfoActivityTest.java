/*
 * Checks the sign-authorization form from its two entry points: a SignAuthorizeModel for a member
 * found unauthorized, and a CaptureResultBean from a scanned code. Either way the form must send
 * POST api/zxSignAuth/oauth with memberId 52 and the typed name. The first test also walks the
 * date controls and the empty-name check, then closes the success dialog. The second test only
 * checks that a scanned value becomes the member id. The main-looper idles before taps let
 * ButterKnife accept the next click.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.CaptureResultBean;
import com.rennofen.store.mvp.model.SignAuthorizeModel;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignAuthorizeInfoActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void authorizesTheMemberForThePickedPeriod() throws Exception {
        StoreServer server = standIn.server();
        // as NewSignAuthorizeFragment opens it for a member the check found unauthorized
        SignAuthorizeModel model = new SignAuthorizeModel();
        model.memberId = 52;
        model.memberMobile = "13700137000";
        // The name is the mobile number, digits only, which the form must not prefill.
        model.memberName = "13700137000";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignAuthorizeInfoActivity.class)
                .putExtra("GivingValuesModel", model);
        final SignAuthorizeInfoActivity activity = Robolectric.buildActivity(SignAuthorizeInfoActivity.class, intent).setup().get();
        TextView start = (TextView) activity.findViewById(R.id.tv_start_time);
        TextView end = (TextView) activity.findViewById(R.id.tv_end_time);
        EditText name = (EditText) activity.findViewById(R.id.tv_name);
        assertEquals("13700137000", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("", name.getText().toString()); // a name of digits only is not taken as a name
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        // The start date defaults to today, formatted yyyy-MM-dd as the screen shows it.
        assertEquals(day.format(today.getTime()), start.getText().toString());

        // the start date from the picker, then three months from it
        StandIn.tap(activity.findViewById(R.id.ll_start_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The date picker dialog's content view holds the confirm control at child 0 and the
        // DatePicker at child 1.
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) content.getChildAt(1)).updateDate(2027, 0, 31);
        // The picker has been set to 31 January 2027 (month index 0), and tapping child 0 accepts
        // that date.
        StandIn.tap(content.getChildAt(0));
        assertEquals("2027-01-31", start.getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the main looper has run
        StandIn.tap(activity.findViewById(R.id.tv_threeMonth));
        // Three months from 2027-01-31 is expected to be 2027-04-30. April has 30 days, so the day
        // is clamped to the month's last day instead of spilling into May.
        assertEquals("2027-04-30", end.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        // With the name empty, authorize must stop at the toast and send nothing.
        StandIn.tap(activity.findViewById(R.id.bt_authorize));
        assertEquals("请输入会员姓名", ShadowToast.getTextOfLatestToast());
        // null means no oauth request was sent at all.
        assertNull(StandIn.request(server, "POST api/zxSignAuth/oauth"));

        name.setText("Lin");
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.tap(activity.findViewById(R.id.bt_authorize));
        // The AlertDialog follows the server's reply, so once it shows, the request line has been
        // recorded.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String sent = StandIn.request(server, "POST api/zxSignAuth/oauth");
        // All four values must be in the one request: the member id from the model, both picked
        // dates and the typed name.
        assertTrue(server.requests().toString(), sent != null && sent.contains("memberId=52") && sent.contains("beginTime=2027-01-31")
                && sent.contains("endTime=2027-04-30") && sent.contains("memberName=Lin"));
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog, and the idle below lets the form finish.
        StandIn.tap(done.getButton(DialogInterface.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aScannedMemberCodeIsAuthorizedForItsMember() throws Exception {
        StoreServer server = standIn.server();
        // as SignAuthorizeActivity opens it for a scanned member code
        CaptureResultBean scanned = new CaptureResultBean();
        // These fields match the JSON the scanner test decodes.
        scanned.setCodeFlag("sign");
        scanned.setUuid("u-52");
        scanned.setValue("52");
        scanned.setTimes("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignAuthorizeInfoActivity.class)
                .putExtra("GivingValuesModel", scanned);
        SignAuthorizeInfoActivity activity = Robolectric.buildActivity(SignAuthorizeInfoActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.tv_name)).setText("Lin");
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.tap(activity.findViewById(R.id.bt_authorize));
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String sent = StandIn.request(server, "POST api/zxSignAuth/oauth");
        // The bean has no member id field of its own, so memberId 52 must come from its scanned
        // value.
        assertTrue(server.requests().toString(), sent != null && sent.contains("memberId=52") && sent.contains("memberName=Lin"));
    }
}
