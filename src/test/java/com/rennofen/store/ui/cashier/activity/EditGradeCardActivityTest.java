/*
 * Opens the grade card editor with a card parsed by Gson, as its detail screen would pass it. It
 * checks that the grade list dialog and the remark sub-screen both write into the form. Save only
 * shows a toast: the server ends the test with no recorded request.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.Remarks;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditGradeCardActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aGradeIsChosenAndTheRemarkEditedWhileSaveSendsNothing() throws Exception {
        StoreServer server = standIn.server();
        // as GradeCardDetailActivity's toolbar button opens it: the card in "VIPCardModel"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditGradeCardActivity.class);
        // Gson builds the model from JSON, so the test sets only the fields the form reads; note
        // the discount is the string "9".
        intent.putExtra("VIPCardModel", new Gson().fromJson("{\"memberCardId\":\"90\",\"memberCardName\":\"等级卡\","
                + "\"memberCardDiscount\":\"9\",\"instructions\":\"\"}", VIPCardModel.class));
        EditGradeCardActivity activity = Robolectric.buildActivity(EditGradeCardActivity.class, intent).setup().get();
        assertEquals("等级卡", activity.cardNameTV.getText().toString());
        assertEquals("9", activity.cardDiscountTV.getText().toString());

        StandIn.tap(activity, R.id.gradeLL);
        AlertDialog grades = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 is the third entry of the grade list, whose label the grade text then shows.
        shadowOf(grades.getListView()).performItemClick(2);
        assertEquals("金卡会员", activity.gradeTV.getText().toString());

        StandIn.tap(activity, R.id.remarkLL);
        // The remark row opens GetCommonInfoActivity for a result and passes a Remarks extra whose
        // hint is checked below.
        ShadowActivity.IntentForResult remark = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GetCommonInfoActivity.class.getName(), remark.intent.getComponent().getClassName());
        assertEquals("请输入备注", ((Remarks) remark.intent.getSerializableExtra("Remarks")).getHint());
        // The sub-screen returns its text in a "message" extra with RESULT_OK, and the form copies
        // it into remarkTV.
        shadowOf(activity).receiveResult(remark.intent, Activity.RESULT_OK, new Intent().putExtra("message", "满一年升级"));
        assertEquals("满一年升级", activity.remarkTV.getText().toString());

        StandIn.tap(activity, R.id.rightTV);
        assertEquals("save the information", ShadowToast.getTextOfLatestToast());
        // Neither the grade pick, the remark nor save reached the server; the empty request list
        // proves that for the whole test.
        assertTrue(server.requests().isEmpty());
    }
}
