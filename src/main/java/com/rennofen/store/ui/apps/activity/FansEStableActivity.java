/*
 * Lists FansEStableModel items through BaseListActivityV2. A StationListPresenter keyed by the
 * store serial number from preferences loads the data, and FansEStableAdapter renders it with
 * dividers on. Load errors appear as a short toast.
 */
package com.rennofen.store.ui.apps.activity;

import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.adapter.FansEStableAdapter;
import com.rennofen.store.base.BaseListActivityV2;
import com.rennofen.store.base.BaseListPresenter;
import com.rennofen.store.mvp.model.FansEStableModel;
import com.rennofen.store.presenter.StationListPresenter;
import com.rennofen.store.util.PrefsHelper;

public class FansEStableActivity extends BaseListActivityV2<FansEStableModel, FansEStableAdapter> {


    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("粉丝e栈");
    }

    @Override
    protected BaseListPresenter createPresenter() {
        // The store serial number is read once, when the presenter is created.
        return new StationListPresenter(this,PrefsHelper.getStoreSn(this));
    }

    @Override
    protected FansEStableAdapter createAdapter() {
        return new FansEStableAdapter();
    }

    @Override
    public void showListError(String errorStr) {
        Toast.makeText(this, errorStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_commom_list;
    }

    @Override
    protected boolean shouldShowDivider() {
        return true;
    }
}
