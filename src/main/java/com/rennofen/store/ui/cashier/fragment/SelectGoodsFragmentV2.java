/*
 * Drives a goods-selection screen: a pull-out list of classifies, a category list, and one goods
 * fragment per category shown in fl_main_content. initView builds the fragment cache, asks the
 * presenter for classifies and inflates the brand stub. The classify result picks the first
 * classify; for type 3 the presenter loads store types, otherwise goods classifies. Either result
 * becomes a Catalog list for showCatalogs2, which adds the first category's fragment. Category
 * clicks then switch fragments through fragmentCache and showFragment. The two sort toggles post
 * the current filter values on RxBus.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.GoodsCatalogAdapterV2;
import com.rennofen.store.adapter2.BaseListAdapter;
import com.rennofen.store.adapter2.ClassifyAdapter;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.mvp.model.Catalog;
import com.rennofen.store.mvp.model.ClassifyModel;
import com.rennofen.store.mvp.model.GoodsClassify;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.mvp.model.StoreGoodsClassityModel;
import com.rennofen.store.mvp.model.TypeList;
import com.rennofen.store.presenter.GoodsClassifyPresenter;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.ui.cashier.SlidingLayer;
import com.rennofen.store.view.CatalogView;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGoodsFragmentV2 extends PresenterFragment<GoodsClassifyPresenter> implements CatalogView , ViewStub.OnInflateListener {

    /**
     * The adapter is replaced on every showCatalogs or showCatalogs2 call, so click listeners
     * always read the newest catalog list.
     */
    private RecyclerView catalogRecycler;
    protected GoodsCatalogAdapterV2 catalogAdapter;
    /**
     * Maps a category key to its goods fragment so a revisited category reuses its fragment;
     * showFragment walks every entry to hide the ones not matching currentTypeKey.
     */
    private Map<String, Fragment> fragmentCache;
    /**
     * shownFragment is the fragment currently visible in the container and is hidden when another
     * one is first added.
     */
    private Fragment selectedFragment, shownFragment;
    /**
     * Key of the current category: "name-id" from showCatalogs, or "goodsType-name-id" from
     * showCatalogs2. It stays null until a non-empty catalog list arrives.
     */
    private String currentTypeKey;
    private ShopCart shopCart;
    private ClassifyAdapter classifyAdapter;
    private View brandView;

    @Bind(R.id.rd_brand)
    RadioButton rd_brand;

    @Bind(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    @Bind(R.id.store_brand_view)
    ViewStub mViewStubBrand;
    @Bind(R.id.store_shadow_view)
    View mShadowView;

    @Bind(R.id.tv_coupon_cash)
    TextView tv_coupon_cash;

    @Bind(R.id.tv_coupon_project)
    TextView tv_coupon_project;

    @Bind(R.id.iv_coupon_cash)
    ImageView iv_coupon_cash;

    @Bind(R.id.iv_coupon_project)
    ImageView iv_coupon_project;

    //搜索筛选的搜索条件
    private String searchCondition = "";
    //搜索筛选的type
    private String goodsType = "";
    //搜索筛选的券
    private String invFlag = "desc";
    //搜索筛选的项目
    private String salesFlag = "";


    /**
     * The adapter starts empty and is filled by showClassifies2. A click records the classify type
     * into goodsType before loading, because showCatalogs2 puts goodsType into its keys and
     * fragment arguments. For example, type 2 followed by a catalog "Tea" with id 9 gives key
     * "2-Tea-9".
     */
    private void initClassifyAdapter() {
        classifyAdapter = new ClassifyAdapter(getActivity(), new ArrayList<ClassifyModel>());
        classifyAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The layer is dismissed before the null check, so it closes even when the
                // position has no item.
                mSlidingLayer.dismiss();
                ClassifyModel classifyModel = classifyAdapter.getItem(position);
                if (classifyModel == null) {
                    return;
                }
                goodsType = String.valueOf(classifyModel.getType());
                classifyAdapter.setSelectedType(classifyModel.getType());
                rd_brand.setText(classifyModel.getClassifyName());
                if (classifyModel.getType() == 3) {
                    presenter.loadStoreTypeList(getActivity());
                } else
                    presenter.loadGoodsClassify(classifyModel.getType());
            }
        });

    }

    /**
     * Only the layout manager and dividers are set here; the adapter is attached later by
     * showCatalogs or showCatalogs2.
     */
    private void initCatalogList() {
        catalogRecycler = (RecyclerView) findView(R.id.catalogRV);
        catalogRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        catalogRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Removes the layer's shadow and attaches the listener that hides mShadowView and brandView
     * when the layer closes. It does nothing if the layer field is null.
     */
    private void initSlidingLayer() {
        if (mSlidingLayer == null) {
            return;
        }
        mSlidingLayer.setStickTo(-3);
        mSlidingLayer.setShadowSize(0);
        mSlidingLayer.setShadowDrawable(null);
        mSlidingLayer.setOnInteractListener(new SlidingInteractListener());
    }

    /**
     * This is where brandView gets assigned; only the brand stub leads to setupBrandView.
     */
    @Override
    public void onInflate(ViewStub stub, View inflated) {
        if (stub.getId() == R.id.store_brand_view) {
            setupBrandView(inflated);
        }
    }

    /**
     * Closes an open layer with animation whenever the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mSlidingLayer != null) {
            if (mSlidingLayer.isOpened()) {
                mSlidingLayer.closeLayer(true);
            }
        }
    }

    @Override
    protected GoodsClassifyPresenter createPresenter() {
        return new GoodsClassifyPresenter(this);
    }

    /**
     * Rebuilds the category list with keys of the form "name-id", for example "Drinks-5". A null
     * list changes nothing. An empty list leaves an empty adapter and adds no fragment. The first
     * category's fragment is added directly without hiding any earlier one, and it replaces any
     * cache entry under the same key.
     */
    @Override
    public void showCatalogs(List<Catalog> catalogList) {
        if (catalogList == null) {
            return;
        }
        catalogRecycler.setAdapter(catalogAdapter = new GoodsCatalogAdapterV2(getActivity()));
        catalogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Catalog data = catalogAdapter.getData().get(position);
                if (data == null)
                    return;

                //如果选中了同一个分类就直接return
                if (currentTypeKey.equalsIgnoreCase(data.getTypeName()))
                    return;

                /*根据选择的分类id去获取对应的fragment展示*/
                currentTypeKey = data.getTypeName() + "-" + data.getTypeId();
                // A cached fragment is reused. Otherwise a new fragment gets the key, the catalog
                // and the cart as arguments and is cached, so later clicks on this category skip
                // creation.
                selectedFragment = fragmentCache.get(currentTypeKey);
                if (selectedFragment == null) {
                    Bundle extras = new Bundle();
                    extras.putString("Type", currentTypeKey);
                    extras.putSerializable("Catalog", data);
                    extras.putSerializable("ShopCart", shopCart);
                    selectedFragment = AllGoodsFragmentV2.newInstance(extras);
                    fragmentCache.put(currentTypeKey, selectedFragment);
                }
                showFragment(selectedFragment);
            }
        });
        catalogAdapter.setData(catalogList);

        // Only the first category gets a fragment up front; the others are created on their first
        // click.
        if (!catalogList.isEmpty() && catalogList.size() > 0) {
            currentTypeKey = catalogList.get(0).getTypeName() + "-" + catalogList.get(0).getTypeId();
            Bundle extras = new Bundle();
            extras.putString("Type", currentTypeKey);
            extras.putSerializable("Catalog", catalogList.get(0));
            extras.putSerializable("ShopCart", shopCart);
            shownFragment = AllGoodsFragmentV2.newInstance(extras);
            fragmentCache.put(currentTypeKey, shownFragment);
            // commit only schedules the transaction, so the new fragment may not report isAdded
            // until the fragment manager runs it.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main_content, shownFragment, currentTypeKey)
                    .commit();
        }
    }

    @Override
    public void showGoodsClassify(ArrayList<GoodsClassify> GoodsClassifies) {
        List<Catalog> catalogs = new ArrayList<>();
        if (GoodsClassifies != null && GoodsClassifies.size() != 0) {
            for (int i = 0; i < GoodsClassifies.size(); i++) {
                Catalog ca = new Catalog();
                ca.setTypeId(GoodsClassifies.get(i).getId());
                ca.setTypeName(GoodsClassifies.get(i).getClassifyName());
                catalogs.add(ca);
            }
            showCatalogs2(catalogs);
        }
    }

    /**
     * Works like showCatalogs, but prefixes keys with goodsType and passes the current search
     * condition, type and both sort flags into each new fragment. A fragment keeps the values it
     * was created with. Fragments cached under another goodsType prefix stay in fragmentCache.
     */
    public void showCatalogs2(List<Catalog> list) {
        if (list == null) {
            return;
        }
        catalogRecycler.setAdapter(catalogAdapter = new GoodsCatalogAdapterV2(getActivity()));
        catalogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A negative position is ignored before the data list is indexed.
                if (position < 0) {
                    return;
                }

                Catalog data = catalogAdapter.getData().get(position);
                if (data == null)
                    return;

                //如果选中了同一个分类就直接return
                if (currentTypeKey.equalsIgnoreCase(data.getTypeName()))
                    return;

                /*根据选择的分类id去获取对应的fragment展示*/
                currentTypeKey = goodsType + "-" + data.getTypeName() + "-" + data.getTypeId();
                selectedFragment = fragmentCache.get(currentTypeKey);
                if (selectedFragment == null) {
                    Bundle extras = new Bundle();
                    extras.putString("Type", currentTypeKey);
                    extras.putSerializable("Catalog", data);
                    extras.putSerializable("ShopCart", shopCart);
                    extras.putString("condition", searchCondition);
                    extras.putString("type", goodsType);
                    extras.putString("invFlag", invFlag);
                    extras.putString("salesFlag", salesFlag);
                    selectedFragment = AllGoodsFragmentV2.newInstance(extras);
                    fragmentCache.put(currentTypeKey, selectedFragment);
                }
                showFragment(selectedFragment);
            }
        });
        catalogAdapter.setData(list);

        if (!list.isEmpty() && list.size() > 0) {
            currentTypeKey = goodsType + "-" + list.get(0).getTypeName() + "-" + list.get(0).getTypeId();
            Bundle extras = new Bundle();
            extras.putString("Type", currentTypeKey);
            extras.putSerializable("Catalog", list.get(0));
            extras.putSerializable("ShopCart", shopCart);
            extras.putString("condition", searchCondition);
            extras.putString("type", goodsType);
            extras.putString("invFlag", invFlag);
            extras.putString("salesFlag", salesFlag);
            // Both values are captured before shownFragment and the cache entry are overwritten.
            // This lets the transaction hide the visible fragment and remove an older fragment
            // stored under the same key, such as when the same type's list is loaded again.
            Fragment previous = shownFragment;
            Fragment cached = fragmentCache.get(currentTypeKey);
            shownFragment = AllGoodsFragmentV2.newInstance(extras);
            fragmentCache.put(currentTypeKey, shownFragment);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // previous is null on the first load, so there is nothing to hide.
            if (previous != null) {
                ft.hide(previous);
            }
            if (cached != null) {
                ft.remove(cached);
            }
            ft.add(R.id.fl_main_content, shownFragment, currentTypeKey)
                    .commit();
        }
    }

    @Override
    public void showTypeList(TypeList typeList) {
        List<Catalog> catalogs = new ArrayList<>();
        if (typeList.getTypelist() != null && typeList.getTypelist().size() != 0) {
            for (int i = 0; i < typeList.getTypelist().size(); i++) {
                Catalog ca = new Catalog();
                ca.setStoreId(typeList.getTypelist().get(i).getStoreId());
                ca.setTypeId(typeList.getTypelist().get(i).getTypeId());
                ca.setTypeName(typeList.getTypelist().get(i).getTypeName());
                catalogs.add(ca);
            }
            showCatalogs2(catalogs);
        }
    }

    @Override
    public void showCatalogError(String error) {

    }

    @Override
    public void showClassifies(ArrayList<ClassifyModel> typelist) {
        showClassifies2(typelist);
    }

    /**
     * Makes the first classify the default: sets goodsType, the selection and the label, shows
     * brandView, checks rd_brand and starts the matching catalog load, then fills the adapter with
     * the whole list. typelist must hold at least one item, and brandView must already be set by
     * the stub inflation. Nothing happens while classifyAdapter is null.
     */
    public void showClassifies2(ArrayList<ClassifyModel> typelist) {
        if (classifyAdapter != null) {
            goodsType = String.valueOf(typelist.get(0).getType());
            classifyAdapter.setSelectedType(typelist.get(0).getType());
            rd_brand.setText(typelist.get(0).getClassifyName());
            brandView.setVisibility(View.VISIBLE);
            rd_brand.setChecked(true);
            if (typelist.get(0).getType() == 3) {
                presenter.loadStoreTypeList(getActivity());
            } else {
                presenter.loadGoodsClassify(typelist.get(0).getType());
            }

            classifyAdapter.setData(typelist);
        }
    }

    /**
     * initView reads "ShopCart" from these arguments. Without it, shopCart stays null and is
     * passed to every goods fragment as null.
     */
    public static SelectGoodsFragmentV2 newInstance(Bundle args) {
        SelectGoodsFragmentV2 fragment = new SelectGoodsFragmentV2();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_goods_v2;
    }

    /**
     * Holds the inflated view in brandView and keeps it hidden until a classify list arrives or
     * rd_brand opens the layer. It attaches classifyAdapter, so that adapter must exist before the
     * stub is inflated. The left padding is one twentieth of the screen width, for example 54px on
     * a 1080px-wide screen.
     */
    private void setupBrandView(View view) {
        brandView = view;
        brandView.setVisibility(View.GONE);
        RecyclerView rv_stub = (RecyclerView) view.findViewById(R.id.rv_stub);
        rv_stub.setPadding(ScreenUtils.getScreenWidth() / 20, 0, 0, 0);
        rv_stub.setNestedScrollingEnabled(false);
        rv_stub.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_stub.setAdapter(classifyAdapter);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The cache must exist before any catalog callback stores fragments in it.
        fragmentCache = new HashMap<>();
        shopCart = (ShopCart) getArguments().getSerializable("ShopCart");
        initCatalogList();
        presenter.loadClassifies();
        initSlidingLayer();
        // Must run before the stub is inflated, because setupBrandView hands classifyAdapter to
        // the brand list.
        initClassifyAdapter();

        // The listener is set before inflate; otherwise onInflate never runs and brandView stays
        // null for the click handler and the layer listener.
        mViewStubBrand.setOnInflateListener(this);
        mViewStubBrand.inflate();

        // Handles three cases: a closed layer opens and shows the list; an open layer with the
        // list visible closes; an open layer with the list hidden shows the list.
        rd_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                    brandView.setVisibility(View.VISIBLE);
                } else if (brandView.getVisibility() == View.VISIBLE) {
                    mSlidingLayer.closeLayer(true);
                } else {
                    brandView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Flips invFlag between "desc" and "asc". From "" (after a sales tap) it goes to "asc",
        // since anything other than "desc" takes the else branch to "desc"... corrected: "" is not
        // "desc", so it becomes "desc". From the default "desc", the first tap gives "asc".
        // salesFlag is always cleared, so at most one sort flag is non-empty after a tap.
        tv_coupon_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (invFlag.equals("desc")) {
                    invFlag = "asc";
                    iv_coupon_cash.setBackgroundResource(R.mipmap.ic_state_checked);
                } else {
                    invFlag = "desc";
                    iv_coupon_cash.setBackgroundResource(R.mipmap.ic_state_down);

                }
                salesFlag = "";
                tv_coupon_cash.setTextColor(getResources().getColor(R.color.color_FFC73C));
                tv_coupon_project.setTextColor(getResources().getColor(R.color.color_a5a8b8));
                iv_coupon_project.setBackgroundResource(R.mipmap.ic_state_unchecked);
                StoreGoodsClassityModel model = new StoreGoodsClassityModel();
                model.setType(goodsType);
                model.setCondition(searchCondition);
                model.setInvFlag(invFlag);
                model.setSalesFlag(salesFlag);
                // Each tap sends a new model holding all four filter values under one event key,
                // so any receiver gets the full filter in one message.
                RxBus.getInstance().send("EVENT_STORE_GOODS_FLAG", model);
            }
        });
        // Mirrors the cash toggle for salesFlag: from the initial "" the first tap gives "desc",
        // then "asc", then "desc". invFlag is always cleared.
        tv_coupon_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (salesFlag.equals("desc")) {
                    salesFlag = "asc";
                    iv_coupon_project.setBackgroundResource(R.mipmap.ic_state_checked);
                } else {
                    salesFlag = "desc";
                    iv_coupon_project.setBackgroundResource(R.mipmap.ic_state_down);
                }
                invFlag = "";
                tv_coupon_project.setTextColor(getResources().getColor(R.color.color_FFC73C));
                tv_coupon_cash.setTextColor(getResources().getColor(R.color.color_a5a8b8));
                iv_coupon_cash.setBackgroundResource(R.mipmap.ic_state_unchecked);
                StoreGoodsClassityModel model = new StoreGoodsClassityModel();
                model.setType(goodsType);
                model.setCondition(searchCondition);
                model.setInvFlag(invFlag);
                model.setSalesFlag(salesFlag);
                RxBus.getInstance().send("EVENT_STORE_GOODS_FLAG", model);
            }
        });
    }

    /**
     * 显示Fragment
     */
    private void showFragment(Fragment showFragment) {
        // For a fragment not yet added, only the current shownFragment is hidden and the new one
        // is added untagged. For an added fragment, every cached fragment whose key differs from
        // currentTypeKey is hidden before the target is shown, so callers must set currentTypeKey
        // to the target's key first.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        if (!showFragment.isAdded()) {
            ft.hide(shownFragment)
                    .add(R.id.fl_main_content, showFragment);
        } else {
            for (String typeKey : fragmentCache.keySet()) {
                if (!typeKey.equals(currentTypeKey)) {
                    ft.hide(fragmentCache.get(typeKey));
                }
            }
            ft.show(showFragment);
        }
        // shownFragment is updated here so the next first-time add hides this fragment.
        shownFragment = showFragment;
        ft.commit();
    }

    /**
     * Only the close callbacks act: onClose hides the shadow view, and onClosed hides brandView,
     * which the rd_brand handler shows again on the next open.
     */
    private class SlidingInteractListener implements SlidingLayer.InteractListener {

        @Override
        public void onOpen() {
        }

        @Override
        public void onClose() {
            mShadowView.setVisibility(View.GONE);
        }

        @Override
        public void onClosed() {
            // brandView is set by then, because initView inflates the stub before the layer can be
            // used.
            brandView.setVisibility(View.GONE);
        }

        @Override
        public void onOpened() {
        }

        @Override
        public void onShowPreview() {
        }

        @Override
        public void onPreviewShowed() {
        }
    }
}
