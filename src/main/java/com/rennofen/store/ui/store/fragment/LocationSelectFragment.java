/*
 * Dialog that drills down through address levels, province, then city, then area. Each tapped
 * entry is appended to selectedAddresses, the query state in parentId, cityId and areaId moves one
 * level down, the tabs are rebuilt, and the list is reloaded from StoreApi.getAddressPca. A tap
 * made while areaId is set joins the three chosen names, posts the result on RxBus under
 * "EVENT_REQUEST_SELECT_ADDRESS_NEW" and dismisses the dialog. Reselecting the current tab resets
 * everything to the top level.
 */
package com.rennofen.store.ui.store.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.AdapterItemListeners;
import com.rennofen.store.adapter.LocationAddressAdapter;
import com.rennofen.store.mvp.model.AddressSelectModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.RxBus;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class LocationSelectFragment extends DialogFragment {
    @Bind(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rebuilt from selectedAddresses on every refreshTabs call.
     */
    private ArrayList<CustomTabEntity> tabEntities;
    private LocationAddressAdapter adapter;
    /**
     * The same list passed to the adapter; it is only cleared and refilled in place, followed by
     * notifyDataSetChanged, and never reassigned after onCreateView.
     */
    private List<AddressSelectModel> addressList;
    /**
     * Picks in tap order: index 0 is the province, 1 the city and 2 the area, and the final step
     * reads them at those indexes.
     */
    private List<AddressSelectModel> selectedAddresses = new ArrayList<>();

    /**
     * 存放区域联动查询参数
     */
    private String parentId = "0";

    /**
     * Exactly one of parentId, cityId and areaId is non-null at any time; the non-null one is the
     * level being listed and the argument that matters to getAddressPca.
     */
    private String cityId = null;
    private String areaId = null;

    /**
     * Each pick's tab shows the name of its deepest level with a positive id. For example, an
     * entry with provinceId 5, cityId 12 and areaId 0 shows its city name. A trailing "请选择" tab is
     * always added and made current.
     */
    private void refreshTabs() {
        tabEntities = new ArrayList<>();
        String cityTitle;
        for (AddressSelectModel addressSelectModel : selectedAddresses) {
            cityTitle = "";
            if (addressSelectModel.getProvinceId() > 0) {
                cityTitle = addressSelectModel.getProvinceName();
            }
            if (addressSelectModel.getCityId() > 0) {
                cityTitle = addressSelectModel.getCityName();
            }
            if (addressSelectModel.getAreaId() > 0) {
                cityTitle = addressSelectModel.getAreaName();
            }
            tabEntities.add(new TabEntity(cityTitle, 0, 0));
        }
        tabEntities.add(new TabEntity("请选择", 0, 0));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(tabEntities.size() - 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyleIOS);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_location, container, false);
        // The views are looked up here directly, so they exist before the adapter and listeners
        // below are attached.
        tabLayout = (CommonTabLayout) rootView.findViewById(R.id.tabLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addressList = new ArrayList<>();
        adapter = new LocationAddressAdapter(addressList);
        recyclerView.setAdapter(adapter);

        //设置列表项目事件监听
        adapter.setItemClickListener(new AdapterItemListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View holder, int viewType, Object item, int position) {
                // The entry is recorded before the state changes, so on the third tap index 2
                // already holds the area just tapped.
                selectedAddresses.add(addressList.get(position));
                if (parentId != null) {
                    parentId = null;
                    // The province id becomes the query for the city level; the + "" turns the int
                    // into a string.
                    cityId = addressList.get(position).getProvinceId() + "";
                    areaId = null;
                } else if (cityId != null) {
                    parentId = null;
                    cityId = null;
                    // The city id becomes the query for the area level.
                    areaId = addressList.get(position).getCityId() + "";
                } else if (areaId != null) {
                    // Names are joined with no separator. The result carries only the area id and
                    // this combined name.
                    String cityName = selectedAddresses.get(0).getProvinceName() + selectedAddresses.get(1).getCityName()
                            + selectedAddresses.get(2).getAreaName();
                    int resultId = selectedAddresses.get(2).getAreaId();
                    AddressSelectModel addressNewModle = new AddressSelectModel();
                    addressNewModle.setAreaId(resultId);
                    addressNewModle.setAreaName(cityName);
                    RxBus.getInstance().send("EVENT_REQUEST_SELECT_ADDRESS_NEW", addressNewModle);
                    LocationSelectFragment.this.dismiss();
                    // Returning skips refreshTabs and loadAreas, since the dialog is closing.
                    return;
                }

                refreshTabs();
                loadAreas();
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                // onTabSelect above does nothing, so only reselecting the current tab resets the
                // picks and reloads the top level with parentId "0".
                parentId = "0";
                cityId = null;
                areaId = null;
                selectedAddresses.clear();
                refreshTabs();
                loadAreas();
            }
        });

        // On first show there is one "请选择" tab and the top level is loaded.
        refreshTabs();
        loadAreas();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume because the dialog's window exists by then; it stretches the dialog to
        // full width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void loadAreas() {
        // The request runs on the io scheduler and results come back on the main thread, so the
        // adapter is only touched from the UI thread.
        RetrofitClient.getRetrofit().create(StoreApi.class).getAddressPca(parentId, cityId, areaId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<AddressSelectModel>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a log line is written and the list is emptied, so entries
                        // of the previous level cannot be picked.
                        Logger.logInfo("区域联动查询失败");
                        // On failure a log line is written and the list is emptied, so entries
                        // from the previous level cannot be picked.
                        addressList.clear();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(Response<List<AddressSelectModel>> response) {
                        // The list is replaced, not appended to, for each level.
                        addressList.clear();
                        addressList.addAll(response.getDatas());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public static LocationSelectFragment newInstance() {
        LocationSelectFragment fragment = new LocationSelectFragment();
        // An empty argument bundle; the fragment reads no arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
