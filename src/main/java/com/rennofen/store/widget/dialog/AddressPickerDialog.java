/*
 * Shows a three-wheel picker for province, city and district, filled from a JSON asset, and sends
 * the chosen names and ids to a listener when the confirm view is tapped. onCreate calls
 * initViews, which reads the asset with readAssetFile, parses the array under "datas" with Gson
 * and fills the province wheel. updateCityWheel and then updateAreaWheel rebuild the lower wheels
 * for the current parent positions. While a wheel moves, onWheelChanged stores its position and
 * re-highlights the centred item; when scrolling stops, the scroll listener resets the lower
 * wheels, stores names and ids, and rebuilds the dependent adapters. The confirm tap reads the
 * shared position, name and id fields as they stand.
 */
package com.rennofen.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.adapter.AreaWheelAdapter;
import com.rennofen.store.adapter.CityWheelAdapter;
import com.rennofen.store.adapter.ProvinceWheelAdapter;
import com.rennofen.store.mvp.model.AddressModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.DialogUtils2;
import com.rennofen.store.util.Logger;
import com.rennofen.store.widget.wheelview.MyWheelView;
import com.rennofen.store.widget.wheelview.OnWheelChangedListener;
import com.rennofen.store.widget.wheelview.OnWheelChangedListener2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressPickerDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {
    /**
     * Found in initViews; the scroll and change listeners tell them apart by their view ids.
     */
    private MyWheelView provinceWheel, cityWheel, districtWheel;

    /**
     * Nested data: each province bean holds a city list and each city holds an area list, all
     * indexed by the three position fields below.
     */
    private ArrayList<AddressModel.DatasBean> datas;

    private Context context;
    private OnAddressSelectedListener addressListener;

    /**
     * Both sizes go to every wheel adapter and are set again by the three highlight methods.
     */
    private int selectedTextSize = 18, normalTextSize = 14;//第一个：数字越大字体越大！第二个参数的数字越大，没选中的地市区字体越大
    /**
     * Opaque ARGB colours: the selected item is drawn darker than the others.
     */
    private int selectedTextColor = 0xff222222;
    private int normalTextColor = 0xff666666;
    /**
     * The last chosen names and ids, passed unchanged to the listener on confirm.
     */
    private String provinceName, cityName, areaName;
    private int provinceId, cityId, areaId;

    private ProvinceWheelAdapter provinceAdapter;
    private CityWheelAdapter cityAdapter;
    private AreaWheelAdapter areaAdapter;
    /**
     * cityPosition indexes only the current province's city list, and areaPosition only the
     * current city's area list.
     */
    private int provincePosition, cityPosition, areaPosition;
    /**
     * Shared by all three wheels, so it holds whichever text was set last, from any wheel.
     */
    private String selectedItemText;

    /**
     * Uses the default dialog theme and sets no selection listener.
     */
    public AddressPickerDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.area_tv_confirm:
                if (!ClickUtils.isFastClick()) {//防止多次点击
                    // Arguments go in order: names, ids, then 0x66 as the request id.
                    addressListener.onAddressSelected(provinceName, cityName, areaName, provinceId, cityId, areaId, 0x66);
                    dismiss();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choosearea);
        DialogUtils2.showLoading(context, "请稍后");
        initViews();
    }

    /**
     * The wheels must be found before loadAddressData, because it sets adapters on all three.
     * Listeners are attached only after the wheels are filled.
     */
    private void initViews() {
        findViewById(R.id.area_tv_confirm).setOnClickListener(this);
        provinceWheel = (MyWheelView) findViewById(R.id.provincewheelview);
        cityWheel = (MyWheelView) findViewById(R.id.citywheelview);
        districtWheel = (MyWheelView) findViewById(R.id.districtwheelview);
        loadAddressData();
        provinceWheel.addChangingListener(this);
        provinceWheel.addScrollingListener(scrollListener);
        cityWheel.addChangingListener(this);
        cityWheel.addScrollingListener(scrollListener);
        districtWheel.addChangingListener(this);
        districtWheel.addScrollingListener(scrollListener);
        Logger.logInfo("333333333333333");
        DialogUtils2.dismissProgress();
    }

    /**
     * Runs when a wheel stops scrolling and settles the chosen values for that level and for every
     * level below it.
     */
    private OnWheelChangedListener2 scrollListener = new OnWheelChangedListener2() {
        @Override
        public void onScrollingStarted(MyWheelView wheel2) {
        }

        @Override
        public void onScrollingFinished(MyWheelView wheel2) {
            switch (wheel2.getId()) {//滚动状态改变监听器
                case R.id.provincewheelview:
                    // Highlights with selectedItemText as the last onWheelChanged call left it.
                    provincePosition = wheel2.getCurrentItem();
                    highlightProvinceItem(selectedItemText, provinceAdapter);
                    // updateCityWheel reads cityPosition from this wheel. Resetting first means
                    // that moving from a province with 20 cities, at item 15, to one with 3 cities
                    // starts at the first city instead of index 15.
                    cityWheel.setCurrentItem(0);//因为切换到不同的省市可能cityName条目数不同
                    districtWheel.setCurrentItem(0);
                    provinceName = datas.get(provincePosition).getProvinceName();
                    provinceId = datas.get(provincePosition).getProvinceId();
                    updateCityWheel();
                    break;

                case R.id.citywheelview:
                    cityPosition = wheel2.getCurrentItem();
                    selectedItemText = (String) cityAdapter.getItemText(wheel2.getCurrentItem());
                    highlightCityItem(selectedItemText, cityAdapter);
                    districtWheel.setCurrentItem(0);//因为切换到不同的cityName可能district的名称个数不同
                    cityName = datas.get(provincePosition).getListCity().get(cityPosition).getCityName();
                    cityId = datas.get(provincePosition).getListCity().get(cityPosition).getCityId();
                    updateAreaWheel();
                    break;
                case R.id.districtwheelview:
                    // The name and id below use areaPosition as onWheelChanged stored it, not a
                    // fresh read of the wheel.
                    selectedItemText = (String) areaAdapter.getItemText(wheel2.getCurrentItem());
                    highlightAreaItem(selectedItemText, areaAdapter);
                    areaName = datas.get(provincePosition).getListCity().get(cityPosition).getListArea().get(areaPosition).getAreaName();
                    Logger.logInfo("selectAreaName-------" + areaName);
                    Logger.logInfo("areaPosition----------" + areaPosition);
                    areaId = datas.get(provincePosition).getListCity().get(cityPosition).getListArea().get(areaPosition).getAreaId();
                    break;
            }
        }
    };

    /**
     * A cyclic wheel wraps around, so only lists of five or more wrap: 4 districts gives false, 5
     * gives true. The adapter is then rebuilt for the current province and city, and the area
     * fields are copied from the wheel's current item.
     */
    private void updateAreaWheel() {
        if(datas.get(provincePosition).getListCity().get(cityPosition).getListArea().size()<5){
            districtWheel.setCyclic(false);
        }else {
            districtWheel.setCyclic(true);
        }
        areaAdapter = new AreaWheelAdapter(context, datas, 0, selectedTextSize, normalTextSize, provincePosition, cityPosition);
        districtWheel.setViewAdapter(areaAdapter);
        areaPosition = districtWheel.getCurrentItem();
        areaName = datas.get(provincePosition).getListCity().get(cityPosition).getListArea().get(areaPosition).getAreaName();
        areaId = datas.get(provincePosition).getListCity().get(cityPosition).getListArea().get(areaPosition).getAreaId();
    }

    /**
     * Same five-item rule for cities. The call to updateAreaWheel at the end keeps the district
     * wheel and fields in line with the new city.
     */
    private void updateCityWheel() {
        if (datas.get(provincePosition).getListCity().size() < 5) {
            cityWheel.setCyclic(false);
        } else {
            cityWheel.setCyclic(true);
        }
        cityAdapter = new CityWheelAdapter(context, datas, 0, selectedTextSize, normalTextSize, provincePosition);
        cityWheel.setViewAdapter(cityAdapter);
        cityPosition = cityWheel.getCurrentItem();
        cityName = datas.get(provincePosition).getListCity().get(cityPosition).getCityName();
        cityId = datas.get(provincePosition).getListCity().get(cityPosition).getCityId();
        updateAreaWheel();
    }

    /**
     * 解析assets/address.txt中的城市数据
     */
    private void loadAddressData() {
        // The whole asset comes back as one string, because readAssetFile joins lines without
        // separators.
        String address = readAssetFile("address.txt");
        JSONArray jsonObject = null;
        // Expects a top-level object whose "datas" key holds an array. Parse errors are swallowed
        // here, which leaves jsonObject null.
        try {
            JSONObject jsObject = new JSONObject(address);
            String list = jsObject.optString("datas");
            jsonObject = new JSONArray(list);
        } catch (Exception e) {
        }
        // TypeToken keeps the generic list type for Gson. Gson builds an ArrayList for a List
        // target, so the cast matches.
        Type beanType = new TypeToken<List<AddressModel.DatasBean>>() {
        }.getType();
        Gson gson = new Gson();
        datas = (ArrayList<AddressModel.DatasBean>) gson.fromJson(jsonObject.toString(), beanType);
        provinceAdapter = new ProvinceWheelAdapter(context, datas, 0, selectedTextSize, normalTextSize);
        provinceWheel.setViewAdapter(provinceAdapter);
        // The whole cascade starts from the province wheel's current item, and updateCityWheel
        // then fills the city and district wheels.
        provincePosition = provinceWheel.getCurrentItem();
        provinceName = datas.get(provincePosition).getProvinceName();
        provinceId = datas.get(provincePosition).getProvinceId();
        updateCityWheel();
    }

    /**
     * Sets the theme and the listener that the confirm tap calls.
     */
    public AddressPickerDialog(Context context, OnAddressSelectedListener addressListener, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.addressListener = addressListener;
    }

    //当滚动某省结束停留的条目文字,与选中未选中
    public void highlightProvinceItem(String selectedItemText, ProvinceWheelAdapter provinceAdapter) {
        ArrayList<View> arrayList = provinceAdapter.getItemViews();
        TextView textView;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            textView = (TextView) arrayList.get(i);
            String currentText = textView.getText().toString();
            if (selectedItemText.equals(currentText)) {
                textView.setTextSize(selectedTextSize);
                textView.setTextColor(selectedTextColor);
            } else {
                textView.setTextSize(normalTextSize);
                textView.setTextColor(normalTextColor);
            }
        }
    }

    //当滚动某市结束停留的条目文字,与选中未选中
    public void highlightCityItem(String selectedItemText, CityWheelAdapter cityAdapter) {
        ArrayList<View> arrayList = cityAdapter.getItemViews();
        TextView textView;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            textView = (TextView) arrayList.get(i);
            String currentText = textView.getText().toString();
            if (selectedItemText.equals(currentText)) {
                textView.setTextSize(selectedTextSize);
                textView.setTextColor(selectedTextColor);
            } else {
                textView.setTextSize(normalTextSize);
                textView.setTextColor(normalTextColor);
            }
        }
    }

    //当滚动某区结束停留的条目文字,与选中未选中
    public void highlightAreaItem(String selectedItemText, AreaWheelAdapter areaAdapter) {
        ArrayList<View> arrayList = areaAdapter.getItemViews();
        TextView textView;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            textView = (TextView) arrayList.get(i);
            String currentText = textView.getText().toString();
            if (selectedItemText.equals(currentText)) {
                textView.setTextSize(selectedTextSize);
                textView.setTextColor(selectedTextColor);
            } else {
                textView.setTextSize(normalTextSize);
                textView.setTextColor(normalTextColor);
            }
        }
    }

    /**
     * 读取assets目录下的txt文件
     */
    public String readAssetFile(String fileName) {
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            AssetManager am = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(fileName), "GBK"));
            while ((line = reader.readLine()) != null)
                sb.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public void onWheelChanged(MyWheelView wheel, int oldValue, int newValue) {
        switch (wheel.getId()) {//滚动状态改变监听器
            case R.id.provincewheelview:
                provincePosition = wheel.getCurrentItem();
                selectedItemText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                highlightProvinceItem(selectedItemText, provinceAdapter);
                break;

            case R.id.citywheelview:
                cityPosition = wheel.getCurrentItem();
                selectedItemText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                highlightCityItem(selectedItemText, cityAdapter);
                break;
            case R.id.districtwheelview:
                areaPosition = wheel.getCurrentItem();
                selectedItemText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                highlightAreaItem(selectedItemText, areaAdapter);
                break;
        }
    }

    /**
     * The addressName and addressId arguments carry the province name and id.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(String addressName, String cityName, String areaName, int addressId, int cityId, int areaId, int requestId);
    }
}
