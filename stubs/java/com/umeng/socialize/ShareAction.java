/*
 * Stand-in for Umeng share (not served by any registry). A share service is not rebuilt: the
 * action keeps what the app puts in it and answers its listener that the share was not done.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private String text;
    private final List<BaseMediaObject> medias = new ArrayList<>();
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        medias.add(media);
        return this;
    }

    public ShareAction withMedias(BaseMediaObject... medias) {
        this.medias.addAll(Arrays.asList(medias));
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shares to the platform set with setPlatform: answered as not done. */
    public void share() {
        answerNotDone(platform);
    }

    /** Opens the share board of the display list: answered as not done for its first platform. */
    public void open() {
        answerNotDone(displayList.length > 0 ? displayList[0] : platform);
    }

    /**
     * The config is ignored here, whereas Umeng's share board takes its looks from it.
     */
    public void open(ShareBoardConfig config) {
        open();
    }

    private void answerNotDone(SHARE_MEDIA to) {
        if (listener != null) {
            listener.onStart(to);
            listener.onError(to, new Throwable("分享服务不可用"));
        }
    }
}
