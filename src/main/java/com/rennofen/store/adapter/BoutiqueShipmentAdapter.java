/*
 * Lists boutique items that can be picked into a shared cart, one row per item with icon, name,
 * stock and a plus/minus counter. Each bind reads the item's current count from the cart's map,
 * shows or hides the minus button and count to match, and installs click listeners. Plus checks
 * stock and asks the cart to add one; minus asks the cart to remove one. Either success calls
 * notifyDataSetChanged, so every row rereads the cart. Tapping the icon or the center area opens
 * the detail page with the item's id.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.BoutiqueShipmentCart;
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;
import com.rennofen.store.ui.apps.activity.BoutiqueDetailWebActivity;
import com.rennofen.store.widget.transform.RoundCornerTransform;

/**
 * 爆款选购列表
 */

public class BoutiqueShipmentAdapter extends BaseRecyclerAdapter<BoutiqueShipmentModel> {

    private Context context;
    /**
     * Cart shared with the caller. Its boutique map, keyed by the model object, is the source of
     * each row's count, so counts survive rebinding and scrolling.
     */
    private BoutiqueShipmentCart cart;


    public BoutiqueShipmentAdapter(Context context, BoutiqueShipmentCart cart) {
        super(null);
        this.context = context;
        this.cart = cart;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BoutiqueShipmentViewHolder) {
            final BoutiqueShipmentModel model = data.get(position);
            if (model != null) {
                BoutiqueShipmentViewHolder viewHolder = (BoutiqueShipmentViewHolder) holder;
                viewHolder.boutiqueNameTV.setText(model.boutiqueName);
                GlideApp.with(context).load(model.productIcon)
                        .placeholder(R.drawable.image_empty)
                        .transform(new RoundCornerTransform(context, 10))
                        .into(viewHolder.productIconIV);
                // An item missing from the map counts as zero. E.g. an item added twice reads 2,
                // showing the minus button and the text "2"; at zero only the plus button stays
                // visible.
                int currentCount = cart.getBoutiqueMap().containsKey(model) ? cart.getBoutiqueMap().get(model) : 0;
                if (currentCount <= 0) {
                    viewHolder.removeIV.setVisibility(View.GONE);
                    viewHolder.accountTV.setVisibility(View.GONE);

                } else {
                    viewHolder.removeIV.setVisibility(View.VISIBLE);
                    viewHolder.accountTV.setVisibility(View.VISIBLE);
                    viewHolder.accountTV.setText(String.valueOf(currentCount));
                }
                // Listeners are set again on every bind because rows are recycled; each one
                // captures the final model for this position.
                viewHolder.addIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With stock at zero or below, a notice dialog is shown and nothing is
                        // added.
                        if (model.number <= 0) {
                            new AlertDialog.Builder(context).setTitle("温馨提醒").setMessage("亲~您来晚了！该爆款本月已被订完 , 您可到示例商店进行购买！")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).create().show();
                            return;
                        }
                        // When the cart already holds as many units as the stock, the dialog
                        // reports the stock left and the add stops. E.g. with stock 3 and 3 in the
                        // cart, the fourth tap is refused.
                        if (cart.getBoutiqueMap().containsKey(model) && cart.getBoutiqueMap().get(model) == model.number) {
                            new AlertDialog.Builder(context).setTitle("温馨提醒").setMessage(String.format("亲~该爆款库存仅剩%s个", model.number))
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).create().show();
                            return;
                        }
                        // The cart decides whether the add succeeds. Only on success is the whole
                        // list redrawn, which also refreshes this row's count and visibility.
                        boolean isSuccess = cart.addShoppingSingle(model);
                        if (isSuccess) {
                            notifyDataSetChanged();
                        }
                    }
                });
                viewHolder.removeIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal follows the same pattern: the cart reports whether a unit was
                        // taken off, and the redraw shows the new count or hides the counter at
                        // zero.
                        boolean isSuccess = cart.subShoppingSingle(model);
                        if (isSuccess) {
                            notifyDataSetChanged();
                        }
                    }
                });
                // The center area and the icon both open BoutiqueDetailWebActivity, passing the
                // item's boutiqueId under the key "boutiqueId".
                viewHolder.centerFL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BoutiqueDetailWebActivity.class);
                        intent.putExtra("boutiqueId", model.boutiqueId);
                        context.startActivity(intent);
                    }
                });
                viewHolder.productIconIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BoutiqueDetailWebActivity.class);
                        intent.putExtra("boutiqueId", model.boutiqueId);
                        context.startActivity(intent);
                    }
                });
                // Stock line; e.g. a number of 5 reads "库存:5".
                viewHolder.repertoryTV.setText(String.format("库存:%s", model.number));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BoutiqueShipmentViewHolder(inflateItemView(parent, R.layout.item_boutique_shipment));
    }


    /**
     * Holder whose seven view fields are filled by ButterKnife in its constructor through the
     * generated ViewBinder.
     */
    class BoutiqueShipmentViewHolder extends RecyclerView.ViewHolder {  // 爆款

        @Bind(R.id.productIconIV)
        ImageView productIconIV;
        @Bind(R.id.boutiqueNameTV)
        TextView boutiqueNameTV;
        @Bind(R.id.addIV)
        ImageView addIV;
        @Bind(R.id.removeIV)
        ImageView removeIV;
        @Bind(R.id.accountTV)
        TextView accountTV;
        @Bind(R.id.repertoryTV)
        TextView repertoryTV;
        @Bind(R.id.centerFL)
        FrameLayout centerFL;

        BoutiqueShipmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
