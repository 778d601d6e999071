/*
 * Lets a store edit its sign-in point rules, each a start and end point value with a percentage
 * chance, and save them as one set. initView asks the presenter for the store's rules, and the
 * presenter answers through showProbability, which fills the shared models list and the adapter.
 * Row inputs write straight back into models through text watchers, the add and delete controls
 * change the rows, and the save button validates models and hands it to the presenter as JSON.
 */
package com.rennofen.store.ui.cashier.fragment;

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
import com.rennofen.store.presenter.SignInProbabilityUpdatePresenter;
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
 * 签到概率界面
 */
public class SignPointFragment extends PresenterFragment<SignInProbabilityUpdatePresenter> implements SignInProbabilityView {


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
     * The rules being edited: watchers write into it by the row's adapter position and save sends
     * it, so its order has to match the adapter's rows.
     */
    private List<SignInProbabilityModel> models = new ArrayList<>();


    /**
     * Shows the placeholder only when the list has no rows; does nothing before initView has
     * created the adapter.
     */
    private void updateEmptyView() {

        if (adapter == null) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            emptyViewTV.setVisibility(View.VISIBLE);
        } else {
            emptyViewTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSignInError(String err) {
        Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSignInWarning(String err) {
        // Puts models back into the adapter so the list again shows the stored rules.
        adapter.setData(models);//重新刷新
    }

    @Override
    public void showSignInInfo(String err) {
        Toast.makeText(context,"添加失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addRuleTV:
            case R.id.addRuleIV:
                // A new rule starts at 30 to 300 points with 30 percent, which already meets the
                // range checks made at save time.
                SignInProbabilityModel model = new SignInProbabilityModel();
                model.setStartValue("30");
                model.setEndValue("300");
                model.setProbabilityValue(30);
                model.setStoreId(PrefsHelper.getStoreId(getActivity()));
                if (models.isEmpty()) {
                    adapter.setData(models);
                }
                // Inserted at the top; watchers of the rows below look up their position when text
                // changes, so they still write to the right entry after the shift.
                adapter.addItem(0, model);
                updateEmptyView();
                break;

            case R.id.saveStatisticsBT:
                // Nothing to save without rules.
                if (models == null || models.isEmpty()) {
                    break;
                }
                Logger.logInfo("---策略列表--" + models.toString());
                // Sum of all probabilities, checked only after every row passes the range checks.
                int total = 0;
                for (SignInProbabilityModel m : models) {
                    total = total + m.getProbabilityValue();
                }

                // Each rule is checked in turn and the first problem ends the save with a toast:
                // start above end, start below 30, end above 1000, or start text equal to end
                // text. Values are parsed here because the inputs store them as text.
                for (SignInProbabilityModel m : models) {
                    if (Integer.parseInt(m.getStartValue()) > Integer.parseInt(m.getEndValue())) {
                        Toast.makeText(context, "最低积分不能高于高于积分", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Integer.parseInt(m.getStartValue()) < 30) {
                        Toast.makeText(context, "最低设置积分不能低于30", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Integer.parseInt(m.getEndValue()) > 1000) {
                        Toast.makeText(context, "最高设置积分不能高于1000", Toast.LENGTH_SHORT).show();
                        return;
                    }else if (m.getStartValue().equalsIgnoreCase(m.getEndValue())){
                        Toast.makeText(context, "最低积分不能等于最高积分!", Toast.LENGTH_SHORT).show();
                        return;
                    }


                }

                // Percentages must total exactly 100: the three default rules 30, 30 and 40 pass,
                // while 30, 30 and 30 give 90 and stop here.
                if (total != 100) {
                    Toast.makeText(context, "每次获取几率最后累加必须等于100%", Toast.LENGTH_SHORT).show();
                    return;
                }

                showLoadingWithMessage("设置策略中...", true);
                SaveSignInRequestBody requestBody = new SaveSignInRequestBody();
                requestBody.setStoreId(PrefsHelper.getStoreId(getActivity()));
                // The same list goes in as both listPro and listAri.
                requestBody.setListPro(models);
                requestBody.setListAri(models);
                // The body is sent as a JSON string built by Gson; the second serialization only
                // feeds the log.
                presenter.saveSignInProbability(new Gson().toJson(requestBody));
                Logger.logInfo("---SaveSignInRequestBody :" + new Gson().toJson(requestBody));
                break;
            default:
                break;
        }
    }

    public static SignPointFragment newInstance(Bundle extras) {

        SignPointFragment fragment = new SignPointFragment();
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    protected SignInProbabilityUpdatePresenter createPresenter() {
        // The fragment is passed as the view, so the presenter's results arrive in showProbability
        // and the showSignIn callbacks.
        return new SignInProbabilityUpdatePresenter(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Both add controls and the save button share onClick, which tells them apart by id.
        addRuleIV.setOnClickListener(this);
        addRuleTV.setOnClickListener(this);
        saveStatisticsBT.setOnClickListener(this);


        // The adapter must exist before the fetch, because showProbability writes into it.
        adapter = new SignInProbabilityListAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The fetch is keyed by the store id saved in preferences.
        showLoadingDialog();
        presenter.fetchSignInProbability(PrefsHelper.getStoreId(getActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_info;
    }

    @Override
    public void showProbability(SignInProbabilityParentModel parentModel) {
        // With no saved rules the store gets three defaults, all 30 to 300 points with 30, 30 and
        // 40 percent, which sum to 100 and pass every save check, so saving unchanged works.
        if (parentModel.getList() == null || parentModel.getList().isEmpty()) {

                List<SignInProbabilityModel> probabilityModels = new ArrayList<>();
                SignInProbabilityModel model = new SignInProbabilityModel();
                model.setStartValue("30");
                model.setEndValue("300");
                model.setProbabilityValue(30);
                model.setStoreId(PrefsHelper.getStoreId(getActivity()));
                probabilityModels.add(model);


                SignInProbabilityModel model2 = new SignInProbabilityModel();
                model2.setStartValue("30");
                model2.setEndValue("300");
                model2.setProbabilityValue(30);
                model2.setStoreId(PrefsHelper.getStoreId(getActivity()));
                probabilityModels.add(model2);


                SignInProbabilityModel model3 = new SignInProbabilityModel();
                model3.setStartValue("30");
                model3.setEndValue("300");
                model3.setProbabilityValue(40);
                model3.setStoreId(PrefsHelper.getStoreId(getActivity()));
                probabilityModels.add(model3);

                models = probabilityModels;
                adapter.setData(probabilityModels);
                adapter.notifyDataSetChanged();

        } else {
            // Otherwise the server's list becomes models, so edits and saves act on it directly.
            models = parentModel.getList();
            adapter.setData(models);
            adapter.notifyDataSetChanged();

        }
        // Sets the points label from the parent model whether or not rules were found.
        integralTV.setText(parentModel.getIntegral());
    }


    public class SignInProbabilityListAdapter extends BaseRecyclerAdapter<SignInProbabilityModel> {

        public SignInProbabilityListAdapter() {
            // Starts with no data; rows arrive through setData from showProbability or the add
            // button.
            super(null);
        }

        class SignInProbabilityAdapterViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.deleteIV)
            ImageView deleteIV;
            @Bind(R.id.minET)
            EditText minET;
            @Bind(R.id.maxET)
            EditText maxET;
            @Bind(R.id.probabilityET)
            EditText probabilityET;
            /**
             * Each holder keeps its current watchers so the next bind can detach them before
             * refilling the fields.
             */
            TextWatcher minWatcher;
            TextWatcher maxWatcher;
            TextWatcher probabilityWatcher;

            SignInProbabilityAdapterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SignInProbabilityAdapterViewHolder(inflateItemView(parent, R.layout.item_probability));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // The row is read at the holder's current adapter position; a null entry leaves the
            // holder untouched.
            final SignInProbabilityModel model = data.get(holder.getAdapterPosition());
            if (model == null) {
                return;
            }

            final SignInProbabilityAdapterViewHolder viewHolder = (SignInProbabilityAdapterViewHolder) holder;


            // Old watchers are removed before setText, so refilling a reused holder neither writes
            // into models nor stacks a second watcher on each field.
            viewHolder.minET.removeTextChangedListener(viewHolder.minWatcher);
            viewHolder.maxET.removeTextChangedListener(viewHolder.maxWatcher);
            viewHolder.probabilityET.removeTextChangedListener(viewHolder.probabilityWatcher);
            viewHolder.minET.setText(model.getStartValue());
            viewHolder.maxET.setText(model.getEndValue());
            viewHolder.probabilityET.setText(String.valueOf(model.getProbabilityValue()));

            viewHolder.deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative position means the row is no longer in the adapter, as during a
                    // removal in progress, so the tap is ignored.
                    if (holder.getAdapterPosition() < 0) {
                        return;
                    }
                    Logger.logInfo("---AdapterPosition: " + holder.getAdapterPosition());
                    // The position is read at tap time rather than captured at bind time, so
                    // deletes stay correct after rows above were added or removed.
                    removeItem(holder.getAdapterPosition());
                    updateEmptyView();
                }
            });

            viewHolder.minWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field is skipped, so clearing the input keeps the last value in
                    // models.
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    // Start and end stay strings here; they are parsed only when saving.
                    models.get(holder.getAdapterPosition()).setStartValue(s.toString());
                }
            };
            viewHolder.minET.addTextChangedListener(viewHolder.minWatcher);


            viewHolder.maxWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    models.get(holder.getAdapterPosition()).setEndValue(s.toString());
                }
            };
            viewHolder.maxET.addTextChangedListener(viewHolder.maxWatcher);


            viewHolder.probabilityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }

                    // Values over 100 are rejected and the field cleared; clearing fires this
                    // watcher again with empty text, which returns, so the model keeps its last
                    // accepted value. Typing 1, 5, 0 stores 1, then 15, then rejects 150 and keeps
                    // 15.
                    if (Integer.parseInt(s.toString()) > 100) {
                        Toast.makeText(SignPointFragment.this.context, "概率不能大于100", Toast.LENGTH_SHORT).show();
                        viewHolder.probabilityET.setText("");
                        return;
                    }


                    models.get(holder.getAdapterPosition()).setProbabilityValue(Integer.parseInt(s.toString()));
                }
            };
            viewHolder.probabilityET.addTextChangedListener(viewHolder.probabilityWatcher);
        }
    }
}
