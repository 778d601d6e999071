/*
 * Searches the store's members, either store-wide or within the card given by the "cardId" extra.
 * Two inputs drive queries. keywordET reports each edit through this class's TextWatcher methods,
 * and a SearchView in the toolbar menu reports through its own listener. Both apply the same rule.
 * Without a card, empty text lists all members and other text calls searchMembers. With a card,
 * filterMembers is called with the text, or with "" when there is none. Refresh and update bus
 * events re-run the current query through reloadCurrentResults. Member taps are routed like the
 * main list's.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.VIPAdapter;
import com.rennofen.store.base.BaseListActivityV2;
import com.rennofen.store.presenter.StoreMemberPresenter2;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;

import java.lang.reflect.Method;

import rx.functions.Action1;

public class VIPManagerSearchActivity extends BaseListActivityV2<StoreMemberModel, VIPAdapter> implements TextWatcher {
    @Bind(R.id.keywordET)
    EditText keywordET;

    /**
     * Created in createPresenter. Every query from both inputs goes through it.
     */
    private StoreMemberPresenter2 memberPresenter;

    private VIPAdapter adapter3;
    /**
     * searchView and searchAutoComplete stay null until onCreateOptionsMenu runs. The navigation
     * click and reloadCurrentResults check for that before use.
     */
    private SearchView searchView;
    private String cardId;

    /**
     * Defaults to true when the extra is absent, which routes every tap to member details.
     */
    private boolean showBottomLayout;
    private SearchView.SearchAutoComplete searchAutoComplete;
    private RxBusSubscriber eventBus;
    private boolean fromJoin;

    @Override
    protected void initViews() {
        // Absent or empty means a store-wide search instead of a card-scoped one. Read before
        // super.initViews(), which loads the first page.
        cardId = getIntent().getStringExtra("cardId");
        super.initViews();
        findViewById(R.id.cancelTV).setOnClickListener(this);
        findViewById(R.id.clearIV).setOnClickListener(this);
        showBottomLayout = getIntent().getBooleanExtra("showBottomLayout", true);
        fromJoin = getIntent().getBooleanExtra("fromJoin", false);

        eventBus = new RxBusSubscriber();
        // A true payload re-runs whatever is currently typed instead of resetting the list. A
        // false payload is ignored.
        eventBus.subscribe("EVENT_REQUEST_REFRESH_VIP_LIST", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    reloadCurrentResults();
                }
            }
        });
        // Any member-selection event closes the search, whatever member it carries.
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
                    reloadCurrentResults();
                }
            }
        });
        // From here on, each edit of keywordET calls onTextChanged, so every keystroke starts a
        // new query.
        keywordET.addTextChangedListener(this);
    }

    /**
     * The SearchView text wins when it is non-empty; otherwise keywordET is used. For example,
     * with "138" in keywordET, an empty SearchView and no card, this ends in
     * searchMembers(storeId, "138"). With both inputs empty and no card, it calls loadMembers(1).
     * With a card, even an empty query goes through onTextChanged and calls filterMembers(cardId,
     * "").
     */
    private void reloadCurrentResults() {
        CharSequence query = keywordET.getText();
        if (searchAutoComplete != null && !TextUtils.isEmpty(searchAutoComplete.getText())) {
            query = searchAutoComplete.getText();
        }
        if (TextUtils.isEmpty(query) && TextUtils.isEmpty(cardId)) {
            memberPresenter.loadMembers(1);
        } else {
            // The three zeros fill the TextWatcher positions, which onTextChanged does not read.
            onTextChanged(query, 0, 0, 0);
        }
    }

    @Override
    protected void loadFirstPage() {
        if (!TextUtils.isEmpty(cardId)) {
            memberPresenter.filterMembers(cardId, "");
        } else {
            memberPresenter.loadMembers(0);
        }
    }

    @Override
    protected void refreshData() {
        if (!TextUtils.isEmpty(cardId)) {
            memberPresenter.filterMembers(cardId, "");
        } else {
            memberPresenter.loadMembers(0);
        }
    }

    @Override
    public void showListError(String message) {
        Toast.makeText(VIPManagerSearchActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cancelTV:
                finish();
                break;
            case R.id.clearIV:
                // Setting empty text fires onTextChanged, which reloads the unfiltered list for
                // the current mode.
                keywordET.setText("");
                break;
        }
    }

    @Override
    protected boolean shouldShowDivider() {
        return true;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_manage_search;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        final MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setQueryHint("搜索手机号、会员姓名");

        // The icon's top margin is -2 dp converted to pixels. At density 3.0, for example, that
        // gives -6 px.
        float densityDpi = getResources().getDisplayMetrics().density;
        // This looks up the SearchView's internal magnifier icon by resource name. If the lookup
        // finds nothing, the null check skips the styling.
        int id = getResources().getIdentifier("search_mag_icon", "id", getPackageName());
        ImageView icon = (ImageView) searchView.findViewById(id);
        if (null != icon) {
            icon.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
            params.topMargin = (int) (densityDpi * (-2.0f));
            icon.setImageResource(R.drawable.ic_gender_male);
            icon.setLayoutParams(params);
        }

        searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(android.R.color.white));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.white));
        searchAutoComplete.setTextSize(14.0f);
        // A threshold of 1 lets autocomplete suggestions start after one typed character.
        searchAutoComplete.setThreshold(1);
        // The view is expanded and then set back to iconified, so the menu item starts collapsed.
        searchView.onActionViewExpanded();
        searchView.setIconified(true);

        // The edit frame's left and right margins are zeroed so the text field spans the full
        // width of the search view.
        LinearLayout ll_frame = (LinearLayout) searchView.findViewById(R.id.search_edit_frame);
        ViewGroup.MarginLayoutParams vlp = (ViewGroup.MarginLayoutParams) ll_frame.getLayoutParams();

        vlp.leftMargin = 0;
        vlp.rightMargin = 0;
        ll_frame.setLayoutParams(vlp);

        // Each text change applies the same card and empty-text rule as onTextChanged, but to the
        // SearchView text. Returning false from both callbacks leaves the SearchView's default
        // handling in place, and submitting starts no extra query.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(cardId)) {
                    if (TextUtils.isEmpty(newText)) {
                        memberPresenter.loadMembers(0);
                    } else {
                        memberPresenter.searchMembers(PrefsHelper.getStoreId(VIPManagerSearchActivity.this), newText);
                    }
                } else {
                    if (TextUtils.isEmpty(newText)) {
                        memberPresenter.filterMembers(cardId, "");
                    } else {
                        memberPresenter.filterMembers(cardId, newText);
                    }
                }
                return false;
            }

            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.release();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Reflection failures are only printed, and the menu opens either way.
        if (menu != null) {
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                // Show icons in the overflow menu via the hidden MenuBuilder method
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void onRefresh() {
        // Typed text is ignored here. With "138" typed and no card, pulling to refresh reloads the
        // full list, not the search result.
        isRefreshMode = true;
        currentPage = 0;
        if (!TextUtils.isEmpty(cardId)) {
            memberPresenter.filterMembers(cardId, "");
        } else {
            memberPresenter.loadMembers(0);
        }
    }

    @Override
    protected void setupToolbar(String title) {
        // The layout toolbar is installed as the action bar, which hosts the search menu item.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is true only while the search field and its parents are visible. So with
                // the search open, one press clears and collapses it, and a later press finishes
                // the screen.
                if (searchAutoComplete != null && searchAutoComplete.isShown()) {
                    // Clear the query and collapse the search view instead of leaving
                    try {
                        searchAutoComplete.setText("");
                        // If the reflective call fails, the text has already been cleared and the
                        // error is only printed.
                        Method method = searchView.getClass().getDeclaredMethod("onCloseClicked");
                        method.setAccessible(true);
                        method.invoke(searchView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected StoreMemberPresenter2 createPresenter() {
        // The presenter is stored for direct use and built with the store id saved in preferences.
        memberPresenter = new StoreMemberPresenter2(this, PrefsHelper.getStoreId(this));
        return memberPresenter;
    }

    @Override
    protected VIPAdapter createAdapter() {
        adapter3 = new VIPAdapter();
        return adapter3;
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // Uses the same routing as the main list: details unless showBottomLayout is false and
        // fromJoin is false, in which case privilege selection opens.
        if (!showBottomLayout) {
            if (fromJoin) {
                Intent intent = new Intent(VIPManagerSearchActivity.this, VIPInfoActivity.class);
                intent.putExtra("StoreMemberModel", adapter.getData().get(position));
                intent.putExtra("memberId", adapter.getData().get(position).getMemberId() + "");
                startActivity(intent);
            } else {
                Intent intent = new Intent(VIPManagerSearchActivity.this, SelectPrivilegeActivity.class);
                intent.putExtra("StoreMemberModel", adapter3.getData().get(position));
                intent.putExtra("memberId", adapter3.getData().get(position).getMemberId() + "");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(VIPManagerSearchActivity.this, VIPInfoActivity.class);
            intent.putExtra("StoreMemberModel", adapter.getData().get(position));
            intent.putExtra("memberId", adapter3.getData().get(position).getMemberId() + "");
            startActivity(intent);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(cardId)) {
            if (TextUtils.isEmpty(s)) {
                memberPresenter.loadMembers(0);
            } else {
                memberPresenter.searchMembers(PrefsHelper.getStoreId(this), s.toString());
            }
        } else {
            if (TextUtils.isEmpty(s)) {
                memberPresenter.filterMembers(cardId, "");
            } else {
                memberPresenter.filterMembers(cardId, s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
