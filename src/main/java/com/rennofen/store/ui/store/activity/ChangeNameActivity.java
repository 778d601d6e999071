/*
 * Screen for editing the nickname: it prefills the field from the name extra, checks the entry on
 * save and sends it with the stored bossId to ChangeInfoPresenter.changeRemark. The presenter
 * answers through the ChangeInfoView callbacks. On success the name is saved as bossName in the
 * USER prefs and result code 1 is set with change=success. The back arrow and the hardware back
 * key also set code 1, but with an empty change value, and every exit path ends in clearAppData.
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
 * @title 修改昵称
 */
public class ChangeNameActivity extends BaseMvpActivity<ChangeInfoPresenter> implements ChangeInfoView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;//昵称
    @Bind(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("修改昵称");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();//获取上一个页面穿过来的值
        if (bundle != null) {
            // The placeholder text for an unset nickname is not copied in, so the field starts
            // empty rather than holding it; a missing extra also leaves it empty.
            if (bundle.containsKey("name") && !"暂未设置".equals(bundle.getString("name")))
                etName.setText(bundle.getString("name"));//默认赋值
        }
        // Puts the cursor after any prefilled text so typing appends to it; with an empty field
        // the position is 0.
        Editable etext = etName.getText();//定位光标
        Selection.setSelection(etext, etext.length());
    }

    @OnClick({R.id.title_return, R.id.tv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:   //返回
                Intent intent = new Intent();//把返回数据存入Intent
                intent.putExtra("change", "");
                // The caller can only tell a cancel from a save by the change extra, since the
                // result code is 1 in both cases.
                ChangeNameActivity.this.setResult(1, intent);//设置返回数据
                clearAppData();
                break;
            case R.id.tv_right:  //保存
                // Guard order: a fast repeat click is dropped silently, then a missing network
                // shows a toast, then an empty trimmed name does, e.g. "  " trims to "" and
                // prompts for input.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!NetworkUtils.isConnected(this)) {
                    showToast("网络未连接");
                    return;
                }
                String name = etName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                //提交修改
                presenter.changeRemark(PrefsHelper.getInt2(this, "USER", "bossId", 0), name);
                break;
        }
    }

    /**
     * 物理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();//把返回数据存入Intent
            intent.putExtra("change", "");
            ChangeNameActivity.this.setResult(1, intent);//设置返回数据
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 修改昵称成功数据返回
     */
    @Override
    public void showChangeInfo(ChangeInfoModel model) {
        // Reads the field again rather than the model, so the stored bossName is whatever text the
        // field holds when the success callback runs.
        PrefsHelper.putString(this, "USER", "bossName", etName.getText().toString().trim());
        Intent intent = new Intent();//把返回数据存入Intent
        intent.putExtra("change", "success");
        ChangeNameActivity.this.setResult(1, intent);//设置返回数据
        clearAppData();
    }

    @Override
    public void showChangeInfoMessage(String warningMsg) {
        showToast(warningMsg);
    }

    @Override
    public void showChangeInfoWarning(String warningMsg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected ChangeInfoPresenter createPresenter() {
        return new ChangeInfoPresenter(this);
    }
}
