/*
 * Shows the personal-account page for adding a withdrawal account, with a verification-code button
 * that shows a countdown. The inflated view is cached and its setup in initViews is deferred by
 * lazyLoad until the view exists and the page is visible. A click passes fast-click and network
 * checks, then greys out the button and starts RegisterCodeTimerService. A receiver registered in
 * onCreateView and removed in onDestroyView turns IN_RUNNING broadcasts into "N秒后重发" text and
 * END_RUNNING broadcasts back into an enabled "获取验证码" button.
 */
package com.rennofen.store.ui.turnover.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.ToastUtils;

/**
 * 添加提现账号------个人账号
 */
public class AddPersonalAccountFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Key shared by newInstance and onCreateView for the page index.
     */
    private static final String ARG_INDEX = "fragment_index";
    /**
     * Remains -1 if no arguments were set.
     */
    private int index = -1;

    private boolean viewCreated;
    /**
     * Set once in initViews and never cleared, so setup is not repeated on later visibility
     * changes.
     */
    private boolean dataLoaded;
    /**
     * Reused on later onCreateView calls, so the views and their state outlive a destroyed view.
     */
    private View rootView;
    private TextView positionText;
    /**
     * Assigned only in initViews; until then the receiver ignores every broadcast.
     */
    private TextView getCodeButton;
    private Context context;
    private Intent timerIntent;

    /**
     * The index travels in the arguments Bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static AddPersonalAccountFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);

        AddPersonalAccountFragment fragment = new AddPersonalAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Later calls reuse the cached view and do not call lazyLoad again.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_addaccount_personal, container, false);
            Bundle arguments = getArguments();
            if (arguments != null) {
                index = arguments.getInt(ARG_INDEX);
            }
            positionText = (TextView)rootView.findViewById(R.id.fragment_position);
            viewCreated = true;
            // Handles a page already marked visible before its view was created.
            lazyLoad();
        }
        // Registered on every view creation and unregistered in onDestroyView, so countdown
        // updates also arrive while the page is paused.
        getActivity().registerReceiver(countdownReceiver, createIntentFilter());
        // A reused view can still belong to the previous container and must be detached before
        // being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initViews() {
        // For example, index 0 gives "第0".
        positionText.setText("第" + index);
        dataLoaded = true;
        getCodeButton = (TextView) rootView.findViewById(R.id.tv_getCode);
        getCodeButton.setOnClickListener(this);
        //倒计时服务
        context = getActivity();
        timerIntent = new Intent(context, RegisterCodeTimerService.class);
    }
    private final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A single early return covers both actions, since neither can act before initViews
            // has found the button.
            if (getCodeButton == null) {
                return;
            }
            switch (intent.getAction()) {
                case "com.rennofen.store.IN_RUNNING":
                    if(getCodeButton.isEnabled()){
                        getCodeButton.setEnabled(false);
                    }
                    getCodeButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_33));
                    // With a "time" extra of "30" the button reads "30秒后重发".
                    getCodeButton.setText(intent.getStringExtra("time")+"秒后重发");

                    break;
                case "com.rennofen.store.END_RUNNING":

                    getCodeButton.setEnabled(true);
                    getCodeButton.setText("获取验证码");
                    // Restores the active colour that onClick and IN_RUNNING replaced with gray.
                    getCodeButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_f10864));
                    break;
            }
        }

    };
    /**
     * Both actions go into one filter, so a single receiver handles ticks and the end of the
     * countdown.
     */
    private static IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rennofen.store.IN_RUNNING");
        filter.addAction("com.rennofen.store.END_RUNNING");
        return filter;
    }
    @Override
    protected void lazyLoad() {
        // All three must hold, so initViews waits for both the view and the first visible hint.
        if(viewCreated && visible && !dataLoaded) {
            initViews();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_getCode:
                // Taps repeated within the ClickUtils interval are ignored.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //当前网络是否连接
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    ToastUtils.showShort("网络未连接");
                    return;
                }
                //倒计时
                getCodeButton.setEnabled(false);
                getCodeButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_33));
                // timerIntent is set in initViews, the same place the click listener is attached.
                getActivity().startService(timerIntent);
                break;
            default:
                break;
        }

    }
    @Override
    public void onDestroyView(){
        // unregisterReceiver throws if the receiver is not registered, so this must stay paired
        // with the registration in onCreateView.
        super.onDestroyView();
        //取消广播注册
        getActivity().unregisterReceiver(countdownReceiver);
    }
}
