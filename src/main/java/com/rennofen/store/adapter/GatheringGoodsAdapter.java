/*
 * Lists the goods in a checkout cart, one row per product, showing name, code, unit price,
 * quantity and line total. loadCart copies each Dish and its count from the ShopCart map into the
 * dishes list, writing the count and the line total back onto the Dish as strings.
 * onBindViewHolder later reads those strings to draw each row. Nothing here calls
 * notifyDataSetChanged, so refreshing the view after loadCart is left to the caller.
 */
package com.rennofen.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品收银列表
 */
public class GatheringGoodsAdapter extends RecyclerView.Adapter<GatheringGoodsAdapter.GoodsAdapterViewHolder> {

    /**
     * Filled only by loadCart and never cleared here, so loading a cart twice appends its entries
     * a second time.
     */
    private List<Dish> dishes = new ArrayList<>();

    @Override
    public void onBindViewHolder(GoodsAdapterViewHolder holder, int position) {
        Dish dish = dishes.get(position);
        if (dish != null) {
            holder.goodsNameTv.setText(dish.getDishName());
            holder.goodsPriceTV.setText(String.format("¥%s", dish.getDishPrice()));
            // Goods of type "noCodeGoods" (any case) hide the code line, and the text is cleared
            // so a recycled view keeps no earlier code.
            if ((!TextUtils.isEmpty(dish.getGoodsType())) && "noCodeGoods".equalsIgnoreCase(dish.getGoodsType())) {
                holder.goodsSerialNumberTV.setVisibility(View.GONE);
                holder.goodsSerialNumberTV.setText("");
            } else {
                holder.goodsSerialNumberTV.setVisibility(View.VISIBLE);
                holder.goodsSerialNumberTV.setText(String.valueOf(dish.getGoodsCode()));
            }
            // Runs after the branch above, so a null or empty code hides the line even for
            // ordinary goods; String.valueOf would otherwise print "null".
            if (dish.getGoodsCode() == null || dish.getGoodsCode().equals("")) {
                holder.goodsSerialNumberTV.setVisibility(View.GONE);
                holder.goodsSerialNumberTV.setText("");
            }
            holder.goodsCountTV.setText(String.format("x%s", dish.getSelectedNum()));
            // The line total is parsed back from the string that loadCart stored. It must be a
            // numeric string, or parseDouble throws.
            holder.goodsTotalPriceTV.setText(String.format("¥%s",
                    StringUtils.formatPrice(
                            Double.parseDouble(dish.getSelectAllMoney()))));

        }
    }

    @Override
    public int getItemCount() {
        return dishes.size();
    }

    @Override
    public GoodsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_gathering, parent, false);
        return new GoodsAdapterViewHolder(view);
    }

    class GoodsAdapterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.goodsNameTv)
        TextView goodsNameTv;

        @Bind(R.id.goodsSerialNumberTV)
        TextView goodsSerialNumberTV;

        @Bind(R.id.goodsPriceTV)
        TextView goodsPriceTV;

        @Bind(R.id.goodsCountTV)
        TextView goodsCountTV;

        @Bind(R.id.goodsTotalPriceTV)
        TextView goodsTotalPriceTV;

        GoodsAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rows follow the iteration order of the map ShopCart returns.
     */
    public void loadCart(ShopCart shopCart) {
        Set<Map.Entry<Dish, Integer>> entrySet = shopCart.getShoppingSingleMap().entrySet();
        for (Map.Entry<Dish, Integer> entry : entrySet) {
            Dish dish = entry.getKey();
            dish.setSelectedNum(String.valueOf(entry.getValue()));
            // Unit price times the integer count, stored as text; a price of 12.5 with a count of
            // 3 is stored as "37.5".
            dish.setSelectAllMoney(String.valueOf(dish.getDishPrice() * entry.getValue()));
            // The cart's own Dish objects are added, so the count and total set above also change
            // on the instances the cart holds.
            dishes.add(dish);
        }
    }
}
