/*
 * Drives the store withdrawal tab inside a bare AppCompatActivity. open() sets the store id and
 * the saved mobile, pushes the host to App and adds the fragment, which asks for the withdrawable
 * balance when it starts. The tests then type amounts and tap submit, and check the toasts, the
 * fee line, the requests the StoreServer logs and the result left on the host. Store id and mobile
 * must be set before the fragment is added, because they come back in the balance and save
 * requests. A test that changes RxJavaHooks relies on resetHooks to undo it.
 */
package com.rennofen.store.ui.turnover.fragment;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.app.App;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.activity.SetStoreAuthActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Its host, WithdrawalsActivity, is not in the build: a plain AppCompatActivity holds the tab here. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsStoreFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private StoreServer server;
    private AppCompatActivity host;

    /** As the login leaves the prefs and WithdrawalsActivity adds the tab (it registers itself with App). */
    private WithdrawalsStoreFragment open() throws Exception {
        // The server is taken before the fragment exists, so the balance request made on start is
        // logged by it.
        server = standIn.server();
        StandIn.storeId(7);
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the mobile is in the USER prefs before the fragment can read
        // it; it comes back as applyMobile in the save request.
        app.getSharedPreferences("USER", Context.MODE_PRIVATE).edit().putString("mobile", "13800000001").commit();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        App.getInstance().pushActivity(host);
        WithdrawalsStoreFragment fragment = new WithdrawalsStoreFragment();
        // commitNow runs the transaction immediately, so the fragment's view exists when open()
        // returns and tests can find tv_submit at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void checksTheAmountAgainstTheLoadedBalanceAndSubmitsIt() throws Exception {
        WithdrawalsStoreFragment fragment = open();
        // The latest dialog being hidden marks the balance request as finished, which the amount
        // checks below depend on.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        String request = StandIn.request(server, "GET cashamount/beforecash");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=7"));

        // 600 is above the loaded balance, so submit is refused with a toast naming the 500.0
        // limit.
        fragment.etMoney.setText("600");
        StandIn.tap(fragment.getView().findViewById(R.id.tv_submit));
        assertEquals("可提现金额不得大于500.0元", ShadowToast.getTextOfLatestToast());

        fragment.etMoney.setText("100");
        // The fee line follows the typed text without a tap: 100 gives ¥0.60, the same 0.6% rate
        // the details screen shows.
        assertEquals("手续费：¥0.60", fragment.serviceChargeTV.getText().toString());
        StandIn.tap(fragment.getView().findViewById(R.id.tv_submit));
        // A successful save finishes the host, so waiting on isFinishing also waits out the save's
        // answer.
        StandIn.await(host::isFinishing);

        request = StandIn.request(server, "POST cashamount/save/cashInfo");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=7"));
        assertTrue(request, request.contains("cashAmount=100"));
        assertTrue(request, request.contains("applyMobile=13800000001"));
        assertTrue(request, request.contains("accountType=1"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The result is read from the host, because a fragment can only set a result on its
        // activity.
        assertEquals("1", shadowOf(host).getResultIntent().getStringExtra("change"));
    }

    @Test
    public void anEmptyAmountIsRefused() throws Exception {
        WithdrawalsStoreFragment fragment = open();

        // Tapped before any wait, so the empty-amount check answers whatever state the balance
        // request is in.
        StandIn.tap(fragment.getView().findViewById(R.id.tv_submit));

        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST cashamount/save/cashInfo"));
    }

    @Test
    public void anAmountBeforeTheBalanceHasLoadedIsRefused() throws Exception {
        // Work sent to the IO scheduler is dropped, so the balance request never completes; this
        // must be set before open() starts it.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(work -> { })); // the balance's answer has not come yet
        WithdrawalsStoreFragment fragment = open();

        fragment.etMoney.setText("100");
        StandIn.tap(fragment.getView().findViewById(R.id.tv_submit));

        // With no balance loaded, even 100 is refused as having nothing to withdraw.
        assertEquals("无可提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST cashamount/save/cashInfo"));
    }

    @After
    public void resetHooks() {
        // Undoes the IO-scheduler hook set by anAmountBeforeTheBalanceHasLoadedIsRefused, so tests
        // run after it, in any order, load their balance again.
        RxJavaHooks.reset();
    }

    @Test
    public void theAuthButtonOpensStoreAuth() throws Exception {
        WithdrawalsStoreFragment fragment = open();
        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)

        StandIn.tap(fragment.getView().findViewById(R.id.tv_auth));

        assertEquals(SetStoreAuthActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
