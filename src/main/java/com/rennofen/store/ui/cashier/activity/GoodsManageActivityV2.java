/*
 * Drives a goods management screen. A classify list in a sliding panel picks a goods type, the
 * presenter loads catalogs for that type, and a catalog list on the left swaps
 * CommodityGoodsFragment instances inside R.id.fl_main_content. Presenter callbacks feed data in.
 * Search text, stock order and sales order are kept in fields and broadcast over RxBus as a
 * StoreGoodsClassityModel whenever they change. Batch edit mode is toggled here and announced over
 * RxBus. Fragments report ticked dishes back through DishActionListener into checkedDishes, which
 * the delete action uses. initViews must run before the rest, since it creates the collections,
 * adapters and subscriptions the other methods read.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.GoodsCatalogAdapterV2;
import com.rennofen.store.adapter2.BaseListAdapter;
import com.rennofen.store.adapter2.ClassifyAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.listener.DishActionListener;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.presenter.GoodsClassifyPresenter2;
import com.rennofen.store.view.ClassifyView;
import com.rennofen.store.mvp.model.Catalog;
import com.rennofen.store.mvp.model.ClassifyModel;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.GoodsClassify;
import com.rennofen.store.mvp.model.StoreGoodsClassityModel;
import com.rennofen.store.mvp.model.TypeList;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.ui.cashier.SlidingLayer;
import com.rennofen.store.ui.cashier.fragment.CommodityGoodsFragment;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Serves as the presenter's ClassifyView, as the inflate listener for the brand ViewStub, and as
 * the dish listener set on every fragment it creates. onClick is the handler that initViews
 * registers on its buttons.
 */
public class GoodsManageActivityV2 extends BaseMvpActivity<GoodsClassifyPresenter2> implements ClassifyView, ViewStub.OnInflateListener, DishActionListener {
    @Bind(R.id.editGoodsBT)
    Button editGoodsBT;
    @Bind(R.id.addGoodsBT)
    Button addGoodsBT;

    /**
     * Replaced by a new instance each time catalogs arrive, in initCatalogAdapter or in
     * onCatalogsReady. Item clicks read their position from whichever instance is current.
     */
    protected GoodsCatalogAdapterV2 catalogAdapter;
    @Bind(R.id.contentFL)
    LinearLayout contentFL;
    @Bind(R.id.error_frame)
    RelativeLayout error_frame;
    @Bind(R.id.errorRL)
    RelativeLayout errorRL;

    @Bind(R.id.rd_brand)
    RadioButton rd_brand;

    private RecyclerView catalogRecycler;
    private ClassifyAdapter classifyAdapter;
    /**
     * True while batch edit is on. It is copied into each new fragment's bundle, and it switches
     * addGoodsBT between adding and deleting.
     */
    private boolean editMode = false;
    /**
     * Index of the selected catalog. It starts from the launching intent's extra and is reset to 0
     * when it lies past the end of a newly delivered catalog list.
     */
    private int currentIndex = 0;

    private RxBusSubscriber eventSubscriber;
    /**
     * Dishes ticked in edit mode. onDishEdit appends without checking for an existing entry. The
     * list is emptied on leaving edit mode, in onClassifyEmpty and in onDestroy.
     */
    private ArrayList<Dish> checkedDishes;

    @Bind(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    @Bind(R.id.store_brand_view)
    ViewStub mViewStubBrand;
    private View brandView;
    @Bind(R.id.store_shadow_view)//半透明遮罩
            View mShadowView;
    @Bind(R.id.et_search)
    EditText etSearch;//搜索框
    @Bind(R.id.tv_search)
    TextView tvSearch;//搜索(搜索入口)

    @Bind(R.id.tv_coupon_cash)
    TextView tv_coupon_cash;//库存
    @Bind(R.id.tv_coupon_project)
    TextView tv_coupon_project;//销量

    /**
     * currentKey names the catalog fragment being shown and doubles as its transaction tag.
     * fragmentMap caches one fragment per key, so revisiting a catalog reuses its fragment.
     * visibleFragment is the fragment the next showFragment call hides.
     */
    private Fragment selectedFragment;
    private String currentKey;
    private Fragment visibleFragment;
    private Map<String, Fragment> fragmentMap;

    @Bind(R.id.iv_coupon_cash)
    ImageView iv_coupon_cash;

    @Bind(R.id.iv_coupon_project)
    ImageView iv_coupon_project;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Current filters. They are copied into every broadcast StoreGoodsClassityModel and into the
     * bundles of new fragments. invFlag and salesFlag are exclusive: choosing one order sets the
     * other to the empty string.
     */
    private String searchText = "";//搜索条件
    private String goodsType = "";//商品类别
    private String invFlag = "desc";//库存 asc=升序， desc=降序 默认是降序排列
    private String salesFlag = "";//销量 asc=升序， desc=降序
    /**
     * The presenter receives this activity as its ClassifyView, so its results come back through
     * the show and on callbacks below.
     */
    @Override
    protected GoodsClassifyPresenter2 createPresenter() {
        return new GoodsClassifyPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_employee_v2;
    }

    /**
     * Order matters here. The collections and the catalog RecyclerView are set up before the first
     * load is started. initClassifyList creates classifyAdapter before the stub is inflated,
     * because initBrandView attaches that adapter to the brand list.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("商品项目");
        currentIndex = getIntent().getIntExtra("currentIndex", 0);

        TextView rightTextView = (TextView) findViewById(R.id.rightTV);
        rightTextView.setText("分类管理");
        rightTextView.setOnClickListener(this);
        addGoodsBT.setOnClickListener(this);
        editGoodsBT.setOnClickListener(this);
        errorRL.setOnClickListener(this);

        checkedDishes = new ArrayList<Dish>();
        fragmentMap = new HashMap<>();
        catalogRecycler = (RecyclerView) findViewById(R.id.catalogRV);
        catalogRecycler.setLayoutManager(new LinearLayoutManager(this));
        catalogRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // A failed load lands in showClassifyError, which offers errorRL as a retry.
        presenter.loadClassifies();

        // The subscriptions stay active until onDestroy releases them. A true payload on the
        // finish event closes the screen. A true payload on the data event reloads everything,
        // starting from the classify list.
        eventSubscriber = new RxBusSubscriber();
        eventSubscriber.subscribe("EVENT_REQUEST_GOODS_FINISH", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });
        eventSubscriber.subscribe("EVENT_REQUEST_GOODS_DATA", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    presenter.loadClassifies();
                }
            }
        });
        initSlidingLayer();
        initClassifyList();

        //get the view
        mViewStubBrand.setOnInflateListener(this);
        // ViewStub.inflate calls onInflate before it returns, so brandView is already set when any
        // click handler below reads it.
        mViewStubBrand.inflate();

        //品牌
        rd_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases. A closed panel opens with the brand list shown. An open panel that
                // is showing the list closes. An open panel with the list hidden only shows the
                // list.
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                    brandView.setVisibility(View.VISIBLE);
                } else {
                    if (brandView.getVisibility() == View.VISIBLE) {
                        mSlidingLayer.closeLayer(true);
                    } else {
                        brandView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //搜索框
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Enter key is handled. Its down event is consumed by returning true. Its
                // up event hides the keyboard and broadcasts the current filters. Other actions,
                // and calls with a null event, return false so the default handling applies.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    } else {
                        KeyboardUtils.hideSoftInput(etSearch);
                        searchText = etSearch.getText().toString().trim();
                        // Each change sends a new model on EVENT_GOODS_PROJECT_FLAG that carries
                        // all four filters, not only the one that changed.
                        StoreGoodsClassityModel storeGoodsClassityModel = new StoreGoodsClassityModel();
                        storeGoodsClassityModel.setType(goodsType);//商品类别
                        storeGoodsClassityModel.setCondition(searchText);//搜索条件
                        storeGoodsClassityModel.setInvFlag(invFlag);//库存排序 asc=升序， desc=降序
                        storeGoodsClassityModel.setSalesFlag(salesFlag);//销量排序asc=升序， desc=降序
                        RxBus.getInstance().send("EVENT_GOODS_PROJECT_FLAG", storeGoodsClassityModel);
                        return true;
                    }
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the programmatic clear in the cancel handler, so
                // each keystroke broadcasts the filters. The cancel button is visible only while
                // the field holds text.
                if (s.length() == 0) {
                    tv_cancel.setVisibility(View.GONE);
                } else {
                    tv_cancel.setVisibility(View.VISIBLE);
                }
                searchText = etSearch.getText().toString().trim();
                StoreGoodsClassityModel storeGoodsClassityModel = new StoreGoodsClassityModel();
                storeGoodsClassityModel.setType(goodsType);//商品类别
                storeGoodsClassityModel.setCondition(searchText);//搜索条件
                storeGoodsClassityModel.setInvFlag(invFlag);//库存排序 asc=升序， desc=降序
                storeGoodsClassityModel.setSalesFlag(salesFlag);//销量排序asc=升序， desc=降序

                RxBus.getInstance().send("EVENT_GOODS_PROJECT_FLAG", storeGoodsClassityModel);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") below also triggers onTextChanged, which broadcasts the empty search
                // once before this handler sends its own model.
                searchText = "";
                etSearch.setText("");
                tv_cancel.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(etSearch);

                StoreGoodsClassityModel storeGoodsClassityModel = new StoreGoodsClassityModel();
                storeGoodsClassityModel.setType(goodsType);//商品类别
                storeGoodsClassityModel.setCondition(searchText);//搜索条件
                storeGoodsClassityModel.setInvFlag(invFlag);//库存排序 asc=升序， desc=降序
                storeGoodsClassityModel.setSalesFlag(salesFlag);//销量排序asc=升序， desc=降序

                RxBus.getInstance().send("EVENT_GOODS_PROJECT_FLAG", storeGoodsClassityModel);

            }
        });

        //点击搜索按钮
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the entry label and focuses the field so the soft keyboard opens on it. No
                // code in this class makes tvSearch visible again.
                tvSearch.setVisibility(View.GONE);
                etSearch.requestFocus();
                etSearch.requestLayout();
                KeyboardUtils.showSoftInput(etSearch);
            }
        });

        //库存
        tv_coupon_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between desc and asc. Any other value, such as the empty string left by
                // the sales toggle, becomes desc. From the default desc, the first tap sends
                // invFlag asc with salesFlag empty, and the next tap sends desc.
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

                StoreGoodsClassityModel storeGoodsClassityModel = new StoreGoodsClassityModel();
                storeGoodsClassityModel.setType(goodsType);//商品类别
                storeGoodsClassityModel.setCondition(searchText);//搜索条件
                storeGoodsClassityModel.setInvFlag(invFlag);//库存排序 asc=升序， desc=降序
                storeGoodsClassityModel.setSalesFlag(salesFlag);//销量排序asc=升序， desc=降序

                RxBus.getInstance().send("EVENT_GOODS_PROJECT_FLAG", storeGoodsClassityModel);
            }
        });
        //销量
        tv_coupon_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // salesFlag starts empty, so the first tap gives desc and the second gives asc.
                // Stock order is cleared to the empty string, so only one order is sent.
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

                StoreGoodsClassityModel storeGoodsClassityModel = new StoreGoodsClassityModel();
                storeGoodsClassityModel.setType(goodsType);//商品类别
                storeGoodsClassityModel.setCondition(searchText);//搜索条件
                storeGoodsClassityModel.setInvFlag(invFlag);//库存排序 asc=升序， desc=降序
                storeGoodsClassityModel.setSalesFlag(salesFlag);//销量排序asc=升序， desc=降序
                RxBus.getInstance().send("EVENT_GOODS_PROJECT_FLAG", storeGoodsClassityModel);


            }
        });

    }

    /**
     * Dispatches the clicks registered in initViews by view id, after super.onClick has run.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        switch (vId) {
            case R.id.editGoodsBT:
                // The check map is cleared on every toggle, both entering and leaving edit mode.
                // The new mode is then announced to the goods adapters at the end of this case.
                RxBus.getInstance().send("EVENT_REQUEST_UPDATE_GOODS_ADAPTER_CLEAR_CHECKMAP", true);
                if (editMode) {
                    editMode = false;
                    editGoodsBT.setText("批量编辑");
                    addGoodsBT.setText("新增商品");
                    // Leaving edit mode drops the collected selection. Entering edit mode keeps
                    // the list as it is.
                    checkedDishes.clear();
                } else {
                    editMode = true;
                    editGoodsBT.setText("取消");
                    addGoodsBT.setText("删除");
                }
                RxBus.getInstance().send("EVENT_REQUEST_UPDATE_GOODS_ADAPTER_EDITABLE", editMode);

                break;
            case R.id.addGoodsBT:
                if (editMode) {//删除
                    // In edit mode this button deletes. With nothing checked it shows a prompt and
                    // returns before any dialog appears.
                    if (checkedDishes == null || checkedDishes.isEmpty()) {
                        showToast("请选择要删除的商品.");
                        return;
                    }
                    new AlertDialog.Builder(GoodsManageActivityV2.this).setTitle("温馨提示").setMessage("确定删除选中的商品吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showMessageWithFlag("正在添加商品类型...", true);
                            // A single dish goes to updateClassify with its id alone. Several
                            // dishes go to submitClassify as one comma-joined string: ids 5, 8 and
                            // 13 become "5,8,13", because setLength cuts off the trailing comma
                            // the loop adds.
                            if (checkedDishes.size() == 1) {
                                presenter.updateClassify(checkedDishes.get(0).getGoodsId());
                            } else {
                                //拼接列表
                                StringBuilder goodsIds = new StringBuilder();
                                for (Dish dish : checkedDishes) {
                                    goodsIds.append(dish.getGoodsId()).append(",");
                                }
                                if (goodsIds.length() > 0) {
                                    goodsIds.setLength(goodsIds.length() - 1);
                                }
                                presenter.submitClassify(goodsIds.toString());
                            }
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                } else {
                    // Outside edit mode the same button opens AddGoodsActivity.
                    Intent intent = new Intent(GoodsManageActivityV2.this, AddGoodsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rightTV:
                Intent intent = new Intent(GoodsManageActivityV2.this, SortManageActivityV2.class);
                startActivity(intent);
                break;
            // Tapping the error layout retries the first load.
            case R.id.errorRL:
                presenter.loadClassifies();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (checkedDishes != null) {
            checkedDishes.clear();
        }
        // Releasing the subscriber stops the finish and reload events from reaching this destroyed
        // activity.
        eventSubscriber.release();
    }

    @Override
    public void showClassifyList(ArrayList<ClassifyModel> data) {
        showClassifyList2(data);
    }

    /**
     * Builds a fresh adapter, then adds a new fragment for the catalog at currentIndex, keyed
     * typeName-typeId. Unlike onCatalogsReady, it adds rather than replaces in fl_main_content,
     * and its key leaves out goodsType. With a null or empty list no fragment is added, but the
     * content is still shown and the error views are hidden.
     */
    @Override
    public void showCatalogList(List<Catalog> data) {
        initCatalogAdapter();
        if (catalogAdapter.getData() != null) {
            catalogAdapter.getData().clear();
        }
        fragmentMap.clear();
        if (data != null && !data.isEmpty()) {
            // Example: an index of 5 with only 3 catalogs falls back to 0.
            if (currentIndex >= data.size()) {
                currentIndex = 0;
            }
            catalogAdapter.setData(data);
            catalogAdapter.setSelectedPosition(currentIndex);
            // Example: type name Drinks with type id 12 gives the key "Drinks-12", which is also
            // used as the fragment tag.
            currentKey = data.get(currentIndex).getTypeName() + "-" + data.get(currentIndex).getTypeId();
            Bundle bundle = new Bundle();
            bundle.putSerializable("Catalog", data.get(currentIndex));
            bundle.putBoolean("editAbleMode", editMode);
            bundle.putInt("currentIndex", currentIndex);
            visibleFragment = CommodityGoodsFragment.newInstance(bundle).setSelectListener(this);
            fragmentMap.put(currentKey, visibleFragment);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, visibleFragment, currentKey).commitAllowingStateLoss();
        }
        contentFL.setVisibility(View.VISIBLE);
        error_frame.setVisibility(View.GONE);
        errorRL.setVisibility(View.GONE);
    }

    /**
     * Selects the first classify, shows it on rd_brand and in the panel, and loads its catalogs.
     * Type 3 uses loadTypeList; every other type uses loadGoodsClassifies. Nothing happens until
     * initClassifyList has created classifyAdapter. Because data.get(0) is read, the list must
     * hold at least one entry.
     */
    public void showClassifyList2(ArrayList<ClassifyModel> data) {
        if (classifyAdapter != null) {
            goodsType = String.valueOf(data.get(0).getType());
            classifyAdapter.setSelectedType(data.get(0).getType());
            rd_brand.setText(data.get(0).getClassifyName());
            // The brand list is made visible without opening the panel. rd_brand's handler opens
            // the panel later.
            brandView.setVisibility(View.VISIBLE);
            rd_brand.setChecked(true);
            if (data.get(0).getType() == 3) {
                presenter.loadTypeList(this);
            } else {
                presenter.loadGoodsClassifies(data.get(0).getType());
            }
            classifyAdapter.setData(data);
        }

    }

    /**
     * Maps each GoodsClassify to a Catalog, id to typeId and classifyName to typeName. Null or
     * empty input returns early, so the previous catalogs and fragment stay on screen.
     */
    @Override
    public void showGoodsClassifyList(ArrayList<GoodsClassify> data) {
        List<Catalog> dataList = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return;
        } else {
            for (int i = 0; i < data.size(); i++) {
                Catalog catalog = new Catalog();
                catalog.setTypeId(data.get(i).getId());
                catalog.setTypeName(data.get(i).getClassifyName());
                dataList.add(catalog);
            }
            onCatalogsReady(dataList);
        }
    }

    /**
     * Same mapping for the type list, but storeId is also copied. data itself must not be null. An
     * empty type list leaves the screen unchanged.
     */
    @Override
    public void showTypes(TypeList data) {
        List<Catalog> dataList = new ArrayList<>();
        if (data.getTypelist() == null || data.getTypelist().size() == 0) {
            return;
        } else {
            for (int i = 0; i < data.getTypelist().size(); i++) {
                Catalog catalog = new Catalog();
                catalog.setStoreId(data.getTypelist().get(i).getStoreId());
                catalog.setTypeId(data.getTypelist().get(i).getTypeId());
                catalog.setTypeName(data.getTypelist().get(i).getTypeName());
                dataList.add(catalog);
            }
            onCatalogsReady(dataList);
        }

    }

    /**
     * Hides the content and shows errorRL, whose click in onClick retries loadClassifies.
     */
    @Override
    public void showClassifyError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        error_frame.setVisibility(View.GONE);
        contentFL.setVisibility(View.GONE);
        errorRL.setVisibility(View.VISIBLE);

    }

    /**
     * Resets edit state the way leaving edit mode does in onClick, but sends no check-map clear.
     * It then reloads everything from the classify list.
     */
    @Override
    public void onClassifyEmpty() {
        editMode = false;
        editGoodsBT.setText("批量编辑");
        addGoodsBT.setText("新增商品");
        checkedDishes.clear();
        RxBus.getInstance().send("EVENT_REQUEST_UPDATE_GOODS_ADAPTER_EDITABLE", editMode);
        presenter.loadClassifies();
    }

    /**
     * Shows a toast only; editMode and checkedDishes are left unchanged.
     */
    @Override
    public void onClassifyDone() {
        showToast("删除失败");
    }

    @Override
    public void onDishEdit(Dish dish) {
        checkedDishes.add(dish);
    }

    /**
     * ArrayList.remove drops the first entry equal to dish and ignores a dish that is not in the
     * list.
     */
    @Override
    public void onDishDelete(Dish dish) {
        checkedDishes.remove(dish);
    }

    /**
     * Swaps in a new adapter and, when the list is not empty, shows the first catalog. Its
     * fragment, keyed goodsType-typeName-typeId, replaces whatever fl_main_content held.
     * fragmentMap is cleared so fragments from the previous goods type are not reused.
     * currentIndex is only bounded here, so that first bundle may carry an index other than 0. A
     * null list does nothing. An empty list keeps the old fragment but still shows the content.
     */
    public void onCatalogsReady(List<Catalog> data) {
        if (data != null) {
            catalogRecycler.setAdapter(catalogAdapter = new GoodsCatalogAdapterV2(this));
            catalogAdapter.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the current adapter's data. A null entry is ignored.
                    Catalog catalog = catalogAdapter.getData().get(position);
                    if (catalog == null) {
                        return;
                    }
                    if (currentKey.equalsIgnoreCase(catalog.getTypeName())) {
                        return;
                    }
                    // Example: goodsType 1, name Drinks and id 12 give the key "1-Drinks-12". A
                    // cached fragment for that key is reused. Otherwise a new one is created
                    // carrying the current filters, and showFragment shows it.
                    currentIndex = position;
                    currentKey = goodsType + "-" + catalog.getTypeName() + "-" + catalog.getTypeId();
                    selectedFragment = fragmentMap.get(currentKey);
                    if (selectedFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Catalog", catalog);
                        bundle.putBoolean("editAbleMode", editMode);
                        bundle.putInt("currentIndex", currentIndex);
                        bundle.putString("condition", searchText);
                        bundle.putString("type", goodsType);
                        bundle.putString("invFlag", invFlag);
                        bundle.putString("salesFlag", salesFlag);
                        selectedFragment = CommodityGoodsFragment.newInstance(bundle).setSelectListener(GoodsManageActivityV2.this);
                        fragmentMap.put(currentKey, selectedFragment);
                    }
                    showFragment(selectedFragment);
                }
            });
            if (currentIndex >= data.size()) {
                currentIndex = 0;
            }
            catalogAdapter.setData(data);
            if (!data.isEmpty() && data.size() > 0) {
                fragmentMap.clear();
                currentKey = goodsType + "-" + data.get(0).getTypeName() + "-" + data.get(0).getTypeId();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Catalog", data.get(0));
                bundle.putBoolean("editAbleMode", editMode);
                bundle.putInt("currentIndex", currentIndex);
                bundle.putString("condition", searchText);
                bundle.putString("type", goodsType);
                bundle.putString("invFlag", invFlag);
                bundle.putString("salesFlag", salesFlag);
                visibleFragment = CommodityGoodsFragment.newInstance(bundle).setSelectListener(this);
                fragmentMap.put(currentKey, visibleFragment);
                // replace removes the fragments added earlier to this container, which matches the
                // cleared map above. commitAllowingStateLoss lets the commit run after state is
                // saved, but the change may then be lost on restore.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, visibleFragment, currentKey).commitAllowingStateLoss();
            }
            contentFL.setVisibility(View.VISIBLE);
            error_frame.setVisibility(View.GONE);
            errorRL.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from showCatalogList. Its click handler matches the one in onCatalogsReady,
     * except that keys take the form typeName-typeId and new fragments receive no filter values.
     */
    private void initCatalogAdapter() {
        catalogRecycler.setAdapter(catalogAdapter = new GoodsCatalogAdapterV2(this));
        catalogAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Catalog catalog = catalogAdapter.getData().get(position);
                if (catalog == null) {
                    return;
                }
                if (currentKey.equalsIgnoreCase(catalog.getTypeName())) {
                    return;
                }
                currentIndex = position;
                currentKey = catalog.getTypeName() + "-" + catalog.getTypeId();
                selectedFragment = fragmentMap.get(currentKey);
                if (selectedFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Catalog", catalog);
                    bundle.putBoolean("editAbleMode", editMode);
                    bundle.putInt("currentIndex", currentIndex);
                    selectedFragment = CommodityGoodsFragment.newInstance(bundle).setSelectListener(GoodsManageActivityV2.this);
                    fragmentMap.put(currentKey, selectedFragment);
                }
                showFragment(selectedFragment);
            }
        });
    }

    /**
     * Two paths. A fragment not yet added is added after the currently visible one is hidden. A
     * fragment already added is shown after every other cached fragment is hidden; this relies on
     * it being cached under currentKey, since that key is skipped. Either way it becomes
     * visibleFragment.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            ft.hide(visibleFragment).add(R.id.fl_main_content, fragment);
        } else {
            for (String key : fragmentMap.keySet()) {
                if (!key.equals(currentKey)) {
                    ft.hide(fragmentMap.get(key));
                }
            }
            ft.show(fragment);
        }
        visibleFragment = fragment;
        ft.commitAllowingStateLoss();
    }

    /**
     * A tap collapses the panel, switches goodsType and reloads catalogs the same way
     * showClassifyList2 does. For type 3 the application context is passed instead of the
     * activity.
     */
    private void initClassifyList() {
        classifyAdapter = new ClassifyAdapter(this, new ArrayList<ClassifyModel>());
        classifyAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSlidingLayer.collapse();
                ClassifyModel mClassify = classifyAdapter.getItem(position);
                if (mClassify == null) {
                    return;
                }
                goodsType = String.valueOf(mClassify.getType());
                classifyAdapter.setSelectedType(mClassify.getType());
                rd_brand.setText(mClassify.getClassifyName());
                if (mClassify.getType() == 3) {
                    presenter.loadTypeList(GoodsManageActivityV2.this.getApplicationContext());
                } else {
                    presenter.loadGoodsClassifies(mClassify.getType());
                }
            }
        });
    }

    /**
     * Stores the inflated view in brandView, which rd_brand's handler and the panel listener both
     * toggle, and starts it hidden. The left padding is a twentieth of the screen width, for
     * example 54 px on a screen 1080 px wide.
     */
    private void initBrandView(View view) {
        this.brandView = view;
        view.setVisibility(View.GONE);
        RecyclerView rv_stub = (RecyclerView) view.findViewById(R.id.rv_stub);
        rv_stub.setPadding(ScreenUtils.getScreenWidth() / 20, 0, 0, 0);
        rv_stub.setNestedScrollingEnabled(false);
        rv_stub.setLayoutManager(new LinearLayoutManager(this));
        rv_stub.setAdapter(classifyAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open panel, with animation, whenever the screen is paused.
        if (mSlidingLayer != null && mSlidingLayer.isOpened()) {
            mSlidingLayer.closeLayer(true);
        }
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Only the brand stub registers this listener, in initViews. Any other id is ignored.
        switch (stub.getId()) {
            case R.id.store_brand_view:
                initBrandView(inflated);
                break;
            default:
                break;
        }
    }

    /**
     * Configures the panel with no shadow and attaches the listener that hides the shade and the
     * brand list when the panel closes.
     */
    private void initSlidingLayer() {
        if (mSlidingLayer != null) {
            mSlidingLayer.setStickTo(-3);
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new SlidingInteractListener());
        }
    }

    /**
     * Only two callbacks act. onClose hides the shade view, and onPanelHidden hides the brand
     * list. A reopened panel therefore starts without the list until rd_brand's handler shows it
     * again.
     */
    private class SlidingInteractListener implements SlidingLayer.InteractListener {

        @Override
        public void onOpen() {
        }

        @Override
        public void onPanelOpened() {
        }

        @Override
        public void onPanelOpening() {
        }

        @Override
        public void onPanelDragging() {

        }

        @Override
        public void onClose() {
            mShadowView.setVisibility(View.GONE);
        }

        @Override
        public void onPanelHidden() {
            brandView.setVisibility(View.GONE);
        }
    }
}
