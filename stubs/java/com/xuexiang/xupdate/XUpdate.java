package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * Stand-in for the XUpdate library (not served by any registry): holds the app's update HTTP
 * service that App.startInitTasks registers, and starts update checks (newBuild). Only the members the app calls.
 */
public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private IUpdateHttpService httpService;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    /** The library's set-up; the stand-in needs nothing of the application. */
    public void init(Application application) {
    }

    /** A check for an update, set up by the caller and started with update(). */
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public static IUpdateHttpService getHttpService() {
        return INSTANCE.httpService;
    }
}
