/*
 * Follows the app's route into SearchStoreActivity so each screen gets exactly the extras its
 * predecessor sends. SetStoreAuthActivity loads its qualification info, its enterprise row opens
 * BindStoreActivity, and that screen's button opens the search. The search checks its two required
 * fields in order and sends both to the verify endpoint. It then shows the company name, validity
 * term and legal person with a certification button. Tapping certification is answered as not
 * completed, which shows a cancel toast and leaves the screen open.
 */
package com.rennofen.store.ui.store.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchStoreActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Opened as the app opens it: SetStoreAuthActivity's 企业认证 row, then BindStoreActivity's button.
     */
    @Test
    public void aStoreFoundByCodeAndIdNumberGoesToCertificationWhichIsNotDone() throws Exception {
        StoreServer server = standIn.server();
        SetStoreAuthActivity auth = Robolectric.buildActivity(SetStoreAuthActivity.class).setup().get();
        // Waiting for the info request means the auth screen has its data before its row is
        // tapped.
        StandIn.await(() -> StandIn.request(server, "POST api/amStoreQualification/info") != null);
        Tap.on(auth.findViewById(R.id.ll_auth_enterprise));
        BindStoreActivity bind = Robolectric.buildActivity(BindStoreActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        Tap.on(bind.findViewById(R.id.btn_bind));
        SearchStoreActivity activity = Robolectric.buildActivity(SearchStoreActivity.class, shadowOf(bind).getNextStartedActivity()).setup().get();

        Tap.on(activity.findViewById(R.id.btn_search));
        // The code is checked before the ID number, so with both empty the code message is shown.
        assertEquals("请输入注册号/统一社会信用代码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_code)).setText("91440101MA59XXXX01");
        Tap.on(activity.findViewById(R.id.btn_search));
        assertEquals("请输入法人身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_idCard)).setText("440106198801010011");
        Tap.on(activity.findViewById(R.id.btn_search));
        // The certification button becoming visible is the sign that the verify reply was
        // displayed.
        StandIn.await(() -> activity.findViewById(R.id.btn_certification).isShown());

        String search = StandIn.request(server, "POST api/amStoreQualification/verify");
        assertTrue(server.requests().toString(), search != null && search.contains("code=91440101MA59XXXX01")
                && search.contains("idCard=440106198801010011"));
        assertEquals("仁诺芬商贸有限公司", text(activity, R.id.tv_storeName));
        assertEquals("2016-03-01 至 2036-02-29", text(activity, R.id.tv_time));
        assertEquals("陈明", text(activity, R.id.tv_name));

        Tap.on(activity.findViewById(R.id.btn_certification)); // the identity service (stand-in) answers not done
        assertEquals("您已取消认证", ShadowToast.getTextOfLatestToast());
        // isFinishing being false confirms that a not-completed answer does not close the screen.
        assertFalse(activity.isFinishing());
    }

    private static String text(SearchStoreActivity activity, int id) {
        // Throws NullPointerException if the id is not in the layout, and ClassCastException if
        // the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
