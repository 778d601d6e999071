/*
 * Drives ChangeNameActivity under Robolectric against the rule's server. open seeds boss id 12 in
 * the USER prefs and passes the current name as the "name" extra. Each test then taps the
 * right-hand title text and checks what the server received, what was saved in prefs and what the
 * screen showed.
 */
package com.rennofen.store.ui.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeNameActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As SetUserActivity opens it: the current name as "name". */
    private ChangeNameActivity open(String name) throws Exception {
        standIn.server();
        // The id 12 is what the saved request must carry as bossId=12, so the check below depends
        // on it.
        PrefsHelper.put(RuntimeEnvironment.getApplication(), "USER", "bossId", 12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeNameActivity.class).putExtra("name", name);
        return Robolectric.buildActivity(ChangeNameActivity.class, intent).setup().get();
    }

    @Test
    public void theTypedNameIsSavedAndReported() throws Exception {
        final ChangeNameActivity activity = open("老王");
        EditText name = (EditText) activity.findViewById(R.id.et_name);
        assertEquals("老王", name.getText().toString());

        name.setText("王掌柜");
        Tap.on(activity.findViewById(R.id.tv_right));
        // Finishing is the sign that the reply was handled; reading the recorded request earlier
        // could race the network call.
        StandIn.await(activity::isFinishing);

        String request = StandIn.request(standIn.server(), "POST storeboss/resetname");
        assertNotNull(standIn.server().requests().toString(), request);
        assertTrue(request, request.contains("bossId=12") && request.contains("bossName=王掌柜"));
        // The new name is expected in the USER prefs as well as in the request, so later screens
        // read it without a reload.
        assertEquals("王掌柜", PrefsHelper.getString2(activity, "USER", "bossName"));
        assertEquals("success", shadowOf(activity).getResultIntent().getStringExtra("change"));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        // The placeholder shown when no name is set is expected to leave the field empty, so the
        // tap below hits the empty-name check.
        ChangeNameActivity activity = open("暂未设置");
        assertEquals("", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());

        Tap.on(activity.findViewById(R.id.tv_right));

        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // An empty request list proves the check runs before any network call.
        assertTrue(standIn.server().requests().isEmpty());
    }
}
