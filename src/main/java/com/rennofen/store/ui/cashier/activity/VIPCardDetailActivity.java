/*
 * Shows one membership card's details. From here the user can enable, disable, delete or edit the
 * card, open its notes, add members to it, and view its QR code. The card arrives as a
 * serializable intent extra and is drawn at once. It is then replaced by a fresh copy fetched from
 * the server, and an RxBus event can request the same refresh later. Enable, disable and delete go
 * through StringOperationPresenter; on success, onSuccess broadcasts a list-refresh event and
 * closes the screen. The QR code is fetched as base64 and decoded, then shown by
 * QRCodeLoadSubscriber, whose save path ends in saveBitmap.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.StringOperationPresenter;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.QrCodeUtil;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.WindowUtils;
import com.rennofen.store.view.ResultView;
import com.rennofen.store.mvp.model.MembercardModel;
import com.rennofen.store.mvp.model.QRCodeBase64;
import com.rennofen.store.mvp.model.Remarks;
import com.rennofen.store.mvp.model.VIPCardModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VIPCardDetailActivity extends BaseMvpActivity<StringOperationPresenter> implements ResultView<String> {

    @Bind(R.id.cardDateTV)
    TextView cardDateTV;
    @Bind(R.id.cardDiscountTV)
    TextView cardDiscountTV;
    @Bind(R.id.cardNameTV)
    TextView cardNameTV;
    @Bind(R.id.remarkTV)
    TextView remarkTV;
    @Bind(R.id.countTV)
    TextView countTV;

    @Bind(R.id.switchBT)
    Button switchBT;
    @Bind(R.id.deleteBT)
    Button deleteBT;

    /**
     * Card currently shown. It is set from the intent extra and replaced on each successful detail
     * load, so later actions use the latest loaded copy.
     */
    private VIPCardModel cardModel;
    /**
     * Listens for refresh requests over RxBus. Created in initViews and released in onDestroy.
     */
    private RxBusSubscriber eventReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_card_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("会员卡");
        TextView rightTV = (TextView) findViewById(R.id.rightTV);
        rightTV.setOnClickListener(this);
        rightTV.setText("编辑");
        // May be null if the extra is missing. loadCardDetail, fillCardInfo, showQRCodeDialog and
        // the switch and delete cases return early in that case.
        cardModel = (VIPCardModel) getIntent().getSerializableExtra("VIPCardModel");
        findViewById(R.id.erweimaLL).setOnClickListener(this);
        findViewById(R.id.joinVIPLL).setOnClickListener(this);
        findViewById(R.id.remarkLL).setOnClickListener(this);
        switchBT.setOnClickListener(this);
        deleteBT.setOnClickListener(this);

        // The intent copy is drawn first. The detail request runs on the io scheduler and its
        // result is delivered on the main thread after initViews returns, so the fetched data
        // overwrites these fields and cardModel later.
        loadCardDetail(cardModel);
        fillCardInfo(cardModel);

        eventReceiver = new RxBusSubscriber();
        // Posting true on this event re-fetches the current card; posting false is ignored.
        eventReceiver.subscribe("EVENT_REQUEST_REFRESH_VIPCARD_DETAIL", new Action1<Boolean>() {
            @Override
            public void call(Boolean req) {
                if (req) {
                    loadCardDetail(cardModel);
                }
            }
        });
    }

    @Override
    public void onSuccess(String result) {
        // Called after an enable, disable or delete request succeeds. The list screen is told to
        // refresh before this screen closes.
        RxBus.getInstance().send("EVENT_REQUEST_REFRESH_VIPCARD_LIST", Boolean.valueOf(true));
        finish();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.erweimaLL:
                showQRCodeDialog(cardModel);
                break;
            case R.id.joinVIPLL:
                intent = new Intent(VIPCardDetailActivity.this, VIPManagerActivity.class);
                intent.putExtra("showBottomLayout", false);
                intent.putExtra("fromJoin", true);
                intent.putExtra("cardId", cardModel.getMemberCardId());
                startActivity(intent);
                break;
            case R.id.remarkLL:
                intent = new Intent(VIPCardDetailActivity.this, GetCommonInfoActivity.class);
                Remarks remarks = new Remarks();
                remarks.setTitle("使用须知");
                // Existing notes, trimmed, become the hint. If the notes are empty after trimming,
                // a prompt text is used instead.
                remarks.setHint(!TextUtils.isEmpty(remarkTV.getText().toString().trim()) ? remarkTV.getText().toString().trim() : "请输入使用须知");
                remarks.setCannotEdit(true);
                intent.putExtra("Remarks", remarks);
                if (!TextUtils.isEmpty(remarkTV.getText().toString().trim())) {
                    remarks.setText(true);
                }
                startActivityForResult(intent, 1004);
                break;

            case R.id.rightTV:
                intent = new Intent(VIPCardDetailActivity.this, EditVIPCardActivity.class);
                intent.putExtra("VIPCardModel", cardModel);
                startActivity(intent);
                break;
            case R.id.switchBT:
                if (cardModel == null) {
                    return;
                }
                showMessageWithFlag("操作中...", true);
                // The branch matches the label fillCardInfo chose. "0" shows the enable label and
                // calls submitCode; "1" shows the disable label and calls submitNotice.
                if ("0".equalsIgnoreCase(cardModel.getIsEnable())) {
                    presenter.submitCode(cardModel.getMemberCardId());
                } else if ("1".equalsIgnoreCase(cardModel.getIsEnable())) {
                    presenter.submitNotice(cardModel.getMemberCardId());
                }
                break;
            case R.id.deleteBT:
                if (cardModel == null) {
                    return;
                }
                // Deletion waits for confirmation. The negative button only closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("确定删除该会员卡?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                showMessageWithFlag("操作中...", true);
                                presenter.submitDelete(cardModel.getMemberCardId());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .create().show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing stops refresh events from reaching this destroyed activity.
        eventReceiver.release();
    }

    @Override
    public void showResultError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the name, discount and notes fields and the toggle button's label. The member count is
     * not part of the card; loadCardDetail sets it from the response.
     */
    private void fillCardInfo(VIPCardModel card) {
        if (card == null) {
            return;
        }
        cardDiscountTV.setText(card.getMemberCardDiscount());
        cardNameTV.setText(card.getMemberCardName());
        remarkTV.setText(card.getInstructions());
        // An isEnable value other than "0" or "1" leaves the button's previous label in place.
        if ("0".equalsIgnoreCase(card.getIsEnable())) {
            switchBT.setText("启用会员卡");
        } else if ("1".equalsIgnoreCase(card.getIsEnable())) {
            switchBT.setText("禁用会员卡");
        }

    }

    @Override
    protected StringOperationPresenter createPresenter() {
        return new StringOperationPresenter(this);
    }

    /**
     * Opens the dialog immediately with its progress bar, then loads the image into it
     * asynchronously.
     */
    private void showQRCodeDialog(VIPCardModel card) {
        if (card == null) {
            return;
        }
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rqcode, null);
        final ProgressBar loadingBar = (ProgressBar) dialogView.findViewById(R.id.loadingPB);
        final TextView memberCardNameTV = (TextView) dialogView.findViewById(R.id.memberCardNameTV);
        memberCardNameTV.setText(card.getMemberCardName());
        final ImageView RQCodeIV = (ImageView) dialogView.findViewById(R.id.RQCodeIV);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Registered after show(), but it still runs on every later dismissal, including the one
        // made by the save button. Each dismissal calls setWindowAlpha with -1.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowUtils.setWindowAlpha(VIPCardDetailActivity.this, -1);
            }
        });


        StoreApi api = RetrofitClient.getRetrofit().create(StoreApi.class);
        // Fetch the card's QR code as base64 and decode it into a bitmap
        api.createQRCode("100", card.getMemberCardCodeUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<com.rennofen.store.mvp.model.Response<QRCodeBase64>, Bitmap>() {
                    @Override
                    public Bitmap call(com.rennofen.store.mvp.model.Response<QRCodeBase64> response) {
                        return QrCodeUtil.base64ToBitmap(response.getDatas().getBase64());
                    }
                })
                .subscribe(new VIPCardDetailActivity$QRCodeLoadSubscriber(this, loadingBar, RQCodeIV, dialogView, dialog));
    }


    /**
     * Returns without a request when offline or when card is null, leaving whatever is already on
     * screen.
     */
    private void loadCardDetail(VIPCardModel card) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        if (card == null) {
            return;
        }
        StoreApi api = RetrofitClient.getRetrofit().create(StoreApi.class);
        api.getMemberCardDetails(card.getMemberCardId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<com.rennofen.store.mvp.model.Response<MembercardModel>>() {
                    @Override
                    public void onCompleted() {
                        detachView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(com.rennofen.store.mvp.model.Response<MembercardModel> membercardModelResponse) {
                        // The returned card replaces cardModel, so later toggles, deletes and the
                        // QR dialog use the server's state instead of the intent copy.
                        VIPCardModel card = membercardModelResponse.getDatas().getMembercard();
                        cardModel = card;
                        fillCardInfo(card);
                        // The count comes from the response's data wrapper, not from the card
                        // itself.
                        countTV.setText(membercardModelResponse.getDatas().getCount());

                    }
                });
    }

    /**
     * Reached only after storage permission is granted. Writes the bitmap as a quality-100 JPEG
     * into an amez folder at the external storage root, named by the current time in milliseconds
     * plus .jpg. It then broadcasts a media-scan request for that file so media apps can index it.
     */
    public void saveBitmap(Bitmap bitmap) {
        String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        String path = sdCardPath + File.separator + "amez";
        File path1 = new File(path);
        if (!path1.exists()) {
            // If mkdir fails, opening the stream below throws FileNotFoundException, an
            // IOException, which the catch logs.
            path1.mkdir();
        }

        String filename = System.currentTimeMillis() + ".jpg";
        File file = new File(path1, filename);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            Uri localUri = Uri.fromFile(file);
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
            sendBroadcast(localIntent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
