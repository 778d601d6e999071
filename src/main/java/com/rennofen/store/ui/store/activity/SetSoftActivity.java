/*
 * Software settings screen that shows the web cache size and clears the cache on request.
 * initViews fills tvCache from WebCacheUtils.getCacheSize, and keeps the layout's text if the size
 * is empty or the call throws. Tapping clean opens a confirmation dialog unless ClickUtils reports
 * a fast double click. On confirm, it clears through WebCacheUtils, refreshes the size text,
 * deletes the WebView databases and two cache directories with clearWebCache, and then shows a
 * toast. The title button and the hardware back key both leave through clearAppData.
 */
package com.rennofen.store.ui.store.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.WebCacheUtils;

import java.io.File;

/**
 * 功能：软件设置
 */

public class SetSoftActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    private static final String CACHE_DIR_NAME = "/webcache";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_softset;
    }


    /**
     * 实例化控件
     */
    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("软件设置");
        try {
            // getCacheSize is called twice, once to test the result and once to show it. An
            // exception from either call is swallowed and the label is left as it was.
            if (!TextUtils.isEmpty(WebCacheUtils.getCacheSize(this))) {
                tvCache.setText(WebCacheUtils.getCacheSize(this));
            }
        } catch (Exception e) {

        }
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.tv_clean://清除缓存
                // A tap that ClickUtils counts as too quick is dropped, so a double tap does not
                // stack two dialogs.
                if (ClickUtils.isFastDoubleClick()) return;
                new AlertDialog.Builder(this).setMessage("确定清除缓存吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        WebCacheUtils.clearCache(SetSoftActivity.this);
                        try {
                            // Only a non-empty result replaces the label; if the size comes back
                            // empty, the old figure stays on screen.
                            if (!TextUtils.isEmpty(WebCacheUtils.getCacheSize(SetSoftActivity.this))) {
                                tvCache.setText(WebCacheUtils.getCacheSize(SetSoftActivity.this));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This runs after the size refresh, so the label shown was read before
                        // these deletions.
                        clearWebCache();
                        showToast("已清除缓存");
                    }
                }).create().show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each step runs on its own: a failure while deleting a database is printed, and the directory
     * deletes still run. Missing directories are skipped by the exists checks.
     */
    public void clearWebCache() {
        //清理Webview缓存数据库
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One directory lies under the internal files dir and the other under the cache dir; both
        // are deleted recursively.
        File webviewCachDir = new File(getFilesDir().getAbsolutePath() + "/webcache");

        //网络缓存目录
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");

        //删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteFileOrDir(webviewCacheDir);
        }
        //删除webview 缓存缓存目录
        if (webviewCachDir.exists()) {
            deleteFileOrDir(webviewCachDir);
        }

    }

    /**
     * 递归删除 文件/文件夹
     */
    public void deleteFileOrDir(File file) {
        // Deletion goes depth first, so children are removed before their directory, because
        // File.delete only removes an empty directory. The results of delete are not checked.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFileOrDir(files[i]);
                }
            }
            // This line is also reached for plain files, which then get a second delete call that
            // returns false once the file is gone.
            file.delete();
        }
    }
}
