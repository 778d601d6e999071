/*
 * Product list for a boutique shipment, where the adapter and the toPayTV handler share one cart
 * that maps each model to a quantity. On a toPayTV tap the cart is turned into request lines and
 * saved to the server through saveShipmentCart. On success the lines and the cart go to
 * BoutiqueShipmentConfirmActivity as one intent extra. A bus subscription closes this screen when
 * the confirm screen reports a finished shipment, and onDestroy releases it. A list error shows a
 * dialog that closes the screen.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.BoutiqueShipmentAdapter;
import com.rennofen.store.base.BaseListActivityV2;
import com.rennofen.store.presenter.BoutiqueShipmentParentPresenter;
import com.rennofen.store.mvp.model.AddBoutiqueToCartRequestBody;
import com.rennofen.store.mvp.model.BoutiqueRequestCustomBean;
import com.rennofen.store.mvp.model.BoutiqueShipmentCart;
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BoutiqueShipmentListActivity extends BaseListActivityV2<BoutiqueShipmentModel, BoutiqueShipmentAdapter> {

    @Bind(R.id.toPayTV)
    TextView toPayTV;

    /**
     * Shared with the adapter; the toPayTV handler reads its map.
     */
    private BoutiqueShipmentCart cart;
    private RxBusSubscriber eventSubscription;
    /**
     * Kept as a field because the network callback passes it on to the confirm screen.
     */
    private ArrayList<AddBoutiqueToCartRequestBody.Boutique> boutiqueList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boutique_shipment_list;
    }

    @Override
    protected BoutiqueShipmentParentPresenter createPresenter() {
        return new BoutiqueShipmentParentPresenter(this, PrefsHelper.getStoreId(this));
    }

    @Override
    protected void initViews() {
        // The cart is created before super.initViews(), so createAdapter never hands the adapter a
        // null cart.
        cart = new BoutiqueShipmentCart();
        super.initViews();
        refreshLayout.setEnabled(false);
        setupToolbar("精品出货");
        TextView recordTV = (TextView) findViewById(R.id.rightTV);
        recordTV.setText("出货记录");
        eventSubscription = new RxBusSubscriber();
        // The confirm screen posts true under this key after a successful shipment, and this
        // screen then finishes.
        eventSubscription.subscribe("EVENT_FINISH_BOUTIQUE_SHIPMENT", new Action1<Boolean>() {
            @Override
            public void call(Boolean finish) {
                if (finish) BoutiqueShipmentListActivity.this.finish();
            }
        });
    }

    @Override
    protected BoutiqueShipmentAdapter createAdapter() {
        return new BoutiqueShipmentAdapter(this, cart);
    }

    @Override
    protected boolean shouldShowDivider() {
        return true;
    }

    @Override
    public void showListError(String message) {
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage(message).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Closing the error dialog also closes the screen.
                finish();
            }
        }).create().show();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.rightTV, R.id.toPayTV})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rightTV:
                startActivity(new Intent(this, BoutiqueShipmentRecordActivity.class));
                break;
            case R.id.toPayTV:
                // A new list is built on each tap, so lines from an earlier tap are not sent
                // again.
                boutiqueList = new ArrayList<>();
                LinkedHashMap<BoutiqueShipmentModel, Integer> boutiqueMap = cart.getBoutiqueMap();
                if (boutiqueMap == null) {
                    return;
                }
                for (Map.Entry<BoutiqueShipmentModel, Integer> entry : boutiqueMap.entrySet()) {
                    BoutiqueShipmentModel model = entry.getKey();
                    AddBoutiqueToCartRequestBody.Boutique boutique = new AddBoutiqueToCartRequestBody.Boutique();
                    boutique.setBouId(model.boutiqueId);
                    boutique.setQuantity(String.valueOf(entry.getValue()));
                    // Each line carries the id, the quantity as a string and a minimal model
                    // holding only the name; a cart entry with quantity 3 becomes quantity "3".
                    BoutiqueShipmentModel bou = new BoutiqueShipmentModel();
                    bou.boutiqueName = model.boutiqueName;
                    boutique.setBou(bou);
                    boutiqueList.add(boutique);
                }
                // An empty cart sends no request.
                if (boutiqueList.isEmpty()) {
                    return;
                }
                AddBoutiqueToCartRequestBody body = new AddBoutiqueToCartRequestBody();
                body.setStoreId(PrefsHelper.getStoreId(this));
                body.setListCart(boutiqueList);
                submitCart(new Gson().toJson(body));
                break;
        }
    }

    public void submitCart(String bodyJson) {
        showMessageWithFlag("操作中...", true);
        // Posts the JSON as an application/json body; the call runs on the io scheduler and its
        // results arrive on the main thread, where views can be touched.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        RetrofitClient.getRetrofit().create(StoreApi.class).saveShipmentCart(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DataNullModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading message is hidden, and the user stays on
                        // this screen.
                        hideLoading();
                    }

                    @Override
                    public void onNext(DataNullModel dataNullModel) {
                        hideLoading();
                        // The lines and the cart go into one extra under the key the confirm
                        // screen reads; the confirm screen shows the cart and sends the lines.
                        BoutiqueRequestCustomBean requestBody = new BoutiqueRequestCustomBean();
                        requestBody.setBoutiqueArrayList(boutiqueList);
                        requestBody.setBoutiqueShipmentCart(cart);
                        Intent intent = new Intent(BoutiqueShipmentListActivity.this, BoutiqueShipmentConfirmActivity.class);
                        intent.putExtra("BoutiqueRequestCustomBean", requestBody);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription so the destroyed activity gets no more events.
        eventSubscription.release();
    }

}
