/*
 * Runs a cashier checkout for a typed-in amount with no goods list. The calculator reports the
 * amount through onInputChanged, and the screen combines it with a member card discount, a member
 * coupon reduction and one order-wide discount or reduction picked from a popup list. All four
 * adjustments live in Double fields that refreshAmounts reads, after each caller reloads
 * totalAmount from the amount text view. onSubmit opens a payment-method dialog; submitPayment
 * then builds the request body as JSON and starts a QR-code or a cash screen. Results from those
 * screens come back through onActivityResult, and member changes made elsewhere arrive through the
 * event bus.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.CouponAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.presenter.TutorPresenter;
import com.rennofen.store.view.DiscountListView;
import com.rennofen.store.mvp.model.CouponDetailModel;
import com.rennofen.store.mvp.model.DiscountListModel;
import com.rennofen.store.mvp.model.GatherCouponModel;
import com.rennofen.store.mvp.model.GatheringRequestBody;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.mvp.model.TutorModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.DialogUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.widget.calculator.CalculatorView;
import com.rennofen.store.widget.calculator.CalculatorListener;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * 开单收款页面
 */
public class GatheringActivity extends BaseMvpActivity<TutorPresenter> implements CalculatorListener, DiscountListView {

    /**
     * Also serves as the anchor view under which the coupon popup is shown.
     */
    @Bind(R.id.fl_title)
    FrameLayout fl;

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_smallNum)
    TextView tvSmallNum;
    /**
     * Holds the entered amount formatted to two decimals. Many methods parse it back as the order
     * total, and the text "0.00" stands for no amount entered.
     */
    @Bind(R.id.tv_bigNum)
    TextView tvBigNum;
    /**
     * Shows the payable amount with a leading "¥"; submitPayment drops that first character to get
     * the receivable figure.
     */
    @Bind(R.id.tv_realyNum)
    TextView tvRealyNum;
    @Bind(R.id.calculatorView)
    CalculatorView calculatorView;
    /**
     * Shows the total minus the payable amount, prefixed with "¥".
     */
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.ll_discount)
    LinearLayout llDiscount;
    @Bind(R.id.rl_user)
    RelativeLayout rlUser;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.tv_userMobile)
    TextView tvUserMobile;
    /**
     * Visible only while an order-wide discount or reduction is applied. onInputChanged reads its
     * visibility, together with the two member rows, to decide whether to recompute.
     */
    @Bind(R.id.fl_entire)
    FrameLayout flEntire;
    /*判断是否有折或减优惠*/
    @Bind(R.id.tv_entire)
    TextView tvEntire;
    @Bind(R.id.fl_member_reduce)
    FrameLayout flMemberReduce;
    @Bind(R.id.tv_member_reduce)
    TextView tvMemberReduce;
    @Bind(R.id.fl_member_discount)
    FrameLayout flMemberDiscount;
    @Bind(R.id.tv_member_discount)
    TextView tvMemberDiscount;

    /**
     * The dialog view and the dialog are created on the first showPayDialog and reused afterwards.
     */
    private View payDialogView;
    private Dialog payDialog;
    /**
     * roundedAmount holds the decimal form of the computed total. actualAmount is that value
     * cut to cents.
     */
    private BigDecimal roundedAmount;
    private BigDecimal actualAmount;

    /**
     * Zero and the "0" strings mean nothing is applied, and submitPayment leaves out any field
     * still holding its sentinel.
     */
    private int memberId = 0;//会员ID
    private String memberCardId = "0";//会员卡Id
    private String couponId = "0";//优惠卷ID
    private String couponCode = "0";

    /**
     * Rebuilt by showDiscountList, so it is null until the first discount list has loaded. Only
     * the discount-enabled popup branch reads it.
     */
    List<GatherCouponModel> coupons;
    private CouponAdapter couponAdapter;
    /**
     * Uses US symbols so the decimal separator is always '.', which Double.parseDouble needs when
     * the formatted text is parsed back.
     */
    private DecimalFormat priceFormat;
    /**
     * Two decimals with the format's default rounding; used only to turn a tenths discount value
     * into a multiplier.
     */
    private DecimalFormat discountFormat;
    private PopupWindow couponPopup;

    private StoreMemberModel storeMember;
    private RxBusSubscriber eventBus;
    private Double reduceAmount = 0.00;//整单减
    private Double entireDiscount = 1.00;//整单折
    private Double memberReduceAmount = 0.00;//会员减
    private Double memberDiscount = 1.00;//会员折
    /**
     * refreshAmounts unboxes this value, so each caller assigns it from tvBigNum first.
     */
    private Double totalAmount;//支付金额
    private int discountState = 0;

    @Override
    protected void initViews() {
        super.initViews();
        // Registers the screen with the application-wide activity stack.
        App.getInstance().pushActivity(this);
        priceFormat = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        discountFormat = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
        // An exact tie at the third decimal rounds toward zero, for example 1.125 is shown as
        // 1.12.
        priceFormat.setRoundingMode(RoundingMode.HALF_DOWN);

        tvTitle.setText("收款");
        tvRight.setText("选择优惠");
        tvRight.setVisibility(View.VISIBLE);
        // The calculator now calls onInputChanged for every edit and onSubmit when its button is
        // pressed.
        calculatorView.setListener(this);
        calculatorView.setTvText("收款");
        couponAdapter = new CouponAdapter();
        // May be null when the screen is opened without a member; applyMember then does nothing.
        storeMember = (StoreMemberModel) getIntent().getSerializableExtra("StoreMemberModel");
        eventBus = new RxBusSubscriber();
        // A member picked on another screen arrives here and replaces the current member's card
        // and coupon. The order discount state stays.
        eventBus.subscribe("EVENT_REQUEST_SELECT_VIP", new Action1<StoreMemberModel>() {
            @Override
            public void call(StoreMemberModel storeMemberModel) {
                Logger.logInfo("-------需要收款的会员是 " + storeMemberModel.toString());
                storeMember = storeMemberModel;
                applyMember(storeMemberModel);
            }
        });
        // Lets another screen close this one by posting to the event bus.
        eventBus.subscribe("EVENT_ACTIVITY_FINISH", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                GatheringActivity.this.finish();
            }
        });
        // Runs after both formats exist, because applyMember formats the coupon value with
        // priceFormat.
        applyMember(storeMember);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gathering;
    }

    @Override
    public void showTutors(List<TutorModel> tutorModels) {

    }

    @Override
    public void onTutorsDone() {
        showToast("服务器连接失败，请稍后再试");
    }

    @Override
    public void onSubmit() {
        // 提交支付
        if ("0.00".equals(tvBigNum.getText().toString().trim())) {
            showToast("请输入金额");
        } else {
            showPayDialog();
        }
    }

    /***
     * 显示支付弹框
     */
    private void showPayDialog() {
        // The width is set to the display width so the bottom sheet spans the screen.
        if (payDialogView == null) {
            payDialogView = LayoutInflater.from(GatheringActivity.this).inflate(R.layout.layout_gathering_dialog, null);
            payDialogView.setMinimumWidth(getWindowManager().getDefaultDisplay().getWidth());
        }
        // Listeners are attached again on each show. Each one first checks that the dialog is
        // still showing, which ignores taps arriving after it was dismissed.
        payDialogView.findViewById(R.id.payWXTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog == null || !payDialog.isShowing()) return;
                // Payment ids 20 and 30 send the order to the QR-code payment screen in
                // submitPayment.
                submitPayment("微信支付", "20");
            }
        });

        payDialogView.findViewById(R.id.payALITV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog == null || !payDialog.isShowing()) return;
                submitPayment("支付宝支付", "30");
            }
        });

        payDialogView.findViewById(R.id.payRMBTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog == null || !payDialog.isShowing()) return;
                // The cash option also ignores rapid repeat taps through ClickUtils before
                // submitting with payment id 10.
                if (ClickUtils.isFastClick()) return;
                submitPayment("现金支付", "10");
                payDialog.dismiss();
            }
        });

        if (payDialog == null) {
            payDialog = DialogUtils.createBottomDialog(this, payDialogView, R.style.ActionSheetDialogStyleIOS);
        }
        payDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the QR-code payment screen, 0 the cash screen and 1007 the coupon
        // scanner, all started from this class.
        switch (requestCode) {
            case 1:
                // When the QR-code screen returns "clean" equal to "1", the input, member and
                // every discount are reset together. This returns the screen to its starting state
                // for the next order.
                if (data != null && !StringUtils.isEmpty(data.getStringExtra("clean")) && "1".equals(data.getStringExtra("clean"))) {
                    calculatorView.clearInput();
                    rlUser.setVisibility(View.GONE);
                    flMemberDiscount.setVisibility(View.GONE);
                    flMemberReduce.setVisibility(View.GONE);
                    memberCardId = "0";
                    couponId = "0";
                    couponCode = "0";
                    memberId = 0;
                    memberReduceAmount = 0.00;
                    memberDiscount = 1.00;
                    reduceAmount = 0.00;
                    entireDiscount = 1.00;
                    selectedDiscountId = 0;
                    flEntire.setVisibility(View.GONE);
                }
                break;
            case 0:
                // The cash screen uses "yes" instead; only the calculator input is cleared, while
                // member and discounts stay.
                if (data != null && !StringUtils.isEmpty(data.getStringExtra("clean"))) {
                    if ("yes".equals(data.getStringExtra("clean"))) {
                        calculatorView.clearInput();
                    }
                }
                break;
            case 1007:
                //扫码选择优惠券返回
                if (data != null) {
                    CouponDetailModel.DatasBean serializableExtra = (CouponDetailModel.DatasBean) data.getSerializableExtra("DatasBean");
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.title_return, R.id.iv_userDel, R.id.iv_entire_del, R.id.iv_member_discount_del, R.id.iv_member_reduce_del, R.id.tv_right})
    public void onClick(View v) {
        // The total is read before the switch so that each branch below recomputes with the
        // current amount.
        totalAmount = Double.parseDouble(tvBigNum.getText().toString().trim());
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                //选择优惠
                onCouponSelectClick(tvRight);
                break;
            case R.id.title_return:
                //收款页面返回
                clearAppData();
                break;
            case R.id.iv_userDel:
                //清除会员信息
                rlUser.setVisibility(View.GONE);
                flMemberDiscount.setVisibility(View.GONE);
                flMemberReduce.setVisibility(View.GONE);
                memberCardId = "0";
                couponId = "0";
                couponCode = "0";
                memberId = 0;
                memberReduceAmount = 0.00;
                memberDiscount = 1.00;
                refreshAmounts();
                break;
            case R.id.iv_entire_del:
                //清除整单减或折
                reduceAmount = 0.00;
                entireDiscount = 1.00;
                selectedDiscountId = 0;
                flEntire.setVisibility(View.GONE);
                refreshAmounts();
                break;
            case R.id.iv_member_reduce_del:
                //清除会员减
                memberReduceAmount = 0.00;
                couponId = "0";
                couponCode = "0";
                flMemberReduce.setVisibility(View.GONE);
                refreshAmounts();
                break;
            case R.id.iv_member_discount_del:
                //清除会员折
                memberCardId = "0";
                memberDiscount = 1.00;
                flMemberDiscount.setVisibility(View.GONE);
                refreshAmounts();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the event-bus subscriptions made in initViews.
        eventBus.release();
    }

    @Override
    protected TutorPresenter createPresenter() {
        return new TutorPresenter(this);
    }

    /**
     * 应用会员
     */
    private void applyMember(StoreMemberModel storeMember) {
        // Card and coupon are applied independently. Their fields are cleared when the member
        // does not carry them.
        if (storeMember == null) return;
        if (storeMember.getSelectedVIPCardModel() != null) {
            //会员卡
            memberCardId = storeMember.getSelectedVIPCardModel().getMemberCardId();
            // The card discount is given in tenths, so "8.5" becomes the multiplier 0.85, while
            // the label shows the raw value as "会员8.5折".
            memberDiscount = Double.parseDouble(storeMember.getSelectedVIPCardModel().getMemberCardDiscount()) / 10;
            tvMemberDiscount.setText("会员" + storeMember.getSelectedVIPCardModel().getMemberCardDiscount() + "折");
            flMemberDiscount.setVisibility(View.VISIBLE);
        } else {
            memberCardId = "0";
            memberDiscount = 1.00;
            flMemberDiscount.setVisibility(View.GONE);
        }
        if (storeMember.getSelectedStoreCouponModel() != null) {
            // 优惠券
            couponId = storeMember.getSelectedStoreCouponModel().getCouponId();
            couponCode = storeMember.getSelectedStoreCouponModel().getCouponCode();
            // The coupon value is rounded to cents and parsed back: "10" becomes "10.00" and then
            // 10.0. The label concatenates the Double, so it reads "优惠¥10.0".
            memberReduceAmount = Double.parseDouble(priceFormat.format(Double.parseDouble(storeMember.getSelectedStoreCouponModel().getCouponValue())));
            tvMemberReduce.setText("优惠¥" + memberReduceAmount);
            flMemberReduce.setVisibility(View.VISIBLE);
        } else {
            couponId = "0";
            couponCode = "0";
            memberReduceAmount = 0.00;
            flMemberReduce.setVisibility(View.GONE);
        }

        //会员id
        memberId = storeMember.getMemberId();
        tvUserName.setText(storeMember.getMemberName());
        tvUserMobile.setText(storeMember.getMemberMobile());
        rlUser.setVisibility(View.VISIBLE);
        /*已输入金额时计算优惠*/
        calculate(storeMember);
    }

    /**
     * Uses the same order and rounding as refreshAmounts.
     */
    private void calculate(StoreMemberModel storeMember) {
        if (!"0.00".equals(tvBigNum.getText().toString().trim())) {
            totalAmount = Double.parseDouble(tvBigNum.getText().toString().trim());
            refreshAmounts();
            llDiscount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInputChanged(String smallNum, String bigNum) {
        tvSmallNum.setText(smallNum);
        // An empty input is treated as "0.0", which the first branch below turns into a fully
        // reset display.
        if (StringUtils.isEmpty(bigNum))
            bigNum = "0.0";
        tvBigNum.setText(priceFormat.format(Double.parseDouble(bigNum)) + "");
        // Only the exact string "0.0" takes this branch; other zero spellings fall through to the
        // checks below.
        if ("0.0".equals(bigNum)) {
            tvRealyNum.setText("¥0.00");
            tvBigNum.setText("0.00");
            tvDiscount.setText("0.00");
            llDiscount.setVisibility(View.GONE);
        } else if (!"0".equals(flMemberDiscount.getVisibility() + "") && !"0".equals("" + flEntire.getVisibility()) && !"0".equals("" + flMemberReduce.getVisibility())) {
            tvRealyNum.setText("¥" + priceFormat.format(Double.parseDouble(bigNum)));
            tvBigNum.setText(priceFormat.format(Double.parseDouble(bigNum)) + "");
        } else {
            totalAmount = Double.parseDouble(tvBigNum.getText().toString().trim());
            refreshAmounts();
            llDiscount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新优惠金额
     */
    private void refreshAmounts() {
        // The order is member multiplier, minus coupon, times order-wide multiplier, minus
        // order-wide reduction. Example: total 100, card 0.85, coupon 10, order discount 0.9 gives
        // (85 − 10) × 0.9 = 67.5. If the result is below zero, for instance total 5 with coupon
        // 10, the whole total is shown as discount and ¥0.00 as payable.
        if ((totalAmount * memberDiscount - memberReduceAmount) * entireDiscount - reduceAmount < 0) {
            tvDiscount.setText("¥" + priceFormat.format(totalAmount));
            tvRealyNum.setText("¥0.00");
        } else { // 金额计算
            // Rounded to 6 places first, so a double just below a whole cent is not cut a cent short.
            roundedAmount = BigDecimal.valueOf((totalAmount * memberDiscount - memberReduceAmount) * entireDiscount - reduceAmount)
                    .setScale(6, RoundingMode.HALF_UP);
            // Truncates toward zero at cents, for example 12.345678 becomes 12.34, so the payable
            // amount is never rounded up.
            actualAmount = roundedAmount.setScale(2, RoundingMode.DOWN);
            tvRealyNum.setText("¥" + actualAmount);
            // The discount is total minus payable, worked out on decimal strings: 100.0 − 67.5
            // gives exactly 32.5, shown as "¥32.50".
            tvDiscount.setText("¥" + priceFormat.format(subtractPrecise(totalAmount, Double.valueOf(Double.parseDouble(actualAmount + ""))))); //优惠=总额 - 实收
        }
        // Hides the discount row when total and payable are equal.
        if ("¥0.00".equals(tvDiscount.getText().toString().trim())) {
            llDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * 弹出优惠卷选择Popup
     */
    private void showCouponPopup() {
        // The popup is built once. Later calls only show it again under the title frame, so its
        // contents reflect the settings and list present at first build.
        if (couponPopup == null) {
            View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_select_coupon,
                    null);
            popupView.findViewById(R.id.addVIPLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponPopup.dismiss();
                    Intent intent = new Intent(GatheringActivity.this, VIPManagerActivity.class);
                    intent.putExtra("showBottomLayout", false);
                    // Request code 1002 opens member management from the popup.
                    startActivityForResult(intent, 1002);
                }
            });
            popupView.findViewById(R.id.scanLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GatheringActivity.this, CaptureActivity.class);
                    intent.putExtra("fromScanCoupon", "fromScanCoupon");
                    startActivityForResult(intent, 1007);
                    couponPopup.dismiss();
                }
            });
            TextView emptyTV = (TextView) popupView.findViewById(R.id.emptyTV);
            /*没有可用优惠*/
            TextView tv_noCoupon = (TextView) popupView.findViewById(R.id.tv_noCoupon);
            RecyclerView selectCouponRV = (RecyclerView) popupView.findViewById(R.id.selectCouponRV);
            // 判断是否开启优惠
            if (PrefsHelper.getBoolean2(this, "store", "discount", false)) {
                selectCouponRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                selectCouponRV.setAdapter(couponAdapter);
                if (coupons.size() == 0) {
                    tv_noCoupon.setVisibility(View.VISIBLE);
                    selectCouponRV.setVisibility(View.GONE);
                } else {
                    couponAdapter.setCoupons(coupons);
                    tv_noCoupon.setVisibility(View.GONE);
                    selectCouponRV.setVisibility(View.VISIBLE);
                }
                couponAdapter.setListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        selectedDiscountType = coupons.get(position).getDiscountType();
                        selectedDiscountId = coupons.get(position).getDiscountId();
                        // Type 1 is a percentage in tenths: a value of 9 becomes 0.90 and the
                        // label "整单9折". Choosing it zeroes any order-wide reduction, because only
                        // one order-wide option applies at a time.
                        if (1 == selectedDiscountType) {
                            //折扣
                            entireDiscount = Double.parseDouble(discountFormat.format(coupons.get(position).getDiscountValue() / 10.0));
                            Logger.logInfo("entireDiscount---------- " + entireDiscount);
                            reduceAmount = 0.00;
                            tvEntire.setText("整单" + coupons.get(position).getDiscountValue() + "折");
                            flEntire.setVisibility(View.VISIBLE);
                        } else {
                            //减
                            reduceAmount = coupons.get(position).getDiscountValue();
                            entireDiscount = 1.00;
                            tvEntire.setText("整单减" + ("¥" + coupons.get(position).getDiscountValue()));
                            flEntire.setVisibility(View.VISIBLE);
                        }

                        // The amounts are recomputed only when an amount has been entered;
                        // otherwise the choice is only stored and shown as a label.
                        if (!"0.00".equals(tvBigNum.getText().toString().trim())) {
                            totalAmount = Double.parseDouble(tvBigNum.getText().toString().trim());
                            refreshAmounts();
                            llDiscount.setVisibility(View.VISIBLE);

                        }
                        couponPopup.dismiss();
                    }
                });
                selectCouponRV.setVisibility(View.VISIBLE);
                emptyTV.setVisibility(View.GONE);
            }
            // 不能使用优惠
            else {
                // With discounts disabled, only the empty text is shown, and tapping it closes the
                // popup.
                emptyTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        couponPopup.dismiss();
                    }
                });
                selectCouponRV.setVisibility(View.GONE);
                emptyTV.setVisibility(View.VISIBLE);
            }
            couponPopup = DialogUtils.createPopupWindow(this, popupView, R.style.popwindow_downward_style_down);
        }
        DialogUtils.showPopupWindow(this, couponPopup, fl);
    }

    /**
     * 减法
     **/
    public static Double subtractPrecise(Double v1, Double v2) {
        // Building from toString uses the shortest decimal form of each double rather than its
        // binary expansion, so 0.3 − 0.1 gives 0.2 instead of 0.19999999999999998. A null argument
        // throws.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        BigDecimal bigDecimal = b1.subtract(b2);
        return bigDecimal.doubleValue();

    }

    /**************************************优惠卷 接口回调和处理***********************************/
    private void onCouponSelectClick(View view) {
        // With no network nothing happens except a toast.
        if (!NetworkUtils.isNetworkConnected(this)) {
            showToast("网络未连接");
            return;
        }
        // 判断是否开启优惠
        if (PrefsHelper.getBoolean2(this, "store", "discount", false)) {
            // With discounts enabled, the list is loaded first and its result reaches
            // showDiscountList, which opens the popup; otherwise the popup opens directly.
            presenter.loadDiscountList(PrefsHelper.getInt2(this, "store", "storeId", 0));
        } else {
            showCouponPopup();
        }
    }

    @Override
    public void showDiscountList(DiscountListModel model) {
        // Builds the list in two passes, all type 1 entries first and then all type 2, each in
        // server order. Types [2, 1, 2, 1] come out as the two type 1 entries followed by the two
        // type 2 entries, and any other type is left out.
        coupons = new ArrayList<>();
        for (int i = 0; i < model.getDatas().getDiscounts().size(); i++) {
            if ("1".equals(model.getDatas().getDiscounts().get(i).getDiscountType() + "")) {
                GatherCouponModel couponsBean = new GatherCouponModel();

                couponsBean.setDiscountId(model.getDatas().getDiscounts().get(i).getDiscountId());
                couponsBean.setDiscountType(model.getDatas().getDiscounts().get(i).getDiscountType());
                couponsBean.setDiscountValue(model.getDatas().getDiscounts().get(i).getDiscountValue());
                coupons.add(couponsBean);
            }
        }
        for (int i = 0; i < model.getDatas().getDiscounts().size(); i++) {
            if ("2".equals(model.getDatas().getDiscounts().get(i).getDiscountType() + "")) {
                GatherCouponModel couponsBean = new GatherCouponModel();
                couponsBean.setDiscountId(model.getDatas().getDiscounts().get(i).getDiscountId());
                couponsBean.setDiscountType(model.getDatas().getDiscounts().get(i).getDiscountType());
                couponsBean.setDiscountValue(model.getDatas().getDiscounts().get(i).getDiscountValue());
                coupons.add(couponsBean);
            }
        }
        showCouponPopup();
    }

    /**
     * Zero means no order-wide option is chosen; a nonzero id is sent as discountId with the
     * payment.
     */
    private int selectedDiscountId;
    private int selectedDiscountType;

    /**
     * 提交开单
     */
    private void submitPayment(String desc, final String id) {
        // Strips the leading "¥", so "¥67.50" becomes "67.50".
        String receivables = tvRealyNum.getText().toString().trim().substring(1, tvRealyNum.getText().toString().trim().length());
        ArrayList<GatheringRequestBody.noCodeGoodsBean> noCodeGoods = new ArrayList<>();
        GatheringRequestBody gatheringRequestBody = new GatheringRequestBody();
        gatheringRequestBody.setStoreId(PrefsHelper.getInt2(this, "store", "storeId", 0) + "");
        gatheringRequestBody.setStaffId(PrefsHelper.getInt2(this, "USER", "bossId", 0) + "");
        gatheringRequestBody.setBossId(PrefsHelper.getInt2(this, "USER", "bossId", 0) + "");
        gatheringRequestBody.setPaymentId(id);
        if (memberId != 0) {
            gatheringRequestBody.setMemberId(memberId + "");
        }
        if (!"0".equals(memberCardId)) {
            gatheringRequestBody.setMemberCardId(memberCardId);
        }
        if (!"0".equals(couponId)) {
            gatheringRequestBody.setCouponId(couponId);
        }
        if (selectedDiscountId != 0) {
            gatheringRequestBody.setDiscountId(selectedDiscountId + "");
        }
        if (!"0".equals(couponCode)) {
            gatheringRequestBody.setCouponCode(couponCode);
        }
        // The order is sent as one no-code item with quantity 1 and a price equal to the amount
        // entered before discounts.
        GatheringRequestBody.noCodeGoodsBean noCodeGoodsBean = new GatheringRequestBody.noCodeGoodsBean();
        noCodeGoodsBean.setGoodsName("无码商品");
        noCodeGoodsBean.setNumber("1");
        noCodeGoodsBean.setPrice(tvBigNum.getText().toString().trim());
        noCodeGoods.add(noCodeGoodsBean);
        if (!noCodeGoods.isEmpty()) {
            gatheringRequestBody.setNoCodeGoods(noCodeGoods);
        }
        Logger.logInfo("开单所传递参数：" + new Gson().toJson(gatheringRequestBody));
        // Payment ids 20 and 30 go to the QR-code screen under request code 1, and the cash id 10
        // goes to the cashier screen under code 0. Their results are handled by the matching cases
        // in onActivityResult.
        if ("20".equalsIgnoreCase(id) || "30".equalsIgnoreCase(id)) {
            Intent intent = new Intent(this, QRCodePayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", desc);
            bundle.putString("TYPE_METHOD", "TYPE_GATHERING");
            bundle.putString("actualReceivables", receivables);
            bundle.putString("json", new Gson().toJson(gatheringRequestBody));
            bundle.putString("paymentId", id);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        } else if ("10".equalsIgnoreCase(id)) {
            Intent intent = new Intent(this, CashierActivity.class);
            Bundle bundle = new Bundle();
            // The cash screen receives the payable text with its "¥" prefix, while the QR-code
            // screen above gets it without.
            bundle.putString("num", tvRealyNum.getText().toString());
            bundle.putString("json", new Gson().toJson(gatheringRequestBody));
            bundle.putString("paymentId", id);
            bundle.putString("TYPE_METHOD", "TYPE_GATHERING");
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        }
        payDialog.dismiss();
    }

}
