/*
 * Lists membership cards as styled rows. From each row it opens either the card detail screen or a
 * dialog showing the card's QR code, which can be saved to external storage. onBindViewHolder
 * picks colors from the card's enable flag and wires three tap targets. showQrCodeDialog shows the
 * dialog, requests the QR image from StoreApi and hands the decoded bitmap to QrCodeSubscriber.
 * That subscriber wires the save button to SaveClickListener, which calls back into saveBitmap
 * here after a storage-permission grant. The context passed in must be a VIPCardActivity, because
 * the dialog code casts it to change window alpha.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.QRCodeBase64;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.cashier.activity.VIPCardActivity;
import com.rennofen.store.ui.cashier.activity.VIPCardDetailActivity;
import com.rennofen.store.util.QrCodeUtil;
import com.rennofen.store.util.WindowUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VIPCardAdapter extends BaseRecyclerAdapter<VIPCardModel> {
    public VIPCardAdapter(Context context) {
        super(null);
        this.context = context;
    }

    /**
     * Package-visible so QrCodeSubscriber and SaveClickListener can show toasts and request
     * permissions with it.
     */
    Context context;
    @Override
    public int getItemViewType(int position) {
        // A position gets type 1 only when a footer is enabled and isLastPosition holds for it.
        // All other positions are card rows.
        if (hasFooter == true) {
            if (isLastPosition(position))
                return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VIPCardViewHolder) {
            // 在此绑定Holder数据
            final VIPCardModel model = data.get(position);
            if (model != null) {
                String isEnable = model.getIsEnable();
                // An isEnable of "0" gives the greyed look. "1" and any other value, including
                // null, get the same active styling. Each branch sets every styled property, so a
                // recycled holder keeps nothing of the previous card's look. The validity label
                // set after these branches is the same fixed text for every card.
                if ("0".equalsIgnoreCase(isEnable)){
                    ((VIPCardViewHolder) holder).cardContainerLL.setBackgroundResource(R.drawable.shape_corner_grey);
                    ((VIPCardViewHolder) holder).cardDateTV.setTextColor(context.getResources().getColor(R.color.white));
                    ((VIPCardViewHolder) holder).cardDiscountTV.setTextColor(context.getResources().getColor(R.color.gray_99));
                    ((VIPCardViewHolder) holder).cardDiscountHintTV.setTextColor(context.getResources().getColor(R.color.gray_99));
                    ((VIPCardViewHolder) holder).cardNameTV.setTextColor(context.getResources().getColor(R.color.gray_99));
                    ((VIPCardViewHolder) holder).scanTV.setTextColor(context.getResources().getColor(R.color.gray_99));
                    ((VIPCardViewHolder) holder).scanRL.setBackgroundResource(R.drawable.shape_corner_white);
                    ((VIPCardViewHolder) holder).cardDateTV.setBackgroundResource(R.drawable.ic_coupon_tab_grey);
                }else if ("1".equalsIgnoreCase(isEnable)){
                    ((VIPCardViewHolder) holder).cardContainerLL.setBackgroundResource(R.drawable.shape_corner_black);
                    ((VIPCardViewHolder) holder).cardDateTV.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    ((VIPCardViewHolder) holder).cardDiscountTV.setTextColor(context.getResources().getColor(R.color.white));
                    ((VIPCardViewHolder) holder).cardDiscountHintTV.setTextColor(context.getResources().getColor(R.color.white));
                    ((VIPCardViewHolder) holder).cardNameTV.setTextColor(context.getResources().getColor(R.color.orange_f5d493));
                    ((VIPCardViewHolder) holder).scanTV.setTextColor(context.getResources().getColor(R.color.black));
                    ((VIPCardViewHolder) holder).scanRL.setBackgroundResource(R.drawable.shape_corner_white);
                    ((VIPCardViewHolder) holder).cardDateTV.setBackgroundResource(R.drawable.ic_coupon_tab_yellow);
                }else {
                    ((VIPCardViewHolder) holder).cardContainerLL.setBackgroundResource(R.drawable.shape_corner_black);
                    ((VIPCardViewHolder) holder).cardDateTV.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    ((VIPCardViewHolder) holder).cardDiscountTV.setTextColor(context.getResources().getColor(R.color.white));
                    ((VIPCardViewHolder) holder).cardDiscountHintTV.setTextColor(context.getResources().getColor(R.color.white));
                    ((VIPCardViewHolder) holder).cardNameTV.setTextColor(context.getResources().getColor(R.color.orange_f5d493));
                    ((VIPCardViewHolder) holder).scanTV.setTextColor(context.getResources().getColor(R.color.black));
                    ((VIPCardViewHolder) holder).scanRL.setBackgroundResource(R.drawable.shape_corner_white);
                    ((VIPCardViewHolder) holder).cardDateTV.setBackgroundResource(R.drawable.ic_coupon_tab_yellow);
                }
                ((VIPCardViewHolder) holder).cardDateTV.setText("有效期: 无期限");
                ((VIPCardViewHolder) holder).topRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both topRL and cardNameTV open VIPCardDetailActivity with the whole
                        // model under the "VIPCardModel" extra.
                        Intent intent = new Intent(context, VIPCardDetailActivity.class);
                        intent.putExtra("VIPCardModel", model);
                        context.startActivity(intent);
                    }
                });
                ((VIPCardViewHolder) holder).cardNameTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VIPCardDetailActivity.class);
                        intent.putExtra("VIPCardModel", model);
                        context.startActivity(intent);
                    }
                });
                ((VIPCardViewHolder) holder).scanRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the QR path: dialog, network fetch, then the save chain.
                        showQrCodeDialog(model);
                    }
                });
                ((VIPCardViewHolder) holder).cardDiscountTV.setText(model.getMemberCardDiscount());
                ((VIPCardViewHolder) holder).cardNameTV.setText(model.getMemberCardName());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View footerView = inflateItemView(parent, R.layout.item_listview_footer);
                holder = new BaseViewHolder(footerView);
                break;
            case 0:
                // Card rows get no row-level click listener here, because onBindViewHolder wires
                // specific views on each bind.
                View itemView = inflateItemView(parent,R.layout.item_vip_card);
                holder = new VIPCardViewHolder(itemView);
                break;

            default:
                // Any type other than 0 or 1 fails fast.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }

        return holder;
    }

    class VIPCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cardDateTV)
        TextView cardDateTV;
        @Bind(R.id.cardDiscountTV)
        TextView cardDiscountTV;
        @Bind(R.id.cardDiscountHintTV)
        TextView cardDiscountHintTV;
        @Bind(R.id.cardNameTV)
        TextView cardNameTV;
        @Bind(R.id.scanTV)
        TextView scanTV;
        @Bind(R.id.cardContainerLL)
        LinearLayout cardContainerLL;
        @Bind(R.id.scanRL)
        RelativeLayout scanRL;
        @Bind(R.id.topRL)
        RelativeLayout topRL;
        VIPCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds and shows the dialog at once with its spinner, then fetches the image. The request
     * subscribes on the io scheduler. Because observeOn comes before map, the base64 decode in map
     * runs on the main thread before QrCodeSubscriber receives the bitmap.
     */
    private void showQrCodeDialog(VIPCardModel model) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rqcode, null);
        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.loadingPB);
        TextView memberCardNameTV = (TextView)view.findViewById(R.id.memberCardNameTV);
        memberCardNameTV.setText(model.getMemberCardName());
        final ImageView imageView = (ImageView)view.findViewById(R.id.RQCodeIV);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view).create();
        // Tapping outside closes the dialog. Every close, including the one from the save button,
        // goes through the dismiss listener below.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Setting the listener after show still catches every close, because a dismissal can only
        // come from later user input on this same thread.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every close. QrCodeSubscriber sets the alpha to 1.0F when the image
                // arrives.
                WindowUtils.setWindowAlpha((VIPCardActivity)context,-1.0F);
            }
        });
        final StoreApi api = RetrofitClient.getRetrofit()
                .create(StoreApi.class);
        // Sends "100" and the card's code URL to the server. The response's datas carry the QR
        // image as a base64 string.
        api.createQRCode("100",model.getMemberCardCodeUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Response<QRCodeBase64>, Bitmap>() {
                    @Override
                    public Bitmap call(Response<QRCodeBase64> qrCodeBase64Response) {
                        // A null Response or null datas throws here, and RxJava's map routes that
                        // to QrCodeSubscriber.onError. A null bitmap is handled in onNext.
                        return QrCodeUtil.base64ToBitmap(qrCodeBase64Response.getDatas().getBase64());
                    }
                })
                .subscribe(new QrCodeSubscriber(this,progressBar,imageView,view,dialog));
    }

    /**
     * Writes the bitmap as a full-quality JPEG into a folder directly under the external storage
     * root, named by the current time in milliseconds. For example, a clock reading of 12345 gives
     * 12345.jpg. PermissionSubscriber calls this only after WRITE_EXTERNAL_STORAGE is granted.
     */
    public void saveBitmap(Bitmap bitmap){
        String fileSavPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "amez";
        File file = new File(fileSavPath);
        // mkdir creates only this last directory level under the storage root.
        if (!file.exists()){
            file.mkdir();
        }
        // Two saves in the same millisecond get the same name, and the second overwrites the
        // first.
        String fileName = System.currentTimeMillis() + ".jpg";
        File currentFile = new File(file,fileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(currentFile));
            // 100 is the maximum JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // Flushing and closing before the broadcast means the scanner sees the complete file.
            bos.flush();
            bos.close();
            //图片广播到System
            Uri uri = Uri.fromFile(currentFile);
            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file so
            // gallery apps can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            // A write failure is only printed. No scan is broadcast, and the caller gets no
            // signal.
            e.printStackTrace();
        }
    }
}
