/*
 * Shows the cart's goods in a RecyclerView, with a plus and a minus control on each row. The
 * constructor snapshots the cart map's keys into dishes and takes the row count from the cart.
 * Binding fills name, price, quantity, stock and image. The add handler checks the stock cap and
 * the pending coupon count before asking the cart to add. The remove handler subtracts, rebuilds
 * the snapshot and the count, and refreshes the list. The cart, dishes and itemCount are shared by
 * all rows and their click handlers, and an optional listener hears about each successful change.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.app.EventConstants;
import com.rennofen.store.listener.OnItemActionListener;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.widget.transform.RoundCornerTransform;

import java.util.ArrayList;

/**
 * 购物车商品条目
 *
 */
public class PopupGoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    private ShopCart cart;
    private OnItemActionListener listener;
    /**
     * Position n shows the nth key of the cart's map, in the order the key set iterated when the
     * snapshot was taken.
     */
    private ArrayList<Dish> dishes;
    /**
     * Taken from cart.getDishAccount() rather than from dishes.size(). It is refreshed only by the
     * constructor and the remove handler.
     */
    private int itemCount;

    public PopupGoodsAdapter(ShopCart cart, Context context) {
        this.context = context;
        this.cart = cart;
        this.itemCount = cart.getDishAccount();
        dishes = new ArrayList<>();
        dishes.addAll(cart.getShoppingSingleMap().keySet());
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final DishViewHolder viewHolder = (DishViewHolder) holder;

        final Dish dish = getDish(position);

        // Every value below is reset on each bind because holders are recycled between dishes.
        if (dish != null) {

            viewHolder.nameTV.setText(dish.getDishName());

            viewHolder.priceTV.setText(String.valueOf(dish.getDishPrice()));

            // The cart's current quantity for this dish, unboxed from the map value.
            int account = cart.getShoppingSingleMap().get(dish);
            viewHolder.accountTV.setText(String.valueOf(account)); // 显示购物车某个商品的内容
            // Of the four stock labels, only tv_inventoryQty may be shown. The other three are
            // hidden on every bind.
            viewHolder.tv_storeSalesVolume.setVisibility(View.GONE);
            viewHolder.tv_inventoryQty.setVisibility(View.VISIBLE);
            viewHolder.tv_storeSumQty.setVisibility(View.GONE);
            viewHolder.tv_goodsInventory.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(dish.getGoodsType()) && dish.getGoodsType().contains("noCodeGoods")){
                //无码商品不显示库存
                viewHolder.tv_inventoryQty.setVisibility(View.GONE);
            }
            // Type "3" reads getGoodsInventory and other types read getInventoryQty. For example,
            // type "3" with 12 in stock shows "12件库存". A null type leaves the label text
            // unchanged.
            if(dish.getType()!=null){
                if(dish.getType().equals("3")){
                    viewHolder.tv_inventoryQty.setText(dish.getGoodsInventory()+"件库存");
                }else {
                    viewHolder.tv_inventoryQty.setText(dish.getInventoryQty()+"件库存");
                }
            }
            // Re-enabled on every bind because the add handler can disable it when the coupon
            // limit is reached.
            viewHolder.addIV.setEnabled(true);

            viewHolder.addIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //库存
                    if(cart.getShoppingSingleMap().containsKey(dish) && dish.getType()!=null){
                        if(dish.getType().equals("3")){
                            if(cart.getShoppingSingleMap().get(dish) >=dish.getGoodsInventory()){
                                ToastUtils.show("已达到商品库存上限");
                                return;
                            }
                        }else {
                            if(cart.getShoppingSingleMap().get(dish) >=dish.getInventoryQty()){
                                ToastUtils.show("已达到商品库存上限");
                                return;
                            }
                        }
                    }
                    // Applies only when pendingCouponCount is positive. For example, with a count
                    // of 2 and a quantity of 2, the button is disabled and nothing is added.
                    if(cart.getShoppingSingleMap().get(dish) >= EventConstants.pendingCouponCount && EventConstants.pendingCouponCount > 0){
                        viewHolder.addIV.setEnabled(false);
                        return;
                    }
                    // Goods whose type contains "noCodeGoods" go through the cart's no-code add
                    // and all others through the normal add. The list is refreshed and the
                    // listener is told only when the add returns true. This path does not rebuild
                    // dishes or itemCount.
                    if(!TextUtils.isEmpty(dish.getGoodsType()) && dish.getGoodsType().contains("noCodeGoods")){
                        if (cart.addNoCodeShoppingSingle(dish)) {
                            notifyDataSetChanged();
                            if (listener != null) {
                                // The position is read when the click happens, not the one
                                // captured at bind time.
                                listener.onItemChildClick(v, holder.getAdapterPosition());
                            }
                        }
                    }else {
                        if (cart.addShoppingSingle(dish)) {
                            notifyDataSetChanged();
                            if (listener != null) {
                                listener.onItemChildClick(v, holder.getAdapterPosition());
                            }
                        }
                    }

                }
            });

            viewHolder.removeIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked before subtracting. For example, with a pending count of 2 and a
                    // quantity of 2, the add button is enabled again and the quantity then drops
                    // to 1.
                    if(cart.getShoppingSingleMap().get(dish) <= EventConstants.pendingCouponCount && EventConstants.pendingCouponCount > 0){
                        viewHolder.addIV.setEnabled(true);
                    }
                    // After a successful subtraction, the key snapshot and row count are rebuilt
                    // from the cart before the list is notified, so the rows follow the map as it
                    // now stands.
                    if (cart.subShoppingSingle(dish)) {
                        dishes.clear();
                        dishes.addAll(cart.getShoppingSingleMap().keySet());
                        itemCount = cart.getDishAccount();
                        notifyDataSetChanged();
                        if (listener != null) {
                            // A removal is reported through onItemLongClick, while an addition is
                            // reported through onItemChildClick.
                            listener.onItemLongClick(v, holder.getAdapterPosition());
                        }
                    }
                }
            });


            // The placeholder shows while the image loads, and the result is clipped to rounded
            // corners with radius 15.
            GlideApp.with(context).load(dish.getGoodsImage()).placeholder(R.drawable.image_empty).transform(new RoundCornerTransform(context, 15)).into(viewHolder.goodsImageIV);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Inflates against the parent without attaching, so RecyclerView can add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);

        RecyclerView.ViewHolder viewHolder = new DishViewHolder(view);

        return viewHolder;
    }

    /**
     * ArrayList.get, so the position must be below dishes.size().
     */
    private Dish getDish(int position) {
        return dishes.get(position);
    }

    /**
     * Optional; when it is null, the click handlers skip the callback.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    class DishViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.addIV)
        ImageView addIV;

        @Bind(R.id.goodsImageIV)
        ImageView goodsImageIV;

        @Bind(R.id.removeIV)
        ImageView removeIV;

        @Bind(R.id.accountTV)
        TextView accountTV;

        @Bind(R.id.nameTV)
        TextView nameTV;

        @Bind(R.id.priceTV)
        TextView priceTV;

        //商品库存
        @Bind(R.id.tv_storeSalesVolume)
        TextView tv_storeSalesVolume;
        @Bind(R.id.tv_inventoryQty)
        TextView tv_inventoryQty;
        @Bind(R.id.tv_storeSumQty)
        TextView tv_storeSumQty;
        @Bind(R.id.tv_goodsInventory)
        TextView tv_goodsInventory;

        DishViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields below from the item view.
            ButterKnife.bind(this, itemView);
        }
    }


}
