/*
 * Runs a 60-second countdown as a started service and reports it by broadcast instead of through a
 * binding. Each start cancels any running timer and begins a fresh one. Each tick broadcasts
 * ACTION_IN_RUNNING with the whole seconds left in a "time" extra, and the end broadcasts
 * ACTION_END_RUNNING and stops the service.
 */
package com.rennofen.store.ui.turnover.fragment;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;

/**
 * 手机注册的验证码倒计时服务
 */
public class RegisterCodeTimerService extends Service {
    /**
     * Static, so the timer is shared by every instance of the service and outlives a single
     * instance until onDestroy clears it.
     */
    private static CountDownTimer countDownTimer;
    private static Handler handler;

    public static final String ACTION_IN_RUNNING = "com.rennofen.store.IN_RUNNING";
    public static final String ACTION_END_RUNNING = "com.rennofen.store.END_RUNNING";

    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops ticks from broadcasting after the service is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarting while a countdown runs would otherwise leave two timers broadcasting
        // interleaved counts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onFinish() {
                sendAction(ACTION_END_RUNNING);
                stopSelf();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59500 ms left is sent as "59".
                sendActionWithTime(ACTION_IN_RUNNING, "" + (millisUntilFinished / 1000));
            }
        };
        countDownTimer.start();
        return super.onStartCommand(intent, flags, startId);
    }

    private void sendAction(String action) {
        sendBroadcast(new Intent(action));
    }

    private void sendActionWithTime(String action, String time) {
        Intent intent = new Intent(action);
        intent.putExtra("time", time);
        sendBroadcast(intent);
    }
}
