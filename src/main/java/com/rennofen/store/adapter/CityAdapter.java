/*
 * Drives a city list with pinned letter headers, built on the turbo adapter base, where an item's
 * type picks its row: 0 gives a city row and any other value a header row. City rows show the name
 * and report taps, with their adapter position, to the listener. Header rows show the first
 * character of the item's pys, and "#" is shown as a hot-cities title. findCityPosition returns
 * the index of the header whose pys equals a given string, for jumping to that section.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.mvp.model.City;

import java.util.List;

public class CityAdapter extends cc.solart.turbo.BaseTurboAdapter<City, cc.solart.turbo.BaseViewHolder> {

    protected OnItemClickListener cityClickListener;

    public CityAdapter(Context context) {
        super(context);
    }

    public CityAdapter(Context context, List<City> items) {
        super(context, items);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The item's type field is used directly as the view type, so onCreateDefViewHolder and
        // convert expect 0 for a city.
        return getItem(position).type;
    }

    @Override
    protected cc.solart.turbo.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CityHolder(inflateItemView(R.layout.item_city, parent));
        } else {
            // Any non-zero type gets a header row, not just 1.
            return new PinnedHeaderHolder(inflateItemView(R.layout.item_pinned_header, parent));
        }
    }

    @Override
    protected void convert(final cc.solart.turbo.BaseViewHolder holder, City item) {
        if (holder instanceof CityHolder) {
            ((CityHolder) holder).nameText.setText(item.name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read when the tap happens, so it reflects later
                    // inserts or moves. cityClickListener is not null-checked, so it must be set
                    // before any tap.
                    cityClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else {
            // substring(0, 1) throws on an empty pys, so header items need at least one character.
            String title = item.pys.substring(0, 1);
            // The "#" section is titled as hot cities instead of showing the symbol.
            if ("#".equalsIgnoreCase(title)) {
                ((PinnedHeaderHolder) holder).tipText.setText("热门城市");
            } else {
                ((PinnedHeaderHolder) holder).tipText.setText(title);
            }
        }
    }

    /**
     * Only items of type 1 are compared, so a header with another non-zero type is never found
     * here, and -1 means no match. For example, "B" returns the index of the header whose pys is
     * "B".
     */
    public int findCityPosition(String pys) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).type == 1) {
                if (getData().get(i).pys.equals(pys)) {
                    return i;
                }
            }
        }
        return -1;
    }

    class CityHolder extends cc.solart.turbo.BaseViewHolder {

        TextView nameText;

        public CityHolder(View itemView) {
            super(itemView);
            nameText = (TextView) findViewById(R.id.city_name);
        }
    }

    class PinnedHeaderHolder extends cc.solart.turbo.BaseViewHolder {

        TextView tipText;

        public PinnedHeaderHolder(View v) {
            super(v);

            tipText = (TextView) findViewById(R.id.city_tip);
        }
    }

    public void setCityClickListener(OnItemClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }
}
