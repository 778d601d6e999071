/*
 * Shows a staff member's name from the serialized model in the launching intent, and opens the
 * employee detail screen when the name row is tapped; a missing model leaves the name view
 * unchanged.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.StoreStaffsModel;

public class EmployeeBaseInfoActivity extends BaseActivity {

    @Bind(R.id.ll_chart)
    LinearLayout chartLinearLayout;
    @Bind(R.id.staffNameTV)
    TextView staffNameTV;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("员工信息");

        StoreStaffsModel staffsModel = (StoreStaffsModel) getIntent().getSerializableExtra("StoreStaffsModel");
        findViewById(R.id.nameTV).setOnClickListener(this);
        initViews2();
        bindStaffInfo(staffsModel);
    }

    /**
     * 员工基本信息与UI绑定
     */
    private void bindStaffInfo(StoreStaffsModel staffsModel) {
        if (staffsModel == null) {
            return;
        }
        staffNameTV.setText(staffsModel.getStaffName());
    }

    private void initViews2() {
    }

    /**
     * Returns the largest value by comparing each element against a running maximum seeded with
     * the first element; for {3, 7, 2} the result is 7. The array must be non-null and non-empty,
     * because arr[0] is read first.
     */
    public static int findMax(int[] arr){
        //默认第一个值最大
        int max = arr[0];
        //循环依次比较，把较大值赋值给max
        for(int i=0; i<arr.length; i++){
            if(arr[i]>max){
                max = arr[i];
            }
        }

        return max;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.nameTV:   // 打开员工详情
                // No staff model is passed along to the detail screen here.
                startActivity(new Intent(this, EmployeeDetailActivity.class));
                break;
        }
    }
}
