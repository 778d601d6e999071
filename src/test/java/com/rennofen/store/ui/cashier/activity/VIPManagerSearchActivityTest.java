/*
 * Checks that VIPManagerSearchActivity starts with all of store 3's members and narrows them to a
 * typed name. Setting text in keywordET is enough to send a search, with no button tap. The one
 * result must open VIPInfoActivity for member 42.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.row;
import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VIPManagerSearchActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aTypedNameFindsTheMember() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // As the member list's search icon opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPManagerSearchActivity.class)
                .putExtra("showBottomLayout", true).putExtra("fromJoin", false);
        VIPManagerSearchActivity activity = Robolectric.buildActivity(VIPManagerSearchActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Before anything is typed the screen shows the full list of three members, so that count
        // marks the first load.
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);

        ((EditText) activity.findViewById(R.id.keywordET)).setText("李");
        // The drop from three rows to one shows that the search ran and its reply replaced the
        // list.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        String request = StandIn.request(server, "POST storemember/search/member/");
        // The search is posted with the store id and the typed text as "condition".
        assertTrue(server.requests().toString(), request != null && request.contains("storeId=3") && request.contains("condition=李"));
        View first = row(list, 0);
        assertEquals("李会员", text(first, R.id.nameTV));
        StandIn.tap(first);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIPInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("memberId"));
    }
}
