/*
 * Lets the cashier add an item that has no barcode by typing its price on a calculator, and turns
 * each accepted price into a numbered cart line. The calculator pushes its running result into the
 * amount field through onInputChanged, and its submit button calls onSubmit. onSubmit reads that
 * field back, checks it, builds a Dish and hands it to the ShopCart taken from the arguments.
 * initView must run before either callback, because it fetches the views and the cart and
 * registers the listener.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.app.EventConstants;
import com.rennofen.store.base.BaseFragment;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.ui.cashier.activity.BillingActivity;
import com.rennofen.store.widget.calculator.CalculatorListener;
import com.rennofen.store.widget.calculator.CalculatorView;

/*添加无码商品*/
public class NoRQCodePayFragment extends BaseFragment implements CalculatorListener {
    @Bind(R.id.targetTV)
    TextView targetTV;

    private AppCompatEditText amountEditText;
    private ShopCart shopCart;
    private CalculatorView calculatorView;

    /**
     * Advances only after the cart accepts a line, so a rejected add leaves the next item with the
     * same number.
     */
    private int noCodeIndex = 1;//无码商品序号，每次添加成功后自增

    public static NoRQCodePayFragment newInstance(Bundle b) {
        NoRQCodePayFragment fragment = new NoRQCodePayFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onSubmit() {
        String amount = amountEditText.getText().toString().trim();

        if(!StringUtils.isEmpty(amount)) {
            double x = Double.parseDouble(amount);
            // A cap applies only when pendingVipCount is positive. With a cap of 500, an amount of
            // 600 shows the limit toast and adds nothing, while a cap of 0 allows any amount.
            if (x > EventConstants.pendingVipCount && EventConstants.pendingVipCount > 0) {
                ToastUtils.show("单个商品金额上限不能超过" + EventConstants.pendingVipCount + "元");
                return;
            }
        }

        // Empty input and the listed zero spellings are dropped without a message.
        if (!TextUtils.isEmpty(amount) && !"0".equalsIgnoreCase(amount) && !"0.0".equalsIgnoreCase(amount) && !"0.".equalsIgnoreCase(amount) && !"0.00".equalsIgnoreCase(amount)) {
            Dish dish = new Dish();
            dish.setDishPrice(Double.parseDouble(amount));
            dish.setDishName("无码商品" + noCodeIndex);
            dish.setGoodsType("noCodeGoods");
            // The goods id reuses the serial, so each no-code line added through this fragment
            // instance gets a distinct id; the prefix keeps it apart from a goods of that id.
            dish.setGoodsId("noCode" + noCodeIndex);
            // On success the activity's total is refreshed, and the field and keypad are cleared
            // for the next price.
            if (shopCart.addNoCodeShoppingSingle(dish)) {
                ((BillingActivity) getActivity()).refreshCartTotal();

                amountEditText.setText("");
                calculatorView.resetValues();
                noCodeIndex++;
            }

        }
    }

    @Override
    protected void initView(View convertView) {
        super.initView(convertView);
        amountEditText = (AppCompatEditText) convertView.findViewById(R.id.sumET);
        shopCart = (ShopCart) getArguments().getSerializable("ShopCart");

        calculatorView = (CalculatorView) findView(R.id.calculatorView);
        calculatorView.setTvText("添加");
        calculatorView.setClearMode();
        calculatorView.setSubmitStyle(R.drawable.selector_submit_button);
        calculatorView.setListener(this);
    }

    @Override
    public void onInputChanged(String input, String result) {
       // Only the computed result is shown; the raw input string is not used.
       amountEditText.setText(result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_rqcode_pay;
    }

}
