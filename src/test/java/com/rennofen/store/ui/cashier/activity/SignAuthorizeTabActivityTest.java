/*
 * Drives SignAuthorizeTabActivity against the StoreServer from the StandIn rule, through both of
 * its tabs. The first tab takes a phone number and registers and authorizes the member. The second
 * tab lists signed members and has a button that opens NewSignAuthorizeActivity. Each test builds
 * the activity and reaches a tab's fragment view through the view pager's adapter. It then taps
 * views with StandIn.tap, waits for asynchronous results with StandIn.await, and looks up the
 * server's recorded requests by method and path.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.SignAuthorizeModel;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignAuthorizeTabActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Reaches a page through the adapter's instantiateItem, cast to a support Fragment, and
     * returns that fragment's view. This lets a page's views be read and tapped without selecting
     * its tab first.
     */
    private static View tab(SignAuthorizeTabActivity activity, int position) {
        return ((Fragment) activity.viewpager.getAdapter().instantiateItem(activity.viewpager, position)).getView();
    }

    @Test
    public void aNewMembersPhoneLeadsToItsAuthorization() throws Exception {
        StoreServer server = standIn.server();
        // as HTMLNoTitleActivity.handleJump (28) and SignErrorActivity open it
        final SignAuthorizeTabActivity activity = Robolectric.buildActivity(SignAuthorizeTabActivity.class).setup().get();
        assertEquals("签到授权", activity.tabLayout.getTabAt(0).getText().toString());
        View authorize = tab(activity, 0);
        EditText phone = (EditText) authorize.findViewById(R.id.et_authorize);

        // A seven-digit number fails the phone check: the screen shows its message toast and no
        // registration request reaches the server.
        phone.setText("1370013");
        StandIn.tap(authorize.findViewById(R.id.btn_authorize));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST storemember/registerMember"));

        // An eleven-digit number passes the check. The flow then registers the member, checks the
        // authorization, and finishes the activity.
        phone.setText("13700137000");
        StandIn.tap(authorize.findViewById(R.id.btn_authorize));
        // The activity finishes at the end of the flow, so once this wait returns, both requests
        // below have been recorded.
        StandIn.await(activity::isFinishing);
        String register = StandIn.request(server, "POST storemember/registerMember");
        assertTrue(server.requests().toString(), register != null && register.contains("memberMobile=13700137000"));
        String check = StandIn.request(server, "POST api/zxSignAuth/oauth/check");
        // 52 is the member id the flow gets back for the registered phone. It must travel into
        // both the check request and the SignAuthorizeModel extra handed to
        // SignAuthorizeInfoActivity.
        assertTrue(server.requests().toString(), check != null && check.contains("memberId=52"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignAuthorizeInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(52, ((SignAuthorizeModel) next.getSerializableExtra("GivingValuesModel")).memberId);
    }

    @Test
    public void theMembersTabListsSignedMembersAndOpensANewAuthorization() throws Exception {
        StoreServer server = standIn.server();
        SignAuthorizeTabActivity activity = Robolectric.buildActivity(SignAuthorizeTabActivity.class).setup().get();
        final View members = tab(activity, 1);
        final TextView count = (TextView) members.findViewById(R.id.sign_num);
        // The count label is only read after it turns visible, which waits until the list answer
        // has been applied to the page.
        StandIn.await(() -> count.getVisibility() == View.VISIBLE);
        String list = StandIn.request(server, "POST api/signin/getSignList");
        // The first page of signed members is requested as page 1 with 20 rows per page.
        assertTrue(server.requests().toString(), list != null && list.contains("currentPage=1") && list.contains("showCount=20"));
        assertEquals("共2名会员", count.getText().toString());

        // The TabLayout's first child is the strip that holds the tab views, so index 1 is the
        // second tab.
        StandIn.tap(((android.view.ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(1)); // the members' tab
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // its page slides in
        activity.viewpager.computeScroll(); // as a drawn frame does (Robolectric draws none): the slide ends
        // The button is tapped only after the slide has ended, so the tap lands on the page that
        // is now showing.
        StandIn.tap(members.findViewById(R.id.saveStatisticsBT));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSignAuthorizeActivity.class.getName(), next.getComponent().getClassName());

        // the screen it opens checks the phone before it sends anything
        NewSignAuthorizeActivity newAuthorize = Robolectric.buildActivity(NewSignAuthorizeActivity.class, next).setup().get();
        // The request count is taken before the tap, so the equality check below proves that an
        // empty phone sends nothing.
        int sent = server.requests().size();
        StandIn.tap(newAuthorize.btn_authorize);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
    }
}
