/*
 * Lets the user pick a shipment quantity, shows the configured product price and passes the
 * quantity to the confirmation screen. The configuration fetched at start supplies the price text
 * and the introduction link. Until it arrives, or if the fetch fails, the introduction button does
 * nothing. A bus event carrying true closes this screen.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.OrlistatConfigurationModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.apps.activity.WebRootWithToolBarActivity;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.RxBusSubscriber;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;


public class OrlistatShipmentActivity extends BaseActivity {

    @Bind(R.id.removeIV)
    ImageView removeIV;
    @Bind(R.id.addIV)
    ImageView addIV;
    @Bind(R.id.accountTV)
    TextView accountTV;
    @Bind(R.id.productPriceTV)
    TextView productPriceTV;
    @Bind(R.id.toPayTV)
    Button toPayTV;

    private RxBusSubscriber eventBus;

    /**
     * Stays null until the request succeeds with data; onClick checks it before opening the
     * introduction page.
     */
    private OrlistatConfigurationModel configuration;

    private void loadConfiguration() {
        RetrofitClient.getRetrofit().create(StoreApi.class).getOrlistatConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<OrlistatConfigurationModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<OrlistatConfigurationModel> modelResponse) {
                        configuration = modelResponse.getDatas();
                        if (configuration != null){
                            // The price is shown as-is after the ¥ sign, for example 29.9 becomes
                            // "¥29.9".
                            productPriceTV.setText(String.format("¥%s", configuration.productPrice));
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("奥利司他出货");
        // count is a field initialised to 0 at construction, so the label starts at "0" even
        // though the field is declared below.
        accountTV.setText(String.valueOf(count));

        eventBus = new RxBusSubscriber();

        eventBus.subscribe("EVENT_FINISH_ORLISTAT_SHIPMENT", new Action1<Boolean>() {
            @Override
            public void call(Boolean isRefresh) {
                // Only true finishes the screen; false is ignored.
                if (isRefresh){
                    finish();
                }
            }
        });

        loadConfiguration();
    }

    /**
     * Holds the chosen quantity; it is never negative because minus returns at 0, and plus has no
     * upper limit.
     */
    int count = 0;

    @Override
    @OnClick({R.id.addIV, R.id.removeIV, R.id.toPayTV, R.id.introducesIV})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addIV:
                count++;
                accountTV.setText(String.valueOf(count));
                break;
            case R.id.removeIV:
                // At 0 the tap does nothing; otherwise, for example, 3 becomes 2 and the label
                // updates.
                if (count == 0){
                    return;
                }
                if (count >= 0){
                    count--;
                    accountTV.setText(String.valueOf(count));
                }
                break;
            case R.id.toPayTV:
                // Paying needs at least one unit; the quantity is sent as the int extra "count".
                if (count == 0){
                    Toast.makeText(this, "请选择出货数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                Logger.logInfo("--购买数量--" + count);

                Intent intent = new Intent(this, OrlistatShipmentConfirmActivity.class);
                intent.putExtra("count", count);
                startActivity(intent);
                break;
            case R.id.introducesIV:

                // Both the URL and the title come from the loaded configuration; with no
                // configuration or a blank URL the tap is ignored.
                if (configuration == null || TextUtils.isEmpty(configuration.connectUrl)){
                    return;
                }
                Intent intentIntroduces = new Intent(this, WebRootWithToolBarActivity.class);
                intentIntroduces.putExtra("URL", configuration.connectUrl);
                intentIntroduces.putExtra("title", configuration.productName);
                startActivity(intentIntroduces);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the bus subscription when the screen is destroyed.
        eventBus.release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orlistat_shipment;
    }
}
