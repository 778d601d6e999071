/*
 * Screen that verifies a boutique item for a store. It shows the item passed in the
 * "BoutiqueDetailModel" extra, lets the user pick an employee through EmployeeManageActivity and
 * request an SMS code for a mobile number. It then submits number, code and employee to
 * BoutiqueVerificationPresenter. Results come back through the BoutiqueVerificationView callbacks,
 * which show toasts or a dialog, or on success open BoutiqueVerificationSuccessActivity and close
 * this screen. Submission needs both detail (from the intent) and mStaffModel (from the employee
 * pick) to be set first.
 */
package com.rennofen.store.ui.store.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.core.presenter.BoutiqueVerificationPresenter;
import com.rennofen.store.core.view.BoutiqueVerificationView;
import com.rennofen.store.mvp.model.BoutiqueDetailModel;
import com.rennofen.store.mvp.model.BoutiqueVerificationModel;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.ui.cashier.activity.BoutiqueVerificationSuccessActivity;
import com.rennofen.store.ui.cashier.activity.EmployeeManageActivity;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.widget.transform.RoundCornerTransform;

public class BoutiqueVerificationActivity extends BaseMvpActivity<BoutiqueVerificationPresenter> implements BoutiqueVerificationView {
    @Bind(R.id.productIconIV)
    ImageView productIconIV;
    @Bind(R.id.boutiqueNameTV)
    TextView boutiqueNameTV;
    @Bind(R.id.boutiquePriceTV)
    TextView boutiquePriceTV;
    @Bind(R.id.employeeTV)
    TextView employeeTV;
    @Bind(R.id.mobileET)
    EditText mobileET;
    @Bind(R.id.smsAuthCodeET)
    EditText smsAuthCodeET;
    @Bind(R.id.selectEmployeeLL)
    LinearLayout selectEmployeeLL;
    /**
     * Set only from the launching intent; showBoutiqueDetail does not update it, so if the extra
     * is missing, submit returns without any message.
     */
    private BoutiqueDetailModel detail;
    /**
     * Filled only by onActivityResult for request 1010; it stays null until an employee is picked,
     * and while null it blocks submit.
     */
    private StoreStaffsModel mStaffModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boutique_verification;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("精品验证");

        // The views are filled only when the extra is present; for a boutiquePrice of 99 the price
        // line reads "¥99".
        detail = (BoutiqueDetailModel) getIntent().getSerializableExtra("BoutiqueDetailModel");
        if (detail != null) {
            GlideApp.with(this)
                    .load(detail.boutique.productIcon)
                    .error(R.drawable.image_empty)
                    .transform(new RoundCornerTransform(this))
                    .into(productIconIV);
            boutiqueNameTV.setText(detail.boutique.boutiqueName);
            boutiquePriceTV.setText(String.format("¥%s", detail.boutique.boutiquePrice));
        }
    }

    @Override
    protected BoutiqueVerificationPresenter createPresenter() {
        return new BoutiqueVerificationPresenter(this);
    }

    @Override
    public void showDetailError(String error) {
        // The isEmpty check comes first, so a null error never reaches contains. Only messages
        // containing "再次激活" get a dialog, whose button just dismisses it; all other messages get a
        // short toast.
        if (!TextUtils.isEmpty(error) && error.contains("再次激活")) {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage(error)
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create().show();
        } else
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBoutiqueDetail(BoutiqueDetailModel model) {
        // Renders the model the same way initViews renders the intent extra, but does not replace
        // detail, so submit still uses the boutiqueId from the intent.
        if (model != null) {
            GlideApp.with(this)
                    .load(model.boutique.productIcon)
                    .error(R.drawable.image_empty)
                    .transform(new RoundCornerTransform(this))
                    .into(productIconIV);
            boutiqueNameTV.setText(model.boutique.boutiqueName);
            boutiquePriceTV.setText(String.format("¥%s", model.boutique.boutiquePrice));
        }
    }

    @Override
    public void onVerified() {
        Toast.makeText(this, "验证码已发送至您手机上，请留意查看", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVerification(BoutiqueVerificationModel model) {
        Intent intent = new Intent(this, BoutiqueVerificationSuccessActivity.class);
        intent.putExtra("BoutiqueVerificationModel", model);
        startActivity(intent);
        // finish runs right after startActivity, so Back from the success screen does not return
        // to this form.
        finish();
    }

    @Override
    public void showVerifyError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVerifyWarning(String warning) {
        Toast.makeText(this, warning, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 matches the request code used by the employee row in onClick; other results, and
        // cancelled picks, leave mStaffModel unchanged.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            mStaffModel = (StoreStaffsModel) data.getSerializableExtra("StoreStaffsModel");
            if (mStaffModel != null) {
                employeeTV.setText(mStaffModel.getStaffName());
            }
        }
    }

    @OnClick({R.id.selectEmployeeLL, R.id.submitBT, R.id.getSmsAuthCodeBT})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.getSmsAuthCodeBT:
                // This path checks only emptiness and a length of 11, so "23800000000" is accepted
                // here; submit additionally requires a leading "1".
                String mobile = mobileET.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入员工手机号码");
                    return;
                } else if (mobile.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                showMessageWithFlag("短信发送中...", true);
                // The presenter's removeBoutique receives the trimmed number, after the progress
                // message is shown.
                presenter.removeBoutique(mobile);
                break;
            case R.id.submitBT:
                mobile = mobileET.getText().toString().trim();
                String authCode = smsAuthCodeET.getText().toString().trim();
                // Checks run in this order and stop at the first failure: empty number, then a
                // number that is not 11 characters starting with "1", then empty code, then no
                // employee picked, then missing detail. For example, " 13800000000 " passes after
                // trim, while "1380000000" fails. A missing detail returns silently.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!mobile.startsWith("1") || mobile.length() != 11) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(authCode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mStaffModel == null) {
                    Toast.makeText(this, "请选择员工", Toast.LENGTH_SHORT).show();
                    return;
                } else if (detail == null)
                    return;
                showError("验证中...");
                // The store id is read from PrefsHelper at submit time; the staff id and name both
                // come from the picked StoreStaffsModel.
                presenter.verifyBoutique(PrefsHelper.getStoreId(this), detail.boutique.boutiqueId,
                        mobile, authCode, mStaffModel.getStaffId(), mStaffModel.getStaffName());
                break;
            case R.id.selectEmployeeLL:
                Intent intent = new Intent(this, EmployeeManageActivity.class);
                // The boolean extra is passed to EmployeeManageActivity, and the picked employee
                // arrives in onActivityResult under request code 1010.
                intent.putExtra("fromPickUpGivingValues", true);
                startActivityForResult(intent, 1010);
                break;
        }
    }
}
