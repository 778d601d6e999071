/*
 * Shows the store verification entry screen. Its only actions are the return button, which calls
 * clearAppData, and the bind button, which opens SearchStoreActivity. Of the IdCardPreviewView
 * callbacks, only the message one does anything, showing a toast.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.IdCardVerifyPresenter;
import com.rennofen.store.view.IdCardPreviewView;
import com.rennofen.store.mvp.model.IdCardInfoModel;
import com.rennofen.store.util.ClickUtils2;

/**
 *  绑定门店
 */

public class BindStoreActivity extends BaseMvpActivity<IdCardVerifyPresenter> implements IdCardPreviewView {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("门店认证");
    }

    @Override
    public void showIdCardPreviewWarning(String message) {

    }

    @Override
    public void showIdCardPreview(IdCardInfoModel model) {
    }

    @Override
    public void showIdCardPreviewMessage(String message) {
        showToast(message);
    }

    @Override
    @OnClick({R.id.title_return,R.id.btn_bind})
    public void onClick(View v){
        // A tap that isFastClick reports as a repeat for this view id is dropped before either
        // action runs.
        if(ClickUtils2.isFastClick(v.getId()))return;
        switch (v.getId()){
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.btn_bind:
                // Unlike the return button, this action does not call clearAppData, so this screen
                // stays in the back stack below the search screen.
                startActivity(new Intent(this,SearchStoreActivity.class));
                break;
        }
    }

    @Override
    protected IdCardVerifyPresenter createPresenter() {
        return new IdCardVerifyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_store;
    }
}
