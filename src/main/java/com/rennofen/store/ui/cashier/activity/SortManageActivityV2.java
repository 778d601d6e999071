/*
 * Manages the store's goods categories in a list screen. Categories are loaded through
 * SortPresenter and the list base, and shown by SortAdapter. The user can add a category through a
 * dialog, or switch on an edit mode that reveals per-row delete and rename icons. When opened with
 * returnSort, tapping a row returns that category as the result instead. Each add, rename and
 * delete calls StoreApi on the io scheduler, handles the reply on the main thread, patches the
 * adapter in place, and sends "EVENT_REQUEST_GOODS_DATA" on RxBus.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseListActivityV2;
import com.rennofen.store.base.BaseListPresenter;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.presenter.SortPresenter;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.GoodTypeModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.Sort;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SortManageActivityV2 extends BaseListActivityV2<Sort, SortManageActivityV2.SortAdapter> {


    /**
     * Toolbar action whose label flips between "编辑" and "取消" as edit mode toggles in onClick.
     */
    private TextView rightTextView;
    /**
     * Hidden while edit mode is on and shown again when it is turned off.
     */
    private Button addSortButton;

    /**
     * Set from the "returnSort" intent extra in initViews; when true, onItemClick finishes the
     * screen with the tapped Sort as the result.
     */
    private boolean returnSort = false;
    private SortAdapter sortAdapter;
    /**
     * Holds the category being created: filled with name and store id before the request, then
     * given the server's typeId in onResult. It is reassigned on every save.
     */
    private Sort selectedSort = null;
    /**
     * Built once in the constructor from the shared Retrofit instance and used by add, delete and
     * rename.
     */
    private StoreApi apiService;

    public SortManageActivityV2() {
        apiService = RetrofitClient.getRetrofit().create(StoreApi.class);
    }

    /**
     * Shows the "新增分类" input dialog and, on save, creates the category on the server. An empty or
     * whitespace-only name only shows a toast; the dialog still closes, because AlertDialog
     * buttons dismiss it by default.
     */
    private void setupRecyclerView() {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_input, null);
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle("新增分类")
                .setView(dialogView)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        EditText nameET = (EditText) dialogView.findViewById(R.id.inputET);
                        final String categoryName = nameET.getText().toString().trim();
                        if (TextUtils.isEmpty(categoryName)) {
                            showToast("请输入商品分类名称!");
                            return;
                        }

                        // A missing "storeId" preference falls back to 0, giving the string "0".
                        final String storeId = String.valueOf(PrefsHelper.getInt2(SortManageActivityV2.this, "store", "storeId", 0));
                        selectedSort = new Sort();
                        selectedSort.setTypeName(categoryName);
                        selectedSort.setStoreId(storeId);
                        // The request is sent with the same store id string, read again from the
                        // same preference.
                        apiService.createGoodsType(categoryName, String.valueOf(PrefsHelper.getInt2(SortManageActivityV2.this, "store", "storeId", 0)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResultSubscriber<Response<GoodTypeModel>>() {
                                    @Override
                                    public void onResult(Response<GoodTypeModel> result) {
                                        hideLoading();
                                        if (selectedSort != null) {
                                            // The new row is appended at getItemCount() with the
                                            // server's typeId. loadFirstPage then reloads the list
                                            // from the server, and the RxBus event tells listeners
                                            // the goods data should be fetched again.
                                            selectedSort.setTypeId(result.getDatas().getGoodtype().getTypeId());
                                            sortAdapter.addItem(sortAdapter.getItemCount(), selectedSort);
                                            loadFirstPage();
                                            RxBus.getInstance().send("EVENT_REQUEST_GOODS_DATA", true);
                                        }
                                    }

                                    @Override
                                    public void showError(String msg) {
                                        // Only shows the message; hiding the loading indicator is
                                        // left to onFinish.
                                        showToast(msg);
                                    }

                                    @Override
                                    public void onFinish() {
                                        hideLoading();
                                    }
                                });
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("分类管理");

        rightTextView = (TextView) findViewById(R.id.rightTV);
        rightTextView.setText("编辑");
        // The activity is the click listener for both the toolbar action and the add button;
        // onClick dispatches on the view id.
        rightTextView.setOnClickListener(this);

        addSortButton = (Button) findViewById(R.id.addSortBT);
        addSortButton.setOnClickListener(this);

        returnSort = getIntent().getBooleanExtra("returnSort", false);
    }

    @Override
    protected String getEmptyText() {
        return getResources().getString(R.string.list_empty_sort);
    }

    @Override
    protected boolean shouldShowDivider() {
        return true;
    }

    @Override
    public void showListError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // addSortBT opens the add dialog. rightTV toggles edit mode, swaps its own label, and
        // hides the add button while editing so the user cannot add during edits.
        switch (v.getId()) {
            case R.id.addSortBT:
                setupRecyclerView();
                break;
            case R.id.rightTV:
                if (sortAdapter.isEditMode()) {
                    rightTextView.setText("编辑");
                    sortAdapter.setEditMode(false);
                    addSortButton.setVisibility(View.VISIBLE);
                } else {
                    rightTextView.setText("取消");
                    sortAdapter.setEditMode(true);
                    addSortButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected BaseListPresenter createPresenter() {
        // SortPresenter receives this activity twice, in both constructor roles.
        return new SortPresenter(this, this);
    }

    @Override
    protected SortAdapter createAdapter() {
        // The instance is kept in sortAdapter so the activity can call its private edit-mode
        // methods and change its data after server calls.
        sortAdapter = new SortAdapter();
        return sortAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_manage_v2;
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Outside returnSort mode a row tap does nothing beyond the base handling.
        if (returnSort) {
            //返回分类
            Sort sort = adapter.getData().get(position);
            // The intent only carries "Sort" and "currentIndex" back to the caller through
            // setResult; it does not start AddGoodsActivity.
            Intent intent = new Intent(this, AddGoodsActivity.class);
            intent.putExtra("Sort", sort);
            intent.putExtra("currentIndex", position);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Category adapter with two view types: 0 for category rows and 1 for the footer. It starts
     * with null data, which the list base fills in.
     */
    class SortAdapter extends BaseRecyclerAdapter<Sort> {

        /**
         * When true, rows show their delete and edit icons. It changes only through setEditMode.
         */
        private boolean editMode = false;

        private boolean isEditMode() {
            return editMode;
        }

        private void setEditMode(boolean editMode) {
            this.editMode = editMode;
            // Rebinds every row so each icon's visibility matches the new mode.
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position, and only when a footer is present, gets type 1;
            // onCreateViewHolder maps 0 and 1 to their layouts.
            if (hasFooter && isLastPosition(position)) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            // Footer holders are skipped, so data is only read for category rows.
            if (holder instanceof CouponAdapterViewHolder) {
                final Sort sort = data.get(position);
                if (sort != null) {
                    CouponAdapterViewHolder viewHolder = (CouponAdapterViewHolder) holder;
                    viewHolder.sortNameTV.setText(sort.getTypeName());
                    if (editMode) {
                        viewHolder.deleteIV.setVisibility(View.VISIBLE);
                        viewHolder.editIV.setVisibility(View.VISIBLE);
                        // A row named exactly "7月前库存" never shows delete or edit icons, even in
                        // edit mode.
                        if ("7月前库存".equals(sort.getTypeName())) {
                            viewHolder.deleteIV.setVisibility(View.GONE);
                            viewHolder.editIV.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.deleteIV.setVisibility(View.GONE);
                        viewHolder.editIV.setVisibility(View.GONE);
                    }

                    // Listeners are set on every bind. They read getAdapterPosition at click time,
                    // not the bound position, so they stay correct after rows are inserted or
                    // removed. A click is ignored when the holder has no position, for example
                    // while its row is being removed.
                    viewHolder.deleteIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Passes the row's typeId for the server call and its current position
                            // for removal from the list.
                            deleteSort(getData().get(holder.getAdapterPosition()).getTypeId(), holder.getAdapterPosition());
                        }
                    });

                    viewHolder.editIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            showEditDialog(getData().get(holder.getAdapterPosition()), holder.getAdapterPosition());
                        }
                    });

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Forwards to the list base's item listener, which ends up in the
                            // activity's onItemClick.
                            listener.onItemClick(v, holder.getAdapterPosition());
                        }
                    });
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than 0 or 1 throws, so getItemViewType must only return those
            // two values.
            switch (viewType) {
                case 0:
                    return new CouponAdapterViewHolder(inflateItemView(parent, R.layout.item_sort));
                case 1:
                    return new BaseViewHolder(inflateItemView(parent, R.layout.item_listview_footer));
                default:
                    throw new RuntimeException("there is no type that matches the type " +
                            viewType + " + make sure your using types correctly");
            }
        }

        private SortAdapter() {
            // Passes null as the initial data; rows come from the base's loading.
            super(null);
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor using the binder for this
         * holder.
         */
        class CouponAdapterViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.sortNameTV)
            TextView sortNameTV;
            @Bind(R.id.deleteIV)
            ImageView deleteIV;
            @Bind(R.id.editIV)
            ImageView editIV;

            CouponAdapterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Deletes the category on the server, then removes the row at position and broadcasts
     * "EVENT_REQUEST_GOODS_DATA". The position was taken at tap time.
     */
    private void deleteSort(String typeId, final int position) {
        apiService.deleteGoodsType(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<DataNullModel>>() {
                    @Override
                    public void onResult(Response<DataNullModel> result) {
                        hideLoading();
                        // -1 means no row to remove locally; the server delete still went through.
                        if (position != -1) {
                            sortAdapter.removeItem(position);
                        }
                        // Once the last row is deleted, onRefresh reloads the list so the empty
                        // state comes from a fresh load.
                        if (sortAdapter.getData().isEmpty()) {
                            onRefresh();
                        }
                        RxBus.getInstance().send("EVENT_REQUEST_GOODS_DATA", true);
                    }

                    @Override
                    public void showError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Shows the "修改分类名称" dialog pre-filled with the current name. On save it renames the category
     * on the server by typeId; an empty trimmed name only shows a toast.
     */
    private void showEditDialog(final Sort sort, final int position) {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_input, null);
        final EditText nameET = (EditText) dialogView.findViewById(R.id.inputET);
        nameET.setText(sort.getTypeName());
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle("修改分类名称")
                .setView(dialogView)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String newName = nameET.getText().toString().trim();
                        if (TextUtils.isEmpty(newName)) {
                            showToast("请输入新名称!");
                            return;
                        }
                        apiService.updateGoodsType(sort.getTypeId(), newName)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResultSubscriber<Response<DataNullModel>>() {
                                    @Override
                                    public void onResult(Response<DataNullModel> result) {
                                        // Updates the local Sort at the position captured when the
                                        // edit icon was tapped, and redraws only that row with
                                        // notifyItemChanged.
                                        sortAdapter.getData().get(position).setTypeName(newName);
                                        sortAdapter.notifyItemChanged(position);
                                        RxBus.getInstance().send("EVENT_REQUEST_GOODS_DATA", true);
                                    }

                                    @Override
                                    public void showError(String msg) {
                                        // Hides loading here as well as in onFinish, so the
                                        // indicator is cleared before the toast shows.
                                        hideLoading();
                                        showToast(msg);
                                    }

                                    @Override
                                    public void onFinish() {
                                        hideLoading();
                                    }
                                });
                    }
                })
                .create()
                .show();
    }

}
