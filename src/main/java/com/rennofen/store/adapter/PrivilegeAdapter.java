/*
 * Binds Privilege items to list rows that show a name, a title and a logo. getView inflates
 * item_privilege only when no recycled view is passed in, and it keeps the found child views in a
 * holder stored as the view's tag. Later binds reuse those views instead of searching for them
 * again.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.mvp.model.Privilege;

public class PrivilegeAdapter extends BaseListAdapter2<Privilege> {

    public PrivilegeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        PrivilegeViewHolder viewHolder;
        // A null convertView means a new row is needed. Otherwise the holder saved in its tag
        // already points at the row's child views.
        if (convertView == null) {
            viewHolder = new PrivilegeViewHolder();
            view = View.inflate(context, R.layout.item_privilege, null);
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.infoView = (TextView) view.findViewById(R.id.info);

            viewHolder.logoView = (ImageView) view.findViewById(R.id.iv);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (PrivilegeViewHolder) view.getTag();
        }

        // items and context are inherited from BaseListAdapter2.
        Privilege item = items.get(position);

        viewHolder.nameView.setText(item.getPrivilegeName());
        viewHolder.infoView.setText(item.getPrivilegeTitle());

        String logoUrl = item.getPrivilegeLogo();
        // Loads on every bind into the reused ImageView, so a recycled row shows this item's logo.
        // image_empty stands in on error and while loading.
        GlideApp.with(context).load(logoUrl).
                error(R.drawable.image_empty).
                placeholder(R.drawable.image_empty).
                into(viewHolder.logoView);
        return view;

    }

    /**
     * Caches the three child views of one row so recycled rows skip findViewById.
     */
    class PrivilegeViewHolder {
        private TextView nameView;

        private TextView infoView;

        private ImageView logoView;
    }
}
