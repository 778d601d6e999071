/*
 * Store check-in screen. On start it calls the presenter with the store id from preferences, and
 * the presenter answers through the SigninView callbacks. showSignin fills in the signed state,
 * the points total and the month calendar. Tapping the sign view asks the presenter again, and
 * showSigninResult then adds the earned points to the shown total. The signed flag is shared by
 * these callbacks and onClick, and it is what stops a second sign-in from the screen. Both the
 * back key and the return button call clearAppData instead of the default finish.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.CalendarAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.SigninPresenter;
import com.rennofen.store.view.SigninView;
import com.rennofen.store.mvp.model.CalendarDate;
import com.rennofen.store.mvp.model.SigninModel;
import com.rennofen.store.util.CalendarBuilder;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;

import java.util.List;

/**
 * 门店打卡
 */
public class SigninActivity extends BaseMvpActivity<SigninPresenter> implements SigninView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_value)
    TextView tvValue;
    @Bind(R.id.currentDayTV)
    TextView currentDayTV;
    @Bind(R.id.calendarGV)
    GridView calendarGV;

    /**
     * Set from the server state in showSignin and forced to true in showSigninResult; onClick
     * reads it to refuse a repeat sign.
     */
    private boolean signed = false;

    @Override
    protected SigninPresenter createPresenter() {
        return new SigninPresenter(this);
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("门店打卡");
        tvRight.setText("打卡记录");
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvRight.setVisibility(View.VISIBLE);
        // With no network nothing is requested, so the title row stays and the sign view, total
        // and calendar keep their layout defaults.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络未连接");
        } else {
            // The store id is stored as an int under "store"/"storeId" and sent as a string; when
            // it is absent, "0" is sent.
            presenter.submitSignin("" + PrefsHelper.getInt2(SigninActivity.this, "store", "storeId", 0));
        }
    }

    @Override
    public void showSignin(SigninModel s) {
        // When the state is false the sign view keeps its layout text and colour, so it still
        // reads as not signed.
        signed = s.getDatas().getResult().getState();
        if (signed) {
            tvSign.setText("已打卡");
            tvSign.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // The total is kept only as view text; showSigninResult parses it back, so it must be a
        // plain integer string.
        tvValue.setText(s.getDatas().getResult().getAmountIntegral());
        signed = s.getDatas().getResult().getState();
        renderCalendar(s);
    }

    @Override
    public void showSigninMessage(String msg) {
        showToast(msg);
    }

    @Override
    @OnClick({R.id.tv_sign, R.id.tv_right, R.id.title_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign:
                if (signed) {
                    showToast("今日已打卡");
                } else {
                    if (!NetworkUtils.isConnected(this)) {
                        showToast("网络未连接");
                    } else {
                        // Shows a progress message before the request so the user sees the tap was
                        // accepted.
                        showMessageWithFlag("正在打卡...", true);
                        presenter.loadSigninStatus("" + PrefsHelper.getInt2(SigninActivity.this, "store", "storeId", 0));
                    }
                }
                break;
            case R.id.tv_right:
                openActivity(SigninListActivity.class);
                break;
            case R.id.title_return:
                clearAppData();
                break;
        }
    }

    @Override
    public void showSigninResult(SigninModel signinModel) {
        // A long toast, centred on screen, shows the points earned by this sign-in.
        Toast toast = Toast.makeText(getApplicationContext(), "门店积分+" + signinModel.getDatas().getResult().getValue(), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        signed = true;
        // New total = shown total + earned value, e.g. "120" shown and value "5" gives "125". Both
        // strings must parse as integers, or parseInt throws NumberFormatException.
        tvValue.setText("" + (Integer.parseInt(tvValue.getText().toString().trim()) + Integer.parseInt(signinModel.getDatas().getResult().getValue())));
        tvSign.setText("已打卡");
        tvSign.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin;
    }

    /**
     * Only the key-down of back is taken over; returning true keeps the default back handling from
     * also running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 渲染日历
     *
     * @param sign 打卡bean
     */
    private void renderCalendar(SigninModel sign) {
        // Each early return leaves the grid and header as they were: a null model, an empty month
        // string, or a month not of the form "year-month".
        if (sign == null) {
            return;
        }
        String currentDay = sign.getDatas().getResult().getMonthSign().getMonth();
        if (TextUtils.isEmpty(currentDay)) {
            return;
        }
        String[] splitDay = currentDay.split("-");
        if (splitDay.length != 2) {
            return;
        }
        // The parts are parsed as ints, so a zero-padded month like "07" becomes 7 and the header
        // shows it without the zero.
        int year = Integer.parseInt(splitDay[0]);
        int month = Integer.parseInt(splitDay[1]);
        // CalendarBuilder yields the cells for that month; the adapter marks the days found in the
        // month's sign list.
        List<CalendarDate> dates = CalendarBuilder.getCalendarDates(year, month);
        CalendarAdapter calendarAdapter = new CalendarAdapter(dates);
        calendarAdapter.setDaySigns(sign.getDatas().getResult().getMonthSign().getSignlist());
        calendarGV.setAdapter(calendarAdapter);
        // The year and month are passed as ints to %s, so they print as plain numbers followed by
        // the year and month characters.
        currentDayTV.setText(String.format("%s年%s月", year, month));
    }
}
