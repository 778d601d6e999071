/*
 * Shows a paged list of E-cards for the tt_id passed in the launching intent, and reloads it with
 * the filters returned by ECardSortActivity. The presenter is built with the current query fields.
 * Tapping the right toolbar text opens the filter screen; its result updates state and day, pushes
 * them to the presenter and refreshes the list.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.ECardAdapter;
import com.rennofen.store.base.BaseListActivityV2;
import com.rennofen.store.presenter.StationSubPresenter;
import com.rennofen.store.mvp.model.StationSubModel;

public class ECardListActivity extends BaseListActivityV2<StationSubModel, ECardAdapter> {

    @Bind(R.id.rightTV) TextView rightTV;
    private static final int requestSort = 10001;

    private StationSubPresenter stationSubPresenter;

    private String ttId;
    /**
     * Default query values; only state and day change, and only through the filter result.
     */
    private String state="0";
    private String category="1";
    private String pageSize="10";
    private String day="0";

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("E卡列表");
        rightTV.setText("筛选");
        rightTV.setOnClickListener(this);
    }

    @Override
    public void showListError(String string) {
        Toast.makeText(this,string,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case requestSort:
                // Leaving the filter screen without a result gives null data, and the current
                // query stays as it is.
                if (data == null) return;
                Bundle bundleParams = data.getBundleExtra("sortParamsBundle");
                if (bundleParams!=null){

                    state = bundleParams.getString("state");
                    day = bundleParams.getString("day");

                    // category and pageSize keep their defaults, and onRefresh then reloads the
                    // list with the new parameters.
                    stationSubPresenter.setQueryParams(ttId , state, category, pageSize, day);
                    onRefresh();

                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.rightTV:
                startActivityForResult(new Intent(this,ECardSortActivity.class),requestSort);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // tt_id is read before super.onCreate, so it is already set if the presenter is created
        // during base setup.
        ttId = getIntent().getStringExtra("tt_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StationSubPresenter createPresenter() {
        stationSubPresenter = new StationSubPresenter(this);
        stationSubPresenter.setQueryParams(ttId , state, category, pageSize, day);
        return stationSubPresenter;
    }

    @Override
    protected ECardAdapter createAdapter() {
        return new ECardAdapter();
    }

    @Override
    protected boolean hasLoadMore() {
        return true;
    }

    @Override
    protected boolean shouldShowDivider() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_commom_list;
    }
}
