/*
 * Lists goods as Dish records, with a check box on each row for multi-selection while editing.
 * Check state lives in checkMap, keyed by adapter position rather than stored in the views, and
 * every bind restores a recycled row's box from it. Two bus events switch edit mode on or off and
 * clear the selections, each followed by a full refresh. Checking or unchecking a row reports the
 * dish to listener2, and only modes 0 and 3 allow selection. The bus subscriptions are released
 * when the adapter is detached from its RecyclerView.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.listener.DishActionListener;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.widget.transform.RoundCornerTransform;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CommodityGoodsAdapter extends BaseRecyclerAdapter<Dish> {

    /**
     * Receives check changes. It is separate from the base adapter's listener, which receives
     * plain item clicks.
     */
    private DishActionListener listener2;
    private RxBusSubscriber eventBus;
    /**
     * Maps adapter position to checked state. Because entries are keyed by position, after the
     * data changes an entry applies to whatever dish now sits at that position, unless setData
     * rewrites it.
     */
    private Map<Integer, Boolean> checkMap = new ArrayMap<>();
    private int sortType = 0;
    /**
     * Selection is allowed only while mode is 0 or 3. Any other value disables the box during
     * binding and stops taps from toggling it.
     */
    private int mode = 0;
    /**
     * Controls check box visibility. When it is false, every bound box is hidden.
     */
    private boolean editable = false;

    private Context context;

    public CommodityGoodsAdapter(Context context) {
        super(null);
        this.context = context;
        // The bus subscriber belongs to this adapter and is released in
        // onDetachedFromRecyclerView.
        eventBus = new RxBusSubscriber();
        // The Boolean payload replaces editable directly, and the full refresh makes every visible
        // row show or hide its box.
        eventBus.subscribe("EVENT_REQUEST_UPDATE_GOODS_ADAPTER_EDITABLE", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                Logger.logInfo("购物车已被清空，通知更新");
                editable = aBoolean;
                notifyDataSetChanged();
            }
        });
        // Only a true payload clears the map; false is ignored. After clearing, the next bind of
        // each row puts a fresh false for its position.
        eventBus.subscribe("EVENT_REQUEST_UPDATE_GOODS_ADAPTER_CLEAR_CHECKMAP", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                //取消选中，隐藏选中按钮
                if (aBoolean) {
                    Logger.logInfo("取消选中，隐藏选中按钮");
                    getCheckMap().clear();
                    notifyDataSetChanged();
                }
            }
        });
    }

    private Map<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommodityViewHolder) {
            final Dish dish = getData().get(holder.getAdapterPosition());
            if (dish == null) return;
            final CommodityViewHolder commodityViewHolder = (CommodityViewHolder) holder;

            commodityViewHolder.nameTV.setText(dish.getDishName());
            // The price follows a ¥ sign; for example, 12.5 shows as ¥12.5.
            commodityViewHolder.priceTV.setText(String.format("¥%s", dish.getDishPrice()));
            GlideApp.with(context)
                    .load(dish.getGoodsImage())
                    .placeholder(R.drawable.image_empty)
                    .transform(new RoundCornerTransform(context, 15))
                    .into(commodityViewHolder.goodsImageIV);
            // Type 3 shows a single stock figure from goodsInventory. Any other non-null type
            // shows sales, stock and order totals from three other fields. A null type leaves all
            // four views as the recycled row had them.
            if (dish.getType() != null) {
                if (dish.getType().equals("3")) {
                    commodityViewHolder.tv_storeSalesVolume.setVisibility(View.GONE);
                    commodityViewHolder.tv_inventoryQty.setVisibility(View.GONE);
                    commodityViewHolder.tv_storeSumQty.setVisibility(View.GONE);
                    commodityViewHolder.tv_goodsInventory.setVisibility(View.VISIBLE);
                    commodityViewHolder.tv_goodsInventory.setText(dish.getGoodsInventory() + "件库存");
                } else {
                    commodityViewHolder.tv_storeSalesVolume.setText("累计销售 " + dish.getStoreSalesVolume());
                    commodityViewHolder.tv_inventoryQty.setText(dish.getInventoryQty() + "件库存");
                    commodityViewHolder.tv_storeSumQty.setText("累计订货 " + dish.getStoreSumQty());
                    commodityViewHolder.tv_storeSalesVolume.setVisibility(View.VISIBLE);
                    commodityViewHolder.tv_inventoryQty.setVisibility(View.VISIBLE);
                    commodityViewHolder.tv_storeSumQty.setVisibility(View.VISIBLE);
                    commodityViewHolder.tv_goodsInventory.setVisibility(View.GONE);
                }
            }
            // Removing the old listener first stops the setChecked calls below from firing it and
            // reporting a change for the dish this holder showed before.
            commodityViewHolder.goodsCheckBox.setOnCheckedChangeListener(null);
            //将checkBox的显示和隐藏与编辑状态同步
            if (editable) {
                commodityViewHolder.goodsCheckBox.setVisibility(View.VISIBLE);
            } else {
                commodityViewHolder.goodsCheckBox.setVisibility(View.GONE);
                commodityViewHolder.goodsCheckBox.setChecked(false);
            }

            //模式不为0或3时，不能选择
            if (mode != 0 && mode != 3)
                commodityViewHolder.goodsCheckBox.setEnabled(false);

            //CheckBox的选中状态，集合初始化默认值为false，防止不显示
            if (checkMap.get(position) == null)
                checkMap.put(position, false);
            // No listener is attached at this point, so restoring the stored state reports nothing
            // to listener2.
            commodityViewHolder.goodsCheckBox.setChecked(checkMap.get(position));
            // Fires on user toggles and on the setChecked calls made by the row click handler.
            // Each time it records the new state at the holder's current position before notifying
            // listener2.
            commodityViewHolder.goodsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //模式不为0或3时，不能选择
                    if (mode != 0 && mode != 3) {
                        // In a locked mode the toast appears, and the change is neither stored nor
                        // reported.
                        ToastUtils.show("该商品无法删除");
                        return;
                    }
                    checkMap.put(holder.getAdapterPosition(), isChecked);
                    // Checked sends the dish to onDishEdit, and unchecked sends it to
                    // onDishDelete.
                    if (isChecked) {
                        listener2.onDishEdit(dish);
                    } else {
                        listener2.onDishDelete(dish);
                    }
                }
            });
            // Each row click goes to the base listener first, even in modes that block selection.
            // Only after that can it toggle the box in edit mode.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is being removed or its position is not yet known.
                    // Using it would read the list and checkMap at -1.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(v, holder.getAdapterPosition());
                    }
                    //模式不为0或3时，不能选择
                    if (mode != 0 && mode != 3)
                        return;
                    if (editable) {
                        // Unboxing requires an entry for this position, which setData or the
                        // default put during binding provides. In edit mode a tap flips the stored
                        // state and the box; the checkbox listener reports the change to listener2.
                        if (!checkMap.get(holder.getAdapterPosition())) {
                            ((CommodityViewHolder) holder).goodsCheckBox.setChecked(true);
                            checkMap.put(holder.getAdapterPosition(), true);
                        } else {
                            ((CommodityViewHolder) holder).goodsCheckBox.setChecked(false);
                            checkMap.put(holder.getAdapterPosition(), false);
                        }
                    }
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every view type gets the commodity row; this adapter inflates no footer.
        return new CommodityViewHolder(inflateItemView(parent, R.layout.item_commodity));
    }

    /**
     * ButterKnife fills the eight view fields in the constructor from the Bind ids through the
     * matching ViewBinder.
     */
    class CommodityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.right_dish_name)
        TextView nameTV;
        @Bind(R.id.right_dish_price)
        TextView priceTV;
        @Bind(R.id.goodsCheckBox)
        CheckBox goodsCheckBox;
        @Bind(R.id.goodsImageIV)
        ImageView goodsImageIV;
        @Bind(R.id.tv_storeSalesVolume)
        TextView tv_storeSalesVolume;
        @Bind(R.id.tv_inventoryQty)
        TextView tv_inventoryQty;
        @Bind(R.id.tv_storeSumQty)
        TextView tv_storeSumQty;
        @Bind(R.id.tv_goodsInventory)
        TextView tv_goodsInventory;

        CommodityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * After release, bus events no longer reach this adapter. Attaching it again does not
     * resubscribe, because subscribe runs only in the constructor.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        //取消事件订阅
        eventBus.release();
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Resets positions 0 to size-1 to unchecked after the base stores the list; for example, 5
     * dishes put false at keys 0 to 4. Keys at or beyond the new size keep their old values, and
     * data must not be null.
     */
    @Override
    public void setData(List<Dish> data) {
        super.setData(data);
        for (int i = 0; i < data.size(); i++) {
            checkMap.put(i, false);
        }
    }

    /**
     * Must be set before a box is toggled in a selectable mode, because the check listener calls
     * it without a null test.
     */
    public void setListener(DishActionListener rightClickListener2) {
        this.listener2 = rightClickListener2;
    }

    /**
     * Unlike the bus event, this does not refresh any rows. The change shows only after the
     * adapter is notified or rows are bound again.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Like setEditable, the new mode takes effect when rows are next bound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

}
