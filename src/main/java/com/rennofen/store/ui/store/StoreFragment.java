/*
 * Shows the store profile screen and routes its menu taps to other screens. initView sets the
 * title and initial row visibility from the cached store flag. Each onResume asks the presenter to
 * load details for the cached storeId when a network is available. The presenter answers through
 * showStore, which caches the store fields in preferences, fills the labels and logo, and
 * recomputes row visibility. onClick dispatches on the tapped view's id, and most entries refuse
 * staff users with a toast.
 */
package com.rennofen.store.ui.store;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.StorePresenter;
import com.rennofen.store.view.StoreView;
import com.rennofen.store.mvp.model.StoreModel;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.ui.cashier.activity.BoutiqueInventoryActivity;
import com.rennofen.store.ui.cashier.activity.IntegralTransferActivity;
import com.rennofen.store.ui.store.activity.AboutActivity;
import com.rennofen.store.ui.store.activity.PointStatisticsActivity;
import com.rennofen.store.ui.store.activity.PointStrategySettingActivity;
import com.rennofen.store.ui.store.activity.PrivilegeActivity;
import com.rennofen.store.ui.store.activity.SetSoftActivity;
import com.rennofen.store.ui.store.activity.SetStoreActivity;
import com.rennofen.store.ui.store.activity.SetUserActivity;
import com.rennofen.store.ui.store.activity.StoreSwitchActivity;
import com.rennofen.store.widget.transform.CircleTransform;

/**
 * Acts as both the host of the bound views and the StoreView the presenter reports back to.
 */
public class StoreFragment extends PresenterFragment<StorePresenter> implements StoreView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title_return)
    RelativeLayout rlReturn;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_name2)
    TextView tvName2;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.urlTV)
    TextView urlTV;
    @Bind(R.id.balanceTV)
    TextView balanceTV;
    @Bind(R.id.integralTV)
    TextView integralTV;
    /**
     * Shown only when the store flag equals "there", ignoring case.
     */
    @Bind(R.id.pointStrategyLL)
    LinearLayout pointStrategyLL;
    /**
     * Hidden only when the store flag equals "no", ignoring case; any other value, including null,
     * shows it.
     */
    @Bind(R.id.BoutiqueInventoryLL)
    LinearLayout BoutiqueInventoryLL;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the binder looks up, or binding fails before initView
        // runs.
        return R.layout.fragment_store;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tvTitle.setText("门店");
        // The shared title bar's back button is hidden on this screen.
        rlReturn.setVisibility(View.GONE);
        // equalsIgnoreCase returns false for a null flag, so a store with no cached flag hides the
        // strategy row.
        if ("there".equalsIgnoreCase(PrefsHelper.getStoreFlag(getActivity()))) {
            pointStrategyLL.setVisibility(View.VISIBLE);
        } else {
            pointStrategyLL.setVisibility(View.GONE);
        }
        // Independent of the check above: flag "there" shows both rows, "no" hides both, and any
        // other value shows only the inventory row.
        if ("no".equalsIgnoreCase(PrefsHelper.getStoreFlag(getActivity()))) {
            BoutiqueInventoryLL.setVisibility(View.GONE);
        } else {
            BoutiqueInventoryLL.setVisibility(View.VISIBLE);
        }

        // The URL label stays hidden here, and nothing in this class shows it again.
        urlTV.setVisibility(View.GONE);
    }

    /**
     * These ids match the listeners the binder attaches; an id listed here but absent from the
     * layout fails at bind time.
     */
    @OnClick({R.id.rl_set, R.id.rl_set_soft, R.id.rl_set_user, R.id.rl_msg, R.id.rl_privilege,
            R.id.rl_storeSwitch, R.id.rl_set_about, R.id.integralTransferLL, R.id.integralLL, R.id.pointStrategyLL, R.id.BoutiqueInventoryLL})
    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids with no matching case are ignored silently.
        switch (v.getId()) {
            case R.id.pointStrategyLL:
                // The staff flag is read from preferences on every tap, so a role change stored
                // there takes effect without rebinding.
                if (PrefsHelper.isStaff(getActivity())) {
                    Toast.makeText(getActivity(), "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                } else {
                    openActivity(PointStrategySettingActivity.class);
                }
                break;
            // The inventory, about, user settings and point statistics entries have no staff
            // check, so staff can open them.
            case R.id.BoutiqueInventoryLL:
                intent = new Intent(getActivity(), BoutiqueInventoryActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_set:
                if (PrefsHelper.isStaff(getActivity())) {
                    Toast.makeText(getActivity(), "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(getActivity(), SetStoreActivity.class);
                    // Request code 1 lets the result for store settings be told apart from the
                    // store switch, which uses 0.
                    startActivityForResult(intent, 1);
                }
                break;

            case R.id.rl_set_about:
                openActivity(AboutActivity.class);
                break;

            case R.id.rl_set_soft:
                if (PrefsHelper.isStaff(getActivity())) {
                    Toast.makeText(getActivity(), "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                } else {
                    openActivity(SetSoftActivity.class);
                }
                break;
            case R.id.rl_set_user:
                openActivity(SetUserActivity.class);
                break;
            case R.id.rl_msg:
                if (PrefsHelper.isStaff(getActivity())) {
                    Toast.makeText(getActivity(), "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                } else {
                    // Non-staff users get a notice here instead of a screen.
                    showToast("消息中心不存在的");
                }
                break;
            case R.id.rl_privilege:
                if (PrefsHelper.isStaff(getActivity())) {
                    Toast.makeText(getActivity(), "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                } else {
                    openActivity(PrivilegeActivity.class);
                }
                break;
            case R.id.rl_storeSwitch:
                if (PrefsHelper.isStaff(getActivity())) {
                    Toast.makeText(getActivity(), "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(getActivity(), StoreSwitchActivity.class);
                    // Request code 0 marks the result as coming from the store switch screen.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.integralTransferLL:// 积分配给
                if (PrefsHelper.isStaff(getActivity())) {
                    Toast.makeText(getActivity(), "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(getActivity(), IntegralTransferActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.integralLL:// 积分统计界面
                intent = new Intent(getActivity(), PointStatisticsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so details are reloaded after returning from any screen opened by
        // onClick. Offline, the last shown values stay and only a toast appears.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Falls back to storeId 0 when none is cached in the "store" group.
            presenter.loadStoreDetail(PrefsHelper.getInt2(getActivity(), "store", "storeId", 0));
        } else {
            ToastUtils.showMessage("网络未连接");
        }
    }

    @Override
    protected StorePresenter createPresenter() {
        // The presenter receives this fragment as its view, and that is how showStore gets called.
        return new StorePresenter(this);
    }

    @Override
    public void showStoreMessage(String msg) {

    }


    @Override
    public void showStore(StoreModel storeModel) {
        // Store fields are written to the "store" preference group so they stay readable after
        // this callback.
        PrefsHelper.putString(getActivity(), "store", "storeName", storeModel.getDatas().getStoreInfo().getStoreName());
        PrefsHelper.putInt(getActivity(), "store", "storeState", storeModel.getDatas().getStoreInfo().getStoreState());
        PrefsHelper.putInt(getActivity(), "store", "memberState", storeModel.getDatas().getStoreInfo().getMemberState());
        PrefsHelper.putString(getActivity(), "store", "storeAddress", storeModel.getDatas().getStoreInfo().getStoreAddress());// 门店地址
        PrefsHelper.putString(getActivity(), "store", "storeAddressDetails", storeModel.getDatas().getStoreInfo().getStoreAddressDetails());// 明细地址
        PrefsHelper.putString(getActivity(), "store", "headUrl", storeModel.getDatas().getStoreInfo().getStoreLogo());// 门店logo
        PrefsHelper.putString(getActivity(), "store", "provinceId", storeModel.getDatas().getStoreInfo().getProvinceId());// 地址省
        PrefsHelper.putString(getActivity(), "store", "cityId", storeModel.getDatas().getStoreInfo().getCityId());// 地址市
        PrefsHelper.putString(getActivity(), "store", "areaId", storeModel.getDatas().getStoreInfo().getAreaId());// 地址县/区

        // Settings are read by position, index 0 for discount and index 4 for staff sign-in. A
        // list with fewer than five entries throws at get(4), and then none of the labels below
        // are updated.
        PrefsHelper.putBoolean(getActivity(), "store", "discount",storeModel.getDatas().getStoreInfo().getSetting().get(0).isOpen());
        //员工签到
        PrefsHelper.putBoolean(getActivity(), "USER", "sign",storeModel.getDatas().getStoreInfo().getSetting().get(4).isOpen());

        // TextUtils.isEmpty treats null as empty, so a missing or blank balance shows "--".
        if (TextUtils.isEmpty(storeModel.getDatas().getStoreInfo().getStoreBalance())) {
            balanceTV.setText("--");
        } else {
            balanceTV.setText(storeModel.getDatas().getStoreInfo().getStoreBalance());
        }
        if (!TextUtils.isEmpty(storeModel.getDatas().getStoreInfo().getStoreIntegral())) {
            integralTV.setText(storeModel.getDatas().getStoreInfo().getStoreIntegral());
        } else {
            integralTV.setText("--");
        }

        // The flag is saved before the visibility checks. The first check uses the freshly loaded
        // value directly, and the second reads it back through PrefsHelper.getStoreFlag.
        PrefsHelper.putString(getActivity(), "USER", "storeFlag", storeModel.getDatas().getStoreInfo().getStoreFlag());
        tvName.setText(storeModel.getDatas().getStoreInfo().getStoreName());
        tvName2.setText(storeModel.getDatas().getStoreInfo().getStoreName());
        // The mobile number comes from the "USER" preferences, not from the loaded model.
        tvMobile.setText(PrefsHelper.getString2(getActivity(), "USER", "mobile"));
        // Either state equal to 2 marks the store certified; for example, storeState 1 with
        // memberState 2 still shows "已认证".
        if (2 == storeModel.getDatas().getStoreInfo().getStoreState() || 2 == storeModel.getDatas().getStoreInfo().getMemberState()) {
            tvState.setText("已认证");
        } else {
            tvState.setText("未认证");
        }
        // A logo equal to the literal "默认图片" skips loading and leaves whatever image is already in
        // ivHead. Otherwise Glide crops the image to a circle and shows amez_head while it loads
        // and if it fails.
        if (!"默认图片".equals(storeModel.getDatas().getStoreInfo().getStoreLogo())) {
            GlideApp.with(this)
                    .load(storeModel.getDatas().getStoreInfo().getStoreLogo())
                    .transform(new CircleTransform(getActivity()))
                    .placeholder(R.drawable.amez_head)
                    .error(R.drawable.amez_head)
                    .into(ivHead);
        }

        if ("there".equalsIgnoreCase(storeModel.getDatas().getStoreInfo().getStoreFlag())) {
            pointStrategyLL.setVisibility(View.VISIBLE);
        } else {
            pointStrategyLL.setVisibility(View.GONE);
        }

        if ("no".equalsIgnoreCase(PrefsHelper.getStoreFlag(getActivity()))) {
            BoutiqueInventoryLL.setVisibility(View.GONE);
        } else {
            BoutiqueInventoryLL.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showStoreWarning(String msg) {

    }

    @Override
    public void onStoreLoaded() {

    }

    @Override
    public void onStoreEmpty() {

    }

    /**
     * Shows dialog anchored at the bottom with the bottomDialog animation, then stretches its
     * width to the full display width in pixels. getActivity() must be non-null, so call it only
     * while the fragment is attached.
     */
    public void showBottomDialog(Dialog dialog) {
        //在底部显示dialog
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is set only after show(), so the change is applied to the window that is already
        // on screen.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = dm.widthPixels;
        dialog.getWindow().setAttributes(p);
    }
}
