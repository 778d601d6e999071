/*
 * Checks the member basic-info flow from loading through saving. VIPInfoBasicInfoActivity loads
 * member 1024 for store 12. The test opens VIPInfoBasicInfoNameActivity for a rename and hands its
 * result back by hand. It then changes the gender and saves, checks the posted form, and confirms
 * through a fresh VIPInfoActivity that the server kept the new name. The screens only talk to each
 * other through the result intent, which the test passes along itself.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VIPInfoBasicInfoActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theMembersDetailsAreLoadedRenamedAndSaved() throws Exception {
        StoreServer server = standIn.server();
        // The store id 12 has to show up as storeId=12 in the update request.
        StandIn.storeId(12);
        // as VIPInfoActivity's basic-info row opens it: the member's id in "memberId"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPInfoBasicInfoActivity.class);
        intent.putExtra("memberId", "1024");
        final VIPInfoBasicInfoActivity activity = Robolectric.buildActivity(VIPInfoBasicInfoActivity.class, intent).setup().get();
        // Waiting for a non-empty name marks the end of the details load. The mobile number,
        // gender and address are read only after it.
        StandIn.await(() -> activity.memberNameTV.getText().length() > 0);
        assertNotNull(server.requests().toString(), StandIn.request(server, "GET storemember/getmember/details/1024"));
        assertEquals("13800000001", activity.memberMobileTV.getText().toString());
        assertTrue(activity.maleRB.isChecked());
        assertEquals("广东省-深圳市-南山区", activity.addressTV.getText().toString());

        StandIn.tap(activity.findViewById(R.id.nameLL));
        ShadowActivity.IntentForResult rename = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VIPInfoBasicInfoNameActivity.class.getName(), rename.intent.getComponent().getClassName());
        VIPInfoBasicInfoNameActivity nameScreen = Robolectric.buildActivity(VIPInfoBasicInfoNameActivity.class, rename.intent).setup().get();
        EditText name = nameScreen.findViewById(R.id.memberNameTV);
        // The rename screen opens with the current name already filled in from the intent.
        assertEquals("张小明", name.getText().toString());
        StandIn.tap(nameScreen.findViewById(R.id.clearIV));
        StandIn.tap(nameScreen.findViewById(R.id.rightTV));
        assertEquals("请输入有效姓名.", ShadowToast.getTextOfLatestToast());
        // An empty name is refused with a toast and the screen stays open, so no result is sent.
        assertFalse(nameScreen.isFinishing());
        name.setText("张晓明");
        StandIn.tap(nameScreen.findViewById(R.id.rightTV));
        assertTrue(nameScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nameScreen).getResultCode());
        // Robolectric does not pass results between activities by itself, so the name screen's
        // result intent is delivered here with the original request intent.
        shadowOf(activity).receiveResult(rename.intent, Activity.RESULT_OK, shadowOf(nameScreen).getResultIntent());
        assertEquals("张晓明", activity.memberNameTV.getText().toString());

        // The female option is sent as memberGender=2. The name, remark and region ids in the form
        // come from the renamed name and the loaded details.
        activity.femaleRB.setChecked(true);
        StandIn.tap(activity.findViewById(R.id.rightTV));
        // Saving closes the screen, and the update request has been recorded by the time it does.
        StandIn.await(activity::isFinishing);

        String update = StandIn.request(server, "POST storemember/update/member");
        assertNotNull(server.requests().toString(), update);
        assertTrue(update, update.contains("memberId=1024"));
        assertTrue(update, update.contains("storeId=12"));
        assertTrue(update, update.contains("memberGender=2"));
        assertTrue(update, update.contains("memberName=张晓明"));
        // "remak" is the form field name exactly as the request spells it.
        assertTrue(update, update.contains("remak=老顾客"));
        assertTrue(update, update.contains("provinceId=19"));
        assertTrue(update, update.contains("areaId=1987"));
        // the member's page, opened again, shows the saved name
        StoreMemberModel member = new StoreMemberModel();
        member.setMemberId(1024);
        VIPInfoActivity info = Robolectric.buildActivity(VIPInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VIPInfoActivity.class).putExtra("StoreMemberModel", member).putExtra("memberId", "1024")).setup().get();
        TextView shown = info.findViewById(R.id.memberNameTV);
        StandIn.await(() -> shown.getText().length() > 0);
        assertEquals("张晓明", shown.getText().toString());
    }
}
