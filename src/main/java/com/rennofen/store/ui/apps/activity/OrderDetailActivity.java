/*
 * Shows one pick-up order and offers a button to scan for pick-up. initViews reads the order id
 * from the intent, shows a loading message and asks PickUpOrderPresenter to load the order. The
 * presenter answers through showPickUpGoods, which fills the bound TextViews with formatted order
 * fields. The scan button opens CaptureActivity marked as coming from pick-up.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.mvp.model.PickUpGoodsModel;
import com.rennofen.store.presenter.PickUpOrderPresenter;
import com.rennofen.store.view.PickUpGoodsView;
import com.rennofen.store.ui.cashier.activity.CaptureActivity;
import com.rennofen.store.util.Logger;

public class OrderDetailActivity extends BaseMvpActivity<PickUpOrderPresenter> implements PickUpGoodsView {
    @Bind(R.id.orderSnTV)
    TextView orderSnTV;//订单号
    @Bind(R.id.orderStateTV)
    TextView orderStateTV;//订单状态
    @Bind(R.id.boutiqueNameTV)
    TextView boutiqueNameTV;//店铺
    @Bind(R.id.memberMobileTV)
    TextView memberMobileTV;//联系方式
    @Bind(R.id.payTimeTV)
    TextView payTimeTV;//下单时间
    @Bind(R.id.titleTV)
    TextView titleTV;//主标题
    @Bind(R.id.priceTV)
    TextView priceTV;//价格
    @Bind(R.id.memberNameTV)
    TextView memberNameTV;//收货人

    protected PickUpOrderPresenter createPresenter() {
        return new PickUpOrderPresenter(this);
    }

    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    protected void initViews() {
        super.initViews();
        setupToolbar("订单详情");

        // The id is passed to the presenter as given; it is null if the caller omitted the extra.
        String orderId = getIntent().getStringExtra("orderId");
        findViewById(R.id.scanPickUpBT).setOnClickListener(this);

        // The loading message is shown before the request starts.
        showMessageWithFlag("加载中...", true);
        presenter.loadPickUpOrder(orderId);

    }

    public void showPickUpGoods(PickUpGoodsModel model) {
        Logger.logInfo("------------" + model.toString());
        orderSnTV.setText(String.format("订单号：%s" , model.getOrderSn()));
        // The empty check also keeps a null state out of the string switch, which would throw.
        // Only "2" and "3" set a label; any other state leaves orderStateTV unchanged.
        if (!TextUtils.isEmpty(model.getOrderState()))
        switch (model.getOrderState()){// 2：待提货，3：已提货
            case "2":
                orderStateTV.setText("待提货");
                break;
            case "3":
                orderStateTV.setText("已提货");
                break;
        }
        memberNameTV.setText(String.format("收货人：%s" , model.getMemberName()));
        memberMobileTV.setText(model.getMemberMobile());
        payTimeTV.setText(String.format("下单时间：%s" , model.getPayTime()));
        boutiqueNameTV.setText(model.getBoutiqueName());
        // Prefixes the amount with the yuan sign, so "99.00" becomes "¥99.00".
        priceTV.setText(String.format("¥%s" ,model.getTotalAmount()));
    }

    public void showPickUpError(String error){}

    @Override
    public void onClick(View v) {
        // super runs first so the base activity still handles its own views.
        super.onClick(v);
        if (v.getId() == R.id.scanPickUpBT) {
            Intent intent = new Intent(new Intent(this, CaptureActivity.class));
            // The marker is passed as a string extra whose value equals its key.
            intent.putExtra("fromPickUp", "fromPickUp");
            startActivity(intent);
        }
    }
}
