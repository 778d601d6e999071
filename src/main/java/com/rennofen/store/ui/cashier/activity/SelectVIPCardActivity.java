/*
 * Shows the store's VIP cards through the list handling of BaseListActivityV2, with
 * VipCardPresenter2 built for the current store id. A tapped card is returned as the
 * "VIPCardModel" extra with RESULT_OK. The 新建 label in the toolbar opens AddVIPCardActivity. An
 * RxBus subscription made in initViews reloads the first page when another screen posts
 * EVENT_REQUEST_REFRESH_VIPCARD_LIST with true, and onDestroy releases it.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.adapter.VIPCardSimpleAdapter;
import com.rennofen.store.base.BaseListActivityV2;
import com.rennofen.store.presenter.VipCardPresenter2;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.DialogUtils;

import rx.functions.Action1;

public class SelectVIPCardActivity extends BaseListActivityV2<VIPCardModel,VIPCardSimpleAdapter> {
    private Dialog optionsDialog;
    private View cardOptionsView;
    private RxBusSubscriber rxBus;

    /**
     * Inflates the option view once, widens it to the display width, and builds the action sheet
     * dialog around that view on first use. Later calls reuse both, only re-setting the listeners
     * and showing the dialog. Each option acts only while the dialog is showing: cancel just
     * dismisses, and the other two dismiss and open AddVIPCardActivity or AddGradeCardActivity.
     */
    private void showCardOptions() {
        if (cardOptionsView == null) {
            cardOptionsView = LayoutInflater.from(this).inflate(R.layout.layout_card_options, null);
            cardOptionsView.setMinimumWidth(getWindowManager().getDefaultDisplay().getWidth());
        }
        cardOptionsView.findViewById(R.id.cancelBT).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (optionsDialog != null && optionsDialog.isShowing()) {
                    optionsDialog.dismiss();
                }
            }
        });
        cardOptionsView.findViewById(R.id.vipCardTV).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (optionsDialog != null && optionsDialog.isShowing()) {
                    optionsDialog.dismiss();
                    startActivity(new Intent(SelectVIPCardActivity.this, AddVIPCardActivity.class));
                }
            }
        });
        cardOptionsView.findViewById(R.id.gradeCardTV).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (optionsDialog != null && optionsDialog.isShowing()) {
                    optionsDialog.dismiss();
                    startActivity(new Intent(SelectVIPCardActivity.this, AddGradeCardActivity.class));
                }
            }
        });
        if (optionsDialog == null) {
            optionsDialog = DialogUtils.createActionSheetDialog(this, cardOptionsView, R.style.ActionSheetDialogStyleIOS);
        }
        optionsDialog.show();
    }

    @Override protected void initViews() {
        super.initViews();
        setupToolbar("选择会员卡");
        TextView rightTV = (TextView) findViewById(R.id.rightTV);
        rightTV.setText("新建");
        rightTV.setOnClickListener(this);
        rxBus = new RxBusSubscriber();
        // The event value decides the reload: true loads the first page again and false is
        // ignored.
        rxBus.subscribe("EVENT_REQUEST_REFRESH_VIPCARD_LIST", new Action1<Boolean>() {
            @Override public void call(Boolean aBoolean) {
                if (aBoolean) {
                    loadFirstPage();
                }
            }
        });
    }

    @Override protected VipCardPresenter2 createPresenter() {
        return new VipCardPresenter2(this, PrefsHelper.getStoreId(this),true);
    }

    @Override public void showListError(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_select_vip_card;
    }

    @Override protected boolean shouldShowDivider() {
        return true;
    }

    @Override protected VIPCardSimpleAdapter createAdapter() {
        VIPCardSimpleAdapter adapter = new VIPCardSimpleAdapter();
        // The adapter reports taps back to this activity, which is how onItemClick below receives
        // them.
        adapter.setListener(SelectVIPCardActivity.this);
        return adapter;
    }

    @Override public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Intent intent = new Intent();
        // position indexes the adapter's current data, so the returned card is the one displayed
        // at the tapped row.
        intent.putExtra("VIPCardModel",  adapter.getData().get(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rightTV) {
            startActivity(new Intent(this,AddVIPCardActivity.class));
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releasing here ends the subscription, so a later refresh event no longer calls
        // loadFirstPage on a destroyed screen.
        rxBus.release();
    }

}
