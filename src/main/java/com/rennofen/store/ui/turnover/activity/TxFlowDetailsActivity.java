/*
 * Shows one transaction, either a collection or a refund, with its amount, time, code, cashier,
 * discount, payment method and goods list, and can open the refund screen. initViews reads the
 * order id, billType, payment type and consumption type from the launch extras, sets the title and
 * the goods list, then calls loadData. loadData asks the presenter for the details, and the
 * presenter answers through the TxFlowDetailsView callbacks that fill the views. The shared fields
 * consumptionType and orderSn link the steps: the first picks labels and totals when a response
 * arrives, and the second is filled by the response and later sent to RefundActivity.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.TxFlowDetailsGoodsAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.TxFlowPresenter;
import com.rennofen.store.view.TxFlowDetailsView;
import com.rennofen.store.mvp.model.NewTXFlowDetailsModel;
import com.rennofen.store.mvp.model.TXFlowDetailsModel;
import com.rennofen.store.mvp.model.TxFlowSwitchModel;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.widget.MyRecyclerView;
import com.rennofen.store.widget.WrapContentLinearLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易流水详情页
 */

public class TxFlowDetailsActivity extends BaseMvpActivity<TxFlowPresenter> implements TxFlowDetailsView {

    /**
     * Each annotated field is filled by the view binder with the view of the same id. The fields
     * are package-private so the binder in this package can assign them; making them private would
     * break it.
     */
    @Bind(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @Bind(R.id.iv_details)
    ImageView ivDetails;
    @Bind(R.id.tv_discountType)
    TextView tvDiscountType;
    @Bind(R.id.tv_discountPrice)
    TextView tvDiscountPrice;
    @Bind(R.id.tv_realyPrice)
    TextView tvRealyPrice;
    @Bind(R.id.tv_giveChange)
    TextView tvGiveChange;
    @Bind(R.id.tv_refundType)
    TextView tvRefundType;
    @Bind(R.id.ll_refund2)
    LinearLayout llRefund2;
    @Bind(R.id.ll_refund)
    LinearLayout llRefund;
    @Bind(R.id.tv_shouldType)
    TextView tvShouldType;
    @Bind(R.id.tv_totalType)
    TextView tvTotalType;
    @Bind(R.id.rl_details)
    RelativeLayout rlDetails;
    @Bind(R.id.tv_totalMoney_small)
    TextView tvTotalMoneySmall;
    @Bind(R.id.tv_receivable)
    TextView tvReceivable;
    @Bind(R.id.tv_payType)
    TextView tvPayType;
    @Bind(R.id.tv_cashier)
    TextView tvCashier;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.scrollview)
    ScrollView sv;
    @Bind(R.id.ll_detalis)
    LinearLayout llDetails;
    @Bind(R.id.ll_data)
    LinearLayout llData;
    @Bind(R.id.rl_noNet)
    RelativeLayout rlNoNet;
    @Bind(R.id.rl_error)
    RelativeLayout rlError;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_zl)
    RelativeLayout rl_zl;

    /**
     * When true, the next tap on rl_details shows llDetails and turns the arrow. When false, the
     * next tap hides the panel and turns the arrow back. Starting as true means the first tap
     * reveals the details.
     */
    private boolean detailsExpanded = true;
    private TxFlowDetailsGoodsAdapter goodsAdapter;
    /**
     * "1" marks a collection and "2" a refund. It defaults to "1" when the extras have no
     * consumptiontype key. The show methods use it to choose between payment and refund wording
     * and between total formulas.
     */
    private String consumptionType = "1";
    private String consumptionLabel;
    private String payTypeLabel;
    /**
     * typeCode comes from the extras and orderSn from the first detail response. Both are sent on
     * to RefundActivity, so orderSn is still null if refund is tapped before any response has
     * arrived.
     */
    private String orderId, orderSn, typeCode;
    /**
     * billType 2 uses the new details request and showNewFlowDetails. Any other value uses the
     * switch request plus the older details request.
     */
    private int billType;
    /**
     * Always two decimals with at least one integer digit: 3.5 becomes "3.50" and 0 becomes
     * "0.00". setPriceText relies on this to find the decimal point.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_flow_details;
    }

    @Override
    protected TxFlowPresenter createPresenter() {
        return new TxFlowPresenter(this);
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                orderId = bundle.getString("id");
            }
        }
        // Defaults to 1 both when there are no extras and when the billType key is missing, so the
        // older request path is the fallback.
        billType = bundle != null ? bundle.getInt("billType", 1) : 1;
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                typeCode = bundle.getString("type");
                // "10" maps to cash and "20" to WeChat. Every other code, including an unexpected
                // one, maps to Alipay. The raw code is kept in typeCode for the refund screen.
                switch (typeCode) {
                    case "10":
                        payTypeLabel = "现金";
                        break;
                    case "20":
                        payTypeLabel = "微信";
                        break;
                    default:
                        payTypeLabel = "支付宝";
                        break;
                }
            }
        }
        if (bundle != null) {
            if (bundle.containsKey("consumptiontype")) {
                // Only the exact string "1" counts as a collection; any other value switches the
                // screen to refund mode. The views used in the else branch must already be bound
                // when initViews runs.
                if ("1".equals(bundle.getString("consumptiontype"))) {
                    consumptionLabel = "收款";
                    consumptionType = "1";
                } else {
                    consumptionLabel = "退款";
                    consumptionType = "2";
                    // In refund mode the total and method captions are relabelled here, once,
                    // before any data arrives. The show methods then only fill in values.
                    tvTotalType.setText("退款金额");
                    tvRefundType.setText("退款方式");
                    //最下方的退款
                    llRefund2.setVisibility(View.GONE);
                }
            }
        }
        // The title joins the payment and consumption labels, for example 微信 followed by 收款. Each
        // label is two characters, so the widths 1 and 2 add no padding.
        tvTitle.setText(String.format("%1s%2s", payTypeLabel, consumptionLabel));
        // The adapter is created before loadData, because every response callback writes into
        // goodsAdapter and would fail if it were still null.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(TxFlowDetailsActivity.this, DividerItemDecoration.VERTICAL));
        goodsAdapter = new TxFlowDetailsGoodsAdapter();
        recyclerView.setAdapter(goodsAdapter);
        loadData();
    }


    @Override
    @OnClick({R.id.tv_error, R.id.tv_nonet, R.id.tv_refund, R.id.title_return, R.id.rl_details})
    public void onClick(View v) {
        // All five click sources bound by the binder arrive here and are told apart by view id.
        switch (v.getId()) {
            case R.id.rl_details:
                if (detailsExpanded) {
                    detailsExpanded = false;
                    // 箭头向下
                    RotateAnimation ra = new RotateAnimation(0, 90);
                    ra.setDuration(300);
                    ra.setRepeatCount(0);
                    ra.setFillAfter(true);
                    ivDetails.startAnimation(ra);
                    llDetails.setVisibility(View.VISIBLE);
                    // Posted rather than run at once, so the scroll happens after this click is
                    // handled and the newly shown panel has been laid out. Scrolling straight away
                    // would stop at the old bottom.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            sv.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else {
                    detailsExpanded = true;
                    // 箭头向上
                    RotateAnimation ra = new RotateAnimation(90, 0);
                    ra.setDuration(300);
                    ra.setRepeatCount(0);
                    ra.setFillAfter(true);
                    ivDetails.startAnimation(ra);
                    llDetails.setVisibility(View.VISIBLE);
                    llDetails.setVisibility(View.GONE);
                }
                break;
            case R.id.title_return:
                // The title back button runs the same clearAppData path as the hardware back key
                // in onKeyDown.
                clearAppData();
                break;
            case R.id.tv_refund:
                // When isFastClick returns true, the method returns at once: the refund screen is
                // not opened, and the reload that would follow is skipped as well.
                if (ClickUtils.isFastClick()) return;
                Intent intent = new Intent(TxFlowDetailsActivity.this, RefundActivity.class);
                Bundle bundle = new Bundle();
                // tvMoney holds the styled text from setPriceText, for example "¥12.50". Trimming
                // it and taking the substring from index 1 drops the currency sign and passes
                // "12.50" as the price.
                bundle.putString("price", tvMoney.getText().toString().trim().substring(1, tvMoney.getText().toString().trim().length()));
                bundle.putString("type", typeCode);
                bundle.putString("orderSn", orderSn);
                intent.putExtras(bundle);
                startActivity(intent);
                // 继续执行下方的重新加载
            case R.id.tv_error:
                // Retry from the error panel. It shares the same path as the no-network retry and
                // as the fall-through from refund.
                loadData();
                break;
            case R.id.tv_nonet:
                loadData();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the key-down event of the back key and returns true, so the default back
        // handling does not also run. Other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 加载界面数据
     */
    private void loadData() {
        // Without a network, only the no-network panel is shown and nothing is requested. Nothing
        // retries by itself; a tap on tv_nonet calls loadData again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            rlError.setVisibility(View.GONE);
            llData.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
        } else {
            // For billType 2 a single request is made. Otherwise the switch and detail requests
            // are both sent, and their callbacks can arrive in either order.
            if (billType == 2) {
                presenter.loadNewFlowDetails(orderId);
            } else {
                presenter.loadFlowSwitch();
                presenter.loadFlowDetail(orderId);
            }
        }
    }

    @Override
    public void showFlowDetails(TXFlowDetailsModel model) {
        // The amount is turned into a string and compared with "0.0", so the refund area is hidden
        // only when that text matches exactly.
        if ("0.0".equals(model.getDatas().getOrderInfo().getConsumptionMoney() + "")) {
            llRefund.setVisibility(View.GONE);
        }
        // This plain text is replaced further down by setPriceText, which shows the same formatted
        // amount with a ¥ prefix and styled parts.
        tvMoney.setText(priceFormat.format(model.getDatas().getOrderInfo().getConsumptionMoney()) + "");
        tvTime.setText(model.getDatas().getOrderInfo().getConsumptionTime() + "");
        orderSn = model.getDatas().getOrderInfo().getOrderSn() + "";
        tvCode.setText(orderSn);
        //折扣类型
        if (StringUtils.isEmpty(model.getDatas().getOrderInfo().getDiscountRemark())) {
            tvDiscountType.setText("无");
        } else {
            tvDiscountType.setText(model.getDatas().getOrderInfo().getDiscountRemark());
        }
        //折扣的价格
        tvDiscountPrice.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getDiscountAmount()));
        //实收
        tvRealyPrice.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getActualReceivables()));
        //找零
        tvGiveChange.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getGiveChange()));

        // In refund mode the total shows the amount actually received. Otherwise it is the goods
        // total plus the transport fee: 20.00 plus 5.00 is shown as "¥25.00".
        if (consumptionType.equals("2")) {
            //合计
            tvTotalMoneySmall.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getActualReceivables()));
        } else {
            tvTotalMoneySmall.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getTotalMoney() + model.getDatas().getOrderInfo().getTransportMoney()));
        }


        //应收
        tvReceivable.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getActualReceivables()));
        // The change row and the refund area are hidden here whatever the data says.
        // showFlowSwitch may show llRefund again, so its final visibility depends on which of the
        // two callbacks runs last.
        rl_zl.setVisibility(View.GONE);
        llRefund.setVisibility(View.GONE);
        // An empty staff name is shown as 暂无 instead of a blank cashier.
        if (StringUtils.isEmpty(model.getDatas().getOrderInfo().getStaffName())) {
            tvCashier.setText("暂无");
        } else {
            tvCashier.setText(model.getDatas().getOrderInfo().getStaffName() + "");
        }
        if (model.getDatas().getOrderInfo().getRefundState() != 0) {
            llRefund.setVisibility(View.GONE);
        }

        setPriceText(priceFormat.format(model.getDatas().getOrderInfo().getConsumptionMoney()) + "", tvMoney);
        rlError.setVisibility(View.GONE);
        llData.setVisibility(View.VISIBLE);
        rlNoNet.setVisibility(View.GONE);


        // payFlag 1 means WeChat and 2 means Alipay, and every other value falls back to cash.
        // consumptionType picks payment or refund wording.
        if ("1".equals(consumptionType)) {
            switch (model.getDatas().getOrderInfo().getPayFlag()) {
                case 1:
                    tvPayType.setText("微信支付");
                    break;
                case 2:
                    tvPayType.setText("支付宝支付");
                    break;
                default:
                    tvPayType.setText("现金支付");
                    break;
            }
        } else {
            switch (model.getDatas().getOrderInfo().getPayFlag()) {
                case 1:
                    tvPayType.setText("微信退款");
                    break;
                case 2:
                    tvPayType.setText("支付宝退款");
                    break;
                default:
                    tvPayType.setText("现金退款");
                    break;
            }
        }

        // Each returned goods item is copied into an OrderdetailsBean, the row type the adapter
        // displays: its name, its discounted unit price as the row price, and its quantity. A null
        // or empty list clears the adapter, so rows from an earlier load do not remain.
        if (model.getDatas().getOrderInfo().getGoods() != null && model.getDatas().getOrderInfo().getGoods().size() != 0) {
            List<TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean> orderdetailsBeenList = new ArrayList<>();
            for (TXFlowDetailsModel.DatasBean.OrderInfoBean.goodsBean goodsBean : model.getDatas().getOrderInfo().getGoods()) {
                TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean orderdetailsBeen = new TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean();
                TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean.StoreGoodsVosBean storeGoodsVosBean = new TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean.StoreGoodsVosBean();
                storeGoodsVosBean.setGoodsName(goodsBean.getGoodsName());
                storeGoodsVosBean.setGoodsPrice(goodsBean.getDiscountUnitPrice());
                orderdetailsBeen.setStoreGoodsVos(storeGoodsVosBean);
                orderdetailsBeen.setGoodsNum(goodsBean.getGoodsAmount());
                orderdetailsBeenList.add(orderdetailsBeen);
            }
            goodsAdapter.setData(orderdetailsBeenList);
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsAdapter.setData(new ArrayList<TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean>());
            goodsAdapter.notifyDataSetChanged();
        }


        //无码商品的详情
        if (model.getDatas().getOrderInfo().getNoCodeGoods() != null && !model.getDatas().getOrderInfo().getNoCodeGoods().isEmpty()) {
            // Goods without a code are appended after the coded goods through addAll instead of
            // replacing them. Each one gets quantity 1 and uses its price as both the unit price
            // and the row total.
            List<TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean> orderdetailsBeanList = new ArrayList<>();
            for (TXFlowDetailsModel.DatasBean.OrderInfoBean.NoCodeGoodsBean noCodeGoodsVoListBean : model.getDatas().getOrderInfo().getNoCodeGoods()) {
                TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean orderGoodsVoListBean = new TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean();
                orderGoodsVoListBean.setGoodsNum(1);
                orderGoodsVoListBean.setTolamount(noCodeGoodsVoListBean.getPrice());
                TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean.StoreGoodsVosBean storeGoodsVosBean = new TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean.StoreGoodsVosBean();
                storeGoodsVosBean.setGoodsName(noCodeGoodsVoListBean.getGoodsName());
                storeGoodsVosBean.setGoodsPrice(noCodeGoodsVoListBean.getPrice());
                orderGoodsVoListBean.setStoreGoodsVos(storeGoodsVosBean);
                orderdetailsBeanList.add(orderGoodsVoListBean);
            }
            goodsAdapter.addAll(orderdetailsBeanList);
        }
    }

    /**
     * Fills the same views from a differently shaped response. It uses tradingTime, discountType,
     * receivable, totalAmount and paymentId, and hands orderdetails to the adapter directly
     * instead of converting goods.
     */
    @Override
    public void showFlowDetailsRefresh(TXFlowDetailsModel model) {
        if ("0.0".equals(model.getDatas().getOrderInfo().getConsumptionMoney() + "")) {
            llRefund.setVisibility(View.GONE);
        }
        tvMoney.setText(priceFormat.format(model.getDatas().getOrderInfo().getConsumptionMoney()) + "");
        // The time comes from tradingTime here, whereas showFlowDetails reads consumptionTime.
        tvTime.setText(model.getDatas().getOrderInfo().getTradingTime() + "");
        orderSn = model.getDatas().getOrderInfo().getOrderSn() + "";
        tvCode.setText(orderSn);
        if (StringUtils.isEmpty(model.getDatas().getOrderInfo().getDiscountType())) {
            tvDiscountType.setText("无");
        } else {
            tvDiscountType.setText(model.getDatas().getOrderInfo().getDiscountType());
        }
        tvDiscountPrice.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getDiscountAmount()));
        tvRealyPrice.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getActualReceivables()));
        tvGiveChange.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getGiveChange()));
        if (consumptionType.equals("2")) {
            //合计
            tvTotalMoneySmall.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getConsumptionMoney()));
        } else {
            // Collections show receivable as the total and refunds show the consumption amount.
            // The receivable row below uses totalAmount instead.
            tvTotalMoneySmall.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getReceivable()));
        }

        tvReceivable.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getTotalAmount()));
        if (StringUtils.isEmpty(model.getDatas().getOrderInfo().getStaffName())) {
            tvCashier.setText("暂无");
        } else {
            tvCashier.setText(model.getDatas().getOrderInfo().getStaffName() + "");
        }
        if (model.getDatas().getOrderInfo().getRefundState() != 0) {
            llRefund.setVisibility(View.GONE);
        }
        setPriceText(priceFormat.format(model.getDatas().getOrderInfo().getConsumptionMoney()) + "", tvMoney);
        rlError.setVisibility(View.GONE);
        llData.setVisibility(View.VISIBLE);
        rlNoNet.setVisibility(View.GONE);
        // paymentId 10 means cash, 20 WeChat and 30 Alipay. Any other value matches no case, so
        // tvPayType keeps whatever text it already had.
        if ("1".equals(consumptionType)) {
            //流水支付方式：10.现金，20.微信  30支付宝
            switch (model.getDatas().getOrderInfo().getPaymentId()) {
                case 10:
                    tvPayType.setText("现金支付");
                    break;
                case 20:
                    tvPayType.setText("微信支付");
                    break;
                case 30:
                    tvPayType.setText("支付宝支付");
                    break;
            }
        } else {
            //流水支付方式：10.现金，20.微信  30支付宝
            switch (model.getDatas().getOrderInfo().getPaymentId()) {
                case 10:
                    tvPayType.setText("现金退款");
                    break;
                case 20:
                    tvPayType.setText("微信退款");
                    break;
                case 30:
                    tvPayType.setText("支付宝退款");
                    break;
            }
        }
        // The response's detail list is handed to the adapter as it is, so rows keep the field
        // values the server sent. A null list clears the adapter.
        if (model.getDatas().getOrderInfo().getOrderdetails() != null) {
            goodsAdapter.setData(model.getDatas().getOrderInfo().getOrderdetails());
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsAdapter.setData(new ArrayList<TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean>());
            goodsAdapter.notifyDataSetChanged();
        }
        if (model.getDatas().getOrderInfo().getNoCodeGoods() != null && !model.getDatas().getOrderInfo().getNoCodeGoods().isEmpty()) {
            List<TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean> orderdetailsBeanList = new ArrayList<>();
            for (TXFlowDetailsModel.DatasBean.OrderInfoBean.NoCodeGoodsBean noCodeGoodsVoListBean : model.getDatas().getOrderInfo().getNoCodeGoods()) {
                TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean orderGoodsVoListBean = new TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean();
                // Unlike showFlowDetails, each item without a code keeps its own quantity from
                // getNumber and stores its price as amount, not as tolamount.
                orderGoodsVoListBean.setGoodsNum(noCodeGoodsVoListBean.getNumber());
                orderGoodsVoListBean.setAmount(noCodeGoodsVoListBean.getPrice());
                TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean.StoreGoodsVosBean storeGoodsVosBean = new TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean.StoreGoodsVosBean();
                storeGoodsVosBean.setGoodsName(noCodeGoodsVoListBean.getGoodsName());
                storeGoodsVosBean.setGoodsPrice(noCodeGoodsVoListBean.getPrice());
                orderGoodsVoListBean.setStoreGoodsVos(storeGoodsVosBean);
                orderdetailsBeanList.add(orderGoodsVoListBean);
            }
            goodsAdapter.addAll(orderdetailsBeanList);
        }
    }

    /**
     * Shown for billType 2. Change is hidden, the refund area is always hidden, and both the total
     * and the receivable show totalMoney. This callback does not use the separate switch request.
     */
    @Override
    public void showNewFlowDetails(NewTXFlowDetailsModel model) {
        if ("0.0".equals(model.getDatas().getOrderInfo().getActualReceivables() + "")) {
            llRefund.setVisibility(View.GONE);
        }
        tvMoney.setText(priceFormat.format(model.getDatas().getOrderInfo().getActualReceivables()) + "");
        tvTime.setText(model.getDatas().getOrderInfo().getConsumptionTime() + "");
        orderSn = model.getDatas().getOrderInfo().getOrderSn() + "";
        tvCode.setText(orderSn);
        if (StringUtils.isEmpty(model.getDatas().getOrderInfo().getDiscountRemark())) {
            tvDiscountType.setText("无");
        } else {
            tvDiscountType.setText(model.getDatas().getOrderInfo().getDiscountRemark());
        }
        tvDiscountPrice.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getDiscountAmount()));
        tvRealyPrice.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getActualReceivables()));
        // The change amount is hidden for these records, unlike in the other two callbacks.
        tvGiveChange.setVisibility(View.GONE);
        tvTotalMoneySmall.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getTotalMoney()));
        tvReceivable.setText("¥" + priceFormat.format(model.getDatas().getOrderInfo().getTotalMoney()));
        llRefund.setVisibility(View.GONE);
        // The final styled amount comes from consumptionMoney, which replaces the
        // actualReceivables text set at the top of this method.
        setPriceText(priceFormat.format(model.getDatas().getOrderInfo().getConsumptionMoney()) + "", tvMoney);
        rlError.setVisibility(View.GONE);
        llData.setVisibility(View.VISIBLE);
        rlNoNet.setVisibility(View.GONE);
        if ("1".equals(consumptionType)) {
            // Only payFlag 1 and 2 set the text. Any other value leaves tvPayType unchanged,
            // because these switches have no default case.
            switch (model.getDatas().getOrderInfo().getPayFlag()) {
                case 1:
                    tvPayType.setText("微信支付");
                    break;

                case 2:
                    tvPayType.setText("支付宝支付");
                    break;

            }
        } else {
            switch (model.getDatas().getOrderInfo().getPayFlag()) {
                case 1:
                    tvPayType.setText("微信退款");
                    break;

                case 2:
                    tvPayType.setText("支付宝退款");
                    break;

            }
        }
        // Rows use the original unit price, not the discounted one. If goods is null the adapter
        // is not touched, so rows from an earlier load stay visible.
        if (model.getDatas().getOrderInfo().getGoods() != null) {
            List<TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean> orderdetailsBeanList = new ArrayList<>();
            for (int i = 0; i < model.getDatas().getOrderInfo().getGoods().size(); i++) {
                TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean orderdetailsBean = new TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean();
                TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean.StoreGoodsVosBean storeGoodsVosBean = new TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean.StoreGoodsVosBean();
                storeGoodsVosBean.setGoodsPrice(model.getDatas().getOrderInfo().getGoods().get(i).getOriginalUnitPrice());
                storeGoodsVosBean.setGoodsName(model.getDatas().getOrderInfo().getGoods().get(i).getGoodsName());
                orderdetailsBean.setGoodsNum(model.getDatas().getOrderInfo().getGoods().get(i).getGoodsAmount());
                orderdetailsBean.setStoreGoodsVos(storeGoodsVosBean);
                orderdetailsBeanList.add(orderdetailsBean);
            }
            goodsAdapter.setData(orderdetailsBeanList);
            goodsAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showFlowWarning(String msg) {

    }

    /**
     * Shows the error panel with the message as a toast. A tap on tv_error calls loadData to
     * retry.
     */
    @Override
    public void showFlowMessage(String msg) {
        rlError.setVisibility(View.VISIBLE);
        llData.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        showToast(msg);
    }

    /**
     * The response's boolean alone decides whether the refund area is visible. Any detail callback
     * that runs afterwards can hide it again.
     */
    @Override
    public void showFlowSwitch(TxFlowSwitchModel model) {
        llRefund.setVisibility(model.getDatas() ? View.VISIBLE : View.GONE);
    }

    /**
     * 价格格式
     */
    private void setPriceText(String content, TextView tvText) {
        // Splits a formatted amount into three styled parts. For "12.50" the text becomes
        // "¥12.50": the ¥ at index 0 is small, "12" at indexes 1 to 2 is large, and ".50" from
        // index 3 to the end is small.
        SpannableString spannableString = new SpannableString("¥" + content);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.trunover_tv_small), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int decimalPointIndex = 0;
        // Only the first '.' in content counts. Its index inside content is one lower than its
        // index in the ¥-prefixed text.
        for (int i = 0; i < content.length(); i++) {
            if (".".equals(content.charAt(i) + "")) {
                decimalPointIndex = i;
                break;
            }
        }
        // The pre-increment moves the index from content positions to spannable positions, so the
        // large span ends just before the point. If content had no point, the index would become
        // 1, the large span would be empty, and the whole number would be small.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.trunover_tv_big), 1, ++decimalPointIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Ends at content.length() + 1, which is the full length of the text with the ¥ prefix, so
        // the last digit is covered.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.trunover_tv_small), decimalPointIndex, content.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
