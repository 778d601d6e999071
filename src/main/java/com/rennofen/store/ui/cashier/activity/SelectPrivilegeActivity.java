/*
 * Shows one member's name, gender and mobile from the StoreMemberModel intent extra, asks
 * MemberInfoPresenter for that member's cards and coupons, and lists them in two horizontal
 * RecyclerViews. initViews must build both adapters before showMemberInfo starts the load, because
 * the presenter answers through showMemberDetail, which fills those adapters. Pressing selectBT
 * copies the card and coupon the adapters report as selected into the same memberModel. It then
 * either opens GatheringActivity for the scan flow or posts the model on RxBus, and closes the
 * screen.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.PrefsHelper;

/**
 * 类描述：选择优惠页面
 */
public class SelectPrivilegeActivity extends BaseMvpActivity<MemberInfoPresenter> implements StoreMemberDetailView {
    @Bind(R.id.memberNameTV) TextView memberNameTV;
    @Bind(R.id.genderIV) ImageView genderIV;
    @Bind(R.id.memberMobileTV) TextView memberMobileTV;
    @Bind(R.id.vipcardCountTV) TextView vipcardCountTV;
    @Bind(R.id.couponCountTV) TextView couponCountTV;
    @Bind(R.id.couponEmptyTV) TextView couponEmptyTV;
    @Bind(R.id.vipCardEmptyTV) TextView vipCardEmptyTV;
    private RecyclerView vipCardRecyclerView;
    private VIPInfoCardAdapter cardAdapter;
    private RecyclerView couponRecyclerView;
    private VIPInfoCouponAdapter couponAdapter;
    /**
     * Comes from the intent and is the object handed onward on selectBT. While it is null, no
     * detail load runs and selectBT does nothing.
     */
    private StoreMemberModel memberModel;
    private String memberMobile;
    /**
     * Read from the "fromScanPlantformCoupon" extra. Only that same text, in any letter case,
     * routes the result to GatheringActivity.
     */
    private String scanPlatformCouponFlag;


    @Override protected void initViews() {
        super.initViews();
        setupToolbar("选择优惠");
        memberModel = (StoreMemberModel) getIntent().getSerializableExtra("StoreMemberModel");
        scanPlatformCouponFlag = (String) getIntent().getSerializableExtra("fromScanPlantformCoupon");
        vipCardRecyclerView = (RecyclerView) findViewById(R.id.vipCardRecyclerView);
        couponRecyclerView = (RecyclerView) findViewById(R.id.couponRecyclerView);
        cardAdapter = new VIPInfoCardAdapter(this, true);
        couponAdapter = new VIPInfoCouponAdapter(true);

        vipCardRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        vipCardRecyclerView.setAdapter(cardAdapter);
        vipCardRecyclerView.setOnTouchListener(new DisallowInterceptTouchListener());

        couponRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        couponRecyclerView.setAdapter(couponAdapter);
        couponRecyclerView.setOnTouchListener(new DisallowInterceptTouchListener());


        findViewById(R.id.basicInfoLL).setOnClickListener(this);
        findViewById(R.id.selectBT).setOnClickListener(this);

        showMemberInfo(memberModel);
    }

    @Override protected MemberInfoPresenter createPresenter() {
        return new MemberInfoPresenter(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_select_privilege;
    }

    @Override public void showDetailError(String msg) {

    }

    /**
     * A null detailModel changes nothing. Cards and coupons are handled separately: a null or
     * empty list shows its empty text and hides its RecyclerView, leaving the count label unset.
     * Otherwise the count is shown and the list goes to the adapter; for example, 3 coupons give "
     * (3张)".
     */
    @Override public void showMemberDetail(StoreMemberDetailModel detailModel) {
        if (detailModel != null) {
            if (detailModel.getMemberCards() == null || detailModel.getMemberCards().isEmpty()) {
                vipCardEmptyTV.setVisibility(View.VISIBLE);
                vipCardRecyclerView.setVisibility(View.GONE);
            } else {
                vipcardCountTV.setText(String.format(" (%s张)", detailModel.getMemberCards().size())); //会员卡数量只根据接口返回卡数量显示
                cardAdapter.setCards(detailModel.getMemberCards());
            }
            if (detailModel.getMemberCoupons() == null || detailModel.getMemberCoupons().isEmpty()) {
                couponEmptyTV.setVisibility(View.VISIBLE);
                couponRecyclerView.setVisibility(View.GONE);
            } else {
                couponCountTV.setText(String.format(" (%s张)", detailModel.getMemberCoupons().size()));
                couponAdapter.setCoupons(detailModel.getMemberCoupons());
            }
        }

    }

    @Override public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.selectBT) {
            if (memberModel == null) return;
            // -1 is the adapters' value for no selection, so an unselected card leaves any card
            // already on memberModel in place. The chosen position indexes the adapter's own list.
            if (cardAdapter.getSelectedPosition() != -1) {
                VIPCardModel cardModel = cardAdapter.getCards().get(cardAdapter.getSelectedPosition());
                if (cardModel != null) {
                    // Card and coupon get different discount type tags, TAG_VIP_CARD here and
                    // TAG_VIP_COUPON below, set before they are attached to memberModel.
                    cardModel.setDiscountType("TAG_VIP_CARD");
                    memberModel.setSelectedVIPCardModel(cardModel);
                }
            }
            if (couponAdapter.getSelectedPosition() != -1) {
                StoreCouponModel couponModel = couponAdapter.getCoupons().get(couponAdapter.getSelectedPosition());
                if (couponModel != null) {
                    couponModel.setDiscountType("TAG_VIP_COUPON");
                    memberModel.setSelectedStoreCouponModel(couponModel);
                }
            }
            // memberMobile was taken from this same model in showMemberInfo, so an empty value
            // keeps whatever the model already holds.
            if (!TextUtils.isEmpty(memberMobile)) {
                memberModel.setMemberMobile(memberMobile);
            }

            // In the scan flow this starts GatheringActivity with the updated model and posts
            // EVENT_FINISH_CAPTURE with true. Otherwise the model travels back only through the
            // EVENT_REQUEST_SELECT_VIP event.
            if (!TextUtils.isEmpty(scanPlatformCouponFlag) && "fromScanPlantformCoupon".equalsIgnoreCase(scanPlatformCouponFlag)) {
                Intent intent = new Intent(SelectPrivilegeActivity.this, GatheringActivity.class);
                intent.putExtra("StoreMemberModel", memberModel);
                startActivity(intent);
                RxBus.getInstance().send("EVENT_FINISH_CAPTURE", true);
            } else {
                RxBus.getInstance().send("EVENT_REQUEST_SELECT_VIP", memberModel);
            }
            // Both branches close this screen, so it never stays open after a selection.
            finish();
        }
    }

    /**
     * Starts the detail request first, then fills the basic fields from the model already in hand.
     * Gender 1 shows the male icon and 0 the female one; any other value leaves genderIV's
     * background untouched. The store id comes from PrefsHelper and the member id is sent as text,
     * so 1024 becomes "1024".
     */
    private void showMemberInfo(StoreMemberModel memberModel) {
        if (memberModel == null) return;
        presenter.loadMemberInfoDetail(String.valueOf(memberModel.getMemberId()), PrefsHelper.getStoreId(this));
        memberNameTV.setText(memberModel.getMemberName());
        if (memberModel.getMemberGender() == 1) {
            genderIV.setBackgroundResource(R.drawable.ic_gender_male);
        } else if (memberModel.getMemberGender() == 0) {
            genderIV.setBackgroundResource(R.drawable.ic_gender_female);
        }
        memberMobile = memberModel.getMemberMobile();
        memberMobileTV.setText(memberModel.getMemberMobile());
    }

    // Keeps the parent from taking over touches that start on the horizontal list.
    private class DisallowInterceptTouchListener implements View.OnTouchListener {

        /**
         * ACTION_DOWN asks the parent not to intercept and returns at once, so it is not passed to
         * v.onTouchEvent. MOVE and UP lift that request and, like every other action, are
         * forwarded to the list. Returning true consumes each event here.
         */
        @Override public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            v.onTouchEvent(event);
            return true;
        }
    }
}
