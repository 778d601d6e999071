/*
 * Tutor picker screen. The caller passes two Response extras: "dataBean" with all tutors and
 * "selectDataBean" with those already chosen. Their datas lists are handed to TeacherAdapter,
 * which tracks the current selection. The button wraps getSelectedTutors in a new Response,
 * returns it under the same "selectDataBean" key, and closes the screen.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.TeacherAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.BasePresenter;
import com.rennofen.store.mvp.model.Response;

import java.util.List;

public class TeacherActivity extends BaseMvpActivity {

    @Bind(R.id.discountRV)
    RecyclerView discountRV;
    @Bind(R.id.gatheringBT)
    Button gatheringBT;


    private TeacherAdapter teacherAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter; this screen does all its work from intent data and loads nothing.
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("选择服务导师");
        //获取当前的数据
        Response dataBean = (Response) getIntent().getSerializableExtra("dataBean");
        //获取选中的数据
        final Response selectDataBean = (Response) getIntent().getSerializableExtra("selectDataBean");
        discountRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both extras must be present, since getDatas is called on each; the datas are cast to raw
        // Lists without a type check.
        teacherAdapter = new TeacherAdapter((List) dataBean.getDatas(), (List) selectDataBean.getDatas());
        discountRV.setAdapter(teacherAdapter);
        teacherAdapter.notifyDataSetChanged();
        gatheringBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Response listResponse = new Response<>();
                // The selection replaces whatever was passed in, so the caller gets the full
                // current set, not just the changes.
                listResponse.setDatas(teacherAdapter.getSelectedTutors());
                intent.putExtra("selectDataBean", listResponse);
                // Result code 0 equals Activity.RESULT_CANCELED, so the caller must read
                // "selectDataBean" without requiring RESULT_OK.
                setResult(0, intent);
                finish();
            }
        });
    }
}
