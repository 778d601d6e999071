/*
 * Lets the user pick a point-record type and an optional date range, then hands them back to the
 * calling screen as a result. Every click goes through onClick. The type buttons set typeFlag and
 * restyle the pair through selectTypeFlag. The date rows open a picker that writes a yyyy-MM-dd
 * string into the matching TextView. The confirm button validates the dates and returns a Bundle
 * under the extra "sortParamsBundle", with the keys typeFlag, startDate and endDate.
 */
package com.rennofen.store.ui.store.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.DatePickerUtil;

import java.util.List;

public class PointStatisticsSortActivity extends BaseActivity {

    @Bind({R.id.outTV, R.id.enterTV})
    List<TextView> typeFlagList;
    @Bind(R.id.startDateTV)
    TextView startDateTV;
    @Bind(R.id.endDateTV)
    TextView endDateTV;

    /**
     * Null until a type button is tapped; confirm puts it into the bundle as it stands, so the
     * result can carry a null typeFlag.
     */
    private String typeFlag;

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("积分筛选");
    }

    @OnClick({R.id.startDateLL, R.id.confirmBT, R.id.endDateLL, R.id.enterTV, R.id.outTV})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.outTV://支出
                typeFlag="out";
                selectTypeFlag(0);
                break;
            case R.id.enterTV://转入
                typeFlag="enter";
                selectTypeFlag(1);
                break;
            case R.id.startDateLL://选择开始时间
                DatePickerUtil.create(PointStatisticsSortActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {//month 从0开始要+1
                        // Pads the day to two digits: 5 becomes "05", while 12 stays "12".
                        String daystring = day >= 10 ? day + "" : "0" + day;
                        // The month arrives zero-based, so it is raised by one and padded. Index 8
                        // gives 9, written "09"; index 10 gives 11, written unpadded.
                        if ((month + 1) < 10) {
                            startDateTV.setText(String.format("%s-%s-%s", year, "0" + (month + 1), daystring));
                        } else {
                            startDateTV.setText(String.format("%s-%s-%s", year, month + 1, daystring));
                        }
                    }
                }).show();
                break;
            case R.id.endDateLL://选择结束时间
                // Same formatting as the start-date handler but writes endDateTV; any change to
                // the date format has to be made in both handlers.
                DatePickerUtil.create(PointStatisticsSortActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {//month 从0开始要+1
                        String daystring = day >= 10 ? day + "" : "0" + day;
                        if ((month + 1) < 10) {
                            endDateTV.setText(String.format("%s-%s-%s", year, "0" + (month + 1), daystring));
                        } else {
                            endDateTV.setText(String.format("%s-%s-%s", year, month + 1, daystring));
                        }
                    }
                }).show();
                break;
            case R.id.confirmBT:
                String startDate = startDateTV.getText().toString();
                String endDate = endDateTV.getText().toString();
                // Only a half-filled range is rejected. If both dates are empty the check passes
                // and both are returned as empty strings.
                if (TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {//开始时间为空,结束时间不为空
                    Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {//开始时间不为空,结束时间为空
                    Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The three values travel inside one nested Bundle rather than as separate intent
                // extras, so the caller must read "sortParamsBundle" first.
                Bundle bundle=new Bundle();
                bundle.putString("typeFlag", typeFlag);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                Intent intent=new Intent();
                intent.putExtra("sortParamsBundle", bundle);
                // The result is set before finish so that the caller's onActivityResult receives
                // RESULT_OK together with this intent.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    //高亮选中的类型
    private void selectTypeFlag(int index) {
        // Gives the item at index the highlight colour and selector background, and every other
        // item the plain colour and background. An index outside 0..size-1 leaves all items plain.
        for (int i = 0; i < typeFlagList.size(); i++) {
            if (i == index) {
                typeFlagList.get(i).setTextColor(ContextCompat.getColor(this, R.color.orange_f5d493));
                typeFlagList.get(i).setBackgroundResource(R.drawable.export_stroke_corner_selector);
            } else {
                typeFlagList.get(i).setTextColor(ContextCompat.getColor(this, R.color.black_222222));
                typeFlagList.get(i).setBackgroundResource(R.drawable.export_stroke_corner);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id used in the view binder, since each of those lookups is
        // required.
        return R.layout.activity_sort_point_statistics;
    }
}
