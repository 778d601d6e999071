/*
 * Tests the account screen's logout and its pay type choice. The logout test seeds the USER prefs
 * as a login leaves them and opens the web home first, then confirms the exit dialog. It checks
 * that the owner, store and token are cleared, the login screen starts and both activities finish.
 * The second test first sets a pay password through SettingPayPasswordActivity, then chooses the
 * password option on the account screen. That choice starts ValidationPayPassWordActivity, and
 * passing verification there changes the pay type label on the account screen, which stays open.
 */
package com.rennofen.store.ui.store.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.login.NewLoginActivity;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetUserActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void loggingOutForgetsTheOwnerAndOpensTheLogin() throws Exception {
        // The stub server is started although no request is checked, so calls the screens make
        // during setup get answers.
        standIn.server();
        // A signed-in owner, as the login leaves the prefs, on the web home, which opens it (type 17).
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "USER", "bossId", 1);
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "token", "tok-1");
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "mobile", "13812345678");
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "bossName", "王店长");
        StandIn.storeId(1);
        // Built before SetUserActivity so the test can check that logging out finishes the web
        // home as well.
        HTMLNoTitleActivity home = Robolectric.buildActivity(HTMLNoTitleActivity.class).setup().get();
        SetUserActivity activity = Robolectric.buildActivity(SetUserActivity.class).setup().get();
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("王店长", ((TextView) activity.findViewById(R.id.tv_nickName)).getText().toString());

        StandIn.tap(activity.findViewById(R.id.tv_exit));
        // The exit tap only opens a confirm dialog; logout happens on its positive button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        StandIn.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling runs the click handler and whatever it posts before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // With a default of -1, reading 0 shows a 0 was written rather than the key being left
        // absent; the store id below is checked the same way.
        assertEquals(0, PrefsHelper.getInt2(activity, "USER", "bossId", -1));
        assertEquals(0, PrefsHelper.getInt2(activity, "store", "storeId", -1));
        assertEquals("", PrefsHelper.getToken(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void choosingThePayPasswordOnceSetAsksForItAndThenShowsIt() throws Exception {
        standIn.server();
        StandIn.storeId(7);
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "mobile", "13812345678");
        // a pay password set as SettingPayPasswordActivity sets it
        SettingPayPasswordActivity set = Robolectric.buildActivity(SettingPayPasswordActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.et_password)).setText("135790");
        ((EditText) set.findViewById(R.id.et_passwordTwo)).setText("135790");
        // The password set here is the one the verification below must accept.
        Tap.on(set.findViewById(R.id.tv_verification));
        StandIn.await(set::isFinishing);

        SetUserActivity activity = Robolectric.buildActivity(SetUserActivity.class).setup().get();
        TextView payType = activity.findViewById(R.id.tv_payType);
        // The label shows the SMS-code option once the pay type has loaded; the test waits for
        // that before choosing.
        StandIn.await(() -> "短信验证码".equals(payType.getText().toString()));
        Tap.on(activity.findViewById(R.id.rl_payType));
        // Choosing the password row in the dialog does not switch the pay type directly: it starts
        // the verification screen.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_password));
        Intent verify = shadowOf(activity).getNextStartedActivity();
        assertEquals(ValidationPayPassWordActivity.class.getName(), verify.getComponent().getClassName());

        // Built from the started intent so it gets whatever extras SetUserActivity passed.
        ValidationPayPassWordActivity check = Robolectric.buildActivity(ValidationPayPassWordActivity.class, verify).setup().get();
        ((EditText) check.findViewById(R.id.input_psd)).setText("135790");
        Tap.on(check.findViewById(R.id.tv_verification));
        // payType belongs to the first activity, so this wait shows the verification result
        // reaching it while it stays open.
        StandIn.await(() -> "支付密码".equals(payType.getText().toString()));
    }
}
