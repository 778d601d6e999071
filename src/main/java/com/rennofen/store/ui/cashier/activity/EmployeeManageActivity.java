/*
 * Lists the store's staff through the base list screen, loading them with a presenter keyed by the
 * store ID kept in preferences. An intent flag chooses between two modes: normally a tapped row
 * opens the employee detail screen, while in pick-up mode the tapped staff model is returned to
 * the caller and the screen closes. A bus subscription reloads the first page when a refresh event
 * arrives, and it is released when the screen is destroyed.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.adapter.StoreStaffAdapter;
import com.rennofen.store.base.BaseListActivityV2;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.presenter.StoreStaffsPresenter;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;

import java.io.Serializable;

import rx.functions.Action1;

/**
 * 员工管理
 */
public class EmployeeManageActivity extends BaseListActivityV2<StoreStaffsModel, StoreStaffAdapter> {
    private boolean fromPickUp = false;
    private RxBusSubscriber eventBus;

    @Override
    protected StoreStaffsPresenter createPresenter() {
        // A missing stored ID falls back to 0, so the presenter receives the string "0".
        return new StoreStaffsPresenter(this, String.valueOf(PrefsHelper.getInt2(this, "store", "storeId", 0)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee;
    }

    @Override
    protected StoreStaffAdapter createAdapter() {
        StoreStaffAdapter adapter = new StoreStaffAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("员工管理");
        TextView rightTV = (TextView) findViewById(R.id.rightTV);
        rightTV.setText("新增");
        rightTV.setOnClickListener(this);
        rightTV.setVisibility(View.GONE);

        AppCompatButton addVIPBT = (AppCompatButton) findViewById(R.id.addVIPBT);
        addVIPBT.setOnClickListener(this);
        // When true, row taps return the chosen staff as a result instead of opening its details.
        fromPickUp = getIntent().getBooleanExtra("fromPickUpGivingValues", false);
        if (fromPickUp) {
            rightTV.setVisibility(View.GONE);
        }

        eventBus = new RxBusSubscriber();
        eventBus.subscribe("EVENT_REQUEST_REFRESH_EMPLOYEE_LIST", new Action1<Boolean>() {
            @Override
            public void call(Boolean o) {
                // Only a true payload triggers a reload of the first page.
                if (o) {
                    loadFirstPage();
                }
            }
        });
    }

    @Override
    protected boolean shouldShowDivider() {
        return true;
    }

    @Override
    protected String getEmptyMessage() {
        return getResources().getString(R.string.list_empty_staff);
    }

    @Override
    public void showListError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addVIPBT:
            // Both buttons start the detail screen without a staff model, for adding a new
            // employee.
            case R.id.rightTV:  // 点击新增员工
                startActivity(new Intent(this, EmployeeDetailActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription registered in initViews, so refresh events stop reaching a
        // destroyed screen.
        eventBus.release();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (fromPickUp) {
            Intent intent = new Intent();
            // The position indexes the adapter's current data, so the model sent back is the one
            // shown in that row.
            intent.putExtra("StoreStaffsModel", (Serializable) adapter.getData().get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, EmployeeDetailActivity.class);
            intent.putExtra("StoreStaffsModel", (Serializable) adapter.getData().get(position));
            startActivity(intent);
        }
    }
}
