/*
 * Flattens a list of DishMenu groups into one RecyclerView sequence in which each menu takes one
 * header position followed by one position per dish. Positions are mapped back to menus and dishes
 * by walking the menus and adding 1 plus the dish count per menu; getItemViewType, getDishAt,
 * getMenuAt and getMenuForPosition all use this same walk. Dish rows show the quantity held in the
 * ShopCart and a checkbox whose state is kept in checkStates while edit mode is on. Tapping a row
 * outside edit mode opens EditGoodsActivity.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.listener.DishActionListener;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.DishMenu;
import com.rennofen.store.mvp.model.GoodsBean;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.ui.cashier.activity.EditGoodsActivity;

import java.util.ArrayList;
import java.util.Map;

public class DishAdapter extends RecyclerView.Adapter {
    private ArrayList<DishMenu> menus;
    private final int menuViewType = 0;
    private final int dishViewType = 1;
    private final int headerViewType = 2;
    private int itemCount;
    private ShopCart cart;
    /**
     * Selection flags are keyed by flat adapter position, header positions included, not by dish.
     */
    private Map<Integer, Boolean> checkStates = new ArrayMap<>();
    private boolean editMode = false;
    private DishActionListener dishSelectListener;
    private Context context;

    /**
     * itemCount is computed once here as one header per menu plus all dishes; for example, menus A
     * with 2 dishes and B with 3 give 2 + 5 = 7. Later changes to menus or their dish lists do not
     * update it. Every position in that range starts unchecked.
     */
    public DishAdapter(Context context, ArrayList<DishMenu> menus, ShopCart
            cart) {
        this.menus = menus;
        this.itemCount = this.menus.size();
        this.cart = cart;
        this.context = context;
        for (DishMenu menu : this.menus) {
            this.itemCount += menu.getDishList().size();
        }
        for (int i = 0; i < itemCount; i++) {
            checkStates.put(i, false);
        }

    }

    public Map<Integer, Boolean> getCheckStates() {
        return checkStates;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Walks the menus, moving i to the next header position while the position lies beyond it.
     * With A(2) and B(3), position 3 passes A (i becomes 3) and matches B's header. Position 4
     * never matches a header and falls through as a dish.
     */
    @Override
    public int getItemViewType(int position) {
        int i = 0;
        for (DishMenu menu : menus) {
            if (position == i) {
                return menuViewType;
            }
            if (position > i) {
                i = i + menu.getDishList().size() + 1;
            }
        }
        return dishViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == menuViewType) {
            MenuViewHolder menuHolder = (MenuViewHolder) holder;
            if (menuHolder != null) {
                DishMenu menu = getMenuAt(position);
                menuHolder.menuTitleView.setText(menu.getMenuName());
                menuHolder.menuItemLayout.setContentDescription(position + "");
            }
        } else {
            final DishViewHolder dishHolder = (DishViewHolder) holder;
            if (dishHolder != null) {
                final Dish dish = getDishAt(position);
                dishHolder.nameView.setText(dish.getDishName());
                dishHolder.priceView.setText(String.format("¥%s", dish.getDishPrice()));
                dishHolder.itemLayout.setContentDescription(position + "");
                // The quantity comes from the cart map keyed by the Dish object. A dish that is
                // absent counts as 0, which hides both the remove icon and the count.
                int count = cart.getShoppingSingleMap().containsKey(dish) ? cart.getShoppingSingleMap().get(dish).intValue() : 0;
                if (count > 0) {
                    dishHolder.removeButton.setVisibility(View.VISIBLE);
                    dishHolder.countView.setVisibility(View.VISIBLE);
                    dishHolder.countView.setText(String.valueOf(count));
                } else {
                    dishHolder.removeButton.setVisibility(View.GONE);
                    dishHolder.countView.setVisibility(View.GONE);
                }
                if (editMode) {
                    dishHolder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    dishHolder.checkBox.setChecked(false);
                    dishHolder.checkBox.setVisibility(View.GONE);
                }

                dishHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The state is stored under the holder's position at the moment of the
                        // change, and then the listener is told to add or drop the dish.
                        // dishSelectListener must be set before any box is toggled.
                        checkStates.put(dishHolder.getAdapterPosition(), isChecked);
                        if (isChecked) {
                            //选中
                            dishSelectListener.onDishEdit(dish);
                        } else {
                            //未选中
                            dishSelectListener.onDishDelete(dish);
                        }
                    }
                });
                // Positions beyond the range filled in the constructor start unchecked, so the
                // Boolean passed to setChecked is never null.
                if (checkStates.get(position) == null) {
                    checkStates.put(position, false);
                }
                // Restores this position's saved selection, since a recycled holder's box may
                // still show another row's state.
                dishHolder.checkBox.setChecked(checkStates.get(position));
                dishHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In edit mode a row tap does nothing. Otherwise the dish's fields are
                        // copied into a GoodsBean and sent under the "GoodsBean" extra.
                        if (editMode) {
                            return;
                        }
                        Intent intent = new Intent(context, EditGoodsActivity.class);
                        GoodsBean bean = new GoodsBean();
                        bean.setGoodsId(dish.getGoodsId());
                        bean.setGoodsCode(dish.getGoodsCode());
                        bean.setGoodsName(dish.getDishName());
                        bean.setGoodsPrice(String.valueOf(dish.getDishPrice()));
                        bean.setGoodsImage(dish.getGoodsImage());
                        bean.setGoodsTypeId(dish.getGoodsTypeId());

                        intent.putExtra("GoodsBean", bean);
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == menuViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.right_menu_item, parent, false);
            return new MenuViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity, parent, false);
            return new DishViewHolder(view);
        }
    }

    /**
     * Returns the dish for a position inside a menu's block. With A(2) and B(3), position 5 lies
     * in B's range 4 to 6 and maps to index 5 - (3 + 1) = 1. Header positions and positions past
     * the end return null.
     */
    private Dish getDishAt(int position) {
        int i = 0;
        for (DishMenu menu : menus) {
            if ((position > i) && (position <= i + menu.getDishList().size())) {
                return menu.getDishList().get(position - (i + 1));
            }
            i = i + menu.getDishList().size() + 1;
        }
        return null;
    }

    /**
     * Returns a menu only when the position is exactly its header position, and null otherwise.
     */
    private DishMenu getMenuAt(int position) {
        int i = 0;
        for (DishMenu menu : menus) {
            if ((position == i)) {
                return menu;
            }
            i = i + menu.getDishList().size() + 1;
        }
        return null;
    }

    /**
     * Returns the menu that owns a header or dish position. In the A(2), B(3) example, positions
     * 0, 1 and 2 all map to A, and positions past the end give null.
     */
    public DishMenu getMenuForPosition(int position) {
        int i = 0;
        for (DishMenu menu : menus) {
            if (position == i) {
                return menu;
            } else if ((position > i) && (position <= i + menu.getDishList().size())) {
                return menu;
            }
            i = i + menu.getDishList().size() + 1;
        }
        return null;
    }

    /**
     * Rebinds every row so checkbox visibility follows the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setDishSelectListener(DishActionListener dishSelectListener) {
        this.dishSelectListener = dishSelectListener;
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout menuItemLayout;
        private TextView menuTitleView;

        private MenuViewHolder(View itemView) {
            super(itemView);
            menuItemLayout = (LinearLayout) itemView.findViewById(R.id.right_menu_item);
            menuTitleView = (TextView) itemView.findViewById(R.id.right_menu_tv);
        }
    }


    private class DishViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView, priceView, countView;
        private ImageView removeButton, addButton;
        private LinearLayout itemLayout;
        private CheckBox checkBox;

        private DishViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.right_dish_name);
            priceView = (TextView) itemView.findViewById(R.id.right_dish_price);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.right_dish_item);
            removeButton = (ImageView) itemView.findViewById(R.id.right_dish_remove);
            addButton = (ImageView) itemView.findViewById(R.id.right_dish_add);
            countView = (TextView) itemView.findViewById(R.id.right_dish_account);
            checkBox = (CheckBox) itemView.findViewById(R.id.goodsCheckBox);
        }

    }
}
