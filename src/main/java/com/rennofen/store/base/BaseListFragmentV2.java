/*
 * Base for list screens in fragment form. initView finds the refresh layout, the list and the
 * empty text, builds the subclass's adapter, sends refresh and row-click events to this fragment
 * and starts a first load. The presenter answers through showList, which replaces the rows, or
 * appendList, which adds a page; both stop the refresh spinner. Tapping the empty text runs
 * onRefresh again.
 */
package com.rennofen.store.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.view.ListView2;

import java.util.List;

/**
 * The fragment form of BaseListActivityV2: a RecyclerView in a SwipeRefreshLayout, with a text
 * shown when the list is empty. The presenter's answers come back through showList and
 * appendList; row taps come to onItemClick.
 */
public abstract class BaseListFragmentV2<T, A extends BaseRecyclerAdapter<T>> extends PresenterFragment<BaseListPresenter>
        implements ListView2<T>, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    protected SwipeRefreshLayout refreshLayout;

    protected RecyclerView recyclerView;

    protected TextView emptyView;

    protected A adapter;

    protected abstract A createAdapter();

    @Override
    protected void initView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        // createAdapter runs once per initView, and its adapter must exist before setListener and
        // setAdapter below.
        adapter = createAdapter();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Runs after every listener is set, so the first answer finds the adapter and views ready;
        // it does not turn the spinner on itself.
        onRefresh();
    }

    /**
     * The list presenters each fetch in one of these hooks (loadData, loadMore or onLoadMore);
     * the others only keep the page.
     */
    @Override
    public void onRefresh() {
        // These protected hooks can be called only because this class is in the same package as
        // BaseListPresenter; all three start from page 0.
        presenter.loadData(0);
        presenter.loadMore(0);
        presenter.onLoadMore(0);
    }

    @Override
    public void showList(List<T> list, int total) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        emptyView.setText("暂无数据");
        // The count includes the footer: with no rows but a footer, getItemCount is 1 and the
        // empty text stays hidden.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Presenters pass null when a request fails: the refresh stops.
     */
    @Override
    public void appendList(List<T> result) {
        refreshLayout.setRefreshing(false);
        if (result != null) {
            adapter.addAll(result);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
    }
}
