/*
 * Lists the stores a user can switch between. Each row shows the store name, a round logo and a
 * choose icon. A row gets the chosen icon only when its store id matches the int that
 * PrefsHelper.getInt2 returns for file "store", key "storeId", default 0. Rows are recycled
 * through a holder kept in the view tag, so every bind sets each view again.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.mvp.model.StoreSwitchModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.widget.transform.CircleTransform;

/**
 * 切换店铺
 */

public class StoreSwitchAdapter extends BaseListAdapter2<StoreSwitchModel.DatasBean.StoreListBean> {

    public StoreSwitchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        StoreViewHolder holder;
        if (convertView == null) {
            holder = new StoreViewHolder();
            view = View.inflate(context, R.layout.item_storelist, null);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.chooseView = (ImageView) view.findViewById(R.id.iv_choose);

            holder.logoView = (ImageView) view.findViewById(R.id.iv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (StoreViewHolder) view.getTag();
        }

        StoreSwitchModel.DatasBean.StoreListBean item = items.get(position);

        holder.nameView.setText(item.getStoreName());
        // Resets to the unchosen icon first, because a recycled convertView may still show the
        // chosen icon from another store's row.
        holder.chooseView.setBackgroundResource(R.drawable.icon_unchoose);

        String storeId  = PrefsHelper.getInt2(context,"store","storeId",0)+"";
        //判空
        if (!StringUtils.isEmpty(storeId)) {
            // Compares the row's store id with the stored id. With default 0, only a store whose
            // id is 0 would match when nothing has been saved.
            if (item.getStoreInfoId()== PrefsHelper.getInt2(context,"store","storeId",0)) {
                holder.chooseView.setBackgroundResource(R.drawable.icon_choose);
            } else {
                holder.chooseView.setBackgroundResource(R.drawable.icon_unchoose);
            }
        }else{
            holder.chooseView.setBackgroundResource(R.drawable.icon_unchoose);
        }

        String logo = item.getStoreLogo();
        // Loads on every bind, so recycled rows get this store's logo. CircleTransform rounds it, and
        // amez_head stands in while loading and on error.
        GlideApp.with(context).load(logo).transform(new CircleTransform(context)).error(R.drawable.amez_head).
                placeholder(R.drawable.amez_head).
                into(holder.logoView);

        return view;
    }

    /**
     * Caches the name, choose icon and logo views of one row.
     */
    class StoreViewHolder {

        private TextView nameView;

        private ImageView chooseView;

        private ImageView logoView;
    }
}
