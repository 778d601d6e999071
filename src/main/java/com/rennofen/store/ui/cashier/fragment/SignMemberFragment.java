/*
 * Shows a paged list of member sign-in records with a total member count, and opens an
 * authorization screen from its button. initView wires the list and the refresh and load-more
 * callbacks, then asks for the first page. Each request goes straight through the API client in
 * loadData, and its result either replaces or appends rows depending on the shared page counter,
 * which refresh resets, load more advances and a failed request steps back.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.BasePresenter;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.SignListModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.cashier.activity.NewSignAuthorizeActivity;
import com.rennofen.store.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 会员签到记录列表
 *
 */
public class SignMemberFragment extends PresenterFragment<BasePresenter> {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.sign_num)
    TextView sign_num;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.saveStatisticsBT)
    Button saveStatisticsBT;

    private SignInProbabilityListAdapter adapter;

    /**
     * One-based page asked for by the next loadData call; shared by the refresh callbacks and the
     * result handlers.
     */
    public int page = 1;
    public int pageSize = 20;



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.saveStatisticsBT:
                startActivity(new Intent(getActivity(), NewSignAuthorizeActivity.class));
                break;
            default:
                break;
        }
    }

    public static SignMemberFragment newInstance(Bundle extras) {

        SignMemberFragment fragment = new SignMemberFragment();
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is built; data is loaded directly in loadData.
        return null;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The adapter must exist before loadData runs, because its result handler writes into it.
        adapter = new SignInProbabilityListAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        saveStatisticsBT.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            // pull to refresh: reload from the first page
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Back to the first page, with load more turned back on, since reaching the last
                // page switches it off in onResult.
                page = 1;
                refreshlayout.setEnableLoadMore(true);
                loadData();
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // The counter moves ahead before the request; showError moves it back if the
                // request fails.
                page++;
                loadData();
            }
        });
        loadData();
    }

    @Override

    protected int getLayoutId() {
        return R.layout.fragment_sign_member;
    }


    public void loadData() {

        // The request runs on an I/O thread and its callbacks on the main thread, so the handlers
        // below may touch views.
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getSignList(page,pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<SignListModel>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void showError(String err) {
                        // Both indicators are stopped, since the failure may come from either a
                        // refresh or a load more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the increment from onLoadMore so the same page is tried again: a
                        // failure while page is 3 leaves it at 2, and the next load more asks for
                        // 3 again; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.show(err);
                        sign_num.setVisibility(View.GONE);

                    }

                    @Override
                    public void onResult(Response<SignListModel> response) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Page 1 replaces whatever is listed, so a refresh does not duplicate
                        // rows; later pages are appended.
                        if (page == 1) {
                            if (adapter.getItemCount() != 0) {
                                adapter.clearData();
                            }
                            adapter.setData(response.getDatas().result);
                        } else {
                            adapter.addAll(response.getDatas().result);
                        }
                        // Once the last page is in, load more is switched off: with totalPage 3,
                        // loading page 3 disables it, and a totalPage of 0 disables it on the
                        // first page.
                        if (page >= response.getDatas().totalPage) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        adapter.notifyDataSetChanged();
                        // Shows the server's total count rather than the number of rows loaded so
                        // far.
                        sign_num.setText("共"+response.getDatas().totalResult+"名会员");
                        sign_num.setVisibility(View.VISIBLE);
                    }
                });
    }



    /**
     * Rows of sign records; starts with no data, which loadData supplies through setData and
     * addAll.
     */
    public class SignInProbabilityListAdapter extends BaseRecyclerAdapter<SignListModel.SignRecordInfo> {

        public SignInProbabilityListAdapter() {
            super(null);
        }

        class SignInProbabilityAdapterViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_num)
            TextView tv_num;
            @Bind(R.id.tv_time)
            TextView tv_time;

            SignInProbabilityAdapterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SignInProbabilityAdapterViewHolder(inflateItemView(parent, R.layout.item_sign_menber));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // Reads the row at the holder's current adapter position; a null entry leaves the
            // row's previous text in place.
            final SignListModel.SignRecordInfo model = data.get(holder.getAdapterPosition());
            if (model == null) {
                return;
            }

            SignInProbabilityAdapterViewHolder viewHolder = (SignInProbabilityAdapterViewHolder) holder;


               viewHolder.tv_name.setText(model.memberName);
                viewHolder.tv_num.setText(model.privilegeName);
                viewHolder.tv_time.setText(model.days+"天");



        }


    }
}
