/*
 * Shows a store's sign-in point rules, lets the user edit them, and saves them. Each rule has a
 * start value, an end value and a probability percentage. initView wires the clicks and the list
 * and then asks the presenter to load the rules for the stored store id. The presenter reports
 * back through showProbability, which fills the models list, or through one of the toast
 * callbacks. Row text watchers write edits into models at each row's adapter position. The save
 * action checks every rule in models and requires the probabilities to total 100 before it hands
 * the list to the presenter as JSON.
 */
package com.rennofen.store.ui.store.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.SignInProbabilityPresenter;
import com.rennofen.store.view.SignInProbabilityView;
import com.rennofen.store.mvp.model.SaveSignInRequestBody;
import com.rennofen.store.mvp.model.SignInProbabilityModel;
import com.rennofen.store.mvp.model.SignInProbabilityParentModel;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for SignInProbabilityPresenter. createPresenter builds the presenter with
 * this fragment, and the presenter later calls the show methods with its results.
 */
public class SignInPointFragment extends PresenterFragment<SignInProbabilityPresenter> implements SignInProbabilityView {

    @Bind(R.id.addRuleTV)
    TextView addRuleTV;

    @Bind(R.id.addRuleIV)
    ImageView addRuleIV;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.emptyViewTV)
    TextView emptyViewTV;

    @Bind(R.id.integralTV)
    TextView integralTV;

    @Bind(R.id.saveStatisticsBT)
    Button saveStatisticsBT;

    private SignInProbabilityListAdapter adapter;
    /**
     * Holds the rules that the row watchers, validation and saving read. It starts empty and is
     * replaced each time rules load.
     */
    private List<SignInProbabilityModel> models = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_sign_in;
    }

    @Override
    protected SignInProbabilityPresenter createPresenter() {
        return new SignInProbabilityPresenter(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        addRuleIV.setOnClickListener(this);
        addRuleTV.setOnClickListener(this);
        saveStatisticsBT.setOnClickListener(this);
        adapter = new SignInProbabilityListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        showLoadingDialog();
        // The same preferences store id is stamped on each new rule and on the save request.
        presenter.loadSignInProbability(PrefsHelper.getStoreId(getActivity()));
    }

    @Override
    public void showProbability(SignInProbabilityParentModel signInProbabilityParentModel) {
        if (signInProbabilityParentModel.getList() ==null || signInProbabilityParentModel.getList().isEmpty()){
            // No rules configured yet: start with three default rules
            List<SignInProbabilityModel> models = new ArrayList<>();
            // Probabilities 30 + 30 + 40 = 100, so these starter rules pass the save check
            // unedited. Each spans 30 to 300, inside the 30 and 1000 limits.
            SignInProbabilityModel model = new SignInProbabilityModel();
            model.setStartValue("30");
            model.setEndValue("300");
            model.setProbabilityValue(30);
            model.setStoreId(PrefsHelper.getStoreId(getActivity()));
            models.add(model);

            SignInProbabilityModel model2 = new SignInProbabilityModel();
            model2.setStartValue("30");
            model2.setEndValue("300");
            model2.setProbabilityValue(30);
            model2.setStoreId(PrefsHelper.getStoreId(getActivity()));
            models.add(model2);

            SignInProbabilityModel model3 = new SignInProbabilityModel();
            model3.setStartValue("30");
            model3.setEndValue("300");
            model3.setProbabilityValue(40);
            model3.setStoreId(PrefsHelper.getStoreId(getActivity()));
            models.add(model3);
            // The local list hides the field, so this assignment is what makes the defaults the
            // rules that saving reads.
            this.models = models;
            adapter.setData(models);
            adapter.notifyDataSetChanged();

        }else{
            // Loaded rules replace models outright, so any unsaved edits are dropped.
            models = signInProbabilityParentModel.getList();
            adapter.setData(models);
            adapter.notifyDataSetChanged();
        }
        // The total points come from the parent model in both branches, even when its rule list
        // was empty.
        integralTV.setText(String.format("总积分：%s", signInProbabilityParentModel.getIntegral()));
    }

    @Override
    public void showSignInError(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showSignInInfo(String msg) {
        Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSignInWarning(String msg) {

    }

    @Override
    public void onClick(View view) {
        // The switch below handles only the add and save ids, after the base class has seen the
        // click.
        super.onClick(view);
        switch (view.getId()){
            case R.id.addRuleTV:
            case R.id.addRuleIV:
                // Both add controls insert a 30 to 300 rule with 30% at the top. Against the
                // defaults the sum becomes 130, so the user must edit rules before a save passes.
                SignInProbabilityModel model = new SignInProbabilityModel();
                model.setStartValue("30");
                model.setEndValue("300");
                model.setProbabilityValue(30);
                model.setStoreId(PrefsHelper.getStoreId(getActivity()));
                if (models.isEmpty()){
                    adapter.setData(models);
                }
                adapter.addItem(0,model);
                // Runs after the insert because it reads the adapter's item count to hide the
                // empty-state text.
                updateEmptyView();
                break;
            case R.id.saveStatisticsBT:
                // With no rules, nothing is sent and no message is shown.
                if (models == null || models.isEmpty()){
                    return;
                }
                Logger.logInfo("---策略列表--" + models.toString());
                // The total is summed first but compared only after the per-rule checks, so a bad
                // range is reported before a wrong total.
                int sumProbability = 0;
                for (SignInProbabilityModel model1 : models){
                    sumProbability+=model1.getProbabilityValue();
                }
                for (SignInProbabilityModel model1 : models){
                    // The checks stop at the first failing rule, in this order: start above end,
                    // start below 30, end above 1000, start equal to end. For example, start 20
                    // with end 10 reports start above end, not the below-30 rule.
                    if(Integer.parseInt(model1.getStartValue()) > Integer.parseInt(model1.getEndValue())){
                        Toast.makeText(context, "最低积分不能高于高于积分", Toast.LENGTH_SHORT).show();
                        return;
                    }else if (Integer.parseInt(model1.getStartValue()) < 30){
                        Toast.makeText(context, "最低设置积分不能低于30", Toast.LENGTH_SHORT).show();
                        return;

                    }else if (Integer.parseInt(model1.getEndValue()) > 1000){
                        Toast.makeText(context, "最高设置积分不能高于1000", Toast.LENGTH_SHORT).show();
                        return;
                    }else if (model1.getStartValue().equalsIgnoreCase(model1.getEndValue())){
                        Toast.makeText(context, "最低积分不能等于最高积分!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The probabilities of all rules must add up to exactly 100%
                if (sumProbability != 100){
                    Toast.makeText(context, "每次获取几率最后累加必须等于100%", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a list that passed every check gets here. The body carries the store id and
                // the whole models list, and Gson turns it into JSON for the presenter.
                showLoadingWithMessage("设置策略中...",true);
                SaveSignInRequestBody requestBody = new SaveSignInRequestBody();
                requestBody.setStoreId(PrefsHelper.getStoreId(getActivity()));
                requestBody.setListAri(models);
                presenter.updateSignInProbability(new Gson().toJson(requestBody));
                // The body is serialized a second time only for this log line.
                Logger.logInfo("---SaveSignInRequestBody :" + new Gson().toJson(requestBody));
                break;
        }
    }

    /**
     * Creates a fragment and attaches the bundle as its arguments.
     */
    public static SignInPointFragment newInstance(Bundle bundle){
        SignInPointFragment fragment = new SignInPointFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-static inner class, so row listeners can reach the fragment's models, context and
     * updateEmptyView.
     */
    public class SignInProbabilityListAdapter extends BaseRecyclerAdapter<SignInProbabilityModel> {

        public SignInProbabilityListAdapter() {
            // Starts with no data. showProbability and the add action supply the list through
            // setData.
            super(null);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SignInProbabilityAdapterViewHolder(inflateItemView(parent, R.layout.item_probability));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
            super.onBindViewHolder(viewHolder, position);
            // The model is read at the holder's adapter position rather than the position
            // argument.
            SignInProbabilityModel model = data.get(viewHolder.getAdapterPosition());
            if (model != null) {
                SignInProbabilityAdapterViewHolder holder = (SignInProbabilityAdapterViewHolder) viewHolder;
                holder.minET.setText(model.getStartValue());
                holder.maxET.setText(model.getEndValue());
                holder.probabilityET.setText(String.valueOf(model.getProbabilityValue()));
                holder.deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A negative adapter position means the holder has left the adapter, so
                        // the click is ignored.
                        if (viewHolder.getAdapterPosition() < 0){
                            return;
                        }
                        Logger.logInfo("---AdapterPosition: "+viewHolder.getAdapterPosition());
                        // After removal, updateEmptyView shows the empty text if this was the last
                        // row.
                        removeItem(viewHolder.getAdapterPosition());
                        updateEmptyView();
                    }
                });
                holder.minET.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Cleared text is not written back, so while the field is empty the model
                        // keeps its last start value.
                        if (TextUtils.isEmpty(editable.toString())) {
                            return;
                        }
                        // The edit lands in models at this row's adapter position, which
                        // validation and saving read later.
                        SignInProbabilityModel signInProbabilityModel = models.get(viewHolder.getAdapterPosition());
                        signInProbabilityModel.setStartValue(editable.toString());
                    }
                });

                holder.maxET.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // As with minET, an empty field leaves the previous end value in place.
                        if (TextUtils.isEmpty(editable.toString())) {
                            return;
                        }
                        SignInProbabilityModel signInProbabilityModel = models.get(viewHolder.getAdapterPosition());
                        signInProbabilityModel.setEndValue(editable.toString());
                    }
                });
                holder.probabilityET.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence editable, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable.toString())) {
                            return;
                        }
                        // Values over 100 clear the field. The clear re-enters this watcher with
                        // empty text and returns early, so the model keeps its last accepted
                        // value. Typing 150 digit by digit stores 1, then 15, and then rejects
                        // 150, leaving 15.
                        if (Integer.parseInt(editable.toString()) > 100){
                            Toast.makeText(context, "概率不能大于100", Toast.LENGTH_SHORT).show();
                            ((SignInProbabilityAdapterViewHolder) viewHolder).probabilityET.setText("");
                        }else {
                            SignInProbabilityModel signInProbabilityModel = models.get(viewHolder.getAdapterPosition());
                            signInProbabilityModel.setProbabilityValue(Integer.parseInt(editable.toString()));
                        }
                    }
                });
            }
        }

        /**
         * Holds one row's views. The constructor binds the annotated fields to the inflated row
         * before onBindViewHolder uses them.
         */
        class SignInProbabilityAdapterViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.minET)
            EditText minET;
            @Bind(R.id.maxET)
            EditText maxET;
            @Bind(R.id.probabilityET)
            EditText probabilityET;
            @Bind(R.id.deleteIV)
            ImageView deleteIV;

            SignInProbabilityAdapterViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

    }

    private void updateEmptyView() {
        // Returns without action until initView has created the adapter.
        if (adapter == null) return;
        // The empty-state text is visible only when the adapter has no rows.
        if (adapter.getItemCount() == 0) {
            emptyViewTV.setVisibility(View.VISIBLE);
        } else {
            emptyViewTV.setVisibility(View.GONE);
        }
    }
}
