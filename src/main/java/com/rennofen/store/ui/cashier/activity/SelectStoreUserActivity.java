/*
 * Lists the store's staff and returns the one tapped to the caller as staffName and staffId
 * extras. The list is fetched with a direct StoreApi call built from RetrofitClient, not through
 * TutorPresenter, and the reply feeds showStaffList on the main thread. addGoodsBT opens
 * EmployeeManageActivity for adding staff. Because loadStaffs runs only from initViews, returning
 * from there does not reload the list.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.SelectGoodsUserAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.TutorPresenter;
import com.rennofen.store.view.DiscountListView;
import com.rennofen.store.mvp.model.DiscountListModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.mvp.model.StorestaffsList;
import com.rennofen.store.mvp.model.TutorModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectStoreUserActivity extends BaseMvpActivity<TutorPresenter> implements DiscountListView {
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.emptyViewLL) LinearLayout emptyViewLL;
    @Bind(R.id.empty_view) TextView emptyView;
    @Bind(R.id.refreshLayout) protected SmartRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.addGoodsBT) Button addGoodsBT;

    @Override protected void initViews() {
        super.initViews();
        setupToolbar("选择销售人员");
        // Pull to refresh and load more are both turned off, so the refresh layout only hosts the
        // list.
        mSwipeRefreshLayout.setEnableRefresh(false);
        mSwipeRefreshLayout.setEnableLoadMore(false);
        addGoodsBT.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(new Intent(SelectStoreUserActivity.this, EmployeeManageActivity.class));
            }
        });
        loadStaffs();
    }

    /**
     * The store id is read from the "store" preferences under "storeId", defaulting to 0, and sent
     * as text. The call runs on the io scheduler and is observed on the main thread, since onNext
     * touches views.
     */
    private void loadStaffs() {
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getStoreStaffs(String.valueOf(PrefsHelper.getInt2(this, "store", "storeId", 0)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<StorestaffsList>>() {
                    @Override public void onNext(Response<StorestaffsList> response) {
                        showStaffList(response.getDatas());
                    }

                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * The empty text is set before the check so it is ready whenever the empty layout shows. A
     * null reply, a null staff list or an empty one hides the list and shows emptyViewLL.
     * Otherwise a new adapter is built over that list on each call.
     */
    private void showStaffList(final StorestaffsList staffsList) {
        emptyView.setText("您尚未添加员工信息，请先添加员工信息");
        if (staffsList == null || staffsList.getStorestaffs() == null || staffsList.getStorestaffs().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyViewLL.setVisibility(View.VISIBLE);
        } else {
            final SelectGoodsUserAdapter adapter = new SelectGoodsUserAdapter(this);
            adapter.setData(staffsList.getStorestaffs());
            adapter.setItemClickListener(new SelectGoodsUserAdapter.OnItemClickListener() {
                @Override public void onItemClick(View view, int position) {
                    Intent intent = new Intent();
                    // position indexes the same list given to the adapter, cast to
                    // StoreStaffsModel for both the name and the id.
                    intent.putExtra("staffName", ((StoreStaffsModel) staffsList.getStorestaffs().get(position)).getStaffName());
                    intent.putExtra("staffId", ((StoreStaffsModel) staffsList.getStorestaffs().get(position)).getStaffId());
                    // Result code 0 is the value of RESULT_CANCELED, so the caller has to read the
                    // extras rather than test for RESULT_OK.
                    setResult(0, intent);
                    finish();
                }
            });
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(SelectStoreUserActivity.this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }
    }


    @Override protected TutorPresenter createPresenter() {
        return new TutorPresenter(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_goods_user;
    }

    @Override public void showTutors(List<TutorModel> data) {

    }

    @Override public void onTutorsDone() {

    }

    @Override public void showDiscountList(DiscountListModel discountList) {

    }
}
