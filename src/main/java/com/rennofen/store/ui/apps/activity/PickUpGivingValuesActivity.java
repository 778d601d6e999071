/*
 * Grants points for a scanned pick-up once a staff member is chosen. The delivery code comes from
 * the intent. Tapping the employee row opens EmployeeManageActivity for a result, and
 * onActivityResult stores the returned staff member and shows the name. Submit requires a staff
 * member with a non-empty id, then calls PickUpPresenter.scanPickUp. On success, showScanPickUp
 * opens PickUpSuccessActivity with the result and closes this screen; errors show as toasts.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.mvp.model.ScanPickUpBean;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.presenter.PickUpPresenter;
import com.rennofen.store.view.ScanPickUpView;
import com.rennofen.store.ui.cashier.activity.EmployeeManageActivity;
import com.rennofen.store.util.PrefsHelper;

public class PickUpGivingValuesActivity extends BaseMvpActivity<PickUpPresenter> implements ScanPickUpView {

    @Bind(R.id.integralValueET)
    EditText integralValueET;
    @Bind(R.id.selectEmployeeLL)
    LinearLayout selectEmployeeLL;
    @Bind(R.id.submitBT)
    Button submitBT;
    @Bind(R.id.employeeTV)
    TextView employeeTV;


    /**
     * Null until a staff member is returned from EmployeeManageActivity; submit refuses to proceed
     * while it is null.
     */
    private StoreStaffsModel selectedStaff;


    /**
     * Read from the intent in initViews and passed unchanged to scanPickUp.
     */
    private String deliveryCode;

    @Override
    protected PickUpPresenter createPresenter() {
        return new PickUpPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pickup_givingvalues;
    }


    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("精品送积分");
        submitBT.setOnClickListener(this);
        selectEmployeeLL.setOnClickListener(this);
        deliveryCode = getIntent().getStringExtra("deliveryCode");
    }


    @Override
    public void showScanPickUp(ScanPickUpBean scanPickUpResult) {
        Intent intent = new Intent(this, PickUpSuccessActivity.class);
        intent.putExtra("ScanPickUpBean", scanPickUpResult);
        startActivity(intent);
        // Finishing here means back from the success screen does not return to this form.
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier selection and label as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1010: //选择员工后回调
                    // A null staff result clears the selection, but the label keeps its previous
                    // text.
                    selectedStaff = (StoreStaffsModel) data.getSerializableExtra("StoreStaffsModel");
                    if (selectedStaff != null)
                        employeeTV.setText(selectedStaff.getStaffName());
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.selectEmployeeLL:
                Intent intent = new Intent(this, EmployeeManageActivity.class);
                intent.putExtra("fromPickUpGivingValues", true);
                // Request code 1010 must match the case in onActivityResult.
                startActivityForResult(intent, 1010);
                break;
            case R.id.submitBT:
                // Rejects both a missing staff member and one with an empty id.
                if (selectedStaff == null || TextUtils.isEmpty(selectedStaff.getStaffId())) {
                    Toast.makeText(PickUpGivingValuesActivity.this, "选择员工", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The progress message is shown before the request starts.
                showMessageWithFlag("积分赠送中...", true);
                presenter.scanPickUp(PrefsHelper.getStoreId(this), deliveryCode, selectedStaff.getStaffId(), selectedStaff.getStaffName());

                break;
        }

    }

    @Override
    public void showScanError(String error) {
        // Presenter errors are shown as short toasts.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
