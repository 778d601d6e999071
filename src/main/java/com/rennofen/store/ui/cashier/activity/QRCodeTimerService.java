/*
 * Started service that runs a one-hour countdown and reports it by broadcast. onStartCommand
 * replaces any running timer with a new one. Every 3 seconds it sends ACTION_IN_RUNNING with the
 * remaining seconds in the "time" extra, and at the end it sends ACTION_END_RUNNING and stops the
 * service.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;

public class QRCodeTimerService extends Service {

    public static final String ACTION_IN_RUNNING  = "com.rennofen.store.IN_RUNNING";
    public static final String ACTION_END_RUNNING = "com.rennofen.store.END_RUNNING";
    /**
     * Static, so each start cancels the earlier timer and only one countdown runs; onDestroy
     * cancels and clears it.
     */
    private static CountDownTimer    countDownTimer;
    private static Handler           handler;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 3600 * 1000 ms is one hour; with 3,597,000 ms left, the broadcast carries "3597".
        countDownTimer = new CountDownTimer(3600 * 1000, 3000) {
            @Override public void onTick(long millisUntilFinished) {
                sendActionWithTime(ACTION_IN_RUNNING, millisUntilFinished / 1000 + "");
            }

            @Override public void onFinish() {
                sendAction(ACTION_END_RUNNING);
                stopSelf();
            }
        };
        countDownTimer.start();
        return super.onStartCommand(intent, flags, startId);
    }

    private void sendAction(String action) {
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    private void sendActionWithTime(String action, String time) {
        Intent intent = new Intent(action);
        intent.putExtra("time", time);
        sendBroadcast(intent);
    }

}
