/*
 * Runs the splash screen. onCreate fetches version info in the background, wipes stored login data
 * when a logout flag is set, and after 2500 ms either routes straight on or shows the user
 * agreement dialog. The network callback and the delayed task share privacyUpdated and
 * versionInfo. The delayed task reads privacyUpdated once, so a response arriving after the delay
 * cannot trigger the dialog.
 */
package com.rennofen.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rennofen.store.app.App;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.VersionInfoModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.login.NewLoginActivity;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.WebCacheUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.kongzue.dialog.v2.CustomDialog;

import java.io.File;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


public class StartPageActivity extends AppCompatActivity{

	private static final String WEB_CACHE_DIR = "/webcache";
	private VersionInfoModel versionInfo;
	boolean isFirstLogin;
	boolean privacyUpdated;
	CustomDialog agreementDialog;

	private void requestVersionInfo() {
        RetrofitClient.getRetrofit().create(StoreApi.class)
				.getAppVersionInfo()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Response<VersionInfoModel>>(){
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Response<VersionInfoModel> result) {
						versionInfo = result.getDatas();
						//H5 版本变化时清除网页缓存
						if (PrefsHelper.getString2(StartPageActivity.this,"USER","h5Version").equals(result.getDatas().h5Version)){
						}else{
							WebCacheUtils.clearCache(StartPageActivity.this);
							// The new h5Version is stored only after clearing finishes; if
							// clearWebCache throws, the old value stays, so the next launch sees a
							// mismatch and clears again.
							try {
								clearWebCache();
								PrefsHelper.putString(StartPageActivity.this,"USER","h5Version",result.getDatas().h5Version);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						//隐私协议版本更新后需要重新同意
						String privacyVersion = PrefsHelper.getString2(StartPageActivity.this,"USER","privacyVersion");
						// Versions are compared as integers, so a stored "9" against a server "10"
						// counts as an update (9 < 10), and a missing stored value always does.
						if (TextUtils.isEmpty(privacyVersion) || Integer.parseInt(privacyVersion) < Integer.parseInt(result.getDatas().privacyVersion)){
							privacyUpdated = true;
						}
					}
				});

	}

	private void showUserAgreementDialog() {
		agreementDialog = CustomDialog.show(this, R.layout.layout_user_agreement, new CustomDialog.BindView(){

			@Override
			public void onBind(View v) {
				TextView contentTv = (TextView)v.findViewById(R.id.tv_context);
				// First-time users see links to both the protocol page and the privacy page;
				// returning users whose privacy version rose see an update tip and only the
				// privacy link.
				if (isFirstLogin) {
					SpanUtils.with(contentTv).append((CharSequence)contentTv.getResources().getString(R.string.dialog_user_agereement1)).
							append((CharSequence)contentTv.getResources().getString(R.string.dialog_user_agereement2_1))
							.setForegroundColor(contentTv.getResources().getColor(R.color.color_EB8715)).setClickSpan(new ClickableSpan() {
						@Override
						public void onClick(View view) {
							HTMLNoTitleActivity.openUrl(view.getContext(), "https://terms.example/store/protocol");
						}
					}).
							append((CharSequence)contentTv.getResources().getString(R.string.dialog_user_agereement2_2)).
							setForegroundColor(contentTv.getResources().getColor(R.color.color_EB8715)).setClickSpan(new ClickableSpan() {
						@Override
						public void onClick(View view) {
							HTMLNoTitleActivity.openUrl(view.getContext(), "https://terms.example/store/privacy");
						}
					}).append((CharSequence)contentTv.getResources().getString(R.string.dialog_user_agereement3)).create();
				}else{
					TextView tipsTv = (TextView)v.findViewById(R.id.tv_tips);
					tipsTv.setText(R.string.tips_update);
					SpanUtils.with(contentTv).append((CharSequence)contentTv.getResources().getString(R.string.dialog_user_agereement1_update)).
							append((CharSequence)contentTv.getResources().getString(R.string.dialog_user_agereement2_2)).
							setForegroundColor(contentTv.getResources().getColor(R.color.color_EB8715)).setClickSpan(new ClickableSpan() {
						@Override
						public void onClick(View view) {
							HTMLNoTitleActivity.openUrl(view.getContext(), "https://terms.example/store/privacy");
						}
					}).
							append((CharSequence)contentTv.getResources().getString(R.string.dailog_user_agereement2_update)).create();
				}
				v.findViewById(R.id.bt_disagree).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						App.getInstance().finishAllActivities();
						System.exit(0);
					}
				});
				v.findViewById(R.id.bt_agree).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// commit writes synchronously, so the flag is saved before the next page
						// opens; later launches then skip the dialog unless the privacy version
						// rises.
						App.preferences.edit().putBoolean("isFristLogin",false).commit();
						// versionInfo is null when the version request has not delivered; the
						// stored privacy version then stays unchanged and is compared again on the
						// next launch.
						if (versionInfo != null){
							PrefsHelper.putString(StartPageActivity.this,"USER","privacyVersion",versionInfo.privacyVersion);
						}
						enterNextPage();
						agreementDialog.doDismiss();
						App.getInstance().startInitTasks();
					}
				});
			}
		});
	}

	/**
	 * Removes WebView's databases and two cache directories under the app's files and cache
	 * folders; if deleting the databases fails, the error is logged and the directories are still
	 * removed.
	 */
	public void clearWebCache() {
		try {
			this.deleteDatabase("webview.db");
			this.deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
		File filesDir = new File(this.getFilesDir().getAbsolutePath() + WEB_CACHE_DIR);
		File webviewCacheDir = new File(this.getCacheDir().getAbsolutePath() + "/webviewCache");
		if (webviewCacheDir.exists()) {
			deleteRecursively(webviewCacheDir);
		}
		if (filesDir.exists()) {
			deleteRecursively(filesDir);
		}
	}

	public void enterNextPage() {
		// Defaults to true, so with no saved flag this run counts as the first: the sign flag is
		// reset and isfirst is set to false for later runs.
		boolean isFirst = PrefsHelper.getBoolean2(this, "APP", "isfirst", true);
		//判断如果是第一次进入 App
		if (isFirst) {
			PrefsHelper.putBoolean(this, "USER", "sign", false);
			PrefsHelper.putBoolean(this, "APP", "isfirst", false);
		}
		int bossId = PrefsHelper.getInt2(this, "USER", "bossId", 0);
		// A bossId of 0, which is the default and the value written on logout in onCreate, means
		// there is no saved login, so the user goes to NewLoginActivity; any other value opens
		// HTMLNoTitleActivity.
		if (0 == bossId) {
			openActivity(NewLoginActivity.class);
			// openActivity may return without starting anything when ClickUtils reports a fast
			// click, but the current activity is finished in either case.
			App.getInstance().finishCurrentActivity();
		} else {
			openActivity(HTMLNoTitleActivity.class);
			App.getInstance().finishCurrentActivity();
		}
	}

	@Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_startpage);
        App.getInstance().pushActivity(this);
        requestVersionInfo();
        /*退出登录后清除保存的登录信息*/
        if (App.preferences.getBoolean("isLoginOut",true)){
			// The flag defaults to true, so a first launch with no saved flag also clears the
			// stored bossId, storeId, token and mobile before the flag is set to false.
			PrefsHelper.putInt(StartPageActivity.this,"USER","bossId", 0);
			PrefsHelper.putInt(StartPageActivity.this, "store", "storeId", 0);
			PrefsHelper.putString(StartPageActivity.this, "USER", "token", "");
			PrefsHelper.putString(StartPageActivity.this, "USER", "mobile", "");
			App.preferences.edit().putBoolean("isLoginOut",false).commit();
		}

        // The Thread object serves only as a Runnable: the Handler calls its run method on the
        // main thread after 2500 ms and never starts a new thread.
        new Handler().postDelayed(new Thread() {
			@Override
			public void run() {
                if (isFinishing()) return;
                isFirstLogin = App.preferences.getBoolean("isFristLogin", true);
                if (isFirstLogin || privacyUpdated){
                    showUserAgreementDialog();
                }else{
                    enterNextPage();
                }
			}
		}, 2500);
	}

	/**
	 * 打开界面
	 * @param cls 目标界面的class
	 */
	public void openActivity(Class<?> cls) {
		if (ClickUtils.isFastClick()) {
			return;
		}
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

	public void deleteRecursively(File fileOrDirectory)
	{
		// Depth first: children are deleted before their directory, because File.delete removes
		// only empty directories.
		if (fileOrDirectory.exists()) {
			if (fileOrDirectory.isFile()) {
				fileOrDirectory.delete();
			} else if (fileOrDirectory.isDirectory()) {
				File files[] = fileOrDirectory.listFiles();
				for (int i = 0;i < files.length;i++)
				{
					deleteRecursively(files[i]);
				}
			}
			fileOrDirectory.delete();
		}
	}
}
