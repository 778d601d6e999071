/*
 * Shows the store's members as a paged list, with a bottom bar, search, statistics and add-member
 * entry points. The "cardId" extra sets the list's mode. When it is non-empty, first load, refresh
 * and pull-to-refresh all call filterMembers(cardId, ""). Otherwise they call loadMembers(0). Bus
 * events either reload the list or close the screen. The "showBottomLayout" and "fromJoin" extras
 * decide which screen a tapped member opens. They are also passed on to the search screen so it
 * can route taps the same way.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.adapter.VIPAdapter;
import com.rennofen.store.base.BaseListActivityV2;
import com.rennofen.store.presenter.StoreMemberPresenter2;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.ui.turnover.activity.MemberStatsActivity;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;

import rx.functions.Action1;

public class VIPManagerActivity extends BaseListActivityV2<StoreMemberModel, VIPAdapter> {
    /**
     * When empty or null, the list is store-wide. When set, every reload is filtered to this card.
     */
    private String cardId;
    private StoreMemberPresenter2 memberPresenter;
    /**
     * This is the adapter returned from createAdapter, kept so item taps can read its data.
     */
    private VIPAdapter adapter2;
    /**
     * Defaults to true when the extra is missing. When false, the bottom bar is hidden and item
     * taps are routed by fromJoin.
     */
    private boolean showBottomLayout;
    /**
     * Created in initViews and released in onDestroy, so the subscriptions below last only as long
     * as this screen.
     */
    private RxBusSubscriber eventBus;
    /**
     * Read only when showBottomLayout is false. When true, a tap opens member details instead of
     * privilege selection.
     */
    private boolean fromJoin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_manage;
    }

    @Override
    protected void initViews() {
        // This is set before super.initViews() so that any load the base setup starts already sees
        // the card.
        cardId = getIntent().getStringExtra("cardId");
        super.initViews();
        setupToolbar("会员管理");
        findViewById(R.id.addVIPBT).setOnClickListener(this);
        findViewById(R.id.vipcardTV).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.rightTV);
        tv.setBackground(getResources().getDrawable(R.drawable.ic_search));
        tv.setOnClickListener(this);

        TextView tv2 = (TextView) findViewById(R.id.rightTV_statistical);
        tv2.setBackground(getResources().getDrawable(R.drawable.statistical_icon));
        tv2.setOnClickListener(this);

        showBottomLayout = getIntent().getBooleanExtra("showBottomLayout", true);
        fromJoin = getIntent().getBooleanExtra("fromJoin", false);
        if (!showBottomLayout) {
            findViewById(R.id.bottomLL).setVisibility(View.GONE);
        }

        eventBus = new RxBusSubscriber();
        // Refresh and update events reload the first page only when the payload is true. A false payload
        // is ignored.
        eventBus.subscribe("EVENT_REQUEST_REFRESH_VIP_LIST", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    refreshData();
                }
            }
        });
        // Any member-selection event closes this list, whatever member it carries.
        eventBus.subscribe("EVENT_REQUEST_SELECT_VIP", new Action1<StoreMemberModel>() {
            @Override
            public void call(StoreMemberModel aBoolean) {
                finish();
            }
        });
        eventBus.subscribe("EVENT_REQUEST_UPDATE_VIP_INFO", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    refreshData();
                }
            }
        });
    }

    @Override
    protected boolean shouldShowDivider() {
        return true;
    }

    @Override
    protected String getEmptyMessage() {
        return getResources().getString(R.string.list_empty_member);
    }

    @Override
    protected void loadFirstPage() {
        // If cardId is null or "", this calls loadMembers(0). If it is set, this calls
        // filterMembers(cardId, "") with an empty keyword.
        if (!TextUtils.isEmpty(cardId)) {
            memberPresenter.filterMembers(cardId, "");
        } else {
            memberPresenter.loadMembers(0);
        }
    }

    @Override
    protected void refreshData() {
        // Uses the same branch as loadFirstPage, so a bus-triggered reload keeps the card filter.
        if (!TextUtils.isEmpty(cardId)) {
            memberPresenter.filterMembers(cardId, "");
        } else {
            memberPresenter.loadMembers(0);
        }
    }

    @Override
    public void showListError(String message) {
        Toast.makeText(VIPManagerActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addVIPBT:
                startActivity(new Intent(this, AddVIPStep1Activity.class));
                break;
            case R.id.vipcardTV:
                startActivity(new Intent(this, VIPCardActivity.class));
                break;
            case R.id.rightTV:
                Intent intent = new Intent(VIPManagerActivity.this, VIPManagerSearchActivity.class);
                intent.putExtra("showBottomLayout", showBottomLayout);
                intent.putExtra("fromJoin", fromJoin);
                intent.putExtra("cardId", cardId);
                startActivity(intent);
                // The list closes once search opens. Search receives the same flags and card, so
                // tapping a member there leads to the same screens.
                finish();
                break;
            case R.id.rightTV_statistical:
                startActivity(new Intent(this, MemberStatsActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.release();
    }

    @Override
    public void onRefresh() {
        // Resets the base class's paging state to page 0 in refresh mode before reloading with the
        // same card rule.
        isRefreshMode = true;
        currentPage = 0;
        if (!TextUtils.isEmpty(cardId)) {
            memberPresenter.filterMembers(cardId, "");
        } else {
            memberPresenter.loadMembers(0);
        }
    }

    @Override
    protected StoreMemberPresenter2 createPresenter() {
        // The presenter is kept in a field because all three load paths call it directly. It is
        // built with the store id saved in preferences.
        memberPresenter = new StoreMemberPresenter2(this, PrefsHelper.getStoreId(this));
        return memberPresenter;
    }

    @Override
    protected VIPAdapter createAdapter() {
        adapter2 = new VIPAdapter();
        return adapter2;
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // Routing works like this: with showBottomLayout true, or with it false and fromJoin true,
        // the tap opens VIPInfoActivity. With it false and fromJoin false, the tap opens
        // SelectPrivilegeActivity.
        if (!showBottomLayout) {
            if (fromJoin) {
                Intent intent = new Intent(VIPManagerActivity.this, VIPInfoActivity.class);
                intent.putExtra("StoreMemberModel", adapter.getData().get(position));
                // Appending "" turns the member id into a String, so the extra is read as a
                // string, not a number.
                intent.putExtra("memberId", adapter.getData().get(position).getMemberId() + "");
                startActivity(intent);
            } else {
                Intent intent = new Intent(VIPManagerActivity.this, SelectPrivilegeActivity.class);
                intent.putExtra("StoreMemberModel", adapter2.getData().get(position));
                intent.putExtra("memberId", adapter2.getData().get(position).getMemberId() + "");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(VIPManagerActivity.this, VIPInfoActivity.class);
            intent.putExtra("StoreMemberModel", adapter.getData().get(position));
            intent.putExtra("memberId", adapter.getData().get(position).getMemberId() + "");
            startActivity(intent);
        }
    }
}
