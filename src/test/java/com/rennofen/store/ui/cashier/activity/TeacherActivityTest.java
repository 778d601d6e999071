/*
 * Checks that TeacherActivity accepts tutors from only one flow and returns the picked tutors to
 * its caller. The test builds three tutors, two with flow 10 and one with flow 20, and wraps them
 * in Response objects the way the caller passes them in. It then taps rows through the private row
 * helper and reads the result intent. The selection order matters: Wang is picked first, so Li
 * ends up second in the returned list.
 */
package com.rennofen.store.ui.cashier.activity;

import com.rennofen.store.StandIn;
import android.content.Intent;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.TutorModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeacherActivityTest {

    /**
     * Builds a tutor whose activity name comes from its flow id, so flowId 10 gives "flow 10".
     * Only the flow id decides whether two tutors may be picked together.
     */
    private static TutorModel tutor(int id, int flowId, String name) {
        TutorModel t = new TutorModel();
        t.setTutorId(id);
        t.setFlowId(flowId);
        t.setTutorName(name);
        t.setActivityName("flow " + flowId);
        return t;
    }

    @Test
    public void picksTutorsOfOneFlowAndHandsThemBack() {
        // as GoodsGatheringActivity opens it: all tutors and the current selection, each in a Response
        List<TutorModel> tutors = new ArrayList<>();
        tutors.add(tutor(1, 10, "Wang"));
        tutors.add(tutor(2, 10, "Li"));
        tutors.add(tutor(3, 20, "Zhao"));
        Response<List<TutorModel>> all = new Response<>();
        all.setDatas(tutors);
        Response<List<TutorModel>> selected = new Response<>();
        // An empty current selection, so no row starts out marked and the first tap always
        // succeeds.
        selected.setDatas(new ArrayList<TutorModel>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class)
                .putExtra("dataBean", all).putExtra("selectDataBean", selected);
        TeacherActivity activity = Robolectric.buildActivity(TeacherActivity.class, intent).setup().get();
        // All three tutors are listed whatever their flow. The flow rule only applies when a row
        // is tapped.
        assertEquals(3, activity.discountRV.getAdapter().getItemCount());

        StandIn.tap(row(activity, 0));
        // Row 2 has flow 20 while Wang, already picked, has flow 10. The tap is refused with a
        // toast.
        StandIn.tap(row(activity, 2));
        assertEquals("【只能选择同一活动的导师】", ShadowToast.getTextOfLatestToast());
        StandIn.tap(row(activity, 1));
        // Row 1 shares flow 10 with Wang, so it is accepted and its marker shows. The refused row
        // 2 stays unmarked.
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.tv_select).getVisibility());
        assertEquals(View.GONE, row(activity, 2).findViewById(R.id.tv_select).getVisibility());

        StandIn.tap(activity.gatheringBT);
        ShadowActivity shadow = shadowOf(activity);
        // The result comes back under the same "selectDataBean" key used for the input, wrapped in
        // a Response. Its list holds Wang then Li, in the order they were tapped.
        List<?> picked = (List<?>) ((Response<?>) shadow.getResultIntent().getSerializableExtra("selectDataBean")).getDatas();
        assertEquals(2, picked.size());
        assertEquals("Li", ((TutorModel) picked.get(1)).getTutorName());
        assertEquals(true, activity.isFinishing());
    }

    /**
     * Idles the main looper for 100 ms before each lookup so the RecyclerView can finish laying
     * out. Without this, findViewHolderForAdapterPosition can return null for a row that is not
     * laid out yet.
     */
    private static View row(TeacherActivity activity, int position) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out as on screen
        return activity.discountRV.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item);
    }
}
