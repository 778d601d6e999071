/*
 * Form for a store member's personal authentication data: name, ID number, bank, card number,
 * account region and branch. The memberState saved under "store" in PrefsHelper decides the mode.
 * State 1 or 2 locks the text fields, hides ivOpenArea and ivBank, makes the bank and region rows
 * ignore taps and loads the saved data; state 3 loads the data but leaves it editable; any other
 * value starts blank. The presenter fills the form through showAuthPerson, the bank and address
 * pickers write back through their listeners, and tv_next hands control to an ActionListener.
 */
package com.rennofen.store.ui.store.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.AuthInfoPersonPresenter;
import com.rennofen.store.view.AuthPersonView;
import com.rennofen.store.listener.ActionListener;
import com.rennofen.store.mvp.model.AuthInfoPersonModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.widget.dialog.AddressPickerDialog;
import com.rennofen.store.widget.dialog.BankPickerDialog;

@SuppressLint({"NewApi", "ValidFragment"})
public class SetAuthForPersonalInfoFragment
        extends PresenterFragment<AuthInfoPersonPresenter>
        implements AuthPersonView {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.et_card)
    EditText etCard;
    @Bind(R.id.tv_bankId)
    TextView tvBankId;
    @Bind(R.id.tv_open)
    TextView tvOpen;
    @Bind(R.id.et_openAddress)
    EditText etOpenAddress;
    @Bind(R.id.iv_openarea)
    ImageView ivOpenArea;
    @Bind(R.id.iv_bank)
    ImageView ivBank;
    // Null when the no-argument constructor was used, until the first tv_next tap looks it up.
    private ActionListener callback;

    // Required by the system when it recreates the fragment; the callback is then taken from the host.
    public SetAuthForPersonalInfoFragment() {
    }

    // The callback arrives through this constructor, or from the host after recreation. tv_next forwards to it.
    public SetAuthForPersonalInfoFragment(ActionListener callback) {
        this.callback = callback;
    }

    // Shows the dialog at the bottom of the screen, then sets its width to the full screen width
    // taken from the activity's default display. The width is applied after show().
    public void showBottomDialog(Dialog dialog) {
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.bottomDialog);
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.width = dm.widthPixels;
        dialog.getWindow().setAttributes(wl);
    }

    @Override
    public void showAuthPersonWarning(String error) {

    }

    @Override
    public void showAuthPersonMessage(String message) {
        showToast(message);
    }

    @Override
    @OnClick({R.id.ll_choosebank, R.id.ll_openArea, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Resolved lazily at the first tap; findHostCallback checks the parent fragment
                // before the activity.
                if (callback == null) callback = findHostCallback();
                // With no callback found, the tap does nothing.
                if (callback != null) callback.onDataChanged();
                break;
            case R.id.ll_openArea:
                //状态为1或2时认证信息不能修改
                if (1 == PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)
                        || 2 == PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)) {
                } else {
                    if (ClickUtils.isFastClick()) return;   //防止连续弹出对话框
                    // The picked address goes to areaSelectListener, which only updates tvOpen.
                    Dialog dialogadderss = new AddressPickerDialog(getActivity(), areaSelectListener, R.style.auth_dialog);
                    showBottomDialog(dialogadderss);
                }
                break;
            case R.id.ll_choosebank:
                //状态为1或2时认证信息不能修改
                if (1 == PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)
                        || 2 == PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)) {
                } else {
                    // Only the bank picker is gated on connectivity; with no network a toast is
                    // shown instead.
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.showShortToast("网络未连接");
                    } else {
                        Dialog dialog = new BankPickerDialog(getActivity(), bankSelectListener, R.style.auth_dialog);
                        // Same steps as showBottomDialog but at nine tenths of the screen width.
                        // For example, 1080 px gives 1080 * 9 / 10 = 972 px; multiplying first
                        // keeps the integer division exact here.
                        Window mWindow = dialog.getWindow();
                        mWindow.setGravity(Gravity.BOTTOM);
                        mWindow.setWindowAnimations(R.style.bottomDialog);
                        dialog.show();
                        DisplayMetrics dm = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);  //获取手机分辩率信息
                        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
                        wl.width = dm.widthPixels * 9 / 10;
                        dialog.getWindow().setAttributes(wl);
                    }
                }
                break;
        }
    }

    private ActionListener findHostCallback() {
        // A parent fragment that implements ActionListener wins over the activity.
        if (getParentFragment() instanceof ActionListener) return (ActionListener) getParentFragment();
        if (getActivity() instanceof ActionListener) return (ActionListener) getActivity();
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_auth_persional_info;
    }

    @Override
    protected AuthInfoPersonPresenter createPresenter() {
        return new AuthInfoPersonPresenter(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

//------------------------------------------------个人信息-------------------------------------------------------------
        Logger.logInfo("------memberState-----" + PrefsHelper.getInt2(getActivity(), "store", "memberState", 0));
        //状态为1或2时认证信息不能修改
        if (1 == PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)
                || 2 == PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)) {

            // TYPE_NULL leaves these fields with no keyboard input type, so they cannot be typed
            // into, while text set later by showAuthPerson still shows.
            etOpenAddress.setInputType(InputType.TYPE_NULL);
            etCard.setInputType(InputType.TYPE_NULL);
            etName.setInputType(InputType.TYPE_NULL);
            etNumber.setInputType(InputType.TYPE_NULL);
            ivOpenArea.setVisibility(View.GONE);
            ivBank.setVisibility(View.GONE);

            // The store id is read as an int with default 0, so 0 is sent when none is saved.
            presenter.loadAuthInfoPerson(PrefsHelper.getInt2(getActivity(), "store", "storeId", 0));

        } else if (3 == PrefsHelper.getInt2(getActivity(), "store", "memberState", 0)) {
            // State 3 loads the saved data without locking the form.
            presenter.loadAuthInfoPerson(PrefsHelper.getInt2(getActivity(), "store", "storeId", 0));
        }


    }

    @Override
    public void showAuthPerson(AuthInfoPersonModel authInfoPersonModel) {
        // All seven views are overwritten from getDatas(), including tvBankId, which gets the
        // numeric bank id through String.valueOf.
        etName.setText(authInfoPersonModel.getDatas().getRealName());
        etNumber.setText(authInfoPersonModel.getDatas().getIdentityNum());
        etCard.setText(authInfoPersonModel.getDatas().getBankNumber());
        tvBank.setText(authInfoPersonModel.getDatas().getBankName());
        tvOpen.setText(authInfoPersonModel.getDatas().getAccountRegion());
        etOpenAddress.setText(authInfoPersonModel.getDatas().getBranchName());
        tvBankId.setText(String.valueOf(authInfoPersonModel.getDatas().getBankId()));
    }

    //银行选择器
    private BankPickerDialog.BankSelectListener bankSelectListener = new BankPickerDialog.BankSelectListener() {
        @Override
        public void onBankSelected(String bankName, String bankCode) {
            // tvBankId holds the code and tvBank the display name, the same pair that
            // showAuthPerson fills.
            tvBankId.setText(bankCode);
            tvBank.setText(bankName);
        }
    };

//------------------------------------------------个人信息-------------------------------------------------------------

    /*
    * 地址选择回调
    * */
    private AddressPickerDialog.OnAddressSelectedListener areaSelectListener = new AddressPickerDialog.OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(String province, String city, String area, int provinceId, int cityId, int areaId, int streetId) {
            // The names are joined with no separator; the ids, including streetId, are not used.
            tvOpen.setText(province + city + area);
        }
    };
}
