/*
 * Drives the second step of adding a member from start to finish against the rule's server. The
 * activity opens with the mobile from the first step and refuses to save without a code. It then
 * gets an SMS code through the bridge page's value, takes a card back from the card picker, and
 * posts the member. A VIPManagerActivity built alongside stands for the list the add returns to,
 * so the test can see the new member appear at its top. Every save goes through save(), which
 * clears the shared double-tap timer first.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.ClickUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.row;
import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddVIPStep2ActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aNewMemberWithCodeNameAndCardIsAdded() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // As the first step opens it: the typed mobile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddVIPStep2Activity.class).putExtra("phoneNumber", "13900000050");
        AddVIPStep2Activity activity = Robolectric.buildActivity(AddVIPStep2Activity.class, intent).setup().get();
        assertEquals("13900000050", ((TextView) activity.findViewById(R.id.phoneNumberTV)).getText().toString());

        // The first save runs before any code is typed. The toast and the null request together
        // show the screen stops at its own check and never reaches the server.
        save(activity); // no code yet
        assertEquals("请输入验证码.", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST storemember/member"));

        // The code: the bridge's check page hands back its value, the app asks for the SMS.
        StandIn.tap(activity, R.id.getCodeBT);
        // Calling "getNVCVal" as the page would is what lets the activity go on to ask for the
        // SMS; the value "nvc-1" must come back in that request as NVCVal.
        BridgeWebView.latest().callFromPage("getNVCVal", "{\"nvcVal\":\"nvc-1\"}", null);
        StandIn.await(() -> "验证码已发送至您手机上，请留意查看".equals(ShadowToast.getTextOfLatestToast()));
        String sms = StandIn.request(server, "POST storemember/getsmsAfs");
        assertTrue(server.requests().toString(), sms.contains("moblie=13900000050") && sms.contains("NVCVal=nvc-1"));

        // The card, picked on SelectVIPCardActivity.
        StandIn.tap(activity, R.id.selectVIPLL);
        // The card screen is started for a result, so the test takes the pending intent and
        // answers it itself with receiveResult, passing a VIPCardModel under "VIPCardModel"; its
        // id 11 later shows up in the post as memberCardId=11.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectVIPCardActivity.class.getName(), pick.intent.getComponent().getClassName());
        VIPCardModel gold = new VIPCardModel();
        gold.setMemberCardId("11");
        gold.setMemberCardName("金卡");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("VIPCardModel", gold));
        assertEquals("金卡", ((TextView) activity.findViewById(R.id.cardNameTV)).getText().toString());

        ((EditText) activity.findViewById(R.id.getCodeET)).setText("1234");
        ((EditText) activity.findViewById(R.id.memberNameTV)).setText("小周");
        ((RadioButton) activity.findViewById(R.id.maleRB)).setChecked(true);
        // the member list the add began on (VIPManagerActivity), beneath it
        RecyclerView members = Robolectric.buildActivity(VIPManagerActivity.class).setup().get().findViewById(R.id.recyclerView);
        StandIn.await(() -> members.getAdapter().getItemCount() == 3);
        save(activity);
        // The activity finishing is the sign the save went through; only then are the toast and
        // the posted form checked.
        StandIn.await(activity::isFinishing);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        String added = StandIn.request(server, "POST storemember/member");
        // storeId=3 comes from StandIn.storeId(3) above, memberCardId=11 from the picked card and
        // smsAuthCode=1234 from the typed code.
        assertTrue(server.requests().toString(), added.contains("memberMobile=13900000050") && added.contains("memberName=小周")
                && added.contains("memberGender=1") && added.contains("storeId=3") && added.contains("memberCardId=11")
                && added.contains("smsAuthCode=1234"));
        StandIn.await(() -> members.getAdapter().getItemCount() == 4);
        // The new member is expected at row 0, ahead of the three already listed.
        assertEquals("小周", text(row(members, 0), R.id.nameTV));
    }

    /** Taps "保存" after the screen's one-second double-tap guard. */
    private static void save(AddVIPStep2Activity activity) {
        // Zeroing lastClickTime makes the gap since the last click larger than the one-second
        // guard, so back-to-back saves in one test are not swallowed.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        StandIn.tap(activity, R.id.rightTV);
    }
}
