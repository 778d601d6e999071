/*
 * VIP card list screen built on the list base, with VipCardPresenter2 loading cards for the stored
 * store id and VIPCardAdapter showing them. The toolbar's "添加" action opens AddVIPCardActivity. An
 * RxBusSubscriber created in initViews reloads the cards when "EVENT_REQUEST_REFRESH_VIPCARD_LIST"
 * carries true, and onDestroy releases it. setupRecyclerView builds a bottom option sheet offering
 * a VIP card, a grade card, or cancel.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.adapter.VIPCardAdapter;
import com.rennofen.store.base.BaseListActivityV2;
import com.rennofen.store.presenter.VipCardPresenter2;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.util.DialogUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import rx.functions.Action1;


public class VIPCardActivity extends BaseListActivityV2<VIPCardModel, VIPCardAdapter> {

    /**
     * Inflated once on first use and reused by every later call, together with optionsDialog.
     */
    private View cardOptionsView;
    private Dialog optionsDialog;
    private RxBusSubscriber eventBus;
    private VipCardPresenter2 vipCardPresenter;

    private void setupRecyclerView() {
        if (cardOptionsView == null) {
            cardOptionsView = LayoutInflater.from(this).inflate(R.layout.layout_card_options, null);
            // The minimum width is the full display width, so the sheet spans the screen.
            cardOptionsView.setMinimumWidth(getWindowManager().getDefaultDisplay().getWidth());
        }

        // The listeners are set again on each call; each new set replaces the previous one on the
        // same views, so clicks never fire twice.
        cardOptionsView.findViewById(R.id.cancelBT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsDialog != null && optionsDialog.isShowing()) {
                    optionsDialog.dismiss();
                }
            }
        });

        cardOptionsView.findViewById(R.id.vipCardTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation only happens while the sheet is showing; a click with the dialog gone
                // does nothing.
                if (optionsDialog != null && optionsDialog.isShowing()) {
                    optionsDialog.dismiss();
                    startActivity(new Intent(VIPCardActivity.this, AddVIPCardActivity.class));
                }
            }
        });

        cardOptionsView.findViewById(R.id.gradeCardTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsDialog != null && optionsDialog.isShowing()) {
                    optionsDialog.dismiss();
                    startActivity(new Intent(VIPCardActivity.this, AddGradeCardActivity.class));
                }
            }
        });

        // The dialog is created once around cardOptionsView with the action-sheet style, then
        // shown again on later calls.
        if (optionsDialog == null) {
            optionsDialog = DialogUtils.createDialog(VIPCardActivity.this, cardOptionsView, R.style.ActionSheetDialogStyleIOS);
        }
        optionsDialog.show();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("管理会员卡");

        TextView rightTextView = (TextView) findViewById(R.id.rightTV);
        rightTextView.setText("添加");
        rightTextView.setOnClickListener(this);

        // Subscribed here and released in onDestroy, so the refresh handler lives only as long as
        // this screen.
        eventBus = new RxBusSubscriber();
        eventBus.subscribe("EVENT_REQUEST_REFRESH_VIPCARD_LIST", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Only true triggers a reload. This relies on vipCardPresenter having been set in
                // createPresenter.
                if (aBoolean) {
                    vipCardPresenter.loadVipCards();
                }
            }
        });
    }

    @Override
    protected String getEmptyText() {
        return getResources().getString(R.string.list_empty_vip_card);
    }

    @Override
    public void showListError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The toolbar action goes straight to the VIP card form, without the option sheet.
            case R.id.rightTV:
                startActivity(new Intent(this, AddVIPCardActivity.class));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscription taken in initViews, so refresh events stop reaching the
        // presenter after the screen is destroyed.
        eventBus.release();
    }

    @Override
    protected VipCardPresenter2 createPresenter() {
        // vipCardPresenter keeps a typed reference to the same presenter, used by the RxBus refresh
        // handler.
        vipCardPresenter = new VipCardPresenter2(this, PrefsHelper.getStoreId(this), false);
        return vipCardPresenter;
    }

    @Override
    protected VIPCardAdapter createAdapter() {
        // The adapter gets this activity as its context.
        return new VIPCardAdapter(VIPCardActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_card;
    }

}
