/*
 * Hosts the cashier screen: sixteen clickable views share one onClick handler, and each launches a
 * matching activity. Three entries do extra checks first. The advance payment entry opens only
 * when the device can resolve a specific payment action. The apps entry asks the server for
 * version info to choose between two screens. The orlistat entry asks the server whether the
 * current store has permission. Both network calls run on the io scheduler and deliver results on
 * the main thread. Their subscriptions are kept in fields so onDestroy can unsubscribe them and
 * stop late callbacks.
 */
package com.rennofen.store.ui.cashier;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseFragment;
import com.rennofen.store.mvp.model.OrlistatRuleModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.VersionInfoModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.apps.activity.AdvancePaymentActivity;
import com.rennofen.store.ui.apps.activity.AppsActivity;
import com.rennofen.store.ui.apps.activity.FansEInnActivity;
import com.rennofen.store.ui.apps.activity.FansEStableActivity;
import com.rennofen.store.ui.cashier.activity.BillingActivity;
import com.rennofen.store.ui.cashier.activity.CaptureActivity;
import com.rennofen.store.ui.cashier.activity.CargoStableActivity;
import com.rennofen.store.ui.cashier.activity.CouponActivity;
import com.rennofen.store.ui.cashier.activity.EmployeeManageActivity;
import com.rennofen.store.ui.cashier.activity.GatheringActivity;
import com.rennofen.store.ui.cashier.activity.GoodsManageActivityV2;
import com.rennofen.store.ui.cashier.activity.OrlistatMainActivity;
import com.rennofen.store.ui.cashier.activity.ReservationTicketActivity;
import com.rennofen.store.ui.cashier.activity.SigninActivity;
import com.rennofen.store.ui.cashier.activity.StoreDecorationActivity;
import com.rennofen.store.ui.cashier.activity.VIPCardActivity;
import com.rennofen.store.ui.cashier.activity.VIPManagerActivity;
import com.rennofen.store.ui.store.activity.SetCashierDiscountActivity;
import com.rennofen.store.ui.store.activity.SetStoreAuthActivity;
import com.rennofen.store.util.PrefsHelper;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


/***********************************
 * @comment 收银台界面
 */

public class CashierFragment extends BaseFragment {

	/**
	 * Type key that makes openNativeModule choose between AppsActivity and CargoStableActivity.
	 */
	private static final String BOUTIQUE_TYPE = "NATIVE_BOUTIQUE";

	/**
	 * Type key that makes openNativeModule choose between FansEInnActivity and
	 * FansEStableActivity; it is matched case-insensitively, like the other key.
	 */
	private static final String FANS_TYPE = "NATIVE_FANS";

	/**
	 * Holds the version-info request so onDestroy can cancel it; each apps click reassigns it.
	 */
	private Subscription versionInfoSubscription;

	/**
	 * Holds the store permission request started by the orlistat entry; it is cancelled in
	 * onDestroy.
	 */
	private Subscription orlistatRuleSubscription;

	/**
	 * Unsubscribing before super.onDestroy keeps pending responses from starting activities or
	 * showing dialogs for a fragment that is going away. The null checks cover the case where
	 * neither button was tapped.
	 */
	@Override
	public void onDestroy() {
		if (versionInfoSubscription != null) {
			versionInfoSubscription.unsubscribe();
		}
		if (orlistatRuleSubscription != null) {
			orlistatRuleSubscription.unsubscribe();
		}
		super.onDestroy();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_cashier;
	}


	/**
	 * These ids must match the listeners set in CashierFragment$$ViewBinder. Any id added here
	 * also needs a case in the switch, or its clicks fall to default and do nothing.
	 */
	@OnClick({ R.id.billingTV, R.id.scanTV, R.id.gatheringTV, R.id.couponTV, R.id.vipcardTV, R.id.vipManageTV,
			R.id.employeeTV, R.id.goodsManageTV, R.id.signTV, R.id.authStoreTV, R.id.discountSettingTV, R.id.appsTV,
			R.id.advancePaymentTV, R.id.orlistatTV, R.id.brushTV, R.id.reservationTicketTV })
	@Override
	public void onClick(View view) {
		// The base class's click handling runs first for every id.
		super.onClick(view);
		Intent intent;
		switch (view.getId()) {
			case R.id.billingTV:
				intent = new Intent(getActivity(), BillingActivity.class);
				getActivity().startActivity(intent);
				break;
			case R.id.scanTV:
				intent = new Intent(getActivity(), CaptureActivity.class);
				getActivity().startActivity(intent);
				break;
			case R.id.gatheringTV:
				intent = new Intent(getActivity(), GatheringActivity.class);
				getActivity().startActivity(intent);
				break;
			case R.id.couponTV:
				intent = new Intent(getActivity(), CouponActivity.class);
				getActivity().startActivity(intent);
				break;
			case R.id.vipcardTV:
				intent = new Intent(getActivity(), VIPCardActivity.class);
				getActivity().startActivity(intent);
				break;
			case R.id.vipManageTV:
				intent = new Intent(getActivity(), VIPManagerActivity.class);
				getActivity().startActivity(intent);
				break;
			case R.id.employeeTV:
				intent = new Intent(getActivity(), EmployeeManageActivity.class);
				getActivity().startActivity(intent);
				break;
			case R.id.goodsManageTV: intent = new Intent(getActivity(), GoodsManageActivityV2.class);
				getActivity().startActivity(intent);
				break;
			case R.id.signTV: getActivity().startActivity(new Intent(getActivity(), SigninActivity.class));
				 break;
			case R.id.authStoreTV: startActivity(new Intent(getActivity(), SetStoreAuthActivity.class));
				break;
			case R.id.discountSettingTV: startActivity(new Intent(getActivity(), SetCashierDiscountActivity.class));
				break;
			case R.id.appsTV: openNativeModule(BOUTIQUE_TYPE);
				break;
			case R.id.advancePaymentTV:
				// This intent is only a probe for resolveActivity and is never started.
				Intent shangLianIntent = new Intent("com.plutuspay.cashier.open.ACTION_PAY");
				// resolveActivity returns null when no installed activity handles the action, so a
				// device without such a handler gets the dialog instead of AdvancePaymentActivity.
				if (getActivity().getPackageManager().resolveActivity(shangLianIntent, 0) != null) {
					startActivity(new Intent(getActivity(), AdvancePaymentActivity.class));
				} else {
					new AlertDialog.Builder(getActivity())
							.setTitle("温馨提示")
							.setMessage("该功能只能用于商联POS机")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								// The empty listener means the button only closes the dialog,
								// which AlertDialog does on its own.
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							})
							.create()
							.show();
				}
				break;
			case R.id.orlistatTV:
				// The loading dialog stays up during the async check and is dismissed from
				// showError or onFinish, not from onResult.
				showLoadingWithMessage("正在查询权限...", true);
				checkOrlistatPermission();
				break;
			case R.id.brushTV: startActivity(new Intent(getActivity(), StoreDecorationActivity.class));
				break;
			case R.id.reservationTicketTV: startActivity(new Intent(getActivity(), ReservationTicketActivity.class));
				break;
			default:
				break;
		}
	}


	/**
	 * 打开商城，粉店原生模块化
	 */
	private void openNativeModule(final String type) {
		// onNext, onCompleted and onError each close this dialog, so whichever callback arrives
		// hides it.
		showLoadingWithMessage("加载中...", true);
		// Each call creates a fresh StoreApi. The request runs on io and the callbacks run on the
		// main thread, where starting activities and touching dialogs is allowed.
		versionInfoSubscription = RetrofitClient.getRetrofit().create(StoreApi.class)
				.getAppVersionInfo()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Response<VersionInfoModel>>() {

					@Override
					public void onNext(Response<VersionInfoModel> versionInfoModelResponse) {
						// datas must not be null here, because its nativeFlag picks the screen:
						// "0" opens the first activity of each pair.
						VersionInfoModel datas = versionInfoModelResponse.getDatas();
						if (BOUTIQUE_TYPE.equalsIgnoreCase(type)) {
							// Calling equalsIgnoreCase on the literal makes a null nativeFlag
							// compare false and take the else branch. For example, a null flag
							// with BOUTIQUE_TYPE opens CargoStableActivity.
							if ("0".equalsIgnoreCase(datas.nativeFlag)) {
								startActivity(new Intent(getActivity(), AppsActivity.class));
							} else {
								startActivity(new Intent(getActivity(), CargoStableActivity.class));
							}
						} else if (FANS_TYPE.equalsIgnoreCase(type)) {
							if ("0".equalsIgnoreCase(datas.nativeFlag)) {
								startActivity(new Intent(getActivity(), FansEInnActivity.class));
							} else {
								startActivity(new Intent(getActivity(), FansEStableActivity.class));
							}
						}

						// This line runs for any type, including one that matches neither
						// constant, so the dialog closes even when no screen opens.
						dismissLoadingDialog();
					}

					@Override
					public void onCompleted() {
						dismissLoadingDialog();
					}

					@Override
					public void onError(Throwable e) {
						// Apart from hiding the dialog, the error is dropped, so a failed request
						// leaves the user on this screen with no message.
						dismissLoadingDialog();
					}
				});
	}

	private void checkOrlistatPermission() {
		// The store id stored in preferences scopes the permission query to the current store.
		orlistatRuleSubscription = RetrofitClient.getRetrofit().create(StoreApi.class).getForwardRule(PrefsHelper.getStoreId(getActivity()))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<OrlistatRuleModel>() {
			@Override
			public void onResult(OrlistatRuleModel model) {
				// Access needs both conditions: code 200 and datas true. For example, code 200
				// with datas false, or any other code, shows the no-permission dialog.
				if (model.code == 200 && model.datas) {
					startActivity(new Intent(getActivity(), OrlistatMainActivity.class));
				} else {
					new AlertDialog.Builder(getContext())
							.setTitle("温馨提示")
							.setMessage("暂无操作权限，请联系您的导师!")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							})
							.create()
							.show();
				}
			}

			// Hides the loading dialog, then shows the error text in its own dialog.
			@Override
			public void showError(String errorMessage) {
				dismissLoadingDialog();
				new AlertDialog.Builder(getContext())
						.setTitle("温馨提示")
						.setMessage(errorMessage)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						})
						.create()
						.show();
			}

			// Closes the loading dialog, which onResult leaves open.
			@Override
			public void onFinish() {
				dismissLoadingDialog();
			}
		});
	}
}
