/*
 * Main tabbed screen, driven by StorePresenter through the StoreView callbacks. initViews
 * registers the activity with App, subscribes to a bus event that finishes it, builds one tab per
 * MainTab, then starts three requests: the store details, a server date sync and a version check.
 * Their results are written through PrefsHelper under the "store", "APP" and "USER" groups.
 * onTabChanged records the current tag, which onKeyDown reads so the apps web view can take the
 * back key first, and it refreshes the cart or store data for some tabs. A second back press
 * within two seconds closes every activity held by App.
 */
package com.rennofen.store;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.StorePresenter;
import com.rennofen.store.view.StoreView;
import com.rennofen.store.mvp.model.DateModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreModel;
import com.rennofen.store.mvp.model.VersionInfoModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.AppLauncher;
import com.rennofen.store.util.WindowUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.ui.apps.AppsFragment;
import com.rennofen.store.ui.turnover.TrunoverFragment;
import com.rennofen.store.widget.FragmentTabHost;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;


public class MainActivity extends BaseMvpActivity<StorePresenter> implements TabHost.OnTabChangeListener, StoreView {

    @Bind(android.R.id.tabhost)
    FragmentTabHost    fragmentTabHost;
    /**
     * Looked up by tag on the first cart-tab visit after that fragment exists, then reused.
     */
    private TrunoverFragment cartFragment;
    /**
     * Set on every tab change and null until the first one, so the web-view back handling in
     * onKeyDown cannot apply before then.
     */
    private String           currentTabTag;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long             lastBackPressTime = 0;

    /**
     * Built when the activity is constructed and used by syncServerDate; checkVersion creates its
     * own service.
     */
    private StoreApi     apiService = RetrofitClient.getRetrofit().create(StoreApi.class);
    /**
     * Holds the latest version response so the dialog's OK handler can read isForce later.
     */
    VersionInfoModel versionInfo;

    private RxBusSubscriber rxBus;

    /**
     * Asks the server for version info on the io scheduler and handles the reply on the main
     * thread; a failed request is only logged.
     */
    private void checkVersion() {
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getAppVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<VersionInfoModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logInfo("检查更新失败");
                    }

                    @Override
                    public void onNext(Response<VersionInfoModel> responnse) {
                        versionInfo = responnse.getDatas();
                        int versionCode = WindowUtils.getVersionCode(MainActivity.this);
                        // androidVersionCode is parsed as a float and compared with the installed
                        // code: "12" against 11 gives 12.0 > 11, so the dialog is shown, while
                        // "11" falls to the up-to-date branch. A non-numeric string makes
                        // Float.valueOf throw.
                        if (Float.valueOf(versionInfo.androidVersionCode) > versionCode) {//去升级
                            final String appName;
                            // The first of the two store packages found installed wins; if neither
                            // is installed the fallback name appears in the message and OK
                            // launches nothing.
                            if (AppLauncher.isPackageInstalled(MainActivity.this, "com.baidu.appsearch")) {//如果安装了百度手机助手
                                appName = "百度手机助手";
                            } else if (AppLauncher.isPackageInstalled(MainActivity.this, "com.tencent.android.qqdownloader")) {//如果安装了应用宝
                                appName = "应用宝";
                            } else {
                                appName = "星禾优选合伙人公众号";
                            }
                            String message = String.format("发现新版本，请前往%s下载更新", appName);
                            String title = "温馨提示";

                            Dialog dialog = new AlertDialog.Builder(MainActivity.this)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // appName is matched against the same literals chosen
                                            // above, so the launched package is the one that was
                                            // found installed.
                                            if ("百度手机助手".equalsIgnoreCase(appName)) {//如果安装了百度手机助手
                                                AppLauncher.launchApp(MainActivity.this, "com.baidu.appsearch");
                                            } else if ("应用宝".equalsIgnoreCase(appName)) {//如果安装了应用宝
                                                AppLauncher.launchApp(MainActivity.this, "com.tencent.android.qqdownloader");
                                            }
                                            // When isForce is "1", in any case, OK also closes
                                            // this activity after launching the store.
                                            if (!TextUtils.isEmpty(versionInfo.isForce) && "1".equalsIgnoreCase(versionInfo.isForce)) {
                                                finish();
                                            }
                                        }
                                    })
                                    .create();
                            // For a forced update the dialog cannot be dismissed with back or an
                            // outside tap, so OK is the only way out.
                            if (!TextUtils.isEmpty(versionInfo.isForce) && "1".equalsIgnoreCase(versionInfo.isForce)) {
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                            }
                            dialog.show();
                        } else {//当前是最新版本
                            Logger.logInfo("暂无新版本");
                        }
                    }
                });
    }

    /**
     * Fetches the server date and stores day, year and month plus a "year-month-day 00:00:00"
     * string in the "APP" group, with the parts joined as they arrive and no zero padding. Errors
     * are ignored, so any earlier stored values remain. subscribeOn placed after observeOn still
     * moves the request onto io, and onNext runs on the main thread.
     */
    private void syncServerDate() {
        apiService.getServerTime()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<DateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DateModel dateModels) {
                        PrefsHelper.putString(MainActivity.this, "APP", "day", "" + dateModels.getDatas().getDay());
                        PrefsHelper.putString(MainActivity.this, "APP", "year", "" + dateModels.getDatas().getYear());
                        PrefsHelper.putString(MainActivity.this, "APP", "month", "" + dateModels.getDatas().getMonth());
                        PrefsHelper.putString(MainActivity.this,
                                "APP",
                                "date",
                                dateModels.getDatas().getYear() + "-" + dateModels.getDatas().getMonth() + "-" + dateModels.getDatas().getDay() + " 00:00:00");
                    }
                });
    }


    /**
     * setup must run before any tab is added. Each MainTab value in declaration order becomes one
     * tab tagged with the constant's name, which is the tag onTabChanged and onKeyDown compare
     * against; the fragment class comes from getCls.
     */
    private void initTabs() {
        fragmentTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        TabWidget tabWidget = fragmentTabHost.getTabWidget();
        tabWidget.setStripEnabled(false);
        tabWidget.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        for (MainTab mainTab : MainTab.values()) {
            TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(mainTab.name());
            View customView = getLayoutInflater().inflate(R.layout.tab_indicator, null);
            ImageView tabIconIV = ((ImageView) customView.findViewById(R.id.tabIconIV));
            tabIconIV.setImageResource(mainTab.getResIcon());
            TextView tabTitileTV = (TextView) customView.findViewById(R.id.tabTitileTV);
            tabTitileTV.setText(getString(mainTab.getResName()));
            tabSpec.setIndicator(customView);
            tabSpec.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    return new View(MainActivity.this);
                }
            });
            fragmentTabHost.addTab(tabSpec,
                    mainTab.getCls(),
                    null);
        }
        // The listener is attached only after tab 0 is selected, so the first tab's title colour
        // is set here by hand and not through onTabChanged.
        fragmentTabHost.setCurrentTab(0);
        fragmentTabHost.setOnTabChangedListener(this);
        TextView tabTitileTV = (TextView) fragmentTabHost.getTabWidget()
                .getChildAt(0)
                .findViewById(R.id.tabTitileTV);
        tabTitileTV.setTextColor(getResources().getColor(R.color.orange_f5d493));
    }

    @Override
    protected void initViews() {
        super.initViews();
        App.getInstance().pushActivity(this);
        rxBus = new RxBusSubscriber();
        // Any post of this event finishes the activity; the Boolean payload is ignored.
        rxBus.subscribe("EVENT_MAINMAIN_ACTIVITY_FINISH", new Action1<Boolean>() {
            @Override
            public void call(Boolean isLogOut) {
                MainActivity.this.finish();
            }
        });
        initTabs();
        // storeId falls back to 0 when none is stored, and that 0 is still sent to the presenter.
        presenter.loadStoreDetail(PrefsHelper.getInt2(this, "store", "storeId", 0));
        syncServerDate();
        checkVersion();
    }

    @Override
    public void showStoreMessage(String message) {

    }

    @Override
    public void showStoreWarning(String message) {

    }

    /**
     * Copies the store info into the "store" group. Settings are read by position: entry 0 becomes
     * "discount" and entry 4 becomes the "USER" group's "sign", so a list with fewer than five
     * entries throws IndexOutOfBoundsException.
     */
    @Override
    public void showStore(StoreModel model) {
        PrefsHelper.putString(this, "store", "storeName", model.getDatas().getStoreInfo().getStoreName());
        PrefsHelper.putString(this, "store", "storeSn", model.getDatas().getStoreInfo().getStoreSn());
        PrefsHelper.putInt(this, "store", "storeState", model.getDatas().getStoreInfo().getStoreState());
        PrefsHelper.putInt(this, "store", "memberState", model.getDatas().getStoreInfo().getMemberState());
        PrefsHelper.putString(this, "store", "storeAddress", model.getDatas().getStoreInfo().getStoreAddress());
        PrefsHelper.putString(this, "store", "storeAddressDetails", model.getDatas().getStoreInfo().getStoreAddressDetails());
        PrefsHelper.putString(this, "store", "headUrl", model.getDatas().getStoreInfo().getStoreLogo());
        PrefsHelper.putString(this, "store", "provinceId", model.getDatas().getStoreInfo().getProvinceId());
        PrefsHelper.putString(this, "store", "cityId", model.getDatas().getStoreInfo().getCityId());
        PrefsHelper.putString(this, "store", "areaId", model.getDatas().getStoreInfo().getAreaId());

        PrefsHelper.putBoolean(this, "store", "discount", model.getDatas().getStoreInfo().getSetting().get(0).isOpen());

        PrefsHelper.putBoolean(this, "USER", "sign", model.getDatas().getStoreInfo().getSetting().get(4).isOpen());
    }

    @Override
    public void onStoreLoaded() {

    }

    @Override
    public void onStoreEmpty() {

    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rxBus is created in initViews, so this release depends on initViews having run.
        rxBus.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the "SORT_FRAGMENT" tab, the back key first steps back in the web view history while
        // it can go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(currentTabTag) && "SORT_FRAGMENT".equalsIgnoreCase(currentTabTag)) {//如果在分类栏目里面
            if (AppsFragment.canWebViewGoBack()) {
                AppsFragment.webViewGoBack();
                return true;
            }
        }
        // Double-press to exit. A press more than 2000 ms after the recorded time shows a toast
        // and records the new time. A closer press closes all activities held by App and then this
        // one. For example, presses at 10000 ms and 11500 ms are 1500 ms apart, which is not over
        // 2000, so the app exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else { // 退出程序
                App.getInstance().finishAllActivities();
                finish();
            }
            return true;
        }
        // Keys other than back reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTabChanged(String tabId) {
        currentTabTag = tabId;
        // mineFirst starts true and is set to false on the first visit to the mine tab; later
        // visits leave it as it is.
        if ("MINE_FRAGMENT".equals(tabId) && PrefsHelper.getBoolean2(this, "APP", "mineFirst", true)) {
            PrefsHelper.putBoolean(this, "APP", "mineFirst", false);
        }
        // After visiting the cart tab the app-ready flag is false in every branch. The cart
        // fragment is refreshed only when the flag was true and the fragment already exists, so
        // another refresh needs setAppReady(true) somewhere before the next visit.
        if ("CART_FRAGMENT".equals(tabId)) {
            if (getSupportFragmentManager().findFragmentByTag("CART_FRAGMENT") != null) {
                if (cartFragment == null) {
                    cartFragment = (TrunoverFragment) getSupportFragmentManager().findFragmentByTag("CART_FRAGMENT");
                }
                if (App.getInstance().isAppReady()) {
                    App.getInstance().setAppReady(false);
                    cartFragment.refresh();
                }
            } else {
                App.getInstance().setAppReady(false);
            }
        }
        // Each return to the main tab reloads the store details, so showStore rewrites the stored
        // values again.
        if ("MAIN_FRAGMENT".equals(tabId)) {
            presenter.loadStoreDetail(PrefsHelper.getInt2(this, "store", "storeId", 0));
        }
        // Recolours every indicator: the current tab's icon and title are marked selected with the
        // orange colour, and all the others are unselected and grey.
        int count = fragmentTabHost.getTabWidget()
                .getTabCount();
        for (int i = 0; i < count; i++) {
            View child = fragmentTabHost.getTabWidget()
                    .getChildAt(i);
            if (i == fragmentTabHost.getCurrentTab()) {
                child.findViewById(R.id.tabIconIV).setSelected(true);
                child.findViewById(R.id.tabTitileTV).setSelected(true);
                ((TextView) child.findViewById(R.id.tabTitileTV)).setTextColor(getResources().getColor(R.color.orange_f5d493));
            } else {
                child.findViewById(R.id.tabIconIV).setSelected(false);
                child.findViewById(R.id.tabTitileTV).setSelected(false);
                ((TextView) child.findViewById(R.id.tabTitileTV)).setTextColor(getResources().getColor(R.color.gray_99));
            }
        }
        // Asks for the options menu to be rebuilt for the new tab.
        supportInvalidateOptionsMenu();
    }
}
