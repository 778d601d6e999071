/*
 * Shows the shipping track of one order that arrives through the intent. initViews sets up a
 * vertical list with its adapter, reads the record extra and passes it to loadLogistics.
 * loadLogistics picks the product image and one of two logistics endpoints by order kind, runs the
 * request on the IO scheduler and handles the reply on the main thread. The reply holds a JSON
 * string in its message field. That string is parsed into the waybill number, the source name and
 * the track entries, which fill the header text views and the adapter.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.adapter.LogisticsAdapter;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.BoutiqueShipmentRecordBean;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.LogisticsInfoModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.widget.transform.RoundCornerTransform;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoutiqueShipmentLogisticsActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.productIconIV)
    ImageView productIconIV;
    @Bind(R.id.numberTV)
    TextView numberTV;
    @Bind(R.id.shipnameTV)
    TextView shipnameTV;
    /**
     * Created in initViews before loadLogistics runs, so the reply callback finds it set.
     */
    private LogisticsAdapter adapter;

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("物流信息");

        adapter = new LogisticsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // A missing extra gives null, and loadLogistics then returns before showing the loading
        // message, so the list stays empty.
        BoutiqueShipmentRecordBean recordBean = (BoutiqueShipmentRecordBean) getIntent().getSerializableExtra("BoutiqueShipmentRecordBean");
        loadLogistics(recordBean);
    }

    private void loadLogistics(BoutiqueShipmentRecordBean recordBean) {
        if (recordBean == null) {
            return;
        }
        // onError and onNext both hide the loading state again, and onNext does so before any of
        // its early returns.
        showMessageWithFlag("加载中", true);
        rx.Observable<DataNullModel> observable;
        if (recordBean.isOrlistatOrder()) {
            // Orlistat orders show a bundled drawable instead of a product icon
            GlideApp.with(this).load("android.resource://com.rennofen.store/drawable/2131231129")
                    .transform(new RoundCornerTransform(this, 15)).error(R.drawable.image_empty)
                    .into(productIconIV);
            // Both branches send the ship code, ship serial and shipment order id in the same
            // order; only the endpoint differs.
            observable = RetrofitClient.getRetrofit().create(StoreApi.class)
                    .searchProductLogistics(recordBean.getShipCode(), recordBean.getShipSn(), recordBean.getShipmentOrderId());
        } else {
            GlideApp.with(this).load(recordBean.getProductIcon())
                    .transform(new RoundCornerTransform(this, 15)).error(R.drawable.image_empty)
                    .into(productIconIV);
            observable = RetrofitClient.getRetrofit().create(StoreApi.class)
                    .searchLogistics(recordBean.getShipCode(), recordBean.getShipSn(), recordBean.getShipmentOrderId());
        }
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so they can change views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DataNullModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        Toast.makeText(BoutiqueShipmentLogisticsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(DataNullModel dataNullModel) {
                        hideLoading();
                        // The payload is a JSON string in the message field, not a typed body.
                        // Null or empty text means there is nothing to show, so the header and the
                        // list are left as they are.
                        String strdata = dataNullModel.getMsg();
                        if (TextUtils.isEmpty(strdata)) {
                            return;
                        }
                        LogisticsInfoModel infoModel = new Gson().fromJson(strdata, LogisticsInfoModel.class);
                        // A reply that parses but has no list also leaves the header texts
                        // untouched, because they are set only once the list is known.
                        if (infoModel == null || infoModel.getList() == null) {
                            return;
                        }
                        numberTV.setText(String.format("运单编号：%s", infoModel.getNumber()));
                        shipnameTV.setText(String.format("信息来源：%s", infoModel.getShipname()));
                        // Hands the track entries to the adapter; notifyDataSetChanged then makes
                        // the RecyclerView redraw every row.
                        adapter.setData(infoModel.getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boutique_shipment_logistics;
    }
}
