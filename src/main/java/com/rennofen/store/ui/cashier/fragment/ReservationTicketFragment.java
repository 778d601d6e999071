/*
 * Shows the store's reservation tickets for one status as a paged list with pull-to-refresh,
 * infinite scroll and an empty or error state. The presenter is built with the store id and the
 * status from the arguments; it fetches pages and reports back through showMorePages with a page
 * of data and showPage with an error. The shared isRefreshMode flag decides whether a result
 * replaces the list or is appended under a loading footer. hasNext and totalPage, taken from each
 * response, gate whether scrolling may request another page. A bus event can also force a reload
 * from page 1.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.ReservationTicketAdapter;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.presenter.ReservationTicketPresenter;
import com.rennofen.store.view.PagedView2;
import com.rennofen.store.mvp.model.PageAbleBean;
import com.rennofen.store.mvp.model.ReservationTicketModel;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.Logger;

import java.util.List;

import rx.functions.Action1;

/* 预约凭证 */
public class ReservationTicketFragment extends PresenterFragment<ReservationTicketPresenter> implements SwipeRefreshLayout.OnRefreshListener, PagedView2<ReservationTicketModel>, OnItemClickListener {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyViewLL)
    LinearLayout emptyViewLL;
    @Bind(R.id.loadingLL)
    LinearLayout loadingLL;

    @OnClick({R.id.emptyViewLL, R.id.empty_view})
    public void onClick() {
        refreshData();
    }

    /**
     * Holds the page last requested; refreshes reset it to 1, and each scroll-triggered load adds
     * 1.
     */
    protected int pageNum = 1;
    /**
     * Starts false, so no scroll load can happen before the first response arrives.
     */
    private boolean hasNext;
    private int totalPage;
    private RxBusSubscriber eventBus;
    /**
     * True means the next result replaces the list; false means it is appended.
     */
    protected boolean isRefreshMode = true;
    private ReservationTicketAdapter adapter;

    @Bind(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.empty_view)
    TextView mEmptyView;

    /**
     * Set in createPresenter and passed to the adapter in initRecyclerView, so it is null there
     * unless createPresenter has run first.
     */
    String status;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reservation_ticket_list;
    }

    public static ReservationTicketFragment newInstance(Bundle b) {
        ReservationTicketFragment fragment = new ReservationTicketFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initView(View convertView) {
        super.initView(convertView);
        initSwipeRefresh();
        initRecyclerView();
        // Loads page 1 directly; the initial true of isRefreshMode sends the result down the
        // replace path.
        presenter.loadMore(1);

        //状态改变时重新查询
        eventBus = new RxBusSubscriber();
        // A false payload is ignored. A true one resets pageNum and isRefreshMode and requests
        // page 1.
        eventBus.subscribe("EVENT_REQUEST_REFRESH_RESERVATION_TICKET",
                new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isRefresh) {
                        if (!isRefresh) {
                            return;
                        }
                        pageNum = 1;
                        isRefreshMode = true;
                        presenter.loadMore(1);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the subscription stops bus events from triggering loads on a destroyed
        // fragment.
        eventBus.release();
    }

    private void initSwipeRefresh() {
        // Adding Listener
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.gplus_colors));
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        isRefreshMode = true;
        presenter.loadMore(pageNum);
    }

    /**
     * Unlike onRefresh, this starts the spinner itself, because the call comes from a tap on the
     * empty view and not from a swipe gesture that already shows the spinner.
     */
    protected void refreshData() {
        mSwipeRefreshLayout.setRefreshing(true);
        pageNum = 1;
        presenter.loadMore(pageNum);
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        adapter = new ReservationTicketAdapter(getActivity(),status);
        // item改变不影响recyclerview的大小
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 设置item之间的divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        //scrollListener 加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                Logger.logInfo("---PAGE: " + pageNum + " , totalPage:" + totalPage);
                if (hasNext && (pageNum <= totalPage)) {
                    // Fires only when the last item is visible. For example, with 10 items,
                    // hasNext true, pageNum 1 and totalPage 3, the scroll that shows position 9
                    // sets pageNum to 2 and requests that page.
                    if (lastVisibleItemPosition >= totalItemCount - 1 && visibleItemCount > 0) {
                        Logger.logInfo("---003---");
                        pageNum += 1;
                        isRefreshMode = false;
                        // Clearing hasNext blocks requests from later scroll events until
                        // showMorePages sets it from the next response.
                        hasNext = false;
                        presenter.loadPage(pageNum);

                        //加载更多
                        adapter.addFooter();
                        recyclerView.scrollToPosition(adapter.getItemCount());
                    }
                }
            }

        });

        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }


    @Override
    protected ReservationTicketPresenter createPresenter() {
        status = (String) getArguments().get("status");
        return new ReservationTicketPresenter(this, PrefsHelper.getStoreId(getActivity()),status);
    }


    @Override
    public void showPageError(String msg) {
    }

    @Override
    public void showMorePages(PageAbleBean<ReservationTicketModel> pageAbleBean) {
        hasNext = pageAbleBean.isNext();
        totalPage = pageAbleBean.getTotalPage();
        loadingLL.setVisibility(View.GONE);

        // Maps the mode to a case: 1 replaces the data after a refresh, and 3 appends a loaded
        // page.
        switch (isRefreshMode ? 1 : 3) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // A refresh discards the earlier pages. The empty view is updated only in this
                // branch, so an empty appended page leaves the list as it is.
                adapter.setData(pageAbleBean.getResult());

                adapter.notifyDataSetChanged();
                updateEmptyView(pageAbleBean.getResult(), getResources().getString(R.string.retry_refresh_empty));
                break;
            case 3:
                adapter.removeFooter();
                adapter.addAll(pageAbleBean.getResult());
                break;
        }
    }

    @Override
    public void showPage(PageAbleBean<ReservationTicketModel> pageAbleBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // With hasNext cleared, scrolling requests nothing more after a failure until a successful
        // load sets it again.
        hasNext = false;
        loadingLL.setVisibility(View.GONE);

        // Case 2 is a failed refresh, shown in the empty view with the error text. Case 4 is a
        // failed append, which drops the footer, keeps the loaded items and shows a brief
        // snackbar.
        switch (isRefreshMode ? 2 : 4) {
            case 2:
                mSwipeRefreshLayout.setRefreshing(false);
                updateEmptyView(null, getResources().getString(R.string.retry_refresh_error));
                break;
            case 4:
                adapter.removeFooter();
                Snackbar.make(recyclerView, getString(R.string.retry_refresh_error), Snackbar.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * A null or empty list hides the RecyclerView and shows both empty views with msg, and a tap
     * on either view calls onClick to reload. The error path passes null to reach this same state.
     */
    private void updateEmptyView(List<ReservationTicketModel> data, String msg) {
        if(data==null||data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setText(msg);

            emptyViewLL.setVisibility(View.VISIBLE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            emptyViewLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int i) {

    }
}
