package com.rennofen.store.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.File;

/**
 * 功能：分享工具类
 */

public final class ShareUtils {

    /**
     * Default display list for every WeChat-only share method below, so changing it changes the
     * share panel for all of them.
     */
    private static SHARE_MEDIA[] channels = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
    /**
     * Applied only by the two web link shares, which call open(boardConfig); every other method
     * opens the SDK's default panel.
     */
    private static ShareBoardConfig boardConfig = new ShareBoardConfig().setShareboardBackgroundColor(Color.parseColor("#ffffff"));

    /**
     * 默认分享监听
     */
    private static UMShareListener defaultListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The listener is static and holds no Activity, so the toast uses the application
            // instance. Only errors reach the user; start, result and cancel do nothing.
            Toast.makeText(App.getInstance(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * 分享app本地图片到微信好友或朋友圈
     *
     * @param context  当前上下文
     * @param resource 图片资源id
     * @param listener 分享监听
     */
    public static void shareImageResource(Activity context, int resource, UMShareListener listener) {
        // A null listener falls back to the default one, so callers may pass null. Every share
        // method in this class follows the same rule.
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(context, resource);
        // The thumbnail is built from the same resource as the shared image.
        image.setThumb(new UMImage(context, resource));
        new ShareAction(context).withMedia(image).setDisplayList(channels).setCallback(listener).open();
    }

    /**
     * 分享网络图片到微信好友或朋友圈
     *
     * @param context  当前上下文
     * @param url      图片地址
     * @param listener 分享监听
     */
    public static void shareImageUrl(Activity context, String url, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(context, url);
        image.setThumb(new UMImage(context, url));
        new ShareAction(context).withMedia(image).setDisplayList(channels).setCallback(listener).open();
    }

    /**
     * 分享文字到微信好友、朋友圈、qq空间、新浪微博
     *
     * @param context  当前上下文
     * @param text     要分享的文字
     * @param listener 分享监听
     */
    public static void shareTextToChannels(Activity context, String text, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        // Text goes to four platforms, a wider list than the shared WeChat-only channels.
        new ShareAction(context).withText(text)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享文件到微信好友或朋友圈
     *
     * @param context  当前上下文
     * @param file     要分享的文件
     * @param listener 分享监听
     */
    public static void shareImageFile(Activity context, File file, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(context, file);
        image.setThumb(new UMImage(context, file));
        new ShareAction(context).withMedia(image).setDisplayList(channels).setCallback(listener).open();
    }

    /**
     * 分享视频到微信好友或朋友圈
     *
     * @param context  当前上下文
     * @param url      视频url
     * @param title    视频标题
     * @param content  视频内容
     * @param listener 分享监听
     */
    public static void shareVideo(Activity context, String url, String title, String content, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMVideo video = new UMVideo(url);
        // The thumbnail is always the fixed icon_demo image, never a frame taken from the video.
        video.setThumb(new UMImage(context, R.mipmap.icon_demo));
        video.setTitle(title);
        video.setDescription(content);
        new ShareAction(context).withMedia(video).setDisplayList(channels).setCallback(listener).open();
    }

    /**
     * 分享bitmap图片到微信好友或朋友圈
     *
     * @param context  当前上下文
     * @param bmp      被分享的bitmap图片
     * @param listener 分享监听
     */
    public static void shareImageBitmap(Activity context, Bitmap bmp, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(context, bmp);
        image.setThumb(new UMImage(context, bmp));
        new ShareAction(context).withMedia(image).setDisplayList(channels).setCallback(listener).open();
    }

    /**
     * 分享网页连接到微信好友或朋友圈
     *
     * @param context  当前上下文
     * @param url      链接地址
     * @param title    链接标题
     * @param content  链接内容描述
     * @param listener 分享监听
     */
    public static void shareWebLink(Activity context, String url, String title, String content, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        //创建UMWeb对象，用于封装链接分享的资源
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(context, R.mipmap.icon_demo));  //缩略图
        web.setDescription(content);//描述
        // Passing boardConfig gives this panel the white background.
        new ShareAction(context).withMedia(web).setDisplayList(channels).setCallback(listener).open(boardConfig);
    }

    /**
     * 分享网页连接到微信好友或朋友圈，使用bitmap作缩略图
     *
     * @param context  当前上下文
     * @param url      链接地址
     * @param title    链接标题
     * @param content  链接内容描述
     * @param bitmap   缩略图
     * @param listener 分享监听
     */
    public static void shareWebLinkWithBitmap(Activity context, String url, String title, String content, Bitmap bitmap, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        //创建UMWeb对象，用于封装链接分享的资源
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        // The bitmap is used only as the link's thumbnail, not as shared content.
        web.setThumb(new UMImage(context, bitmap));  //缩略图
        web.setDescription(content);//描述
        new ShareAction(context).withMedia(web).setDisplayList(channels).setCallback(listener).open(boardConfig);
    }

    /**
     * 分享音乐到微信好友或朋友圈
     *
     * @param context   当前上下文
     * @param musicUrl  音乐链接
     * @param title     音乐标题
     * @param content   音乐描述内容
     * @param targetUrl 音乐目标链接地址
     * @param listener  分享监听
     */
    public static void shareMusic(Activity context, String musicUrl, String title, String content, String targetUrl, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMusic music = new UMusic(musicUrl);
        music.setTitle(title);
        music.setThumb(new UMImage(context, R.mipmap.icon_demo));
        music.setDescription(content);
        // The target link is set apart from musicUrl, so the two may point to different places.
        music.setmTargetUrl(targetUrl);
        new ShareAction(context).withMedia(music).setDisplayList(channels).setCallback(listener).open();
    }

    /**
     * 分享文本和图片链接到新浪微博
     *
     * @param context  当前上下文
     * @param imageUrl 图片链接地址
     * @param text     文本内容
     * @param listener 分享监听
     */
    public static void shareTextWithImage(Activity context, String imageUrl, String text, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(context, imageUrl);
        image.setThumb(new UMImage(context, imageUrl));
        // Sina only; the text and the image are sent together in one share.
        new ShareAction(context).withText(text).withMedia(image)
                .setDisplayList(SHARE_MEDIA.SINA).setCallback(listener).open();
    }

    /**
     * 分享文字和多张图片到qq空间、新浪微博
     *
     * @param context   当前上下文
     * @param imageUrls 图片链接地址
     * @param text      文本内容
     * @param listener  分享监听
     */
    public static void shareTextWithImages(Activity context, String[] imageUrls, String text, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        // A null imageUrls throws NullPointerException here, before the panel opens. Each image
        // gets a thumbnail from its own URL.
        UMImage[] images = new UMImage[imageUrls.length];
        for (int i = 0; i < imageUrls.length; i++) {
            UMImage image = new UMImage(context, imageUrls[i]);
            image.setThumb(new UMImage(context, imageUrls[i]));
            images[i] = image;
        }
        new ShareAction(context).withText(text).withMedias(images)
                .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(listener).open();
    }

    /**
     * 分享动态表情到微信好友
     *
     * @param context   当前上下文
     * @param emojiPath 动画表情路径
     * @param listener  分享监听
     */
    public static void shareEmoji(Activity context, String emojiPath, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;

        // WeChat friends only; the thumbnail comes from the same path as the emoji.
        UMEmoji emoji = new UMEmoji(context, emojiPath);
        emoji.setThumb(new UMImage(context, emojiPath));
        new ShareAction(context)
                .withMedia(emoji)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享小程序到微信好友
     *
     * @param context     当前上下文
     * @param webpageUrl  兼容网页地址
     * @param title       标题
     * @param description 描述
     * @param path        小程序页面路径
     * @param userName    小程序原始id
     * @param listener    分享监听
     */
    public static void shareMiniProgram(Activity context, String webpageUrl, String title, String description, String path, String userName, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        // webpageUrl is the compatible web page address, kept apart from the mini program page
        // path set below.
        UMMin umMin = new UMMin(webpageUrl);
        umMin.setThumb(new UMImage(context, R.mipmap.icon_demo));
        umMin.setTitle(title);
        umMin.setDescription(description);
        umMin.setPath(path);
        //小程序原始id
        umMin.setUserName(userName);
        // Mini programs are offered only to WeChat friends, not to Moments.
        new ShareAction(context).withMedia(umMin)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .open();
    }

}
