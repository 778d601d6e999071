/*
 * Lets the user choose one E-card state and one day range, then returns both to the caller as
 * strings. onClick records a choice in stateValue or dayValue and restyles the matching row. Reset
 * returns both values to 0 and clears the highlights. Sort packs both values into a bundle under
 * sortParamsBundle and finishes with RESULT_OK.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;

import java.util.List;

public class ECardSortActivity extends BaseActivity {
    @Bind({R.id.activedTV, R.id.unActiveTV, R.id.outOfDateTV})
    List<TextView> stateList;
    @Bind({R.id.allTV, R.id.sevenTV, R.id.thirtyTV})
    List<TextView> dayList;

    /**
     * Both start at 0, the same as ECardListActivity's defaults, so sorting without making a
     * choice sends 0 and 0.
     */
    private String stateValue = "0";
    private String dayValue = "0";

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("E卡筛选");

    }

    @OnClick({R.id.activedTV, R.id.unActiveTV, R.id.outOfDateTV, R.id.allTV,
            R.id.sevenTV, R.id.thirtyTV, R.id.resetTV, R.id.sortTV})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle sortParamsBundle;
        Intent sortParamsIntent;
        switch (v.getId()) {
            // The keys state and day and the extra name sortParamsBundle must match what
            // ECardListActivity reads in onActivityResult.
            case R.id.sortTV:
                sortParamsBundle = new Bundle();
                sortParamsBundle.putString("state", stateValue);
                sortParamsBundle.putString("day", dayValue);

                sortParamsIntent = new Intent();
                sortParamsIntent.putExtra("sortParamsBundle", sortParamsBundle);

                setResult(RESULT_OK,sortParamsIntent);
                finish();

                break;
            // Each option sets the value sent on sort and passes its position in stateList or
            // dayList, so only that view is highlighted.
            case R.id.activedTV:
                stateValue = "20";
                updateStateSelection(0);
                break;
            case R.id.unActiveTV:
                stateValue = "10";
                updateStateSelection(1);
                break;
            case R.id.outOfDateTV:
                stateValue = "40";
                updateStateSelection(2);
                break;
            case R.id.allTV:
                dayValue = "0";
                updateDaySelection(0);
                break;
            case R.id.sevenTV:
                dayValue = "7";
                updateDaySelection(1);
                break;
            case R.id.thirtyTV:
                dayValue = "30";
                updateDaySelection(2);
                break;
            case R.id.resetTV:
                stateValue = "0";
                dayValue = "0";
                // Index 3 is past the three entries in each list, so no view matches and every
                // option is drawn unselected.
                updateStateSelection(3);
                updateDaySelection(3);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_ecard;
    }

    /**
     * Draws the view at index with the selected colour and background, and every other view in
     * stateList in the plain style. For index 1, unActiveTV is shown as selected and the other two
     * as plain.
     */
    private void updateStateSelection(int index) {
        for (int i = 0; i < stateList.size(); i++) {
            TextView tv = stateList.get(i);
            if (i == index) {
                tv.setTextColor(ContextCompat.getColor(this, R.color.orange_f5d493));
                tv.setBackgroundResource(R.drawable.export_stroke_corner_selector);
            } else {
                tv.setTextColor(ContextCompat.getColor(this, R.color.black_222222));
                tv.setBackgroundResource(R.drawable.export_stroke_corner);
            }
        }
    }

    /**
     * Applies the same styling as updateStateSelection to dayList.
     */
    private void updateDaySelection(int index) {
        for (int i = 0; i < dayList.size(); i++) {
            TextView tv = dayList.get(i);
            if (i == index) {
                tv.setTextColor(ContextCompat.getColor(this, R.color.orange_f5d493));
                tv.setBackgroundResource(R.drawable.export_stroke_corner_selector);
            } else {
                tv.setTextColor(ContextCompat.getColor(this, R.color.black_222222));
                tv.setBackgroundResource(R.drawable.export_stroke_corner);
            }
        }
    }

}
