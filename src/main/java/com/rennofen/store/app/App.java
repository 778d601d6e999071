package com.rennofen.store.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application: holds the one instance and the app-wide preferences.
 */
public class App extends Application {

    private static App instance;

    public static SharedPreferences preferences;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }
}
