/*
 * Screen for the cashier rounding setting, which is kept as two preferences in the "USER" store.
 * The boolean ZeroSet holds on or off, and the int ZeroSetType holds 0, 1 or 2 for the chosen row.
 * initViews reads ZeroSet to enable or disable the three rows and set the switch; when the setting
 * is on, it also marks the saved type's icon. The switch callbacks write ZeroSet and refresh the
 * rows and icons, while tapping a row redraws the icons through selectType and saves its index as
 * ZeroSetType. The title return button and the hardware back key both leave through clearAppData.
 */
package com.rennofen.store.ui.store.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.widget.SwitchView;

import java.util.List;

public class SetCashierZeroActivity extends BaseActivity implements SwitchView.OnStateChangedListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.switchView)
    SwitchView switchView;
    @Bind(R.id.iv_mofen)
    ImageView ivMoFen;
    @Bind(R.id.iv_mojiao)
    ImageView ivMoJiao;
    @Bind(R.id.iv_sishewuru)
    ImageView ivSiSheWuRu;
    /**
     * These lists are built from the same ids as the single fields above, and their index order 0,
     * 1, 2 matches the ZeroSetType values.
     */
    @Bind({R.id.iv_mofen, R.id.iv_mojiao, R.id.iv_sishewuru})
    List<ImageView> ivList;
    @Bind({R.id.ll_mofen, R.id.ll_mojiao, R.id.ll_sishewuru})
    List<LinearLayout> llList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_storeset_cashier_zero;
    }

    /**
     * 实例化view
     */
    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("抹零设置");
        switchView.setOnStateChangedListener(this);
        // ZeroSet defaults to false when it was never saved, so on a first visit the rows start
        // disabled and no icon is marked.
        if (PrefsHelper.getBoolean2(this, "USER", "ZeroSet", false)) {
            for (int i = 0; i < llList.size(); i++) {
                llList.get(i).setEnabled(true);
            }
            switchView.setOpened(true);
            // Only the open branch marks a type; when the switch is off, the icons are left
            // untouched.
            updateZeroType();
        } else {
            for (int i = 0; i < llList.size(); i++) {
                llList.get(i).setEnabled(false);
            }
            switchView.setOpened(false);
        }
    }

    /**
     * 更新布局中"抹零"类型
     */
    private void updateZeroType() {
        if (StringUtils.isEmpty(PrefsHelper.getInt2(this, "USER", "ZeroSetType", 0) + "")) {
            return;
        }
        // When no type was ever saved, the default 0 marks the first row.
        int type = PrefsHelper.getInt2(this, "USER", "ZeroSetType", 0);
        // Only the matching icon is set here. The other two keep whatever background they already
        // had, such as icon_unchoose from onSwitchClosed or selectType.
        switch (type) {
            case 0:
                //抹分
                ivList.get(0).setBackgroundResource(R.drawable.icon_choose);
                break;
            case 1:
                //抹角
                ivList.get(1).setBackgroundResource(R.drawable.icon_choose);
                break;
            case 2:
                //四舍五入
                ivList.get(2).setBackgroundResource(R.drawable.icon_choose);
                break;
        }
    }

    /**
     * 切换选择type
     */
    private void selectType(int position) {
        // Every icon is set on each call, so exactly one shows icon_choose. For example, position
        // 1 gives unchoose, choose, unchoose, and a position outside 0..2 leaves all three
        // unchosen.
        for (int i = 0; i < ivList.size(); i++) {
            if (i == position) {
                ivList.get(i).setBackgroundResource(R.drawable.icon_choose);
            } else {
                ivList.get(i).setBackgroundResource(R.drawable.icon_unchoose);
            }
        }
    }

    /**
     * 抹零开关设置
     */
    @Override
    public void onSwitchOpened(SwitchView view) {
        // The rows are enabled before ZeroSet is saved as true and the saved type is redrawn.
        for (int i = 0; i < llList.size(); i++) {
            llList.get(i).setEnabled(true);
        }
        PrefsHelper.putBoolean(this, "USER", "ZeroSet", true);
        switchView.setOpened(true);
        updateZeroType();
    }

    @Override
    public void onSwitchClosed(SwitchView view) {
        for (int i = 0; i < llList.size(); i++) {
            llList.get(i).setEnabled(false);
        }
        PrefsHelper.putBoolean(this, "USER", "ZeroSet", false);
        switchView.setOpened(false);
        // Turning the switch off clears every icon but leaves ZeroSetType in preferences, so
        // turning it on again restores the earlier choice through updateZeroType.
        for (int i = 0; i < ivList.size(); i++) {
            ivList.get(i).setBackgroundResource(R.drawable.icon_unchoose);
        }
    }

    @Override
    @OnClick({R.id.title_return, R.id.ll_mofen, R.id.ll_mojiao, R.id.ll_sishewuru})
    public void onClick(View view) {
        // Rows are disabled while the switch is off, and Android does not deliver clicks to
        // disabled views, so the type cases run only while rounding is on.
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.ll_mofen:
                selectType(0);
                // The icon is redrawn first and the index saved after it. updateZeroType reads
                // this saved value the next time the screen opens or the switch is turned on.
                PrefsHelper.putInt(this, "USER", "ZeroSetType", 0);
                break;
            case R.id.ll_mojiao:
                selectType(1);
                PrefsHelper.putInt(this, "USER", "ZeroSetType", 1);
                break;
            case R.id.ll_sishewuru:
                selectType(2);
                PrefsHelper.putInt(this, "USER", "ZeroSetType", 2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Matching only ACTION_DOWN handles the press once. Returning true skips the default back
        // handling, so leaving goes through clearAppData just as the title button does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
