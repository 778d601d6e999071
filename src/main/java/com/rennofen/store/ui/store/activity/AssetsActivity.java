/*
 * Shows the store's assets page. initViews writes the fixed profit and points strings through
 * setAmountText, which gives the currency sign, the integer part and the decimals different text
 * appearances. It then asks the presenter to load assets for the store id read from PrefsHelper.
 * The AssetsView callbacks work as follows: showAssets fills the balance and points lines, and
 * showAssetsMessage shows a toast.
 */
package com.rennofen.store.ui.store.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.AssetsPresenter;
import com.rennofen.store.view.AssetsView;
import com.rennofen.store.mvp.model.AssetsModel;
import com.rennofen.store.util.PrefsHelper;

/**
 * 我的资产
 */

public class AssetsActivity extends BaseMvpActivity<AssetsPresenter> implements AssetsView {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_profit)
    TextView tvProfit;

    @Bind(R.id.tv_integral)
    TextView tvIntegral;

    /**
     * Fixed strings shown in the profit and points figures; showAssets does not change them.
     */
    private String profitAmount = "199.99";
    private String integralAmount = "2999.99";
    private String balanceAmount = "99999.99";

    @Bind(R.id.balanceTV)
    TextView balanceTV;

    @Bind(R.id.integralTV)
    TextView integralTV;

    // "¥" 与小数部分用小字号，整数部分用大字号
    private void setAmountText(String s,TextView view){
        // The sign at index 0 always gets the small style; the digits start at index 1, so every
        // position in s is shifted by one in ss.
        String ss = "¥"+s;
        SpannableString spannableString= new SpannableString(ss);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.assets_tv_small), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int i = 0;
        // Scans for the first dot; i ends at its index, or at s.length() when there is none.
        while (i<s.length()){
            String ch = ""+s.charAt(i);
            if (".".equals(ch)){
                break;
            }
            i++;
        }
        // 没有小数点时不放大任何部分
        if (i >= s.length()){
            i = 0;
        }
        // For 199.99, ss is ¥199.99 and i is 3. The big style then covers indexes 1 to 4, the
        // digits 199, and the small style covers 4 to 7, the .99. With no dot i is 0, so the big
        // span is empty and the small span covers every digit.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.assets_tv_big), 1, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.assets_tv_small), i+1, s.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("我的资产");
        setAmountText(profitAmount,tvProfit);
        setAmountText(integralAmount,tvIntegral);
        presenter.loadAssets(PrefsHelper.getStoreId(this));
    }

    @Override
    public void showAssetsMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    @OnClick({R.id.title_return,R.id.rl_integral})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.rl_integral:
                openActivity(IntegralAddActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets;
    }

    @Override
    protected AssetsPresenter createPresenter() {
        return new AssetsPresenter(this);
    }

    @Override
    public void showAssets(AssetsModel assetsModel) {
        // A null model leaves the balance and points lines with their layout text.
        if (assetsModel != null){
            balanceTV.setText(String.format("余额：¥%s",assetsModel.store_balance));
            integralTV.setText(String.format("积分：%s",assetsModel.store_integral));
        }
    }
}
