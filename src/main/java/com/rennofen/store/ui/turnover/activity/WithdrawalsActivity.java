/*
 * Shows a two-tab screen whose tabs are fragments placed in the R.id.fl container. initViews reads
 * two balances from the launching intent and, when online, asks WithdrawalsPresenter to load data
 * for the store id kept in preferences. The presenter answers through showWithdrawals, which
 * reveals rlAuth when no data comes back, or reveals llSuccess and opens the person tab. switchTab
 * and highlightTab together keep the backgrounds, text colours, visible fragment and tabIndex in
 * step. Back and the return button set result code 1 with change "0".
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.WithdrawalsPresenter;
import com.rennofen.store.view.WithdrawalsView;
import com.rennofen.store.mvp.model.WithdrawalsModel;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.ui.store.activity.SetStoreAuthActivity;
import com.rennofen.store.ui.turnover.fragment.WithdrawalsPersonFragment;
import com.rennofen.store.ui.turnover.fragment.WithdrawalsStoreFragment;

import java.util.List;

public class WithdrawalsActivity extends BaseMvpActivity<WithdrawalsPresenter> implements WithdrawalsView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_auth)
    RelativeLayout rlAuth;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.tv_store)
    TextView tvStore;
    @Bind(R.id.ll_success)
    LinearLayout llSuccess;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind({R.id.tv_person,R.id.tv_store})
    List<TextView> tvList;
    /**
     * Assigned in initViews; switchTab depends on it, so no tab can be opened before initViews has
     * run.
     */
    private FragmentManager fragmentManager;
    private WithdrawalsPersonFragment personFragment;
    private WithdrawalsStoreFragment storeFragment;
    /**
     * Starts at 0 even though no fragment exists yet. Tapping tv_person before showWithdrawals has
     * run therefore does nothing, and the person fragment is first created by showWithdrawals.
     */
    private int tabIndex = 0;
    /**
     * Both balances default to 0.0 when the intent lacks them. They are passed to the person
     * fragment only when it is created, so later changes here never reach it.
     */
    double availableMoneyConvenience;
    double availableMoneyStore;
    /**
     * Hides every fragment created so far; switchTab calls this first so that, after its add or
     * show, only the chosen tab is visible.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (personFragment != null) {
            fragmentTransaction.hide(personFragment);
        }
        if (storeFragment != null) {
            fragmentTransaction.hide(storeFragment);
        }
    }

    /**
     * Creates a tab's fragment on its first visit and adds it to R.id.fl; later visits show the
     * same instance, so its state survives switching. Any index other than 0 or 1 just hides both
     * fragments and commits.
     */
    private void switchTab(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                tabIndex = 0;
                tvPerson.setBackgroundResource(R.drawable.withdrawals_left_selector_bg);
                tvStore.setBackgroundResource(R.drawable.withdrawals_right_bg);
                if (personFragment == null) {
                    personFragment = WithdrawalsPersonFragment.newInstance(availableMoneyConvenience,availableMoneyStore);
                    fragmentTransaction.add(R.id.fl, personFragment);
                } else {
                    fragmentTransaction.show(personFragment);
                }
                break;
            case 1:
                tabIndex = 1;
                tvPerson.setBackgroundResource(R.drawable.withdrawals_left_bg);
                tvStore.setBackgroundResource(R.drawable.withdrawals_right_selector_bg);
                if (storeFragment == null) {
                    storeFragment = new WithdrawalsStoreFragment();
                    fragmentTransaction.add(R.id.fl, storeFragment);
                } else {
                    fragmentTransaction.show(storeFragment);
                }
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Sets only the text colours; the backgrounds are set in switchTab, so each tab change calls
     * both methods.
     */
    private void highlightTab(int selected) {
        for (int i = 0; i < tvList.size(); i++) {
            if (i == selected) {
                tvList.get(i).setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                tvList.get(i).setTextColor(ContextCompat.getColor(this, R.color.black_222222));
            }
        }
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        availableMoneyConvenience = getIntent().getDoubleExtra("availableMoneyConvenience",0.0);
        availableMoneyStore = getIntent().getDoubleExtra("availableMoneyStore",0.0);
        tvTitle.setText("提现");
        fragmentManager = getSupportFragmentManager();
        tvPerson.setBackgroundResource(R.drawable.withdrawals_left_selector_bg);
        tvStore.setBackgroundResource(R.drawable.withdrawals_right_bg);
        tvRight.setText("提现记录");
        tvRight.setVisibility(View.VISIBLE);
        // Without a connection only a toast is shown and no load is made, so showWithdrawals never
        // runs and no tab is opened.
        if (NetworkUtils.isNetworkConnected(this)) {
            presenter.loadWithdrawals(PrefsHelper.getInt2(this, "store", "storeId", 0));
        } else {
            ToastUtils.showToast("网络未连接");
        }
    }

    @Override
    protected WithdrawalsPresenter createPresenter() {
        return new WithdrawalsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("change", "0");
            setResult(1, intent);
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.title_return, R.id.tv_person,R.id.tv_store,R.id.tv_auth,R.id.tv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                openActivity(WithdrawalsHistoryActivity.class);
                break;
            case R.id.tv_auth:
                openActivity(SetStoreAuthActivity.class);
                break;
            case R.id.tv_person:
                // The tabIndex guard skips a new fragment transaction when the tab is already
                // showing.
                if (tabIndex != 0) {
                    switchTab(0);
                    highlightTab(0);
                }
                break;
            case R.id.tv_store:
                if (tabIndex != 1) {
                    switchTab(1);
                    highlightTab(1);
                }
                break;
            case R.id.title_return:
                Intent intent = new Intent();
                intent.putExtra("change", "0");
                setResult(1, intent);
                clearAppData();
                break;
            default:
                break;
        }
    }

    @Override
    public void showWithdrawals(WithdrawalsModel mWithdrawalsModel) {
        // A null or empty data list reveals rlAuth and opens no tab. Any data reveals llSuccess
        // and opens tab 0 directly, because the click guard would skip it while tabIndex is still
        // 0.
        if (mWithdrawalsModel.getDatas() == null || mWithdrawalsModel.getDatas().size() == 0) {
            rlAuth.setVisibility(View.VISIBLE);
        } else {
            llSuccess.setVisibility(View.VISIBLE);
            highlightTab(0);
            switchTab(0);
        }
    }

    @Override
    public void showWithdrawalsResult(WithdrawalsModel mWithdrawalsModel) {

    }

    @Override
    public void showWithdrawalsMessage(String message) {

    }
}
