/*
 * Shows one tab of pickup orders, picked by an index argument, loaded through ExtractPresenter,
 * with the same panels: list, error, empty and no network. Unlike the coupon tab it loads on every
 * onResume, and its fetchData only marks the page as requested. A tap on a row opens the order
 * detail; the adapter callbacks either open the scanner for a pickup or show the empty panel. The
 * retry buttons, reload and a changed result from request code 0 all go through loadExtracts.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.adapter.ExtractOrderAdapter;
import com.rennofen.store.mvp.model.ExtractModel;
import com.rennofen.store.presenter.ExtractPresenter;
import com.rennofen.store.ui.apps.activity.OrderDetailActivity;
import com.rennofen.store.ui.cashier.activity.CaptureActivity;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;

public class ExtractFragment extends LazyLoadAltFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        ExtractOrderAdapter.ExtractListener {

    private static final String ARG_FRAGMENT_INDEX = "fragment_index";

    private TextView positionText;

    /**
     * Stays -1 until onCreateView reads the arguments, and is passed to the presenter as the list
     * index.
     */
    private int fragmentIndex = -1;

    private ExtractOrderAdapter adapter;

    private ListView listView;

    private RelativeLayout errorLayout, noNetLayout;

    private RelativeLayout emptyLayout;

    private boolean viewCreated;

    private View rootView;

    /**
     * Set by fetchData but not read anywhere else in this class.
     */
    private boolean dataRequested;

    public static ExtractFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(ARG_FRAGMENT_INDEX, index);
        ExtractFragment fragment = new ExtractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected ExtractPresenter createPresenter() {
        return new ExtractPresenter(this);
    }

    @Override
    protected void fetchData() {
        // Loading is left to onResume, so this only records that the page was shown.
        if (!viewCreated || !visibleToUser || dataRequested) {
            return;
        }
        markRequested();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A "change" extra of "1" returned for request code 0 reloads the list.
        if (0 == requestCode) {
            if (null != data && !StringUtils.isEmpty(data.getStringExtra("change"))) {
                String change = data.getStringExtra("change");
                if ("1".equals(change)) {
                    loadExtracts();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All three panel buttons retry the same load.
        switch (v.getId()) {
            case R.id.tv_error: {
                loadExtracts();
                break;
            }
            case R.id.tv_nodata: {
                loadExtracts();
                break;
            }
            case R.id.tv_nonet: {
                loadExtracts();
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates the view and binds the listeners; later calls return the
        // cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_extract, container, false);

            Bundle bundle = getArguments();
            if (bundle != null) {
                fragmentIndex = bundle.getInt(ARG_FRAGMENT_INDEX);
            }
            positionText = rootView.findViewById(R.id.fragment_position);
            errorLayout = rootView.findViewById(R.id.rl_error);
            noNetLayout = rootView.findViewById(R.id.rl_noNet);
            emptyLayout = rootView.findViewById(R.id.rl_noData);
            listView = rootView.findViewById(R.id.listView);

            adapter = new ExtractOrderAdapter(getActivity());
            adapter.setExtractListener(this);
            listView.setAdapter(adapter);
            viewCreated = true;
            listView.setOnItemClickListener(this);
            rootView.findViewById(R.id.tv_error).setOnClickListener(this);
            rootView.findViewById(R.id.tv_nodata).setOnClickListener(this);
            rootView.findViewById(R.id.tv_nonet).setOnClickListener(this);
            fetchData();
        }

        // The cached root may still be attached to an old container, and a view can have only one
        // parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        ExtractModel.DatasBean.OrderListBean orderListBean = (ExtractModel.DatasBean.OrderListBean)
                parent.getAdapter().getItem(position);

        // Rows with no item or an empty id ignore the tap instead of opening an empty detail
        // screen.
        if (null == orderListBean || TextUtils.isEmpty(orderListBean.getId())) {
            return;
        }

        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderListBean.getId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadExtracts();
    }

    private void markRequested() {
        dataRequested = true;
    }

    /**
     * Any successful response shows the list panel, even when the order list it carries is empty.
     */
    @Override
    public void showExtract(ExtractModel extractModel) {
        adapter.setItems(extractModel.getDatas().getOrderList());
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Any message from the presenter is treated as a failure and shows the error panel.
     */
    @Override
    public void showExtractMessage(String message) {
        errorLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.GONE);
    }

    public void reload() {
        loadExtracts();
    }

    @Override
    public void onExtractDone() {
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.GONE);
    }

    @Override
    public void onExtract() {
        // Opens the scanner with the "fromPickUp" extra so that it knows it was started for a
        // pickup.
        Intent orderIntent = new Intent(new Intent(getActivity(), CaptureActivity.class));
        orderIntent.putExtra("fromPickUp", "fromPickUp");
        startActivity(orderIntent);
    }

    /**
     * Offline, only the no-network panel is shown and no request is made; the store id comes from
     * "store" prefs with 0 as the default.
     */
    private void loadExtracts() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            presenter.loadExtractList(PrefsHelper.getInt2(getActivity(),
                    "store", "storeId", 0), fragmentIndex);

            Logger.logInfo("mCurIndex------- " + fragmentIndex);
        } else {
            errorLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.VISIBLE);
        }
    }
}
