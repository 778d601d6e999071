/*
 * Runs at process start: keeps the single instance for static access, opens preferences named
 * after the package and, if consent is already stored, sets up WeChat, ImageLoader and XUpdate.
 * Screens join the activity stack with pushActivity and are finished through it: the top one, all,
 * or all of one class. The other fields are process-wide flags and the last version information,
 * set and read by other code.
 */
package com.rennofen.store.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.rennofen.store.http.UpdateHttpImpl;
import com.rennofen.store.mvp.model.VersionInfoModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xupdate.XUpdate;

import java.util.Stack;

/**
 * The application: holds the one instance, the app-wide preferences and the stack of the screens
 * that registered themselves with pushActivity.
 */
public class App extends Application {

    /**
     * Null until onCreate runs; getContext throws NullPointerException before then.
     */
    private static App instance;

    public static SharedPreferences preferences;

    /**
     * Created in startInitTasks; the web home's WeChat pay replaces it with its own.
     */
    public static IWXAPI wxApi;

    /**
     * The push service's device token sent with a login. Nothing sets it yet, so logins send null.
     */
    public static String pushToken;

    /**
     * Display options for ImageLoader.displayImage; set in startInitTasks with the loader itself.
     */
    public static DisplayImageOptions imageLoaderConfig;

    /**
     * Only screens that call pushActivity are here; a screen closed with its own finish() stays
     * in the stack.
     */
    private final Stack<Activity> activities = new Stack<>();

    private boolean appReady;

    private boolean inBackground;

    private VersionInfoModel versionInfo;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, before anything that could reach getInstance.
        instance = this;
        // MODE_PRIVATE keeps the file to this app; other code reads it through the static field.
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // StartPageActivity runs the set-up when the user agrees, and stores the key as false; on
        // every later launch it runs here.
        if (!preferences.getBoolean("isFristLogin", true)) {
            startInitTasks();
        }
    }

    /**
     * The SDK set-up that needs the user's consent.
     */
    public void startInitTasks() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Uses the library's default configuration; caching per display comes from
        // imageLoaderConfig, built next.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        imageLoaderConfig = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        XUpdate.get().setIUpdateHttpService(new UpdateHttpImpl()).init(this);
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }

    /**
     * Finishes the screen pushed last and drops it from the stack.
     */
    public void finishCurrentActivity() {
        // Pushing must come first: pop on an empty stack throws EmptyStackException.
        activities.pop().finish();
    }

    public void finishAllActivities() {
        // Finishes bottom to top, then clears the stack in one step, so nothing is removed while
        // the loop iterates.
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Finishes every stacked screen of the given class and drops them from the stack.
     */
    public void closeActivitiesOf(Class<?> cls) {
        // Walks from the top down so removing index i leaves the lower, unvisited indexes in
        // place: with [A, B, A] and class A it removes index 2, then 0.
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Exact class match: a subclass of cls stays open.
            if (activities.get(i).getClass() == cls) {
                activities.remove(i).finish();
            }
        }
    }

    public boolean isAppReady() {
        return appReady;
    }

    public void setAppReady(boolean appReady) {
        this.appReady = appReady;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public VersionInfoModel getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfoModel versionInfo) {
        this.versionInfo = versionInfo;
    }
}
