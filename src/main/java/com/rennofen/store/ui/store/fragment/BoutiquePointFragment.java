/*
 * Screen for setting how many points a store requires for each boutique type, with a list of the
 * settings already made. initView wires the list and the save button, then asks the presenter for
 * both the store's records and its box options, keyed by the store id from PrefsHelper. The
 * presenter answers through the GiftBoxView callbacks: showGiftBox fills the spinner,
 * showGiftRecords fills the list, and showGiftInfo shows a toast and reloads the records. A
 * spinner pick sets selectedBox, and onClick checks it and the typed score before calling
 * submitGiftBox.
 */
package com.rennofen.store.ui.store.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.BoutiqueListAdapter;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.GiftBoxPresenter;
import com.rennofen.store.view.GiftBoxView;
import com.rennofen.store.mvp.model.GiftBoxModel;
import com.rennofen.store.mvp.model.GiftBoxRecordModel;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置精品积分策略
 */
public class BoutiquePointFragment extends PresenterFragment<GiftBoxPresenter> implements GiftBoxView {
    @Bind(R.id.typeSpinner)
    Spinner typeSpinner;
    @Bind(R.id.pointET)
    EditText pointET;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.integralTV)
    TextView integralTV;
    @Bind(R.id.settingStatusTV)
    TextView settingStatusTV;
    @Bind(R.id.saveSettingBT)
    Button saveSettingBT;
    /**
     * Spinner labels, index-aligned with boxes; filled in showGiftBox.
     */
    private ArrayList<String> boutiqueNames;
    private BoutiqueListAdapter adapter;
    /**
     * Null until the user picks a real spinner entry; onClick refuses to save while it is null.
     */
    private GiftBoxModel.BoxBean selectedBox;
    /**
     * Box list with a placeholder at index 0, so a spinner position indexes straight into it.
     */
    private ArrayList<GiftBoxModel.BoxBean> boxes;

    @Override
    public void onGiftEmpty() {

    }

    @Override
    public void showGiftError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGiftWarning(String warning) {
        // The warning text is not shown; the user always sees this fixed message instead.
        Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGiftRecords(List<GiftBoxRecordModel> giftBoxRecords) {
        // adapter is created in initView, so this callback relies on initView having run first.
        adapter.setData(giftBoxRecords);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.saveSettingBT:
                if (selectedBox == null) {
                    Toast.makeText(context, "请选择精品类型", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Checks run in order: box chosen, score present, score at least 1000. Each
                // failure shows a toast and returns before any request is made.
                final String scoreStr = pointET.getText().toString();
                if (TextUtils.isEmpty(scoreStr)) {
                    Toast.makeText(context, "请输入积分数", Toast.LENGTH_SHORT).show();
                    return;
                }

                // For example, "1500" parses to 1500 and passes the floor below, while "999" is
                // stopped with a toast.
                int score = Integer.parseInt(scoreStr);
                if (score < 1000) {
                    Toast.makeText(context, "最低设置积分不能低于1000!", Toast.LENGTH_SHORT).show();
                    return;
                }

                showError("正在保存策略...");

                // The typed string is sent, not the parsed int, so an entry such as "01500" passes
                // the check as 1500 but goes out as "01500".
                presenter.submitGiftBox(PrefsHelper.getStoreId(getActivity()),
                        selectedBox.getBoutiqueId(),
                        selectedBox.getBoutiqueName(),
                        scoreStr);
                break;
        }
    }

    @Override
    public void showGiftInfo(String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
        // Reloading the records lets the list show the setting that was just saved.
        presenter.loadGiftBoxRecords(PrefsHelper.getStoreId(getActivity()));
    }

    @Override
    public void showGiftFailure(String failure) {

    }

    @Override
    public void showGiftMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_boutique;
    }

    @Override
    protected GiftBoxPresenter createPresenter() {
        return new GiftBoxPresenter(this);
    }

    public static BoutiquePointFragment newInstance(Bundle args) {
        BoutiquePointFragment fragment = new BoutiquePointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // The mode is set on the host activity's window, so the keyboard pans the whole activity
        // instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.initView(rootView);
        // The fragment is its own listener; onClick handles only saveSettingBT.
        saveSettingBT.setOnClickListener(this);
        boutiqueNames = new ArrayList<>();
        // The list starts empty and is filled by showGiftRecords.
        adapter = new BoutiqueListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        showError("加载中...");
        // Both requests use the same store id; the records feed the list and the box data feeds
        // the spinner.
        presenter.loadGiftBoxRecords(PrefsHelper.getStoreId(getActivity()));
        presenter.loadGiftBox(PrefsHelper.getStoreId(getActivity()));
    }

    @Override
    public void showGiftBox(GiftBoxModel bean) {
        // A null bean leaves the spinner empty, so selectedBox stays null and saving stays
        // blocked.
        if (bean != null) {
            //赠送精品盒积分设置
            integralTV.setText(String.format("总积分：%s", bean.getIntegral()));
            ArrayList<GiftBoxModel.BoxBean> list = bean.getList();
            // A missing list becomes an empty one so the placeholder can still be inserted.
            if (list == null) {
                list = new ArrayList<GiftBoxModel.BoxBean>();
            }

            // Placeholder entry at index 0. For example, a server list [A, B] becomes
            // [placeholder, A, B], and spinner position 2 selects B.
            GiftBoxModel.BoxBean boxBean = new GiftBoxModel.BoxBean();
            boxBean.setBoutiqueName("请选择精品类型");
            list.add(0, boxBean);
            boxes = list;

            for (GiftBoxModel.BoxBean box : list) {
                boutiqueNames.add(box.getBoutiqueName());
            }
            String[] typeNameArray = boutiqueNames.toArray(new String[boutiqueNames.size()]);
            // This local adapter shadows the records adapter field, which is left unchanged.
            final ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, typeNameArray);
            adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
            typeSpinner.setAdapter(adapter);
            typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    Logger.logInfo("--POSITION: " + position);
                    // Position 0 is the placeholder and is ignored, so choosing it keeps whatever
                    // selectedBox already held.
                    if (position == 0) return;
                    selectedBox = boxes.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }
}
