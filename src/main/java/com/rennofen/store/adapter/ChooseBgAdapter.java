/*
 * Shows each ChooseBgMyBean from the inherited items list as an image row. The bean's drawable is
 * loaded through Glide at the bean's own width and height. Rows are reused through a holder stored
 * in the view's tag. Glide shows a loading placeholder while fetching and a failure image if the
 * load fails.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.mvp.model.ChooseBgMyBean;

public class ChooseBgAdapter extends BaseListAdapter2<ChooseBgMyBean> {
    public ChooseBgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if (null == convertView) {
            holder = new ImageViewHolder();
            convertView = View.inflate(context, R.layout.item_choosebg, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        ChooseBgMyBean bean = items.get(position);
        // override makes Glide decode at the bean's dimensions instead of the target view's
        // measured size.
        GlideApp.with(context).load(bean.getDrawble()).override(bean.getWidth(),bean.getHeight()).placeholder(R.drawable.picture_loading).error(R.drawable.picture_fail).into
                (holder.imageView);
        return convertView;
    }

    class ImageViewHolder {
        private ImageView imageView;
    }
}
