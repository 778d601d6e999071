/*
 * Edits the store name: initViews fills the input from the "name" extra and shows a save action,
 * and the save click checks the input and passes the store id and trimmed name to
 * ChangeInfoPresenter, which holds this activity as its ChangeInfoView. Every exit sets result
 * code 0 with a "change" extra: "success" after a saved change, and empty when leaving by the
 * return button or the back key. A caller can therefore tell the two apart only by that extra.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.ChangeInfoPresenter;
import com.rennofen.store.view.ChangeInfoView;
import com.rennofen.store.mvp.model.ChangeInfoModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;

/**
 * 修改门店名称
 */
public class SetStoreChangeNameActivity extends BaseMvpActivity<ChangeInfoPresenter> implements ChangeInfoView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_name)
    EditText etName;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("修改门店名称");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // Without a "name" extra the field keeps whatever the layout gives it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("name")) {
            etName.setText(bundle.getString("name"));
        }
        Editable etext = etName.getText();
        // Moves the cursor to the end of the current text; for example, after filling in "Shop" it
        // sits at 4, and on empty text at 0.
        Selection.setSelection(etext, etext.length());
    }

    /**
     * 修改成功
     */
    @Override
    public void showChangeInfo(ChangeInfoModel changeInfoModel) {
        Intent intent = new Intent();
        intent.putExtra("change", "success");
        setResult(0, intent);
        clearAppData();
    }

    /**
     * 状态或异常
     */
    @Override
    public void showChangeInfoWarning(String str) {
    }

    /**
     * 提示框
     */
    @Override
    public void showChangeInfoMessage(String str) {
        showToast(str);
    }

    @OnClick({R.id.title_return, R.id.tv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                Intent intent = new Intent();
                intent.putExtra("change", "");
                setResult(0, intent);
                clearAppData();
                break;

            //保存
            case R.id.tv_right:
                //防重处理
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //网络状态
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast( "网络未连接");
                    return;
                }
                //传参
                String name = etName.getText().toString().trim();
                // The checks run in order (fast click, network, then empty name), and each one
                // returns before the presenter is called. Because of trimming, "  A  " is sent as
                // "A" and an input of only spaces counts as empty.
                if (StringUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                // The store id is read from the "store" prefs with 0 as the fallback, so a missing
                // id is still sent, as 0.
                presenter.changeStatus(PrefsHelper.getInt2(this, "store", "storeId", 0), name);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("change", "");
            setResult(0, intent);
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected ChangeInfoPresenter createPresenter() {
        // The presenter is given this activity, which implements ChangeInfoView.
        return new ChangeInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_storeset_name;
    }
}
