/*
 * Shows three linked wheels for province, city and district, filled from the city table that
 * CityDbHelper opens, and reports the chosen names to an AreaSelectListener. onCreate inflates the
 * layout and calls initViews, which loads provinces. Each loader takes its first entry's code as
 * the parentid for the next level, so all three wheels are filled when the dialog opens. Moving a
 * wheel only updates the stored name and highlight, while a finished scroll on the province or
 * city wheel also reloads the levels below it. The three name fields are shared by the loaders and
 * both listeners, and confirm reports whatever they hold at that moment.
 */
package com.rennofen.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.adapter.AreaItem;
import com.rennofen.store.adapter.WheelTextAdapter;
import com.rennofen.store.base.CityDbHelper;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.widget.wheelview.MyWheelView;
import com.rennofen.store.widget.wheelview.OnWheelChangedListener;
import com.rennofen.store.widget.wheelview.OnWheelChangedListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择对话框
 */
public class AreaPickerDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    /**
     * Scratch values: the text last read from any wheel, and the code of the last province or city
     * whose scroll finished.
     */
    private String selectedText;
    private String selectedCode;
    /**
     * Names reported on confirm; each loader resets its own name, and the one below it, to the
     * first entry, and wheel events overwrite them afterwards.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private Context context;
    private AreaSelectListener selectListener;
    private MyWheelView provinceWheel;
    private MyWheelView cityWheel;
    private MyWheelView districtWheel;
    /**
     * Used by highlightSelected; the two sizes are also passed to every WheelTextAdapter built
     * here.
     */
    private int selectedTextSize = 18;
    private int normalTextSize = 14;
    private int selectedTextColor = 0xff87b41f;
    private int normalTextColor = 0xff666666;

    /**
     * A new adapter replaces each of these on every load, and the listeners read item text and
     * labels from whichever adapter is current.
     */
    WheelTextAdapter provinceAdapter;
    WheelTextAdapter cityAdapter;
    WheelTextAdapter districtAdapter;
    /**
     * Reassigned by every loader, which opens its own connection and closes it before returning.
     */
    private CityDbHelper dbHelper;
    private SQLiteDatabase db;

    /**
     * Overwritten while the loaders build their lists; the wheels read from the adapters, not from
     * these fields.
     */
    AreaItem provinceItem;
    AreaItem cityItem;
    AreaItem districtItem;

    /**
     * Scrolling listener shared by all three wheels; it tells them apart by view id.
     */
    private OnWheelChangedListener2 wheelChangeListener = new OnWheelChangedListener2() {

        @Override
        public void onScrollingStarted(MyWheelView wheel) {
        }

        @Override
        public void onScrollingFinished(MyWheelView wheel) {
            // A finished province scroll reloads cities, which in turn reloads districts; a
            // finished city scroll reloads districts; a finished district scroll only records the
            // name.
            switch (wheel.getId()) {
                case R.id.citywheelview:
                    selectedText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                    // The name is assigned inside the argument, so the stored name and the
                    // highlighted text are the same string.
                    highlightSelected(cityName = selectedText, cityAdapter);
                    // getItemLabel is read as the area code and used as the parentid for the next
                    // query; getItemText supplies the display name.
                    selectedCode = (String) cityAdapter.getItemLabel(wheel.getCurrentItem());
                    loadDistricts(selectedCode);
                    break;
                case R.id.districtwheelview:
                    selectedText = (String) districtAdapter.getItemText(wheel.getCurrentItem());
                    highlightSelected(districtName = selectedText, districtAdapter);
                    break;
                case R.id.provincewheelview:
                    selectedText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                    highlightSelected(provinceName = selectedText, provinceAdapter);
                    selectedCode = (String) provinceAdapter.getItemLabel(wheel.getCurrentItem());
                    // loadCities also calls loadDistricts for its first city, so changing the
                    // province resets both lower wheels and their names to their first entries.
                    loadCities(selectedCode);
                    break;
                default:
                    break;
            }
        }
    };

    public AreaPickerDialog(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Stores the listener that confirm reports to and applies the given theme; the one-argument
     * constructor sets no listener.
     */
    public AreaPickerDialog(Context context, AreaSelectListener listener, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.selectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choosearea);
        initViews();
    }

    /**
     * The wheels must be found before loadProvinces runs, because it and the loaders it calls set
     * adapters on all three wheels; the listeners are attached only after that first load.
     */
    private void initViews() {
        findViewById(R.id.area_tv_confirm).setOnClickListener(this);
        provinceWheel = (MyWheelView)findViewById(R.id.provincewheelview);
        cityWheel = (MyWheelView)findViewById(R.id.citywheelview);
        districtWheel = (MyWheelView)findViewById(R.id.districtwheelview);
        loadProvinces();
        provinceWheel.addChangingListener(this);
        provinceWheel.addScrollingListener(wheelChangeListener);
        cityWheel.addChangingListener(this);
        cityWheel.addScrollingListener(wheelChangeListener);
        districtWheel.addChangingListener(this);
        districtWheel.addScrollingListener(wheelChangeListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.area_tv_confirm) {
            // A tap that ClickUtils counts as too fast is dropped, and the dialog stays open.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Reports the last stored names, so a wheel still moving reports the name set by its
            // latest change event.
            selectListener.onAreaSelected(provinceName, cityName, districtName, 102);
            dismiss();
        }
    }

    private void loadProvinces(){

        // createDataBase is called before each open; the connection is closed at the end of this
        // method.
        dbHelper = new CityDbHelper(this.context);
        dbHelper.createDataBase();
        db = dbHelper.openDataBase();

        // Top-level rows are the ones whose parentid is null.
        String sql = "select * from city where parentid  is null";

        List<AreaItem> provinceList = new ArrayList<AreaItem>();

        try {
            Cursor cursor = db.rawQuery(sql, null);
            // The loop stops at the last row, which is read after the loop, so each row is added
            // once; on an empty result the first read throws and the empty catch leaves the list
            // empty.
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String code = cursor.getString(cursor.getColumnIndex("uuid"));
                String areaName = cursor.getString(cursor.getColumnIndex("areaname"));
                // Rows named with the literal "全境" are skipped inside the loop, but the final row,
                // added after the loop, is not checked.
                if (!"全境".equals(areaName)){
                    provinceItem = new AreaItem();
                    provinceItem.setName(areaName);
                    provinceItem.setCode(code);
                    provinceList.add(provinceItem);
                }
                cursor.moveToNext();
            }

            String code = cursor.getString(cursor.getColumnIndex("uuid"));
            String areaName = cursor.getString(cursor.getColumnIndex("areaname"));
            AreaItem provinceItem2 = new AreaItem();
            provinceItem2.setName(areaName);
            provinceItem2.setCode(code);
            provinceList.add(provinceItem2);

        }catch (Exception e){
        }
        dbHelper.close();
        db.close();
        // A fixed item with code "6" is inserted at index 0, and then the element at index 6 is
        // removed: query rows A0..A9 give [X, A0, …, A9], and remove(6) drops A5.
        AreaItem areaItem111 = new AreaItem();
        areaItem111.setName("广东");
        areaItem111.setCode("6");
        provinceList.add(0, areaItem111);
        provinceList.remove(6);
        for (int i = 0 ; i<provinceList.size();i++){
            Logger.logInfo("name-----"+provinceList.get(i).getName()+"   code------"+provinceList.get(i).getCode());
        }
        // The inserted item becomes the first province; its code is loaded into cities and
        // districts before the province adapter is set.
        String code = provinceList.get(0).getCode();//获取第一个item的code
        provinceName = provinceList.get(0).getName();
        loadCities(code);
        provinceAdapter = new WheelTextAdapter(context,provinceList, 0, selectedTextSize, normalTextSize);
        provinceWheel.setViewAdapter(provinceAdapter);
    }
    /**
     * Compares selected with the text of each item view the adapter holds; matches get the
     * selected size and color, every other view gets the normal ones, and equal names are all
     * highlighted.
     */
    public void highlightSelected(String selected, WheelTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView currentText = (TextView)arrayList.get(i);
            if (selected.equals(currentText.getText().toString())) {
                currentText.setTextSize(selectedTextSize);
                currentText.setTextColor(selectedTextColor);
            } else {
                currentText.setTextSize(normalTextSize);
                currentText.setTextColor(normalTextColor);
            }
        }
    }
    public void loadCities(String parentid){
        dbHelper = new CityDbHelper(this.context);
        dbHelper.createDataBase();
        db = dbHelper.openDataBase();
        // Children are sorted by uuid ascending and read with the same last-row pattern as the
        // provinces.
        String sql = "select * from city where parentid=? order by uuid asc";
        List<AreaItem> cityList = new ArrayList<AreaItem>();
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{parentid});
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String code = cursor.getString(cursor.getColumnIndex("uuid"));
                String areaName = cursor.getString(cursor.getColumnIndex("areaname"));
                AreaItem cityItem = new AreaItem();
                cityItem.setName(areaName);
                cityItem.setCode(code);
                cityList.add(cityItem);
                cursor.moveToNext();
            }
            String code = cursor.getString(cursor.getColumnIndex("uuid"));
            String areaName = cursor.getString(cursor.getColumnIndex("areaname"));
            cityItem = new AreaItem();
            cityItem.setName(areaName);
            cityItem.setCode(code);
            cityList.add(cityItem);
        }catch (Exception e){
        }
        dbHelper.close();
        db.close();
        // The first city becomes the default name, and its code loads the districts before the
        // city adapter is set.
        String code = cityList.get(0).getCode();
        cityName = cityList.get(0).getName();
        loadDistricts(code);
        Logger.logInfo("size--------"+cityList.size());
        cityAdapter = new WheelTextAdapter(context,cityList,0,selectedTextSize,normalTextSize);
        // The wheel wraps around only when there are 5 or more cities: 4 cities give a non-cyclic
        // wheel, 12 a cyclic one.
        if (cityList.size() < 5) {
            cityWheel.setCyclic(false);
        }else {
            cityWheel.setCyclic(true);
        }
        cityWheel.setViewAdapter(cityAdapter);
    }
    public void loadDistricts(String parentid){
        dbHelper = new CityDbHelper(this.context);
        dbHelper.createDataBase();
        db = dbHelper.openDataBase();
        // No ORDER BY is given here, so districts appear in the order the query returns them.
        String sql = "select * from city where parentid=? ";
         List<AreaItem> districtList = new ArrayList<AreaItem>();
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{parentid});
            cursor.moveToFirst();
            // The extra moveToNext skips the first returned row, so rows D0..D4 give the list
            // D1..D4.
            cursor.moveToNext();
            while (!cursor.isLast()) {
                String code = cursor.getString(cursor.getColumnIndex("uuid"));
                String areaName = cursor.getString(cursor.getColumnIndex("areaname"));
                districtItem = new AreaItem();
                districtItem.setName(areaName);
                districtItem.setCode(code);
                districtList.add(districtItem);
                cursor.moveToNext();
            }
            String code = cursor.getString(cursor.getColumnIndex("uuid"));
            String areaName = cursor.getString(cursor.getColumnIndex("areaname"));
            cityItem = new AreaItem();
            AreaItem districtItem2 = new AreaItem();
            districtItem2.setName(areaName);
            districtItem2.setCode(code);
            districtList.add(districtItem2);
        }catch (Exception e){
        }
        dbHelper.close();
        db.close();
        // The first remaining district becomes the stored default name.
        districtName = districtList.get(0).getName();
        districtAdapter = new WheelTextAdapter(context,districtList,0,selectedTextSize,normalTextSize);
        // The same rule as the city wheel: the wheel is cyclic only with 5 or more districts.
        if (districtList.size() < 5) {
            districtWheel.setCyclic(false);
        }else {
            districtWheel.setCyclic(true);
        }
        districtWheel.setViewAdapter(districtAdapter);
    }

    @Override
    public void onWheelChanged(MyWheelView wheel, int oldValue, int newValue) {
        switch (wheel.getId()) {
            case R.id.citywheelview:
                selectedText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(cityName = selectedText, cityAdapter);
                break;
            case R.id.districtwheelview:
                selectedText = (String) districtAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(districtName = selectedText, districtAdapter);
                break;
            case R.id.provincewheelview:
                selectedText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(provinceName = selectedText, provinceAdapter);
                break;
            default:
                break;
        }
    }


    /**
     * Called on confirm with the three stored names; this dialog always passes request code 102.
     */
    public interface AreaSelectListener {
        void onAreaSelected(String provinceName, String cityName, String districtName, int requestCode);
    }
}
