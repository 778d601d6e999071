package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdatePrompter;

import java.io.File;
import java.util.TreeMap;

/**
 * Stand-in for XUpdate's update check: asks updateUrl through the registered IUpdateHttpService,
 * hands the answer to the parser and, when the entity says there is an update, to the prompter
 * (in auto mode the download starts at once). Only the members the app calls.
 */
public class UpdateManager {

    private final Builder builder;

    private UpdateManager(Builder builder) {
        this.builder = builder;
    }

    public Context getContext() {
        return builder.context;
    }

    public int getThemeColor() {
        return builder.themeColor;
    }

    public int getTopResId() {
        return builder.topResId;
    }

    public boolean isSupportBackgroundUpdate() {
        return builder.supportBackgroundUpdate;
    }

    public void update() {
        final IUpdateHttpService http = XUpdate.getHttpService();
        if (http == null || builder.updateUrl == null || builder.parser == null) {
            return;
        }
        http.asyncGet(builder.updateUrl, new TreeMap<String, Object>(), new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                UpdateEntity entity;
                try {
                    entity = builder.parser.parseJson(result);
                } catch (Exception e) {
                    return;
                }
                // A missing update and an unreadable answer end quietly here, whereas XUpdate
                // reports both as errors to its failure listener.
                if (entity == null || !entity.isHasUpdate()) {
                    return;
                }
                if (builder.autoMode) {
                    download(entity);
                } else {
                    builder.prompter.showPrompt(entity, UpdateManager.this);
                }
            }

            // A failed check is dropped, whereas XUpdate passes it to its failure listener.
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /** Fetches the entity's download into the app's cache folder. */
    public void download(UpdateEntity entity) {
        IUpdateHttpService http = XUpdate.getHttpService();
        if (http == null || entity.getDownloadUrl() == null || entity.getDownloadUrl().isEmpty()) {
            return;
        }
        File dir = new File(builder.context.getCacheDir(), "xupdate");
        dir.mkdirs();
        // These callbacks do nothing, so no progress is shown and the saved APK is not installed,
        // unlike XUpdate, which offers to install it.
        http.download(entity.getDownloadUrl(), dir.getPath(), "update_" + entity.getVersionCode() + ".apk",
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                    }

                    @Override
                    public void onSuccess(File file) {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private int themeColor;
        private int topResId;
        private boolean supportBackgroundUpdate;
        private boolean autoMode;
        private IUpdateParser parser;
        private IUpdatePrompter prompter = new DefaultUpdatePrompter();

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder promptThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder promptTopResId(int topResId) {
            this.topResId = topResId;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            this.supportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        /** Auto mode downloads an update without asking. */
        public Builder isAutoMode(boolean autoMode) {
            this.autoMode = autoMode;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
