/*
 * Login entry screen with two tabs, SMS quick login and account/password login, each a fragment
 * given the same url extra. Opening it also runs an app update check. XUpdate fetches version info
 * from the server, and the parser compares it with the installed build. When the web content
 * version differs from the one saved in prefs, the parser first clears the WebView databases and
 * cache folders. The back key needs two presses within two seconds to exit, and an RxBus finish
 * event closes the screen from elsewhere.
 */
package com.rennofen.store.ui.login;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.VersionInfoModel;
import com.rennofen.store.mvp.model.VersionModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.adapter2.TabPagerAdapter;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.WebCacheUtils;
import com.rennofen.store.ui.login.fragment.LoginByMobileFragment;
import com.rennofen.store.ui.login.fragment.LoginFragment;
import com.rennofen.store.widget.FollowViewPager;
import com.rennofen.store.widget.MySlidingTabLayout;
import com.google.gson.Gson;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdatePrompter;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.ArrayList;

public class NewLoginActivity extends BaseActivity {
    @Bind(R.id.tabLayout)
    public MySlidingTabLayout mTabLayout;
    @Bind(R.id.viewPager)
    public FollowViewPager mViewPager;
    /**
     * The order must match the fragments list: index 0 is the mobile login tab and index 1 the
     * password tab.
     */
    private String[] tabTitles = {"手机快捷登录", "账号密码登录"};
    private ArrayList<Fragment> fragments = new ArrayList();
    private TabPagerAdapter fragmentAdapter;
    private RxBusSubscriber rxBus;
    private long lastBackPressTime = 0;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        String url = getIntent().getStringExtra("url");
        rxBus = new RxBusSubscriber();
        rxBus.subscribe("EVENT_ACTIVITY_FINISH", new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                finish();
            }
        });
        fragments.add(LoginByMobileFragment.newInstance(url));
        fragments.add(LoginFragment.newInstance(url));
        // Both hold two entries, so this passes. If the counts ever differed, the pager would stay
        // empty and the update check would be skipped too.
        if (tabTitles != null && fragments != null && tabTitles.length == fragments.size()) {
            fragmentAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
            mViewPager.setAdapter(fragmentAdapter);
            // A limit equal to the page count keeps both fragments alive while switching tabs.
            mViewPager.setOffscreenPageLimit(fragments.size());
            mTabLayout.setViewPager(mViewPager, tabTitles);
            mViewPager.setCurrentItem(0);
            checkAppUpdate();
        }
    }

    private static final String WEB_CACHE_PATH = "/webcache";

    private void checkAppUpdate() {

        XUpdate.newBuild(this).updateUrl(RetrofitClient.baseUrl() + "file/apply/info").promptThemeColor(getResources().getColor(R.color.color_FFC73C)).promptTopResId(R.mipmap.bg_update)
                .updatePrompter(new DefaultUpdatePrompter()).updateParser(new IUpdateParser() {
            @Override
            public UpdateEntity parseJson(String s) throws Exception {
                // An absent data object makes the parser return null instead of an update entity.
                VersionModel versionInfo = new Gson().fromJson(s, VersionModel.class);
                VersionInfoModel infoModel = versionInfo.getData();
                if (infoModel != null) {
                    App.getInstance().setVersionInfo(infoModel);
                    // The server code is parsed as a float and compared with the installed code;
                    // installed 12 against "13" gives 12 < 13.0, so an update is offered.
                    boolean ifUpdate = UpdateUtils.getVersionCode(NewLoginActivity.this) < Float.valueOf(infoModel.androidVersionCode);
                    // Turns literal backslash-n pairs from the JSON text into real line breaks for
                    // the prompt.
                    if (null != infoModel.detail && !infoModel.detail.isEmpty())
                        infoModel.detail = infoModel.detail.replace("\\n", "\n");

                    // Any mismatch clears both web caches. The new version is saved only after
                    // clearWebCache returns, so if it throws, the old value stays and the clear
                    // runs again on the next check.
                    if (!PrefsHelper.getString2(NewLoginActivity.this, "USER", "h5Version").equals(infoModel.h5Version)) {
                        WebCacheUtils.clearCache(NewLoginActivity.this);
                        try {
                            clearWebCache();
                            PrefsHelper.putString(NewLoginActivity.this, "USER", "h5Version", infoModel.h5Version);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Here the version code is parsed as an integer, unlike the float comparison
                    // above, so a non-integer string throws out of parseJson.
                    return new UpdateEntity()
                            .setHasUpdate(ifUpdate)
                            .setForce(infoModel.isMustUpdate())
                            .setVersionCode(Integer.valueOf(infoModel.androidVersionCode).intValue())
                            .setVersionName(infoModel.androidVersionName)
                            .setUpdateContent(infoModel.detail)
                            .setDownloadUrl(infoModel.androidApkUrl)
                            .setSize(0L);
                }
                return null;
            }

        }).supportBackgroundUpdate(true).update();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.new_login_activity;
    }

    /**
     * 清除WebView缓存
     */
    public void clearWebCache() {
        //清理Webview缓存数据库
        try {
            // Removes the WebView database files by name; a failure is printed and the folder
            // cleanup below still runs.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //android中的缓存文件
        File app_webview_path = new File(getFilesDir().getAbsolutePath() + WEB_CACHE_PATH);
        // Two folders are removed, webcache under the files dir and webviewCache under the cache
        // dir, each only if it exists.
        String cacheDirPath = getCacheDir().getAbsolutePath() + "/webviewCache";
        File app_cache_path = new File(cacheDirPath);

        if (app_cache_path.exists()) {
            deleteRecursive(app_cache_path);
        }
        if (app_webview_path.exists()) {
            deleteRecursive(app_webview_path);
        }
    }

    /**
     * 递归删除 文件/文件夹
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
            } else if (fileOrDirectory.isDirectory()) {
                // Children are deleted before their directory, since a directory must be empty to
                // be removed.
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child);
            }
            fileOrDirectory.delete();
        }
    }

    /**
     * 捕获back按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press at 10000 ms with no recent press shows the hint and records the time. A
            // press at 11500 (1500 ms later) exits, while one at 12500 (2500 ms later) would show
            // the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {//连续按两次退出
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Closes every activity App tracks before finishing this one; back is consumed
                // either way.
                App.getInstance().finishAllActivities();
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the finish-event subscription made in initViews.
        rxBus.release();
    }
}
