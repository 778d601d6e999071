/*
 * Adds goods to the cart by barcode, either read continuously from the camera or typed into the
 * input field and submitted with the keyboard's search action. Both paths call queryGoodsByCode,
 * which asks the store API for the goods on an IO thread. Back on the main thread, it turns the
 * reply into a Dish, adds it to the shared ShopCart and refreshes the billing activity's total.
 * Camera results are throttled through lastScanTime, and the preview is paused and resumed with
 * the fragment's lifecycle and its visibility hint, as when the fragment sits in a pager.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseFragment;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.GoodsBean;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.Logger;
import com.rennofen.store.ui.cashier.activity.BillingActivity;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*调用摄像头扫码添加商品*/
public class ScanRQCodeSelectFragment extends BaseFragment {
    @Bind(R.id.inputET)
    EditText inputET;
    DecoratedBarcodeView barcodeView;

    private ShopCart shopCart;

    private BeepManager captureManager;

    /**
     * Time of the last accepted scan in milliseconds; rejected scans do not update it.
     */
    private long lastScanTime = 0L;

    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            /* 两次扫码间隔需超过1500ms */
            if (System.currentTimeMillis() - lastScanTime > 1500) {
                captureManager.playBeepSoundAndVibrate();
                queryGoodsByCode(result.getText());
                lastScanTime = System.currentTimeMillis();
                Logger.logInfo("-----扫码结果是:", result.toString());
            } else {
                Logger.logInfo("-----扫码太快----");
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    /*通过条形码查询商品并加入购物车*/
    private void queryGoodsByCode(String code) {
        RetrofitClient.getRetrofit()
                .create(StoreApi.class)
                .getGoodsByCode(PrefsHelper.getStoreId(getActivity()), code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<GoodsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The request may finish after the fragment has left its activity, and
                        // then nothing is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(context, "找不到对应商品", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Response<GoodsBean> response) {
                        // The cast to BillingActivity below needs an attached activity, so a late
                        // reply is dropped here.
                        if (getActivity() == null) {
                            return;
                        }

                        // A reply with no goods data counts as not found.
                        if (response != null && response.getDatas() != null) {
                            GoodsBean data = response.getDatas();
                            Dish dish = new Dish();
                            dish.setGoodsId(data.getGoodsId());
                            dish.setGoodsCode(data.getGoodsCode());
                            dish.setDishName( data.getGoodsName());
                            dish.setDishPrice(Double.parseDouble(data.getGoodsPrice()));
                            dish.setGoodsImage(data.getGoodsImage());
                            dish.setGoodsTypeId(data.getGoodsTypeId());
                            dish.setGoodsSource(data.getGoodsSource());

                            // The total is refreshed only when the cart reports that the add
                            // succeeded.
                            if (shopCart.addNoCodeShoppingSingle(dish)) {
                                ((BillingActivity)(getActivity())).refreshCartTotal();
                            }

                            Toast.makeText(context, "已添加到购物车", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "找不到对应商品", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    public static ScanRQCodeSelectFragment newInstance(Bundle b) {
        ScanRQCodeSelectFragment fragment = new ScanRQCodeSelectFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_rqcode;
    }



    @Override
    public void onPause() {
        super.onPause();
        // barcodeView stays null until initView runs, so lifecycle calls before that do nothing.
        if (barcodeView != null) {
            barcodeView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment that is not the visible page keeps the camera off.
        if (barcodeView != null && getUserVisibleHint()) {
            barcodeView.resume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes can arrive before the view exists, hence the null check; hiding the
        // page waits for the camera to close.
        if (barcodeView != null) {
            if (isVisibleToUser) {
                barcodeView.resume();
            } else {
                barcodeView.pauseAndWait();
            }
        }
    }

    @Override
    protected void initView(View convertView) {
        super.initView(convertView);

        barcodeView = (DecoratedBarcodeView)convertView.findViewById(R.id.barcode_view);
        captureManager = new BeepManager(getActivity());

        // 设置扫码回调
        barcodeView.decodeContinuous(barcodeCallback);

        // The cart must be passed in the arguments under the key ShopCart.
        shopCart = (ShopCart) getArguments().getSerializable("ShopCart");

        inputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; returning false lets other
                // actions keep their default behaviour. An empty entry just closes the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    String key = v.getText().toString();
                    Logger.logInfo("---v---" + key);
                    if (!TextUtils.isEmpty(key)) {
                        queryGoodsByCode(key);
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
