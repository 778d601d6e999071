/*
 * Drives the cashier's product grid, where each row shows a Dish with name, price, image, stock
 * figures and add and remove buttons, and its count comes from the shared ShopCart. Add checks
 * stock and the EventConstants.pendingCouponCount cap, calls shopCart.addShoppingSingle, refreshes
 * the list and notifies BillingActivity.onItemChildClick. Remove calls subShoppingSingle,
 * refreshes the list and notifies onItemLongClick. The constructor subscribes to a bus event that
 * refreshes all rows, and onDetachedFromRecyclerView releases it. The context must be a
 * BillingActivity, since both button handlers cast it.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.app.EventConstants;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.ui.cashier.activity.BillingActivity;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.widget.transform.RoundCornerTransform;

import rx.functions.Action1;

/**
 * 收银台商品列表适配器
 */

public class GoodsAdapterV2 extends BaseRecyclerAdapter<Dish> {
    /**
     * Used for Glide loading, the round corner transform and the casts to BillingActivity in the
     * click handlers.
     */
    private Context context;
    /**
     * Counts are read from and written to this cart's map, so Dish equality and hashing decide
     * which row shows which count.
     */
    private ShopCart shopCart;
    /**
     * Holds the subscription made in the constructor until onDetachedFromRecyclerView releases it.
     */
    private RxBusSubscriber eventBus;

    public GoodsAdapterV2(Context context, ShopCart shopCart) {
        super(null);
        this.context = context;
        this.shopCart = shopCart;
        eventBus = new RxBusSubscriber();
        // A true payload redraws every row so counts follow cart changes made elsewhere; false is
        // ignored.
        eventBus.subscribe("EVENT_REQUEST_UPDATE_GOODS_ADAPTER", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * There is a single row type, and onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsAdapterV2ViewHolder) {
            Dish dish = data.get(position);
            if (dish != null) {
                GoodsAdapterV2ViewHolder goodsAdapterV2ViewHolder = (GoodsAdapterV2ViewHolder) holder;
                goodsAdapterV2ViewHolder.nameTV.setText(dish.getDishName());
                goodsAdapterV2ViewHolder.priceTV.setText(String.format("¥%s", dish.getDishPrice()));
                // The row's content description holds its position as text, so the fifth row gets
                // "4".
                holder.itemView.setContentDescription(String.valueOf(position + ""));

                // Type "3" shows only the goodsInventory label, while any other non-null type
                // shows sales, stock and order totals. A null type changes no visibility, so a
                // recycled row keeps the labels its previous item left.
                if (dish.getType() != null) {
                    if (dish.getType().equals("3")) {
                        goodsAdapterV2ViewHolder.tv_storeSalesVolume.setVisibility(View.GONE);
                        goodsAdapterV2ViewHolder.tv_inventoryQty.setVisibility(View.GONE);
                        goodsAdapterV2ViewHolder.tv_storeSumQty.setVisibility(View.GONE);
                        goodsAdapterV2ViewHolder.tv_goodsInventory.setVisibility(View.VISIBLE);
                        goodsAdapterV2ViewHolder.tv_goodsInventory.setText(dish.getGoodsInventory() + "件库存");
                    } else {
                        goodsAdapterV2ViewHolder.tv_storeSalesVolume.setText("累计销售 " + dish.getStoreSalesVolume());
                        goodsAdapterV2ViewHolder.tv_inventoryQty.setText(dish.getInventoryQty() + "件库存");
                        goodsAdapterV2ViewHolder.tv_storeSumQty.setText("累计订货 " + dish.getStoreSumQty());
                        goodsAdapterV2ViewHolder.tv_storeSalesVolume.setVisibility(View.VISIBLE);
                        goodsAdapterV2ViewHolder.tv_inventoryQty.setVisibility(View.VISIBLE);
                        goodsAdapterV2ViewHolder.tv_storeSumQty.setVisibility(View.VISIBLE);
                        goodsAdapterV2ViewHolder.tv_goodsInventory.setVisibility(View.GONE);
                    }
                }

                // The count stays 0 when the Dish is not a key in the cart map.
                int accValue = 0;
                if (shopCart.getShoppingSingleMap().containsKey(dish)) {
                    accValue = shopCart.getShoppingSingleMap().get(dish);
                }
                // A count of zero or below hides the remove button and the count, so removal is
                // offered only once a unit is in the cart.
                if (accValue <= 0) {
                    goodsAdapterV2ViewHolder.removeIV.setVisibility(View.GONE);
                    goodsAdapterV2ViewHolder.accountTV.setVisibility(View.GONE);
                } else {
                    goodsAdapterV2ViewHolder.removeIV.setVisibility(View.VISIBLE);
                    goodsAdapterV2ViewHolder.accountTV.setVisibility(View.VISIBLE);
                    goodsAdapterV2ViewHolder.accountTV.setText(String.valueOf(accValue));
                }
                // Re-enabled on every bind because the add handler can disable it; otherwise a
                // recycled row could keep another product's disabled button.
                goodsAdapterV2ViewHolder.addIV.setEnabled(true);

                goodsAdapterV2ViewHolder.addIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stock gate: type "3" checks getGoodsInventory and other types check
                        // getInventoryQty. A null type skips both checks.
                        if (dish.getType() != null) {
                            if (dish.getType().equals("3")) {
                                if (dish.getGoodsInventory() <= 0) {
                                    ToastUtils.show("商品暂无库存");
                                    return;
                                }
                            } else {
                                if (dish.getInventoryQty() <= 0) {
                                    ToastUtils.show("商品暂无库存");
                                    return;
                                }
                            }
                        }

                        // Stops at stock. With an inventory of 5 and 5 already in the cart the tap
                        // is refused, while goods not yet in the cart pass once the zero stock
                        // check above allows them.
                        if (shopCart.getShoppingSingleMap().containsKey(dish)) {
                            if (dish.getType() != null) {
                                if (dish.getType().equals("3")) {
                                    if (shopCart.getShoppingSingleMap().get(dish) >= dish.getGoodsInventory()) {
                                        ToastUtils.show("已达到商品库存上限");
                                        return;
                                    }
                                } else {
                                    if (shopCart.getShoppingSingleMap().get(dish) >= dish.getInventoryQty()) {
                                        ToastUtils.show("已达到商品库存上限");
                                        return;
                                    }
                                }
                            }
                        }

                        // 达到数量上限时禁用添加按钮
                        if (shopCart.getShoppingSingleMap().isEmpty() == false && shopCart.getShoppingSingleMap().size() > 0) {
                            // When pendingCouponCount is positive and this Dish already holds that
                            // many units, the add button is disabled and the tap refused. With a
                            // cap of 2 and a count of 2, a third add stops here; a cap of 0 or
                            // below turns the limit off.
                            if (shopCart.getShoppingSingleMap().containsKey(dish)) {
                                if (shopCart.getShoppingSingleMap().get(dish) >= EventConstants.pendingCouponCount && EventConstants.pendingCouponCount > 0) {
                                    goodsAdapterV2ViewHolder.addIV.setEnabled(false);
                                    return;
                                }
                            }
                        }

                        // Only a successful add refreshes and reports. The BillingActivity
                        // callback gets holder.getAdapterPosition at click time rather than the
                        // bound position.
                        if (shopCart.addShoppingSingle(dish)) {
                            notifyDataSetChanged();
                            ((BillingActivity) GoodsAdapterV2.this.context).onItemChildClick(v, holder.getAdapterPosition());
                        }
                    }
                });

                goodsAdapterV2ViewHolder.removeIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Re-enables add when the count is at or below a positive
                        // pendingCouponCount, undoing the add handler's disable before a unit is
                        // removed.
                        if (shopCart.getShoppingSingleMap().isEmpty() == false && shopCart.getShoppingSingleMap().size() > 0) {
                            if (shopCart.getShoppingSingleMap().containsKey(dish)) {
                                if (shopCart.getShoppingSingleMap().get(dish) <= EventConstants.pendingCouponCount && EventConstants.pendingCouponCount > 0) {
                                    goodsAdapterV2ViewHolder.addIV.setEnabled(true);
                                }
                            }
                        }

                        // Only a successful removal refreshes the list and reports through
                        // BillingActivity.onItemLongClick.
                        if (shopCart.subShoppingSingle(dish)) {
                            notifyDataSetChanged();
                            ((BillingActivity) context).onItemLongClick(v, holder.getAdapterPosition());
                        }
                    }
                });

                // Image taps go to the listener inherited from BaseRecyclerAdapter, if one is set,
                // with the position at click time.
                goodsAdapterV2ViewHolder.goodsImageIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, holder.getAdapterPosition());
                        }
                    }
                });

                // Shows the placeholder until the image loads, then applies a RoundCornerTransform
                // built with the value 15.
                GlideApp.with(context)
                        .load(dish.getGoodsImage())
                        .placeholder(R.drawable.image_empty)
                        .transform(new RoundCornerTransform(context, 15))
                        .into(goodsAdapterV2ViewHolder.goodsImageIV);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflateItemView(parent, R.layout.item_goods);
        return new GoodsAdapterV2ViewHolder(itemView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Ends the bus subscription so events no longer call notifyDataSetChanged on a detached
        // adapter.
        eventBus.release();
    }

    /**
     * ButterKnife.bind in the constructor fills the ten views through the matching ViewBinder.
     */
    class GoodsAdapterV2ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.addIV)
        ImageView addIV;

        @Bind(R.id.removeIV)
        ImageView removeIV;

        @Bind(R.id.accountTV)
        TextView accountTV;

        @Bind(R.id.nameTV)
        TextView nameTV;

        @Bind(R.id.priceTV)
        TextView priceTV;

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

        GoodsAdapterV2ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
