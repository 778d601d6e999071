/*
 * Read-only store certification screen built on the MVP base. createPresenter supplies a
 * StoreInfoPresenter, and initViews shows a loading dialog and asks the presenter to load the
 * store info. The presenter reports back through the StoreInfoView callbacks, which fill the
 * company name, code, holder name, ID card and validity fields or toast a message.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.mvp.model.StoreInfoBean;
import com.rennofen.store.presenter.StoreInfoPresenter;
import com.rennofen.store.view.StoreInfoView;
import com.rennofen.store.util.ClickUtils2;
import com.rennofen.store.widget.dialog.LoadingDialog;

public class StoreInfoActivity extends BaseMvpActivity<StoreInfoPresenter> implements
        StoreInfoView {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_storeName)
    TextView tv_storeName;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_idCard)
    TextView tv_idCard;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_info;
    }

    @Override
    protected StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);

        tvTitle.setText("门店认证");
        // The loading dialog is shown before the request is issued; none of this class's callbacks
        // dismiss it.
        LoadingDialog.showLoading(this);
        presenter.loadStoreInfo();
    }

    @OnClick(R.id.title_return)
    @Override
    public void onClick(View v) {
        if (ClickUtils2.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.title_return) {
            clearAppData();
        }
    }

    @Override
    public void showStoreInfoWarning(String message) {

    }

    @Override
    public void showStoreInfo(StoreInfoBean storeInfoBean) {
        tv_storeName.setText(storeInfoBean.getCompanyName());
        tv_code.setText(storeInfoBean.getCompanyCode());
        tv_name.setText(storeInfoBean.getName());
        tv_idCard.setText(storeInfoBean.getIdCardNumber());
        // The validity period is shown as "<start> 至 <end>". A null or empty start leaves the line
        // blank even when an end value exists.
        if (storeInfoBean.getCompanyStartTime() == null || storeInfoBean.getCompanyStartTime()
                .equals(""))
            tv_time.setText("");
        else
            tv_time.setText(storeInfoBean.getCompanyStartTime() + " 至 " +
                    storeInfoBean.getCompanyEndTime());
    }

    @Override
    public void showStoreInfoMessage(String message) {
        showToast(message);
    }


}
