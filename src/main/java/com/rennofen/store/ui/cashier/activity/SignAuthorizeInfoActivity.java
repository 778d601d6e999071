/*
 * Shows the details of a sign-in authorization and submits it. The GivingValuesModel extra is
 * either a scanned CaptureResultBean, whose value becomes the member id and whose name and phone
 * are then fetched from the server, or a SignAuthorizeModel that already carries the member's name
 * and mobile. The start date defaults to today and the end date to a chosen number of months
 * later; both can be changed with bottom date pickers. Authorizing needs a non-empty name and
 * sends the member id, both dates and the name; on success a dialog closes the screen.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.CaptureResultBean;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.SignAuthorizeModel;
import com.rennofen.store.mvp.model.UserInfoModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;

public class SignAuthorizeInfoActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorize_info;
    }

    /**
     * Built once in initViews; onClick shows them, so they exist before any click can arrive.
     */
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    private LinearLayout startTimeLayout;
    private LinearLayout endTimeLayout;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView oneMonthText;
    private TextView threeMonthText;
    private TextView sixMonthText;
    private TextView oneYearText;
    private TextView mobileText;
    private EditText nameEditText;
    private Button authorizeButton;

    /**
     * Set only when the screen was opened from a scan; loadUserInfo reads its value and uuid.
     */
    CaptureResultBean captureResult;
    /**
     * Set on both launch paths and read by submitAuthorize for the member id.
     */
    SignAuthorizeModel authorizeModel;

    /**
     * Builds the end-date picker as a dialog with only year, month and day columns; a chosen date
     * is written to endTimeText as yyyy-MM-dd and leaves the month tab highlight as it was.
     */
    private void initEndTimePicker() {
        //时间选择器
        endTimePicker = new TimePickerBuilder(SignAuthorizeInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTimeText.setText(formatDate(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})//显示的区间
                .isDialog(true)
                .build();

        // When the picker is a dialog, its container is stretched to full width at the bottom and
        // the window gets the slide animation and bottom gravity; without a dialog or window these
        // steps are skipped.
        Dialog mDialog = endTimePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            endTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Same setup as the end picker but writes to startTimeText; the end date changes only when a
     * month tab is tapped, not when a new start is picked.
     */
    private void initStartTimePicker() {
        //时间选择器
        startTimePicker = new TimePickerBuilder(SignAuthorizeInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTimeText.setText(formatDate(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})//显示的区间
                .isDialog(true)
                .build();

        Dialog mDialog = startTimePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            startTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupToolbar("签到授权");

        // Runs first because it fills every view field used by the lines below and by the pickers'
        // listeners.
        bindViews();

        initStartTimePicker();
        initEndTimePicker();
        highlightMonthTab(oneMonthText);
        // Start defaults to today in the same yyyy-MM-dd form that addMonths parses.
        startTimeText.setText(formatDate(new Date()));
        // The end date is computed from the displayed start text, one month on, matching the
        // highlighted one-month tab.
        endTimeText.setText(addMonths(startTimeText.getText().toString(), 1));

    }

    public void bindViews() {
        startTimeLayout = (LinearLayout) this.findViewById(R.id.ll_start_time);
        endTimeLayout = (LinearLayout) this.findViewById(R.id.ll_end_time);
        startTimeText = (TextView) this.findViewById(R.id.tv_start_time);
        endTimeText = (TextView) this.findViewById(R.id.tv_end_time);
        oneMonthText = (TextView) this.findViewById(R.id.tv_oneMonth);
        threeMonthText = (TextView) this.findViewById(R.id.tv_threeMonth);
        sixMonthText = (TextView) this.findViewById(R.id.tv_sixMonth);
        oneYearText = (TextView) this.findViewById(R.id.tv_oneYear);
        mobileText = (TextView) findViewById(R.id.tv_mobile);
        nameEditText = (EditText) findViewById(R.id.tv_name);
        authorizeButton = (Button) findViewById(R.id.bt_authorize);

        // Callers pass either a CaptureResultBean or a SignAuthorizeModel under this key; the
        // runtime type picks the path.
        Object extra = getIntent().getSerializableExtra("GivingValuesModel");
        if (extra instanceof CaptureResultBean) {
            captureResult = (CaptureResultBean) extra;
            // A scanned code names the member by its id in value, which submitAuthorize sends.
            authorizeModel = new SignAuthorizeModel();
            // A value that is not a whole number is only logged and leaves memberId unset.
            try {
                authorizeModel.memberId = Integer.parseInt(captureResult.getValue());
            } catch (NumberFormatException e) {
                Logger.logInfo("---扫码报异常：" + e.getMessage());
            }
            // For scans the name and phone come from the server, and the return skips the fill
            // below, which reads name and mobile from a ready model.
            loadUserInfo();
            return;
        }
        authorizeModel = (SignAuthorizeModel) extra;


        // A name made only of digits, or an empty one, which the pattern also matches, is not
        // shown, leaving the name box for the cashier to fill.
        if (!isNumeric(authorizeModel.memberName)) {
            nameEditText.setText(authorizeModel.memberName);
        }

        mobileText.setText(authorizeModel.memberMobile);
    }

    /**
     * True when the whole string is ASCII digits, including the empty string; e.g. "138" gives
     * true and "A1" false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Requests the member's details with the scanned value and uuid on an IO thread and fills name
     * and phone on the main thread; on error a toast is shown and both fields stay as they were.
     */
    public void loadUserInfo(){
        //请求签到授权详情页面接口
        RetrofitClient
                .getRetrofit()
                .create(StoreApi.class)
                .getZxSignUserInfo(captureResult.getValue(), captureResult.getUuid())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<UserInfoModel>>() {
                    @Override
                    public void onResult(Response<UserInfoModel> result) {
                        nameEditText.setText(result.getDatas().name);
                        mobileText.setText(result.getDatas().phone);
                    }

                    @Override
                    public void showError(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sends memberId, both date texts exactly as displayed in yyyy-MM-dd and the typed name. On
     * success a dialog with one button finishes the activity; on error only a toast appears and
     * the screen stays open for another try.
     */
    public void submitAuthorize(){
        RetrofitClient
                .getRetrofit()
                .create(StoreApi.class)
                .zxSignOAuth(authorizeModel.memberId,
                        startTimeText.getText().toString(),
                        endTimeText.getText().toString(),
                        nameEditText.getText().toString())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> userInfoModelResponse) {

                        new AlertDialog.Builder(SignAuthorizeInfoActivity.this)
                                .setTitle("授权成功")
                                .setMessage("该会员已获得本门店签到资格，您可以在“工具-会员管理”中完善该会员的信息。")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        finish();

                                    }
                                })
                                .create()
                                .show();

                    }

                    @Override
                    public void showError(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    @OnClick({R.id.ll_start_time,R.id.ll_end_time
            ,R.id.tv_threeMonth, R.id.tv_sixMonth, R.id.tv_oneMonth, R.id.tv_oneYear, R.id.bt_authorize})
    public void onClick(View v) {
        super.onClick(v);
        // Each month tab highlights itself and sets the end date 1, 3, 6 or 12 months after the
        // current start text.
        switch (v.getId()) {
            case R.id.ll_start_time:
                startTimePicker.show();
                break;
            case R.id.ll_end_time:
                endTimePicker.show();
                break;
            case R.id.tv_threeMonth:
                highlightMonthTab(threeMonthText);
                endTimeText.setText(addMonths(startTimeText.getText().toString(),3));
                break;
            case R.id.tv_oneMonth:
                highlightMonthTab(oneMonthText);
                endTimeText.setText(addMonths(startTimeText.getText().toString(),1));
                break;
            case R.id.tv_sixMonth:
                highlightMonthTab(sixMonthText);
                endTimeText.setText(addMonths(startTimeText.getText().toString(),6));
                break;
            case R.id.tv_oneYear:
                highlightMonthTab(oneYearText);
                endTimeText.setText(addMonths(startTimeText.getText().toString(),12));
                break;
            case R.id.bt_authorize:
                // Only an empty name is refused; a name of spaces passes this check.
                if (nameEditText.getText().toString().isEmpty()){
                    showToast("请输入会员姓名");
                    return;
                }
                submitAuthorize();
                break;
            default:
                break;

        }
    }

    /**
     * Resets all four month tabs to the unselected background and text colors, then gives the
     * passed view the selected ones, so exactly one tab looks chosen after each call.
     */
    public void highlightMonthTab(TextView textView) {
        oneMonthText.setBackgroundResource(R.color.color_FFF7F7F7);
        oneMonthText.setTextColor(getResources().getColor(R.color.color_FF848690));

        threeMonthText.setBackgroundResource(R.color.color_FFF7F7F7);
        threeMonthText.setTextColor(getResources().getColor(R.color.color_FF848690));
        sixMonthText.setBackgroundResource(R.color.color_FFF7F7F7);
        sixMonthText.setTextColor(getResources().getColor(R.color.color_FF848690));
        oneYearText.setBackgroundResource(R.color.color_FFF7F7F7);
        oneYearText.setTextColor(getResources().getColor(R.color.color_FF848690));

        textView.setBackgroundResource(R.color.color_FFFFC73C);
        textView.setTextColor(getResources().getColor(R.color.color_FF252629));
    }

    /**
     * 这里可以根据实际需求转换时间格式
     */
    private String formatDate(Date date) {
        String TIME_FORMAT = "choice date millis: ";
        String millisText = TIME_FORMAT + date.getTime();
        // Output uses the pattern addMonths parses, so the date texts round-trip through both
        // methods.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Parses a yyyy-MM-dd text, moves it by the given months with Calendar and formats it back. A
     * start in November plus 3 lands in February of the next year, and a day the target month
     * lacks is clamped to its last day, so the 31st plus one month can become the 30th. If parsing
     * fails it shows a toast and returns the input unchanged, so the end text then equals the
     * start text.
     */
    public static String addMonths(String oldDate, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String sb = null;
        try {
            Date date = sdf.parse(oldDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, month);
            Date resultDate = calendar.getTime();
            sb = sdf.format(resultDate);
        } catch (Exception e) {
            ToastUtils.showToast("日期计算有误,请手动选择");
            sb = oldDate;
        }

        return sb;
    }
}
