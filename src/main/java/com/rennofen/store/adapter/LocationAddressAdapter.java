/*
 * Lists address choices in adapter_addressselect rows, each showing the most specific level the
 * item has. convert uses the area name when the area id is positive, otherwise the city name when
 * the city id is positive, otherwise the province name. An item with area id 0 and city id 12
 * therefore shows its city.
 */
package com.rennofen.store.adapter;

import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.adapter2.BaseViewHolder;
import com.rennofen.store.mvp.model.AddressSelectModel;

import java.util.List;

public class LocationAddressAdapter extends AdapterItemListeners<AddressSelectModel> {

    public LocationAddressAdapter(List<AddressSelectModel> items) {
        super(items);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressSelectModel model) {
        TextView areaTv = (TextView) holder.findView(R.id.tv_area);
        if (model.getAreaId() > 0) {
            areaTv.setText(model.getAreaName());
        } else if (model.getCityId() > 0) {
            areaTv.setText(model.getCityName());
        } else {
            areaTv.setText(model.getProvinceName());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Needed because the one-argument constructor leaves no fixed layout, so the base class
        // inflates whatever this returns.
        return R.layout.adapter_addressselect;
    }
}
