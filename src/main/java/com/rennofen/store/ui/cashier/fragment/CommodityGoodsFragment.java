/*
 * Shows one catalog category's goods as a paged, pull-to-refresh list, fetched from StoreApi with
 * the current filter values. onCreate reads the catalog and filter strings from the arguments.
 * onViewCreated wires the refresh listener, requests page 1 and listens for filter events that
 * restart at page 1. Each response passes through loadGoods into goodsInfo, which keeps only the
 * latest page, and showGoodsInfo turns it into Dish rows appended to the shared dishes list that
 * the adapter displays. initRecyclerView rebuilds the adapter whenever page 1 arrives, so
 * refreshes and new filters start from an empty list.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.CommodityGoodsAdapter;
import com.rennofen.store.base.BaseFragment;
import com.rennofen.store.listener.DishActionListener;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.mvp.model.Catalog;
import com.rennofen.store.mvp.model.CatalogGoods;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.GoodsInfoModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreGoodsClassityModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.util.RxBusSubscriber;
import android.util.Log;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品开单 数据
 */
public class CommodityGoodsFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyViewLL)
    LinearLayout emptyViewLL;
    @Bind(R.id.empty_view)
    TextView emptyView;
    @Bind(R.id.refreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;


    /**
     * Set from the "Catalog" argument; loadGoods reads its type id on every request, so it has to
     * be present before the first load.
     */
    private Catalog catalog;
    private DishActionListener selectListener;
    private boolean editAbleMode;//编辑模式
    private int currentIndex = 0;

    /**
     * Filter values sent with every request; a non-null argument bundle and each filter event
     * overwrite them, so these defaults only stand when there are no arguments.
     */
    private String condition = "";
    private String type = "";
    private String invFlag = "desc";
    private String salesFlag = "";

    /**
     * One-based page number, raised before a load-more request and lowered again when that request
     * fails.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * dishes gathers rows across pages and is the list the adapter holds, while goodsInfo keeps
     * the isNext flag and the items of the latest response only.
     */
    CommodityGoodsAdapter adapter;
    ArrayList<Dish> dishes = new ArrayList<>();
    GoodsInfoModel goodsInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_goods_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent string key comes back null from getString and still replaces the default
        // above.
        Bundle bundle = getArguments();
        if (bundle != null) {
            catalog = (Catalog) bundle.getSerializable("Catalog");
            editAbleMode = bundle.getBoolean("editAbleMode", false);
            currentIndex = bundle.getInt("currentIndex", 0);
            condition = bundle.getString("condition");
            type = bundle.getString("type");
            invFlag = bundle.getString("invFlag");
            salesFlag = bundle.getString("salesFlag");
        }
    }

    private void initRefresh() {
        //上下拉控件
        mSwipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // goodsInfo is null until the first successful response, so a load-more gesture
                // before then only closes the footer. With isNext true while on page 2, page
                // becomes 3 and page 3 is requested.
                if (goodsInfo != null && goodsInfo.isNext()) {
                    page += 1;
                    loadGoods();
                } else {
                    mSwipeRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes onNext rebuild the adapter and clear dishes, so the
                // list is replaced rather than extended.
                page = 1;
                loadGoods();
            }
        });
    }

    private RxBusSubscriber rxBus;
    private Subscription goodsSubscription;

    @Override
    public void onDestroyView() {
        // Only the subscription from the most recent loadGoods is kept, so that request is the one
        // cancelled; releasing the bus stops filter events from starting loads once the views are
        // gone.
        if (goodsSubscription != null) {
            goodsSubscription.unsubscribe();
        }
        if (rxBus != null) {
            rxBus.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefresh();
        loadGoods();

        // 接收筛选传递的值
        rxBus = new RxBusSubscriber();
        // A filter event replaces all four filter values and restarts at page 1, so the list is
        // rebuilt for the new filter; the catalog type id is not part of the event and stays
        // fixed.
        rxBus.subscribe("EVENT_GOODS_PROJECT_FLAG", new Action1<StoreGoodsClassityModel>() {
            @Override
            public void call(StoreGoodsClassityModel model) {
                condition = model.getCondition();
                type = model.getType();
                invFlag = model.getInvFlag();
                salesFlag = model.getSalesFlag();
                page = 1;
                loadGoods();
            }
        });
    }

    /**
     * The arguments are attached here for onCreate to read; the selection listener is given
     * separately through setSelectListener.
     */
    public static CommodityGoodsFragment newInstance(Bundle args) {
        CommodityGoodsFragment fragment = new CommodityGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadGoods() {
        // A new StoreApi proxy is made for each request; the call runs on the io scheduler and the
        // callbacks come back on the main thread, where they update views.
        final StoreApi apiService = RetrofitClient.getRetrofit().create(StoreApi.class);
        goodsSubscription = apiService.listGoodsInfo(condition, type, catalog.getTypeId(), invFlag, salesFlag, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<GoodsInfoModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure page goes back by one: a failed request for page 3 leaves page at
                    // 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
                    // Both indicators are closed because either gesture could have started the
                    // request.
                    @Override
                    public void onError(Throwable e) {
                        // 加载失败，回退页码
                        if (page != 1) {
                            page -= 1;
                        }
                        mSwipeRefreshLayout.finishRefresh();
                        mSwipeRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(Response<GoodsInfoModel> listResponse) {
                        mSwipeRefreshLayout.finishRefresh();
                        mSwipeRefreshLayout.finishLoadMore();
                        // goodsInfo is created once with an empty result list and reused after
                        // that; onLoadMore checks its isNext flag.
                        if (goodsInfo == null) {
                            goodsInfo = new GoodsInfoModel();
                            goodsInfo.setResult(new ArrayList<GoodsInfoModel.ResultBean>());
                        }
                        // Page 1 means a first load, a refresh or a new filter, so the adapter and
                        // dishes are rebuilt before this page's rows are added.
                        if (page == 1) {
                            initRecyclerView();
                        }
                        // The previous page's items are cleared so showGoodsInfo converts only
                        // this response, while earlier pages stay in dishes. If the response
                        // carries no result, isNext keeps its old value.
                        goodsInfo.getResult().clear();
                        if (listResponse != null && listResponse.getDatas() != null
                                && listResponse.getDatas().getResult() != null) {
                            goodsInfo.setNext(listResponse.getDatas().isNext());
                            goodsInfo.getResult().addAll(listResponse.getDatas().getResult());
                        }
                        showGoodsInfo(goodsInfo);
                    }
                });
    }

    /**
     * Makes a new adapter over the cleared dishes list, so every later append in showGoodsInfo
     * shows through it. The selection listener is copied in here, so setSelectListener has to be
     * called before page 1 arrives to reach the adapter.
     */
    public void initRecyclerView() {
        dishes.clear();
        adapter = new CommodityGoodsAdapter(getActivity());
        adapter.setListener(selectListener);
        adapter.setEditable(editAbleMode);
        adapter.setSortType(currentIndex);
        // The adapter mode is parsed from type, so type must hold a whole number in text form when
        // page 1 arrives.
        adapter.setMode(Integer.parseInt(type));
        adapter.setData(dishes);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Log.e("CommodityGoodsFragment", "商品开单 跳转至商品详情页" + dishes.get(position).getGoodsId() + " " + dishes.get(position).getGoodsSource());

                // Tapping a row opens the goods detail web page in HTMLNoTitleActivity, with the
                // row's goods source and goods id passed as query parameters.
                HTMLNoTitleActivity.openUrl(getActivity(), "https://shop.example/store/storeDetailH5?goodsType=" + dishes.get(position).getGoodsSource() + "&goodsId=" + dishes.get(position).getGoodsId() + "&app=1");
            }
        });
        recyclerView.setHasFixedSize(true);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //设置增加或删除条目的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置自定义适配器
        recyclerView.setAdapter(adapter);
    }

    /**
     * 展示list
     */
    private void showGoodsInfo(GoodsInfoModel model) {
        // An empty or missing result shows the billing empty message and hides the list; otherwise
        // each result becomes a Dish appended to dishes, and the adapter is notified once after
        // the loop.
        emptyView.setText(getString(R.string.list_empty_billing));
        if (model == null || model.getResult() == null || model.getResult().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyViewLL.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyViewLL.setVisibility(View.GONE);

            if (model.getResult() != null) {
                for (GoodsInfoModel.ResultBean goodlsList : model.getResult()) {
                    Dish dish = new Dish();
                    dish.setDishName(goodlsList.getGoodsName());
                    dish.setDishPrice(goodlsList.getGoodsPrice());
                    dish.setGoodsId(String.valueOf(goodlsList.getGoodsId()));
                    dish.setGoodsImage(goodlsList.getGoodsImage());
                    dish.setGoodsSource(goodlsList.getGoodsSource());
                    // Every row carries the fragment's current type, the same value that set the
                    // adapter mode.
                    dish.setType(type);
                    dish.setStoreSumQty(goodlsList.getStoreSumQty());
                    dish.setStoreSalesVolume(goodlsList.getStoreSalesVolume());
                    dish.setInventoryQty(goodlsList.getInventoryQty());
                    dish.setGoodsInventory(goodlsList.getGoodsInventory());
                    dishes.add(dish);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 展示list
     */
    private void showCatalog(Catalog catalog) {
        // Builds its own adapter and a local dish list from the goods held inside the catalog,
        // rather than from the paged request, and leaves the adapter and dishes fields used by
        // loadGoods unchanged.
        emptyView.setText(getString(R.string.list_empty_goods));
        if (catalog == null || catalog.getGoodslist() == null || catalog.getGoodslist().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyViewLL.setVisibility(View.VISIBLE);
        } else {
            final CommodityGoodsAdapter adapter = new CommodityGoodsAdapter(getActivity());
            adapter.setListener(selectListener);
            adapter.setEditable(editAbleMode);
            adapter.setSortType(currentIndex);
            ArrayList<Dish> dishes = new ArrayList<>();
            if (catalog.getGoodslist() != null) {
                for (CatalogGoods goodlsList : catalog.getGoodslist()) {
                    Dish dish = new Dish();
                    dish.setDishName(goodlsList.getGoodsName());
                    // The catalog price arrives as text and is parsed here, so it must be a
                    // number.
                    dish.setDishPrice(Double.parseDouble(goodlsList.getGoodsPrice()));
                    dish.setGoodsCode(goodlsList.getGoodsCode());
                    dish.setGoodsId(goodlsList.getGoodsId());
                    dish.setGoodsTypeId(String.valueOf(goodlsList.getGoodsTypeId()));
                    dish.setGoodsImage(goodlsList.getGoodsImage());
                    dish.setTypeId(goodlsList.getGoodsTypeId());
                    dish.setTypeName(catalog.getTypeName());
                    dishes.add(dish);
                }
            }
            adapter.setData(dishes);
            recyclerView.setHasFixedSize(true);
            //设置布局管理器
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            //设置增加或删除条目的动画
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            //设置自定义适配器
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Returns this so the call can be chained after newInstance. Adapters only receive the
     * listener when they are built, so setting it later does not change an adapter that already
     * exists.
     */
    public CommodityGoodsFragment setSelectListener(DishActionListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

}
