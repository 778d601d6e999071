/*
 * Loads the city list once from assets/cities.txt into allCities, sorted by CityComparator, and
 * into hotCities, then rebuilds the adapter's rows through showCities at start and on every
 * keyword change. Rows are City objects: type 0 for a city, and type 1 for a header whose pys
 * holds its letter, or "#" for the hot group. showLetters rebuilds the side bar from the current
 * headers, so the bar offers only letters that still have matches. A city picked from the list or
 * from the located-city row posts its name on RxBus and finishes the screen.
 */
package com.rennofen.store.ui.login;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.adapter.CityAdapter;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.mvp.model.City;
import com.rennofen.store.util.CityComparator;
import com.rennofen.store.util.RxBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * City choice: hot cities, then every city under its initial (assets/cities.txt), a letter bar
 * that jumps to an initial, and a keyword filter. A picked city goes out on
 * "EVENT_REQUEST_SELECT_CITY" and the screen closes.
 */
public class SelectCityActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.city_name)
    TextView locCityName;
    @Bind(R.id.sideView)
    LinearLayout sideView;
    @Bind(R.id.keywordET)
    EditText keywordET;

    /**
     * showCities starts a new header whenever the first pinyin letter changes, so the sort must
     * keep same-letter cities together or one letter gets several headers.
     */
    private final List<City> allCities = new ArrayList<>();
    /**
     * Holds the same City objects as allCities, so a hot city also appears under its letter, and
     * keeps the file's order because only allCities is sorted.
     */
    private final List<City> hotCities = new ArrayList<>();
    private CityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before showCities, which reads both lists.
        loadCities();
        // showCities edits the list returned by getData in place and then notifies, so that list
        // must be the one the adapter draws from.
        adapter = new CityAdapter(this, new ArrayList<City>());
        adapter.setCityClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                pick(adapter.getItem(position).name);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // With an empty keyword the rows are the "#" header, the hot cities, then every city under
        // its letter.
        showCities("");
        keywordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so a keyword of spaces alone counts as empty and shows the full list.
                showCities(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.locationCityRL)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.locationCityRL) {
            // The located name is picked only when it equals a loaded city's name exactly;
            // placeholder or unmatched text does nothing.
            String located = locCityName.getText().toString();
            for (City city : allCities) {
                if (city.name.equals(located)) {
                    pick(located);
                }
            }
        }
    }

    private void pick(String cityName) {
        RxBus.getInstance().send("EVENT_REQUEST_SELECT_CITY", cityName);
        finish();
    }

    private void loadCities() {
        // Each line is name, a tab and pinyin, with any third column marking a hot city; every
        // non-skipped line must have at least two tab-separated columns, or row[1] throws.
        // Example: "name<TAB>pinyin<TAB>x" adds a hot city.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("cities.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] row = line.split("\t");
                City city = city(row[0], row[1], 0);
                allCities.add(city);
                if (row.length > 2) {
                    hotCities.add(city);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable file stops the screen with an unchecked error instead of
            // showing an empty list.
            throw new IllegalStateException("assets/cities.txt", e);
        }
        // Sorted after loading so showCities can group cities by initial in one pass.
        Collections.sort(allCities, new CityComparator());
    }

    /** Lists the cities whose name or pinyin holds keyword, under their initials; all of them, hot ones first, for "". */
    private void showCities(String keyword) {
        List<City> rows = adapter.getData();
        rows.clear();
        // The hot group and its "#" header appear only with no keyword and when at least one city
        // is hot.
        if (keyword.isEmpty() && !hotCities.isEmpty()) {
            rows.add(city("", "#", 1));
            rows.addAll(hotCities);
        }
        // The last header added; null at first, so the first matching city always gets a header.
        String initial = null;
        for (City city : allCities) {
            // The name is matched as typed and the pinyin in lower case, so pys must be stored
            // lower case; for example "BEI" finds a pys of "beijing" through "bei".
            if (!city.name.contains(keyword) && !city.pys.contains(keyword.toLowerCase())) {
                continue;
            }
            // An empty pys would make substring throw here.
            String letter = city.pys.substring(0, 1).toUpperCase();
            if (!letter.equals(initial)) {
                initial = letter;
                rows.add(city("", letter, 1));
            }
            rows.add(city);
        }
        adapter.notifyDataSetChanged();
        // Runs after the rows are rebuilt so the bar matches the headers now shown.
        showLetters(rows);
    }

    private void showLetters(List<City> rows) {
        sideView.removeAllViews();
        for (City row : rows) {
            // Skips city rows and the hot "#" header, leaving one bar letter per letter header.
            if (row.type != 1 || "#".equals(row.pys)) {
                continue;
            }
            final String letter = row.pys;
            TextView letterView = new TextView(this);
            letterView.setText(letter);
            letterView.setGravity(Gravity.CENTER);
            letterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at click time against the rows as filtered then; a negative result
                    // means no such row, and the click does nothing.
                    int position = adapter.findCityPosition(letter);
                    if (position >= 0) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                }
            });
            sideView.addView(letterView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)); // letters share the bar
        }
    }

    /**
     * Builds both row kinds: a city has a name and type 0; a header has an empty name, its letter
     * in pys and type 1.
     */
    private static City city(String name, String pys, int type) {
        City city = new City();
        city.name = name;
        city.pys = pys;
        city.type = type;
        return city;
    }
}
