/*
 * Lets a store edit its sign-in points rules, where each row holds a lowest value, a highest value
 * and a percentage chance. When the activity starts, the presenter fetches the saved rules for the
 * store id. showProbability then fills signInList and the adapter with those rules, or with three
 * default rows if there are none. Each row's text watchers write edits back into signInList at the
 * row's adapter position. The save button checks every row and the total chance, then sends
 * signInList as JSON through the presenter.
 */
package com.rennofen.store.ui.cashier.activity;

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
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.presenter.SignInProbabilityUpdatePresenter;
import com.rennofen.store.view.SignInProbabilityView;
import com.rennofen.store.mvp.model.SaveSignInRequestBody;
import com.rennofen.store.mvp.model.SignInProbabilityModel;
import com.rennofen.store.mvp.model.SignInProbabilityParentModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置签到积分
 */
public class SignPointActivity extends BaseMvpActivity<SignInProbabilityUpdatePresenter> implements SignInProbabilityView {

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

    /**
     * Created in initViews and null before that, which is why refreshEmptyView checks it.
     */
    private SignInProbabilityListAdapter adapter;
    /**
     * The rows that the save button checks and sends, and the list the row watchers write into by
     * adapter position. showProbability replaces it as a whole.
     */
    private List<SignInProbabilityModel> signInList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_info;
    }

    /**
     * Shows the empty hint only when the adapter has no rows. It returns early while the adapter
     * is still null, that is, before initViews has run.
     */
    private void refreshEmptyView() {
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
    protected void initViews() {
        super.initViews();
        setupToolbar("积分策略");
        addRuleIV.setOnClickListener(this);
        addRuleTV.setOnClickListener(this);
        saveStatisticsBT.setOnClickListener(this);

        // The adapter is attached before the fetch because showProbability calls setData and
        // notifyDataSetChanged on it when the result arrives.
        adapter = new SignInProbabilityListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The loading indicator starts first, then the presenter is asked for this store's rules;
        // the answer comes back through showProbability.
        showLoading();
        presenter.fetchSignInProbability(PrefsHelper.getStoreId(this));
    }

    @Override
    public void showSignInError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSignInWarning(String message) {
        // Hands the current signInList back to the adapter, so the rows shown are the ones held at
        // this moment.
        adapter.setData(signInList);
    }

    @Override
    public void showSignInInfo(String message) {
        Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addRuleIV:
            case R.id.addRuleTV:
                // A new row starts at 10 to 300 with a 30 chance and is inserted at position 0, so
                // it appears first; refreshEmptyView then hides the empty hint.
                SignInProbabilityModel model = new SignInProbabilityModel();
                model.setStartValue("10");
                model.setEndValue("300");
                model.setProbabilityValue(30);
                model.setStoreId(PrefsHelper.getStoreId(this));
                adapter.addItem(0, model);
                refreshEmptyView();
                break;
            case R.id.saveStatisticsBT:
                // When the list is null or empty the button does nothing: no toast and no request.
                if (signInList != null && !signInList.isEmpty()) {
                    Logger.logInfo("---策略列表--" + signInList.toString());
                    // The chances are summed first, but the total is only checked after every row
                    // has passed the range checks below, so a range error is reported before a
                    // total error.
                    int probabilityValue = 0;
                    for (SignInProbabilityModel model1 : signInList) {
                        probabilityValue += model1.getProbabilityValue();
                    }
                    for (SignInProbabilityModel model1 : signInList) {
                        // Rows are checked in order, and the first failing check shows its toast
                        // and stops the save. The checks are: lowest above highest, lowest under
                        // 10, highest over 1000, then lowest equal to highest. For example, 10 to
                        // 300 passes all four, while 5 to 300 fails the second. Integer.parseInt
                        // throws NumberFormatException on text that is not a whole number.
                        if (Integer.parseInt(model1.getStartValue()) > Integer.parseInt(model1.getEndValue())) {
                            Toast.makeText(SignPointActivity.this, "最低积分不能高于高于积分", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (Integer.parseInt(model1.getStartValue()) < 10) {
                            Toast.makeText(SignPointActivity.this, "最低设置积分不能低于10", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (Integer.parseInt(model1.getEndValue()) > 1000) {
                            Toast.makeText(SignPointActivity.this, "最高设置积分不能高于1000", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (model1.getStartValue().equalsIgnoreCase(model1.getEndValue())) {
                            Toast.makeText(SignPointActivity.this, "最低积分不能等于最高积分!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // The chances must add up to exactly 100. The defaults 30 + 30 + 40 = 100
                    // pass, while 30 + 30 + 30 = 90 is rejected here.
                    if (probabilityValue != 100) {
                        Toast.makeText(SignPointActivity.this, "每次获取几率最后累加必须等于100%", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showMessageWithFlag("设置策略中...", true);

                    // The same signInList is set as both listPro and listAri, and Gson turns the
                    // body into the JSON string that the presenter sends.
                    SaveSignInRequestBody body = new SaveSignInRequestBody();
                    body.setStoreId(PrefsHelper.getStoreId(this));
                    body.setListPro(signInList);
                    body.setListAri(signInList);
                    presenter.saveSignInProbability(new Gson().toJson(body));
                    Logger.logInfo("---SaveSignInRequestBody :" + new Gson().toJson(body));
                }

                break;
            default:
        }
    }

    @Override
    protected SignInProbabilityUpdatePresenter createPresenter() {
        return new SignInProbabilityUpdatePresenter(this);
    }

    @Override
    public void showProbability(SignInProbabilityParentModel parentModel) {
        // A null saved list and an empty one both lead to the defaults.
        if (parentModel.getList() == null || parentModel.getList().isEmpty()) {
            // No saved rules yet: start with three default rules
            List<SignInProbabilityModel> list = new ArrayList<>();
            // Each of the three defaults spans 10 to 300, and their chances of 30, 30 and 40 add
            // up to 100, so they pass every save check unchanged.
            SignInProbabilityModel model = new SignInProbabilityModel();
            model.setStartValue("10");
            model.setEndValue("300");
            model.setProbabilityValue(30);
            model.setStoreId(PrefsHelper.getStoreId(this));
            list.add(model);

            SignInProbabilityModel model2 = new SignInProbabilityModel();
            model2.setStartValue("10");
            model2.setEndValue("300");
            model2.setProbabilityValue(30);
            model2.setStoreId(PrefsHelper.getStoreId(this));
            list.add(model2);

            SignInProbabilityModel model3 = new SignInProbabilityModel();
            model3.setStartValue("10");
            model3.setEndValue("300");
            model3.setProbabilityValue(40);
            model3.setStoreId(PrefsHelper.getStoreId(this));
            list.add(model3);
            // signInList is set to the same list the adapter shows. The row watchers write into
            // signInList by adapter position, while onBindViewHolder reads rows from the adapter's
            // data.
            signInList = list;
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        } else {
            signInList = parentModel.getList();
            adapter.setData(signInList);
            adapter.notifyDataSetChanged();

        }
        // The points value is shown whichever branch ran.
        integralTV.setText(parentModel.getIntegral());
    }


    /**
     * Shows one editable row per rule from the base adapter's data list. On each bind it fills the
     * three fields and attaches fresh delete and text handlers for that row.
     */
    public class SignInProbabilityListAdapter extends BaseRecyclerAdapter<SignInProbabilityModel> {

        public SignInProbabilityListAdapter() {
            // Passes null to the base constructor; the rows are supplied later through setData.
            super(null);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SignInProbabilityAdapterViewHolder(inflateItemView(parent, R.layout.item_probability));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
            super.onBindViewHolder(viewHolder, position);
            // Takes the row at the holder's adapter position from the base adapter's data.
            SignInProbabilityModel model = data.get(viewHolder.getAdapterPosition());
            if (model != null) {
                final SignInProbabilityAdapterViewHolder holder = (SignInProbabilityAdapterViewHolder) viewHolder;
                // The old watchers are removed before setText so that filling the fields does not
                // fire them. A new set is added on every bind, so without this a recycled holder
                // would collect one more watcher each time it is bound.
                holder.minET.removeTextChangedListener(holder.minWatcher);
                holder.maxET.removeTextChangedListener(holder.maxWatcher);
                holder.probabilityET.removeTextChangedListener(holder.probabilityWatcher);
                holder.minET.setText(model.getStartValue());
                holder.maxET.setText(model.getEndValue());
                holder.probabilityET.setText(String.valueOf(model.getProbabilityValue()));

                holder.deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns a negative value (RecyclerView.NO_POSITION)
                        // while the row is being removed or is not yet laid out, so a click at
                        // that moment is ignored instead of passing -1 to removeItem.
                        if (viewHolder.getAdapterPosition() < 0) {
                            return;
                        }
                        Logger.logInfo("---AdapterPosition: " + viewHolder.getAdapterPosition());
                        // The position is read at click time, not at bind time, so the right row
                        // is removed even after rows above it were added or removed.
                        removeItem(viewHolder.getAdapterPosition());
                        refreshEmptyView();
                    }
                });

                holder.minWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty text leaves the stored value unchanged, so a field that is cleared
                        // and left empty keeps its previous lowest value in the list.
                        if (TextUtils.isEmpty(s.toString())) {
                            return;
                        }
                        // The position is looked up when the text changes, so the edit lands on
                        // the right rule even after rows above it moved.
                        signInList.get(viewHolder.getAdapterPosition()).setStartValue(s.toString());
                    }
                };
                holder.minET.addTextChangedListener(holder.minWatcher);

                holder.maxWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // As with the lowest value, empty text is ignored, and otherwise the
                        // highest value goes to the rule at the current position.
                        if (TextUtils.isEmpty(s.toString())) {
                            return;
                        }
                        signInList.get(viewHolder.getAdapterPosition()).setEndValue(s.toString());
                    }
                };
                holder.maxET.addTextChangedListener(holder.maxWatcher);

                holder.probabilityWatcher = new TextWatcher() {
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
                        // Values over 100 are refused. For example, typing 150 shows a toast and
                        // clears the field. Clearing fires this watcher again with empty text,
                        // which returns early, so the rule keeps its previous chance.
                        if (Integer.parseInt(s.toString()) > 100) {
                            Toast.makeText(SignPointActivity.this, "概率不能大于100", Toast.LENGTH_SHORT).show();
                            ((SignInProbabilityAdapterViewHolder) viewHolder).probabilityET.setText("");
                            return;
                        }
                        signInList.get(viewHolder.getAdapterPosition()).setProbabilityValue(Integer.parseInt(s.toString()));
                    }
                };
                holder.probabilityET.addTextChangedListener(holder.probabilityWatcher);
            }
        }


        /**
         * Holds one row's views, which are bound in the constructor, and the three watchers
         * attached last, so that the next bind can remove exactly those.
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
            TextWatcher minWatcher;
            TextWatcher maxWatcher;
            TextWatcher probabilityWatcher;

            SignInProbabilityAdapterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
