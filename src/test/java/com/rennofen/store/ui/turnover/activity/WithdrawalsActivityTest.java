/*
 * Checks the withdrawal screen, which holds a person fragment and a store fragment and shows one
 * at a time. The first test opens it with two balances. It waits for the bank card loaded for
 * store 3 and checks the hint limit. An amount above the convenience balance is refused, and an
 * amount within it is sent as a withdrawal with the saved mobile, after which the screen finishes
 * with a change result. The second test switches tabs and checks which fragment is hidden.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.ui.turnover.fragment.WithdrawalsPersonFragment;
import com.rennofen.store.ui.turnover.fragment.WithdrawalsStoreFragment;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Returns the first fragment of the given type that is not hidden, or null. Both fragments may
     * be attached at once, so hidden state decides which one is shown.
     */
    private static Fragment shown(WithdrawalsActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theConvenienceIncomeIsWithdrawnToTheCardWithinItsBalance() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // The withdrawal request takes applyMobile from this USER preference, so it must be set
        // before the screen is built.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "mobile", "13800000001");
        // As NewTrunoverActivity opens it, with the two balances it shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalsActivity.class)
                .putExtra("availableMoneyConvenience", 100.1).putExtra("availableMoneyStore", 200.2);
        WithdrawalsActivity activity = Robolectric.buildActivity(WithdrawalsActivity.class, intent).setup().get();
        // Waiting for the bank name as well as the fragment ensures the beforecash answer has been
        // applied, not only that the fragment exists.
        StandIn.await(() -> shown(activity, WithdrawalsPersonFragment.class) != null
                && ((TextView) activity.findViewById(R.id.tv_bankName)).getText().length() > 0);
        assertTrue(server.requests().toString(), StandIn.request(server, "GET cashamount/beforecash").contains("storeId=3"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_success).getVisibility());
        View person = shown(activity, WithdrawalsPersonFragment.class).getView();
        assertEquals("示例银行(1234)", ((TextView) person.findViewById(R.id.tv_bankName)).getText().toString());
        // The hint limit comes from the availableMoneyConvenience extra, 100.1, not from the store
        // balance of 200.2.
        assertEquals("最多可转出100.1元", ((TextView) person.findViewById(R.id.tv_hint)).getText().toString());

        EditText money = (EditText) person.findViewById(R.id.et_money);
        money.setText("150");
        Tap.on(person.findViewById(R.id.tv_submit));
        // 150 is above 100.1, so submit shows the limit toast and no withdrawal request is sent.
        assertEquals("可提现金额不得大于100.1元", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST api/consumption/withdraw"));

        money.setText("50");
        // 50 is within 100.1, so this submit sends the request and finishes the screen.
        Tap.on(person.findViewById(R.id.tv_submit));
        StandIn.await(activity::isFinishing);
        String request = StandIn.request(server, "POST api/consumption/withdraw");
        assertNotNull(server.requests().toString(), request);
        // cashSource=2 marks a withdrawal from the person fragment, and the amount is sent as
        // typed.
        assertTrue(request, request.contains("storeId=3") && request.contains("cashAmount=50")
                && request.contains("applyMobile=13800000001") && request.contains("cashSource=2"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The change extra of "1" tells the opener that the balances moved.
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("change"));
    }

    @Test
    public void theStoreTabShowsTheStoreWithdrawal() throws Exception {
        standIn.server();
        StandIn.storeId(3);
        // With no extras the screen still opens on the person fragment.
        WithdrawalsActivity activity = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        StandIn.await(() -> shown(activity, WithdrawalsPersonFragment.class) != null);

        // tv_store switches tabs by hiding the person fragment and showing the store fragment,
        // which the two checks below tell apart through shown.
        Tap.on(activity.findViewById(R.id.tv_store));

        assertNotNull(shown(activity, WithdrawalsStoreFragment.class));
        assertNull(shown(activity, WithdrawalsPersonFragment.class));
    }
}
