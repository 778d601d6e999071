/*
 * Lists store goods for the cashier in a list that supports pull-to-refresh and load-more. Filters
 * for condition, type, inventory sort and sales sort come first from the fragment arguments, and
 * later from EVENT_STORE_GOODS_FLAG bus messages. Together with the catalog's type id and the page
 * number, they drive listGoodsInfo. Each response refills goodsInfo with that page's rows only,
 * and showGoods appends those rows as Dish items to dishes. On page 1 the adapter is rebuilt and
 * dishes is emptied first. Tapping an item opens the goods detail page.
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
import com.rennofen.store.adapter.GoodsAdapterV2;
import com.rennofen.store.base.BaseFragment;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.mvp.model.Catalog;
import com.rennofen.store.mvp.model.CatalogGoods;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.GoodsInfoModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.ShopCart;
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
import java.util.List;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;


public class AllGoodsFragmentV2 extends BaseFragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyViewLL)
    LinearLayout emptyViewLL;
    @Bind(R.id.empty_view)
    TextView emptyView;
    @Bind(R.id.refreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds only the latest page's rows plus the next-page flag. It stays null until the first
     * successful response, and onLoadMore checks for that.
     */
    GoodsInfoModel goodsInfo;
    /**
     * Accumulates the items of every loaded page. It is cleared only in setupRecyclerView, when
     * page 1 arrives.
     */
    ArrayList<Dish> dishes=new ArrayList<>();
    GoodsAdapterV2 adapter;
    private Catalog catalog;
    private ShopCart shopCart;
    private RxBusSubscriber eventBus;
    private Subscription goodsSubscription;
    private String condition="";
    private String type="";
    private String invFlag="desc";
    private String salesFlag="";
    /**
     * The page number is 1-based. It is reset to 1 by refresh and by filter events, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int page=1;
    private int pageSize=20;

    private void loadGoods(){
        // catalog must have been set from the Catalog argument before this runs, because its type
        // id is read without a null check.
        goodsSubscription = RetrofitClient.getRetrofit().create(StoreApi.class).listGoodsInfo(condition,type,catalog.getTypeId(),this.invFlag,this.salesFlag,this.page,this.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<GoodsInfoModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // This rolls back the increment made by onLoadMore, so the same page is
                        // asked for again next time. For example, if page 3 fails, page returns to
                        // 2 and the next load-more requests 3.
                        if(AllGoodsFragmentV2.this.page != 1) AllGoodsFragmentV2.this.page--;
                        mSwipeRefreshLayout.finishRefresh();
                        mSwipeRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(Response<GoodsInfoModel> listResponse) {
                        mSwipeRefreshLayout.finishRefresh();
                        mSwipeRefreshLayout.finishLoadMore();
                        // The holder object is created once and reused, so that the result list
                        // can be cleared and refilled for every page.
                        if (goodsInfo == null){
                            goodsInfo = new GoodsInfoModel();
                            goodsInfo.setResult(new ArrayList<GoodsInfoModel.ResultBean>());
                        }
                        // A first page rebuilds the adapter and empties dishes, so a refresh or
                        // filter change replaces the list instead of appending to it.
                        if(page == 1) setupRecyclerView();
                        // Rows from the previous page are dropped here, so showGoods appends only
                        // the new page. A response with no result leaves the list empty.
                        goodsInfo.getResult().clear();
                        if (listResponse != null && listResponse.getDatas() != null && listResponse.getDatas().getResult() != null) {
                            goodsInfo.setNext(listResponse.getDatas().isNext());
                            goodsInfo.getResult().addAll(listResponse.getDatas().getResult());
                        }
                        showGoods(goodsInfo);
                    }
                });
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshMoreLayout) {
                // The next flag comes from the last successful response. With no response yet, or
                // with no further page, the load-more spinner is stopped and nothing is requested.
                boolean foo = goodsInfo != null && goodsInfo.isNext();
                if (!foo) {
                    mSwipeRefreshLayout.finishLoadMore();
                    return;
                }
               AllGoodsFragmentV2.this.page++;
                loadGoods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshHeader) {
                // Refresh always restarts from the first page with the current filters.
                AllGoodsFragmentV2.this.page=1;
                loadGoods();
            }
        });
    }

    /**
     * Creates a new adapter over dishes, with a click listener that indexes dishes by the clicked
     * position, and attaches it to the list.
     */
    public void setupRecyclerView(){
        dishes.clear();
        adapter=new GoodsAdapterV2(getActivity(), shopCart);
        adapter.setData(dishes);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("AllGoodsFragmentV2", "开单收银 跳转至商品详情页"+dishes.get(position).getGoodsId()+" "+dishes.get(position).getGoodsSource());
                HTMLNoTitleActivity.openUrl(getActivity(),"https://store.example/store/storeDetailH5?goodsType="+dishes.get(position).getGoodsSource()+"&goodsId="+dishes.get(position).getGoodsId()+"&app=1");
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_goods_v2;
    }

    public static AllGoodsFragmentV2 newInstance(Bundle bundle) {
        AllGoodsFragmentV2 fragment = new AllGoodsFragmentV2();
        fragment.setArguments(bundle);
        //把参数bundle传递给fragment ，在需要的时候页面传值，直接在需要的时候用getarguments（）获取参数就可以了
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getString returns null for a missing key, so an argument bundle without a filter
        // key replaces that field's default with null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.catalog = (Catalog) bundle.getSerializable("Catalog");
            this.shopCart=(ShopCart) bundle.getSerializable("ShopCart");
            this.condition=bundle.getString("condition");
            this.type=bundle.getString("type");
            this.invFlag=bundle.getString("invFlag");
            this.salesFlag=bundle.getString("salesFlag");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefresh();
        loadGoods();

        eventBus = new RxBusSubscriber();
        // A filter message replaces all four filters and reloads from page 1. The catalog type id
        // stays the same.
        eventBus.subscribe("EVENT_STORE_GOODS_FLAG", new Action1<StoreGoodsClassityModel>() {
            @Override
            public void call(StoreGoodsClassityModel message) {
                AllGoodsFragmentV2.this.condition=message.getCondition();
                AllGoodsFragmentV2.this.type=message.getType();
                AllGoodsFragmentV2.this.invFlag=message.getInvFlag();
                AllGoodsFragmentV2.this.salesFlag=message.getSalesFlag();
                AllGoodsFragmentV2.this.page = 1;
                loadGoods();
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Cancels an in-flight request so its callbacks cannot touch the views after they are
        // unbound. Releasing the bus subscriber stops further filter events.
        if (goodsSubscription != null) {
            goodsSubscription.unsubscribe();
        }
        if (eventBus != null) {
            eventBus.release();
        }
        super.onDestroyView();
    }
    /**
     * Builds a separate adapter from the catalog's own goods list instead of the server pages. It
     * shows the empty view when that list is null or empty.
     */
    private void showCatalog(Catalog catalog){
        emptyView.setText(getString(R.string.list_empty_billing));
        if (catalog == null || catalog.getGoodslist() == null || catalog.getGoodslist().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyViewLL.setVisibility(View.VISIBLE);
        } else {
            BaseRecyclerAdapter mAdapter = new GoodsAdapterV2(getActivity(), shopCart);
            ArrayList<Dish> dishes = new ArrayList<>();
            List<CatalogGoods> catalogGoodsList = catalog.getGoodslist();
            if (catalogGoodsList != null) {
                for (CatalogGoods catalogGoods : catalogGoodsList) {
                    Dish dish = new Dish();
                    dish.setDishName(catalogGoods.getGoodsName());
                    // The price string is parsed with Double.parseDouble, which throws
                    // NumberFormatException for text that is not a number.
                    dish.setDishPrice(Double.parseDouble(catalogGoods.getGoodsPrice()));
                    dish.setGoodsCode(catalogGoods.getGoodsCode());
                    dish.setGoodsId(catalogGoods.getGoodsId());
                    dish.setGoodsTypeId(String.valueOf(catalogGoods.getGoodsTypeId()));
                    dish.setGoodsImage(catalogGoods.getGoodsImage());
                    dishes.add(dish);
                }
            }
            mAdapter.setData(dishes);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }
    }

    private void showGoods(GoodsInfoModel goodsInfo){
        emptyView.setText(getString(R.string.list_empty_billing));
        // An empty page hides the list and shows the empty-state text list_empty_billing.
        if (goodsInfo == null || goodsInfo.getResult() == null || goodsInfo.getResult().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyViewLL.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyViewLL.setVisibility(View.GONE);
            if (goodsInfo.getResult() != null) {
                // Each row becomes a Dish tagged with the current type filter, and is added to the
                // end of dishes.
                for (GoodsInfoModel.ResultBean bean : goodsInfo.getResult()) {
                    Dish dish = new Dish();
                    dish.setDishName(bean.getGoodsName());
                    dish.setDishPrice(bean.getGoodsPrice());
                    dish.setGoodsId(String.valueOf(bean.getGoodsId()));
                    dish.setGoodsImage(bean.getGoodsImage());
                    dish.setGoodsSource(bean.getGoodsSource());
                    dish.setType(type);
                    dish.setStoreSumQty(bean.getStoreSumQty());
                    dish.setStoreSalesVolume(bean.getStoreSalesVolume());
                    dish.setInventoryQty(bean.getInventoryQty());
                    dish.setGoodsInventory(bean.getGoodsInventory());
                    dishes.add(dish);
                }
                // Redraws the adapter that setupRecyclerView created over dishes. That adapter
                // must already exist, which holds because page 1 is always loaded first.
                adapter.notifyDataSetChanged();
            }
        }
    }


}
