/*
 * Lists e-cards from StationSubModel data, with a footer row, and lets staff issue an unissued
 * card. Each card row shows its number and mobile, and a state button styled by ecard_state.
 * Tapping the button on a state "10" card opens a two-item chooser: one branch builds a QR code
 * off the main thread and shows it in a dialog, and the other asks for a phone number and sends
 * the card by SMS through StoreApi. context is taken from the parent in onCreateViewHolder and
 * used by binding and by both dialogs.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.StationSubModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.apps.activity.ECardListActivity;
import com.rennofen.store.util.DialogUtils2;
import com.rennofen.store.util.QrCodeUtil;
import com.rennofen.store.util.WindowUtils;
import com.google.zxing.WriterException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ECardAdapter extends BaseRecyclerAdapter<StationSubModel> {

    /**
     * Null until the first onCreateViewHolder call, since the constructor does not set it;
     * RecyclerView creates a holder before binding one, so it is set by the time onBindViewHolder
     * and the dialogs use it.
     */
    private Context context;
    /**
     * Built once in the constructor and reused for every SMS send.
     */
    private StoreApi apiService;
    /**
     * Order matters: the chooser passes the tapped index, and index 0 opens the QR dialog while
     * any other index opens the SMS dialog.
     */
    private String[] sendOptions = {"二维码发卡", "短信发送卡密"};

    public ECardAdapter() {
        super(null);
        apiService = RetrofitClient.getRetrofit().create(StoreApi.class);

    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer and 0 a card row; these values must match the cases in
        // onCreateViewHolder.
        if (hasFooter && isLastPosition(position)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer holders are plain BaseViewHolders, so they get no binding.
        if (!(holder instanceof ECardViewHolder)) return;
        final StationSubModel model = data.get(position);
        ECardViewHolder vh = (ECardViewHolder) holder;
        vh.ecard_noTV.setText(String.format("E卡卡号：%s", model.ecard_no));
        vh.ecard_mobileTV.setText(String.format("用户名：%s", model.ecard_mobile));
        // Only states "10", "20" and "40" change the button; other values leave whatever text and
        // style the recycled holder last had.
        switch (model.ecard_state) {
            case "10":
                vh.ecard_stateBT.setText("发卡");
                vh.ecard_stateBT.setBackgroundResource(R.drawable.shape_corner_black);
                vh.ecard_stateBT.setTextColor(ContextCompat.getColor(context, R.color.orange_f5d493));
                // For an unissued card this status label replaces the mobile text set just above.
                vh.ecard_mobileTV.setText("状态：未激活");
                break;

            case "20":
                vh.ecard_stateBT.setText("已发卡");
                vh.ecard_stateBT.setBackgroundResource(R.drawable.shape_corner_orange);
                vh.ecard_stateBT.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            case "40":
                vh.ecard_stateBT.setText("已过期");
                vh.ecard_stateBT.setBackgroundResource(R.drawable.shape_corner_grey);
                vh.ecard_stateBT.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;

        }
        // A new listener is set on every bind and reads the model captured for this position, so a
        // recycled row always acts on the card it currently shows.
        vh.ecard_stateBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state "10" (unissued) offers the two ways to send the card; other states ignore the tap.
                if ("10".equals(model.ecard_state)) {
                    new AlertDialog.Builder(context).setItems(sendOptions, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                showQrCodeDialog(model);
                            } else {
                                showSendCardDialog(context, model);
                            }
                        }
                    }).show();
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                View footerView = inflateItemView(parent, R.layout.item_listview_footer);
                holder = new BaseViewHolder(footerView);
                break;
            case 0:
                View layout = inflateItemView(parent, R.layout.item_e_card);
                holder = new ECardViewHolder(layout);
                break;
            default:
                // Any view type other than 0 or 1 throws, which keeps onCreateViewHolder in step
                // with getItemViewType.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    private void showQrCodeDialog(final StationSubModel model) {
        // With no model there is nothing to encode, so no dialog is shown.
        if (model == null) return;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rqcode, null);
        final ProgressBar loadingPB = (ProgressBar) view.findViewById(R.id.loadingPB);
        TextView memberCardNameTV = (TextView) view.findViewById(R.id.memberCardNameTV);
        memberCardNameTV.setText(String.format("卡号：%s", model.ecard_no));
        TextView tv_saoyisao = (TextView) view.findViewById(R.id.tv_saoyisao);
        tv_saoyisao.setText("让顾客扫一扫，领取E卡");
        final ImageView qrCodeIV = (ImageView) view.findViewById(R.id.RQCodeIV);
        // The save button of the shared QR layout is hidden for e-cards.
        view.findViewById(R.id.saveRQCodeBT).setVisibility(View.GONE);

        // The dialog is shown at once with its loading spinner, and the QR image is filled in
        // later by the subscriber below.
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(view).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

        // The dismiss handler casts context to ECardListActivity, so this adapter must be hosted
        // by that activity or a ClassCastException is thrown when the dialog closes.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowUtils.setWindowAlpha((ECardListActivity) context, -1.0F);
            }
        });


        // Builds the QR bitmap on the io scheduler and delivers it on the main thread, where the
        // dialog's views may be touched.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {

                Bitmap qrLogoBM = null;
                try {
                    // Payload is "eno:<card no>;epw:<card sn>;mon:<money>"; for example card A1,
                    // sn S9 and money 50 give "eno:A1;epw:S9;mon:50".
                    String codeIdStr = "eno:" + model.ecard_no + ";epw:" + model.ecard_sn + ";mon:" + model.type_ecard_money;
                    qrLogoBM = QrCodeUtil.createQrCode(codeIdStr);
                    subscriber.onNext(qrLogoBM);
                    subscriber.onCompleted();
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the same failure toast as the null-bitmap case in onNext.
                        Toast.makeText(context, "加载失败，请检查网络设置后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Bitmap qrLogoBM) {
                        // Only a non-null bitmap hides the spinner and fills the image view; a
                        // null one leaves the spinner and shows a toast.
                        if (qrLogoBM != null) {
                            WindowUtils.setWindowAlpha((ECardListActivity) context, 1.0F);
                            loadingPB.setVisibility(View.GONE);
                            qrCodeIV.setImageBitmap(qrLogoBM);

                        } else {
                            Toast.makeText(context, "加载失败，请检查网络设置后重试", Toast.LENGTH_SHORT).show();
                        }
                    }


                });
    }

    /**
     * The context parameter shadows the field, and the handlers below use this parameter.
     */
    private void showSendCardDialog(final Context context, final StationSubModel model) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_input, null);
        final EditText contentET = (EditText) dialogView.findViewById(R.id.inputET);
        // Restricts the keyboard to digits for the phone number.
        contentET.setInputType(InputType.TYPE_CLASS_NUMBER);
        contentET.setHint("请输入手机号");

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("短信发卡");
        builder.setView(dialogView);
        builder.setPositiveButton("发送卡密", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String content = contentET.getText().toString().trim();
                // An empty entry and any entry that is not exactly 11 characters are rejected with
                // a toast; a 10-digit number, for example, is refused. The dialog still closes,
                // because AlertDialog buttons dismiss it by default.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(context, "请输入手机号!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (content.length() != 11) {
                    Toast.makeText(context, "请输入正确的手机号!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The loading dialog opened here is closed in onFinish below.
                DialogUtils2.showLoadingWithCancel(context, "发卡中...", true);

                // Arguments are the card number, the entered phone number and the card sn, in that
                // order.
                apiService.sendStationMessageCard(model.ecard_no, content, model.ecard_sn)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber<DataNullModel>() {
                            @Override
                            public void onResult(DataNullModel dataNullModel) {
                                // The toast shows the server's message from the result model.
                                Toast.makeText(context, dataNullModel.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void showError(String message) {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFinish() {
                                // Closes the loading dialog opened before the request.
                                DialogUtils2.dismissProgress();
                            }
                        });
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    class ECardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ecard_noTV)
        TextView ecard_noTV;
        @Bind(R.id.ecard_mobileTV)
        TextView ecard_mobileTV;
        @Bind(R.id.ecard_stateBT)
        Button ecard_stateBT;


        ECardViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
