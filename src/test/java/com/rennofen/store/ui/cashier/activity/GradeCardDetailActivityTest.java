/*
 * Drives the grade card detail screen opened with no extras and checks its three taps. The grade
 * row opens a list dialog, and the entry picked there is shown in the grade text. The join-members
 * row starts VIPManagerActivity, and the title's right text starts EditGradeCardActivity.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GradeCardDetailActivityTest {

    @Test
    public void aPickedGradeIsShownAndTheCardsMembersOpen() {
        // As AddGradeCardActivity opens it: no extras.
        GradeCardDetailActivity activity = Robolectric.buildActivity(GradeCardDetailActivity.class).setup().get();
        // The expected text is read from the same string array the dialog lists, so the check
        // holds whatever that array contains.
        String[] grades = activity.getResources().getStringArray(R.array.gradeList);

        StandIn.tap(activity, R.id.gradeLL);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Index 1 picks the second entry, so gradeTV must then show grades[1].
        shadowOf(choices).performItemClick(1);
        assertEquals(grades[1], ((TextView) activity.findViewById(R.id.gradeTV)).getText().toString());

        StandIn.tap(activity, R.id.joinVIPLL);
        // getNextStartedActivity removes the intent it returns, so each tap's check sees only the
        // intent that tap started.
        assertEquals(VIPManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StandIn.tap(activity, R.id.rightTV);
        assertEquals(EditGradeCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
