/*
 * Searches AMap points of interest for a typed keyword, optionally limited to the city passed in
 * "cityName", and lets the user pick one. Each non-empty text change or IME search action restarts
 * at page 0, and scrolling to the end while idle fetches the next page of 15. searchQuery holds
 * the most recent query, and onPoiSearched drops any response whose query differs from it. For
 * page 0 the response replaces the list; for later pages it is appended. Tapping a result posts it
 * as "EVENT_REQUEST_SELECT_ADDRESS" on RxBus and closes the screen.
 */
package com.rennofen.store.ui.login;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.rennofen.store.R;
import com.rennofen.store.adapter.PoiAddressAdapter;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.util.RxBus;

import java.util.List;

public class SelectAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, OnItemClickListener {

    private String cityName;
    /**
     * The latest query sent; every searchPoi call replaces it, and it is used to spot stale
     * responses.
     */
    private PoiSearch.Query searchQuery;
    private PoiAddressAdapter adapter;
    /**
     * Zero-based page number sent with each query. It is reset to 0 for a new keyword and raised
     * by one for each end-of-list scroll.
     */
    private int pageIndex = 0;

    @Bind(R.id.keywordET)
    EditText keywordET;
    @Bind(R.id.addressRV)
    RecyclerView recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The clear icon and cancel text are wired by hand rather than by the binder, and both
        // reach onClick below.
        findViewById(R.id.clearIV).setOnClickListener(this);
        findViewById(R.id.cancelTV).setOnClickListener(this);
        cityName = getIntent().getStringExtra("cityName");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new PoiAddressAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Fires only when the list has children, has stopped scrolling and shows its last
                // item. For example, with 15 items loaded, last visible position 14 is at least
                // 14, so page 1 is requested.
                if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount - 1) {
                    pageIndex++;
                    // Uses the trimmed field text with the raised pageIndex. Because pageIndex is
                    // no longer 0, onPoiSearched appends the result.
                    searchPoi(keywordET.getText().toString().trim());
                    adapter.loadMore();
                    recyclerView.scrollToPosition(adapter.getItemCount());
                }
            }
        });
        adapter.setListener(this);
        showKeyboardDelayed(keywordET);
        keywordET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    String keyword = textView.getText().toString();
                    // An empty keyword still consumes the search action, but no search runs.
                    if (!TextUtils.isEmpty(keyword)) {
                        pageIndex = 0;
                        searchPoi(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
        keywordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field, including through clearIV, hits this early return, so the
                // current results stay on screen.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                pageIndex = 0;
                searchPoi(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.cancelTV:
                finish();
                break;
            case R.id.clearIV:
                keywordET.setText("");
                pageIndex = 0;
                break;
        }
    }

    private void searchPoi(String searchName) {
        // A null or empty cityName becomes "", and the category argument is left empty.
        searchQuery = new PoiSearch.Query(searchName, "", TextUtils.isEmpty(cityName) ? "" : cityName);
        searchQuery.setPageSize(15);
        searchQuery.setPageNum(pageIndex);
        PoiSearch poiSearch = new PoiSearch(this, searchQuery);
        poiSearch.setOnPoiSearchListener(this);
        // The search is asynchronous; its results come back through onPoiSearched on this
        // listener.
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only result code 1000 is processed; any other code, a null result or a null query is
        // dropped silently.
        if (rCode != 1000) {
            return;
        }
        if (result == null) {
            return;
        }
        if (result.getQuery() == null) {
            return;
        }
        // Ignore responses that belong to an older query
        if (!result.getQuery().equals(searchQuery)) {
            return;
        }
        List<PoiItem> list = result.getPois();
        // An empty page leaves the list as it is, even for page 0.
        if (list == null || list.size() <= 0) {
            return;
        }
        // Page 0 replaces the adapter's data, and later pages append to it.
        if (pageIndex == 0) {
            adapter.setData(list);
        } else {
            adapter.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes the adapter's current data; a null item is ignored and the screen stays
        // open.
        PoiItem poiItem = adapter.getData().get(position);
        if (poiItem != null) {
            RxBus.getInstance().send("EVENT_REQUEST_SELECT_ADDRESS", poiItem);
            finish();
        }
    }
}
