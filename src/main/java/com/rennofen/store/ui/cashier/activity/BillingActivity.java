/*
 * Runs the in-store billing screen. Three tab fragments each receive the same Bundle holding one
 * ShopCart, and they call back into this activity, which refreshes the totals and flies an icon
 * into the cart. On start the presenter is asked for upper limits. These arrive in showUpperLimit
 * and are stored in static EventConstants fields, which the pay button checks before opening
 * GoodsGatheringActivity with the cart. The cart button opens a bottom dialog; closing it posts an
 * update event and recomputes the totals. An RxBus subscription closes the screen on an event and
 * is released in onDestroy.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.FragmentTabAdapter;
import com.rennofen.store.app.EventConstants;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.listener.OnItemActionListener;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.mvp.model.UpperLimitModel;
import com.rennofen.store.presenter.UpperLimitPresenter;
import com.rennofen.store.view.UpperLimitView;
import com.rennofen.store.ui.cashier.fragment.NoRQCodePayFragment;
import com.rennofen.store.ui.cashier.fragment.ScanRQCodeSelectFragment;
import com.rennofen.store.ui.cashier.fragment.SelectGoodsFragmentV2;
import com.rennofen.store.util.DensityUtil;
import com.rennofen.store.util.PageTransformers;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.widget.FakeAddImageView;
import com.rennofen.store.widget.PointFEvaluator;
import com.rennofen.store.widget.dialog.CartDialog;

import java.text.DecimalFormat;

import rx.functions.Action1;

public class BillingActivity extends BaseMvpActivity<UpperLimitPresenter> implements OnItemActionListener, CartDialog.DismissListener, UpperLimitView {

    private ShopCart shopCart;
    @Bind(R.id.shopping_cart_total_num)
    TextView shopping_cart_total_num;
    @Bind(R.id.shopping_cart_total_tv)
    TextView shopping_cart_total_tv;
    @Bind(R.id.cartIV)
    ImageView cartIV;
    @Bind(R.id.mainLL)
    RelativeLayout mainLL;
    private DecimalFormat priceFormat;
    private RxBusSubscriber rxBus;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Nothing happens when the camera permission is already granted; when a rationale is due, only
     * a toast is shown and no request is made.
     */
    private void requestCameraPermission() {
        String camera = Manifest.permission.CAMERA;
        String[] permission = {camera};
        int requestCode = 0x44;
        if (ContextCompat.checkSelfPermission(this, camera) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, camera)) {
                Toast.makeText(this, "请在设置中打开相机权限", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, permission, requestCode);
            }
        }
    }

    /**
     * Returns early when the cart is missing or its item count is zero or less, so an empty cart
     * opens no dialog.
     */
    private void showCartDialog() {
        if (shopCart == null || shopCart.getShoppingAccount()<=0) {
            return;
        }

        CartDialog cartDialog = new CartDialog(this, shopCart, R.style.cartdialog);
        final Window window = cartDialog.getWindow();
        cartDialog.setDismissListener(this);
        cartDialog.setCanceledOnTouchOutside(true);
        cartDialog.setCancelable(true);
        cartDialog.show();
        // Window attributes are applied after show(): full width, wrapped height, anchored to the
        // bottom and with the background dimmed to half.
        if (null != window) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attrs.gravity = Gravity.BOTTOM;
            attrs.dimAmount = 0.5f;
            window.setAttributes(attrs);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("门店开单");
        // fetch the goods and order upper limits
        presenter.loadUpperLimit();

        TabLayout tabLayout = (TabLayout) findViewById(R.id.billingTL);
        this.findViewById(R.id.toPayTV).setOnClickListener(this);
        this.findViewById(R.id.ll_shopcar).setOnClickListener(this);

        // The cart must exist before the Bundle is built, because that one Bundle is handed to all
        // three fragments.
        shopCart = new ShopCart();
        FragmentTabAdapter fta = new FragmentTabAdapter(getSupportFragmentManager());

        Bundle bundle = new Bundle();
        bundle.putSerializable(ShopCart.class.getSimpleName(), shopCart);
        // Two fixed decimals with no grouping, e.g. 0.5 becomes "0.50" and 1234.5 becomes
        // "1234.50".
        priceFormat = new DecimalFormat("#0.00");

        Fragment fragment1 = SelectGoodsFragmentV2.newInstance(bundle);
        Fragment fragment2 = ScanRQCodeSelectFragment.newInstance(bundle);
        Fragment fragment3 = NoRQCodePayFragment.newInstance(bundle);

        fta.addFragment(fragment1, "选择商品");
        fta.addFragment(fragment2, "扫码选择");
        fta.addFragment(fragment3, "无码收银");

        viewpager.setAdapter(fta);
        viewpager.setPageTransformer(true, PageTransformers.create());
        // With three pages, a limit of 2 keeps every fragment alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewpager);

        requestCameraPermission();

        // The finish event closes the screen whatever Boolean value it carries.
        rxBus = new RxBusSubscriber();
        rxBus.subscribe("EVENT_ACTIVITY_FINISH", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                BillingActivity.this.finish();
            }
        });
    }

    /**
     * Needs priceFormat, so it must be called only after initViews. The item-count badge shows
     * only when the total price is above zero. For example, total 25.5 with 3 items shows "合计:
     * ¥25.50" and the badge "3", while a zero total shows ¥0.00 and hides the badge.
     */
    public void refreshCartTotal() {
        if (shopCart!=null && shopCart.getShoppingTotalPrice() > 0) {
            shopping_cart_total_tv.setText(String.format("合计: ¥%s", priceFormat.format(shopCart.getShoppingTotalPrice())));
            shopping_cart_total_num.setVisibility(View.VISIBLE);
            shopping_cart_total_num.setText(String.valueOf(shopCart.getShoppingAccount()));
        } else {
            shopping_cart_total_tv.setText(String.format("合计: %s", "¥0.00"));
            shopping_cart_total_num.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpperLimit(UpperLimitModel limitModel) {
        // Each limit string goes through Integer.parseInt, so a null or non-integer value such as
        // "99.5" throws NumberFormatException. onClick reads two of these statics: the order
        // variety limit, stored in pendingPlantOrderCount, and the order money limit, stored in
        // pendingPlantDiscountCount.
        EventConstants.pendingVipCount = Integer.parseInt(limitModel.getGoodsMoneyUpperLimit());
        EventConstants.pendingCouponCount = Integer.parseInt(limitModel.getGoodsNumberUpperLimit());
        EventConstants.pendingPlantCount = Integer.parseInt(limitModel.getGoodsMoneyAccumulationUpperLimit());
        EventConstants.pendingPlantDiscountCount = Integer.parseInt(limitModel.getOrderMoneyUpperLimit());
        EventConstants.pendingPlantOrderCount = Integer.parseInt(limitModel.getOrderVarietyUpperLimit());
    }

    /* view listener */
    @Override
    public void onItemLongClick(View v, int p) {
        // A long click on an item only recomputes the totals shown at the bottom.
        refreshCartTotal();
    }

    @Override
    public void onItemChildClick(View v, int p) {
        // All three positions are window coordinates, so the start and end points share one frame
        // regardless of which parent holds the tapped view.
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        int[] parentLocation = new int[2];

        v.getLocationInWindow(startLocation);
        cartIV.getLocationInWindow(endLocation);
        viewpager.getLocationInWindow(parentLocation);


        final PointF startP = new PointF();
        final PointF endP = new PointF();
        PointF controlPointF = new PointF();

        startP.x = startLocation[0];
        // The start is the tapped view's top-left, raised by 23dp.
        startP.y = startLocation[1] - DensityUtil.dp2px(23.0f);

        endP.x = endLocation[0];
        endP.y = endLocation[1];

        // The control point for PointFEvaluator takes the cart's x and the start's y. For example,
        // a start of (300, 500) and a cart at (40, 1200) give a control point of (40, 500).
        controlPointF.x = endP.x;
        controlPointF.y = startP.y;

        // a temporary icon flies along a curve from the item into the cart
        final FakeAddImageView fakeAddImage = new FakeAddImageView(this);
        // The icon is added to mainLL for the flight and removed in onAnimationEnd, so each tap
        // adds exactly one temporary view.
        mainLL.addView(fakeAddImage);
        fakeAddImage.setImageResource(R.drawable.ic_jiahao_cheng);
        fakeAddImage.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.item_dish_circle_size);
        fakeAddImage.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.item_dish_circle_size);
        fakeAddImage.setVisibility(View.VISIBLE);

        // ObjectAnimator drives the "mPointF" property by name, so FakeAddImageView needs a
        // matching setter for the position to change over the 400 ms.
        ObjectAnimator anim = ObjectAnimator.ofObject(fakeAddImage, "mPointF", new PointFEvaluator(controlPointF), startP, endP);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                fakeAddImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fakeAddImage.setVisibility(View.INVISIBLE);
                mainLL.removeView(fakeAddImage);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.setDuration(400);

        // The cart icon pulses 0.6 → 1.5 → 1.0 on both axes for 200 ms. Because of after(anim),
        // the pulse starts only once the 400 ms flight ends, about 600 ms in all.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(cartIV, "scaleX", 0.6f, 1.5f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(cartIV, "scaleY", 0.6f, 1.5f, 1.0f);

        scaleXAnim.setInterpolator(new AccelerateInterpolator());
        scaleXAnim.setDuration(200);
        scaleYAnim.setDuration(200);
        scaleYAnim.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleXAnim).with(scaleYAnim).after(anim);
        animSet.start();

        // The totals update right away, without waiting for the animation.
        refreshCartTotal();
    }

    @Override
    public void onDismiss() {
        // Posts the goods-adapter update event on the RxBus first, then recomputes the totals from
        // the cart.
        RxBus.getInstance().send("EVENT_REQUEST_UPDATE_GOODS_ADAPTER", true);
        refreshCartTotal();
    }

    /* click action */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toPayTV:
                // A null or empty cart makes the pay button do nothing, without any message.
                if (shopCart != null && shopCart.getShoppingSingleMap() != null && !shopCart.getShoppingSingleMap().isEmpty()) {
                    // The variety check counts distinct keys: with a limit of 10, 11 keys are
                    // blocked and exactly 10 pass.
                    if (shopCart.getShoppingSingleMap().keySet().size() > EventConstants.pendingPlantOrderCount) {
                        ToastUtils.show("商品种类上限不能超过" + EventConstants.pendingPlantOrderCount + "件,请分批次结算");
                        return;
                    }
                    // Compares the double total with the integer limit, e.g. a limit of 500 blocks
                    // 500.01 but lets 500.00 through.
                    if (shopCart.getShoppingTotalPrice() > EventConstants.pendingPlantDiscountCount) {
                        ToastUtils.show("订单金额上限不能超过" + EventConstants.pendingPlantDiscountCount + "元,请分批次结算");
                        return;
                    }
                    Intent intent = new Intent(this, GoodsGatheringActivity.class);
                    intent.putExtra(ShopCart.class.getSimpleName(), shopCart);
                    startActivity(intent);
                }
                break;
            case R.id.ll_shopcar:
                showCartDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the subscription stops the finish event from reaching this activity after it
        // is destroyed.
        rxBus.release();
    }

    @Override
    protected UpperLimitPresenter createPresenter() {
        return new UpperLimitPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billing;
    }
}
