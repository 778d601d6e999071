/*
 * Shows a paged list of sign-in records and a summary line for one period, chosen by the
 * fragment's "type" argument. initView sets up the adapter and the refresh/load-more listener,
 * then starts the count request and the first page request. Both requests go through StoreApi, run
 * on an IO thread and deliver on the main thread. pageNum is shared between the gestures and the
 * response: refresh resets it to 1, load-more raises it, and a failed page request steps it back.
 * The nested adapter draws each record's member name, points and time.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.SignInProbabilityUpdatePresenter;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.SignListCountModel;
import com.rennofen.store.mvp.model.SignRecordModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignRecordFragment extends PresenterFragment<SignInProbabilityUpdatePresenter> {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.sign_num)
    TextView sign_num;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SignInProbabilityListAdapter adapter;

    /**
     * 1-based number of the page last requested; pageSize rows are asked for per request.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    /**
     * Period key sent to both requests; it also selects which summary sentence loadSignCount
     * writes.
     */
    String dateType;

    public static SignRecordFragment newInstance(Bundle bundle) {
        SignRecordFragment fragment = new SignRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        Bundle args = getArguments();
        // Without arguments nothing is set up: no adapter, no listener and no requests.
        if (args == null) return;

        // Falls back to "day" when the bundle has no "type" key.
        dateType = args.getString("type", "day");

        adapter = new SignInProbabilityListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            // next page
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // The page number is raised before the request; showError lowers it again if the
                // request fails.
                pageNum += 1;
                loadSignRecords();
            }

            // reload from the first page
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                pageNum = 1;
                loadSignRecords();
            }
        });

        // The two requests are independent, so the summary and the list can arrive in either
        // order.
        loadSignCount();
        loadSignRecords();
    }

    public void loadSignRecords() {
        RetrofitClient.getRetrofit()
                .create(StoreApi.class)
                .getStoreSignList(dateType, pageNum, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<SignRecordModel>>() {
                    @Override
                    public void onResult(Response<SignRecordModel> response) {
                        // Both finish calls run whatever the trigger was, so whichever animation
                        // is active is stopped.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Page 1 replaces the list and later pages append. For example, a refresh
                        // after scrolling to page 3 drops those 60 rows and shows the new first
                        // 20.
                        if (pageNum == 1) {
                            if (adapter.getItemCount() != 0)
                                adapter.clearData();
                            adapter.setData(response.getDatas().result);
                        } else {
                            adapter.addAll(response.getDatas().result);
                        }
                        // Reaching totalPage, e.g. page 3 of 3, switches load-more off.
                        // Any earlier page switches it on again.
                        if (pageNum >= response.getDatas().totalPage) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void showError(String errorMsg) {
                        // A failed page above 1 rolls pageNum back. For example, a failure on page
                        // 3 returns it to 2, so the next load-more asks for page 3 again; a failed
                        // page 1 stays at 1.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    public void loadSignCount() {
        RetrofitClient.getRetrofit()
                .create(StoreApi.class)
                .getSignListCount(dateType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Response<SignListCountModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the count request fails, the summary line is hidden instead of
                        // showing stale or empty text.
                        sign_num.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Response<SignListCountModel> response) {
                        // A dateType other than day, month or all leaves the text as it was but
                        // still makes the view visible.
                        if (dateType.equals("day")) {
                            sign_num.setText("今日已签到"+response.getDatas().count+"次，赠送"+response.getDatas().total+"积分");
                        }else if (dateType.equals("month")){
                            sign_num.setText("本月已签到"+response.getDatas().count+"次，赠送"+response.getDatas().total+"积分");
                        }else if (dateType.equals("all")){
                            sign_num.setText("累计已签到"+response.getDatas().count+"次，赠送"+response.getDatas().total+"积分");
                        }
                        sign_num.setVisibility(View.VISIBLE);
                    }


                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_record;
    }

    @Override
    protected SignInProbabilityUpdatePresenter createPresenter() {
        // No presenter is made; this fragment sends its requests itself through RetrofitClient.
        return null;
    }

    /**
     * Draws one sign-in record per row from the data that loadSignRecords supplies through setData
     * and addAll.
     */
    public class SignInProbabilityListAdapter extends BaseRecyclerAdapter<SignRecordModel.SignRecordInfo> {

        public SignInProbabilityListAdapter() {
            super(null);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SignInProbabilityAdapterViewHolder(inflateItemView(parent, R.layout.item_sign_record));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            int adapterPosition = holder.getAdapterPosition();
            SignRecordModel.SignRecordInfo info = data.get(adapterPosition);
            // A null entry leaves the row's old text in place.
            if (info != null) {
                SignInProbabilityAdapterViewHolder adapterViewHolder = (SignInProbabilityAdapterViewHolder) holder;
                adapterViewHolder.tv_name.setText(info.memberName);
                // Points are shown with the 积分 suffix; for example, an integralValue of 5 reads
                // "5积分".
                adapterViewHolder.tv_num.setText(info.integralValue+"积分");
                adapterViewHolder.tv_time.setText(info.createTime);
            }
        }

        /**
         * Row holder whose three text fields are filled by the generated ButterKnife binder in the
         * constructor.
         */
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
    }


}
