/*
 * Shows one store member's detail screen: name, mobile, gender icon, points and spending figures,
 * plus horizontal lists of the member's cards and coupons. The member comes in as a serialized
 * StoreMemberModel extra. initViews asks MemberInfoPresenter for the detail, and the presenter
 * answers through showMemberDetail or showDetailError. Taps open the basic-info editor or the
 * transaction flow, retry a failed load, dial the member, or move on to GatheringActivity with the
 * chosen card and coupon. An event bus subscription reloads the detail when the editor reports a
 * save, and onDestroy releases it.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.VIPInfoCardAdapter;
import com.rennofen.store.adapter.VIPInfoCouponAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.MemberInfoPresenter;
import com.rennofen.store.view.StoreMemberDetailView;
import com.rennofen.store.mvp.model.StoreCouponModel;
import com.rennofen.store.mvp.model.StoreMemberDetailModel;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.ui.turnover.activity.TxFlowActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;
import rx.Subscriber;

public class VIPInfoActivity extends BaseMvpActivity<MemberInfoPresenter> implements StoreMemberDetailView {
	
	@Bind(R.id.memberNameTV)
	TextView memberNameTV;
	@Bind(R.id.memberMobileTV)
	TextView memberMobileTV;
	@Bind(R.id.integralTV)
	TextView integralTV;
	@Bind(R.id.amountTV)
	TextView amountTV;
	@Bind(R.id.payNumTV)
	TextView payNumTV;
	@Bind(R.id.averageAmountTV)
	TextView averageAmountTV;
	@Bind(R.id.gatheringBT)
	TextView gatheringBT;

	@Bind(R.id.cumulativeAmountTV)
	TextView cumulativeAmountTV;

	/**
	 * Bound to the error_frame ID; showMemberDetail and showDetailError both hide it once the
	 * presenter answers.
	 */
	@Bind(R.id.error_frame)
	RelativeLayout loadingRL;
	@Bind(R.id.errorRL)
	RelativeLayout errorRL;
	@Bind(R.id.genderIV)
	ImageView genderIV;
	@Bind(R.id.contactBT)
	TextView contactBT;
	@Bind(R.id.vipcardCountTV)
	TextView vipcardCountTV;
	@Bind(R.id.couponCountTV)
	TextView couponCountTV;
	
	@Bind(R.id.couponEmptyTV)
	TextView couponEmptyTV;
	
	@Bind(R.id.vipCardEmptyTV)
	TextView vipCardEmptyTV;
	
	/**
	 * Holds the EVENT_REQUEST_UPDATE_VIP_INFO subscription made in initViews; it is null until
	 * then, which is why onDestroy checks it.
	 */
	private RxBusSubscriber eventHolder;
	/**
	 * Read from the intent in initViews and null if the extra is absent; the load paths return
	 * early on null. The gathering click also writes the chosen card and coupon into it before
	 * passing it on.
	 */
	private StoreMemberModel memberModel;
	private RecyclerView vipCardList, couponList;
	private VIPInfoCardAdapter vipCardAdapter;
	private VIPInfoCouponAdapter couponAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_vip_info;
	}

	@Override
	protected void initViews() {
		super.initViews();
		setupToolbar("会员信息");

		vipCardList = (RecyclerView) findViewById(R.id.vipCardRecyclerView);
		couponList = (RecyclerView) findViewById(R.id.couponRecyclerView);

		// Both adapters are built before the detail request goes out, so showMemberDetail can fill
		// them whenever the presenter answers.
		vipCardAdapter = new VIPInfoCardAdapter(this, true);
		couponAdapter = new VIPInfoCouponAdapter(true);

		vipCardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		vipCardList.setAdapter(vipCardAdapter);
		// Each list gets its own listener instance; TouchInterceptListener sets how the list
		// shares gestures with its parent.
		vipCardList.setOnTouchListener(new TouchInterceptListener());

		couponList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		couponList.setAdapter(couponAdapter);
		couponList.setOnTouchListener(new TouchInterceptListener());

		// This activity is the click listener for all five targets, and onClick routes each tap by
		// view ID.
		findViewById(R.id.basicInfoLL).setOnClickListener(this);
		findViewById(R.id.txFlowLL).setOnClickListener(this);
		errorRL.setOnClickListener(this);
		gatheringBT.setOnClickListener(this);
		contactBT.setOnClickListener(this);

		memberModel = (StoreMemberModel) getIntent().getSerializableExtra("StoreMemberModel");
		loadMemberDetail(memberModel);

		eventHolder = new RxBusSubscriber();
		// VIPInfoBasicInfoActivity posts this event with true after a successful save, and false
		// is ignored. The handler reuses the current memberModel and the stored store ID, making
		// the same request as loadMemberDetail.
		eventHolder.subscribe("EVENT_REQUEST_UPDATE_VIP_INFO", new Action1<Boolean>() {
			@Override
			public void call(Boolean refresh) {
				if (refresh) {
					if(memberModel == null) return;
					presenter.loadMemberInfoDetail(String.valueOf(memberModel.getMemberId()), PrefsHelper.getStoreId(VIPInfoActivity
							.this));
				}
			}
		});
	}


	
	/**
	 * Swaps the loading panel for the error panel; errorRL is clickable, and a tap re-runs
	 * loadMemberDetail.
	 */
	@Override
	public void showDetailError(String msg) {
		Logger.logInfo("-----msg-" + msg);
		loadingRL.setVisibility(View.GONE);
		errorRL.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
			case R.id.basicInfoLL:
				intent = new Intent(this, VIPInfoBasicInfoActivity.class);
				intent.putExtra("memberId", String.valueOf(memberModel.getMemberId()));
				startActivity(intent);
				break;
			case R.id.txFlowLL:
				intent = new Intent(this, TxFlowActivity.class);
				intent.putExtra("memberId", String.valueOf(memberModel.getMemberId()));
				intent.putExtra("flag", "0");
				startActivity(intent);
				break;
			case R.id.errorRL:
				loadMemberDetail(memberModel);
				break;
			// A selected position of -1 means nothing is chosen, so that setter is skipped. The
			// activity finishes after starting GatheringActivity, so back navigation skips this
			// screen.
			case R.id.gatheringBT:
				if (vipCardAdapter.getSelectedPosition() != -1)
					memberModel.setSelectedVIPCardModel(vipCardAdapter.getCards().get(vipCardAdapter.getSelectedPosition()));
				if (couponAdapter.getSelectedPosition() != -1)
					memberModel.setSelectedStoreCouponModel(couponAdapter.getCoupons().get(couponAdapter.getSelectedPosition()));
				intent = new Intent(this, GatheringActivity.class);
				intent.putExtra("StoreMemberModel", memberModel);
				startActivity(intent);
				finish();
				break;
			case R.id.contactBT:
				callMember();
				break;
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops receiving update events once the screen is destroyed.
		if(eventHolder != null)eventHolder.release();
	}

	/**
	 * Acts only when a member with a non-empty mobile is loaded. The CALL_PHONE request answers
	 * asynchronously: a denial shows a notice, and a grant shows a confirmation dialog. Only that
	 * dialog's positive button starts ACTION_CALL, with a tel: URI built from the same mobile
	 * number.
	 */
	private void callMember() {
		if(memberModel != null && !TextUtils.isEmpty(memberModel.getMemberMobile())){
			  RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE).subscribe(new Subscriber<Boolean>() {

				  @Override
				  public void onCompleted() {

				  }

				  @Override
				  public void onError(Throwable e) {

				  }

				  @Override
				  public void onNext(Boolean aBoolean) {
					  if (!aBoolean) {// 判断是否开启权限
						  new AlertDialog.Builder(VIPInfoActivity.this).setMessage("该程序需要打电话权限，否则无法正常运行").setPositiveButton(android.R.string.ok, null).create().show();// 弹对话框
					  } else {
						  new AlertDialog.Builder(VIPInfoActivity.this).setTitle("温馨提示").setMessage(String.format("确定拨打 %s ?", memberModel.getMemberMobile())).setPositiveButton("确定", new DialogInterface.OnClickListener() {
							  @Override
							  public void onClick(DialogInterface dialog, int which) {
								  Intent intent = new Intent();
								  intent.setAction(Intent.ACTION_CALL);
								  intent.setData(Uri.parse(String.format("tel:%s", memberModel.getMemberMobile())));
								  startActivity(intent);
							  }
						  }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							  @Override
							  public void onClick(DialogInterface dialog, int which) {
							  }
						  }).create().show();
					  }
				  }
			  });
		}
	}


	/**
	 * Null models are ignored, so a missing intent extra leaves the screen in its loading state.
	 * The presenter's reply arrives through showMemberDetail or showDetailError.
	 */
	private void loadMemberDetail(StoreMemberModel model) {
		if(model == null)return;

		presenter.loadMemberInfoDetail(String.valueOf(model.getMemberId()), PrefsHelper.getStoreId(VIPInfoActivity.this));
	}

	@Override
	protected MemberInfoPresenter createPresenter() {
		return new MemberInfoPresenter(this);
	}
	
	/**
	 * Both status panels are hidden before the null check, so a null model still clears the
	 * loading state but fills nothing.
	 */
	@Override
	public void showMemberDetail(StoreMemberDetailModel model) {
		loadingRL.setVisibility(View.GONE);
		errorRL.setVisibility(View.GONE);
		if(model == null)return;

		// Counts are shown only when the list is non-null; for example, three cards give " (3张)".
		if(model.getMemberCards() != null) vipcardCountTV.setText(String.format(" (%s张)", model.getMemberCards().size()));
		if(model.getMemberCoupons() != null) couponCountTV.setText(String.format(" (%s张)", model.getMemberCoupons().size()));
		// Gender is a string here: "1" picks the male icon, "0" the female one, and any other
		// value leaves the icon as it was.
		if("1".equalsIgnoreCase(model.getMemberGender())){
			genderIV.setBackgroundResource(R.drawable.ic_gender_male);
		}else if("0".equalsIgnoreCase(model.getMemberGender())){
			genderIV.setBackgroundResource(R.drawable.ic_gender_female);
		}
		
		memberNameTV.setText(model.getMemberName());
		memberMobileTV.setText(model.getMemberMobile());
		
		// An empty or null card list hides the list and shows the empty-state text instead of
		// handing the adapter nothing; the coupons below follow the same rule.
		if(model.getMemberCards() != null && !model.getMemberCards().isEmpty())vipCardAdapter.setCards(model.getMemberCards());
		else {
			vipCardList.setVisibility(View.GONE);
			vipCardEmptyTV.setVisibility(View.VISIBLE);
		}

		if(model.getMemberCoupons() != null && !model.getMemberCoupons().isEmpty())couponAdapter.setCoupons(model
				.getMemberCoupons());
		else{
			couponList.setVisibility(View.GONE);
			couponEmptyTV.setVisibility(View.VISIBLE);
		}
		
		// These figures are set exactly as the model returns them, with no formatting here.
		integralTV.setText(model.getIntegral());
		amountTV.setText(model.getAmount());
		payNumTV.setText(model.getPayNum());
		averageAmountTV.setText(model.getAverageAmount());
		cumulativeAmountTV.setText(model.getCumulativeAmount());

	}

	/**
	 * Lets the horizontal lists scroll inside a parent that also scrolls. On ACTION_DOWN it blocks
	 * parent interception and consumes the event without forwarding it to the list. On ACTION_UP
	 * and ACTION_MOVE it lifts the block again, so the parent may take over a move. Every event is
	 * reported as handled.
	 */
	private class TouchInterceptListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// keep the parent from intercepting once a gesture starts on the list
					v.getParent().requestDisallowInterceptTouchEvent(true);
					return true;

				case MotionEvent.ACTION_UP:
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;

				case MotionEvent.ACTION_MOVE:
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;
			}
			// Reached for every action except ACTION_DOWN, which returned above; the list's own
			// handler still sees these events.
			v.onTouchEvent(event);
			return true;
		}
	}
}
