/*
 * Shows the menu names as a selectable side list and passes taps on to registered
 * MenuSelectListeners. selectedIndex starts at 0 when menus is non-empty and at -1 otherwise, and
 * onBindViewHolder marks only that row as selected. A tap reads the holder's current adapter
 * position, updates the selection through setSelectedIndex (which redraws every row), and then
 * calls each listener with the position and its DishMenu. Calling setSelectedIndex from outside
 * moves the highlight without notifying listeners.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.DishMenu;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuAdapter extends RecyclerView.Adapter {
    private ArrayList<DishMenu> menus;
    private Context context;
    private int selectedIndex;
    private List<MenuSelectListener> listeners;

    public LeftMenuAdapter(Context context, ArrayList<DishMenu> menus) {
        this.context = context;
        this.menus = menus;
        // -1 means no row is selected, which stays true for an empty menu list.
        selectedIndex = -1;
        listeners = new ArrayList<>();
        if (this.menus.size() > 0) {
            selectedIndex = 0;
        }
    }

    public void removeListener(MenuSelectListener listener) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        listeners.remove(listener);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DishMenu menu = menus.get(position);
        LeftMenuHolder leftHolder = (LeftMenuHolder) holder;
        leftHolder.nameView.setText(menu.getMenuName());
        if (selectedIndex == position) {
            leftHolder.itemLayout.setSelected(true);
        } else {
            leftHolder.itemLayout.setSelected(false);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu_item, parent, false);
        return new LeftMenuHolder(view);
    }

    public void addListener(MenuSelectListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.add(listener);
    }

    private void notifyMenuSelected(int position) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // Listeners are called in the order they were added. A listener added twice is called
        // twice, and removeListener drops only one entry per call.
        for (MenuSelectListener listener : listeners) {
            listener.onMenuSelected(position, menus.get(position));
        }
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions are ignored. With 5 menus, position 5 or -1 leaves the selection
        // unchanged, and an empty list keeps -1.
        if (position >= getItemCount() || position < 0) {
            return;
        }
        selectedIndex = position;
        notifyDataSetChanged();
    }


    private class LeftMenuHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        LinearLayout itemLayout;

        public LeftMenuHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.left_menu_textview);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.left_menu_item);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // RecyclerView reports NO_POSITION while the row is being removed or before a
                    // pending data change has been laid out, so such taps are dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    setSelectedIndex(position);
                    notifyMenuSelected(position);
                }
            });
        }

    }

    public interface MenuSelectListener {
        public void onMenuSelected(int position,DishMenu menu);
    }
}
