/*
 * Edits a store's sign-in points rules, where each row holds a minimum points value, a maximum
 * points value and a probability percent. initViews attaches the list adapter and asks the
 * presenter to load the store's rules, and the presenter answers through showProbability, which
 * shows the loaded rows or three default rows. Edits in each row go through that row's text
 * watchers into signInList. The add controls insert a default row at the top, and the delete icon
 * removes a row. Save checks every row and the probability total, then gives the presenter a JSON
 * body, and presenter errors appear as toasts.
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
import com.rennofen.store.presenter.SignInPresenter;
import com.rennofen.store.view.SignInProbabilityView;
import com.rennofen.store.mvp.model.OrlistatSaveSignInRequestBody;
import com.rennofen.store.mvp.model.SignInProbabilityModel;
import com.rennofen.store.mvp.model.SignInProbabilityParentModel;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆品会员签到积分策略设置
 */

public class OrlistatSignInSettingActivity extends BaseMvpActivity<SignInPresenter> implements SignInProbabilityView {

    /**
     * Created in initViews; it stays null before that, which updateEmptyView guards against.
     */
    private SignInProbabilityListAdapter adapter;
    /**
     * Always the list last given to adapter.setData, because initViews and both branches of
     * showProbability pass this field. The save checks, the request body and the row watchers all
     * read it.
     */
    private List<SignInProbabilityModel> signInList = new ArrayList<>();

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
     * 修改空布局内容
     */
    private void updateEmptyView() {
        // Returns early when called before initViews has created the adapter.
        if (adapter == null) {
            return;
        }
        // Called after each add and delete so the empty-list text follows the row count.
        if (adapter.getItemCount() == 0) {
            emptyViewTV.setVisibility(View.VISIBLE);
        } else {
            emptyViewTV.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orlistat_point_setting;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("签到积分策略设置");

        // Both add controls and the save button send their clicks to onClick below, which
        // dispatches on the view id.
        addRuleIV.setOnClickListener(this);
        addRuleTV.setOnClickListener(this);
        saveStatisticsBT.setOnClickListener(this);

        adapter = new SignInProbabilityListAdapter();
        // Share the save list with the adapter so rows added before the load returns are kept.
        adapter.setData(signInList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        showLoading();

        // The reply arrives later through showProbability, or through showSignInError if the load
        // fails.
        presenter.loadSignInProbability(PrefsHelper.getStoreId(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addRuleTV:
            case R.id.addRuleIV:
                // 添加一条规则
                SignInProbabilityModel model = new SignInProbabilityModel();
                // A new row starts at 10 to 300 points with 30 percent. A start of 10 is the
                // lowest value the save check accepts.
                model.setStartValue("10");
                model.setEndValue("300");
                model.setProbabilityValue(30);
                model.setStoreId(PrefsHelper.getStoreId(OrlistatSignInSettingActivity.this));

                // Inserting at index 0 shifts every existing row down one position. This is why
                // the row listeners look up their position when they fire instead of keeping the
                // bind-time position.
                adapter.addItem(0, model);
                updateEmptyView();
                break;
            case R.id.saveStatisticsBT:
                // With no rules there is nothing to check or send, so the click does nothing.
                if (signInList == null || signInList.isEmpty()) {
                    return;
                }

                Logger.logInfo("---策略列表--" + signInList.toString());
                // The probabilities are summed first, but the total is only checked after every
                // row has passed its own checks.
                int totalProbability = 0;
                for (SignInProbabilityModel smodel : signInList) {
                    totalProbability += smodel.getProbabilityValue();
                }
                for (SignInProbabilityModel smodel : signInList) {
                    // Rows are checked in list order, and the first failing row shows its toast
                    // and stops the save. Start and end are parsed as integers here. For example,
                    // start 300 and end 10 fails this test, and start 5 and end 300 fails the next
                    // one.
                    if (Integer.parseInt(smodel.getStartValue()) > Integer.parseInt(smodel.getEndValue())) {
                        Toast.makeText(OrlistatSignInSettingActivity.this, "最低积分不能高于高于积分", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Integer.parseInt(smodel.getStartValue()) < 10) {
                        Toast.makeText(OrlistatSignInSettingActivity.this, "最低设置积分不能低于10", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Logger.logInfo("---startValue:" + smodel.getStartValue());
                        // The equality test compares the text of the two fields, not their parsed
                        // values.
                        if (smodel.getStartValue().equalsIgnoreCase(smodel.getEndValue())) {
                            Toast.makeText(OrlistatSignInSettingActivity.this, "最低积分不能等于最高积分!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // The three default rows of 30, 30 and 40 add up to exactly 100 and pass. Adding
                // one more row with the default 30 makes 130, so save is refused until the
                // probabilities are edited.
                if (totalProbability != 100) {
                    Toast.makeText(OrlistatSignInSettingActivity.this, "每次获取几率最后累加必须等于100%", Toast.LENGTH_SHORT).show();
                    return;
                }

                showMessageWithFlag("设置策略中...", true);

                OrlistatSaveSignInRequestBody requestBody = new OrlistatSaveSignInRequestBody();
                requestBody.setStoreId(PrefsHelper.getStoreId(OrlistatSignInSettingActivity.this));
                // The body carries the store id and the full rule list. It is serialised with Gson
                // and passed to the presenter as a JSON string.
                requestBody.setListPro(signInList);

                presenter.submitSignIn(new Gson().toJson(requestBody));

                Logger.logInfo("---SaveSignInRequestBody :" + new Gson().toJson(requestBody));


                break;
        }
    }

    @Override
    protected SignInPresenter createPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    public void showProbability(SignInProbabilityParentModel parentModel) {
        // A null or empty list from the server is treated the same way. Both get three rows of 30
        // to 300 points with probabilities 30, 30 and 40, which add up to 100.
        if (parentModel.getList() == null || parentModel.getList().isEmpty()) {
            //如果里面是空数据，那么添加三条默认数据上去
            List<SignInProbabilityModel> list = new ArrayList<>();
            SignInProbabilityModel model = new SignInProbabilityModel();
            model.setStartValue("30");
            model.setEndValue("300");
            model.setProbabilityValue(30);
            model.setStoreId(PrefsHelper.getStoreId(OrlistatSignInSettingActivity.this));
            list.add(model);

            model = new SignInProbabilityModel();
            model.setStartValue("30");
            model.setEndValue("300");
            model.setProbabilityValue(30);
            model.setStoreId(PrefsHelper.getStoreId(OrlistatSignInSettingActivity.this));
            list.add(model);

            model = new SignInProbabilityModel();
            model.setStartValue("30");
            model.setEndValue("300");
            model.setProbabilityValue(40);
            model.setStoreId(PrefsHelper.getStoreId(OrlistatSignInSettingActivity.this));
            list.add(model);

            // Replaces the list instead of adding to it, so the field and the adapter point to the
            // new list before the refresh.
            this.signInList = list;
            adapter.setData(list);
            adapter.notifyDataSetChanged();

        } else {
            //有数据直接展示
            this.signInList = parentModel.getList();
            adapter.setData(signInList);
            adapter.notifyDataSetChanged();
        }

        // Shows the store's total points from the same reply, whichever branch ran.
        integralTV.setText(String.format("总积分：%s", parentModel.getIntegral()));
    }

    @Override
    public void showSignInError(String msg) {
        // Errors reported by the presenter are shown as a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSignInWarning(String msg) {

    }

    @Override
    public void showSignInInfo(String msg) {
        // Shows a fixed message; the msg argument is not displayed.
        Toast.makeText(OrlistatSignInSettingActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
    }

    public class SignInProbabilityListAdapter extends BaseRecyclerAdapter<SignInProbabilityModel> {

        public SignInProbabilityListAdapter() {
            // Starts with no list. initViews supplies one through setData before the adapter is
            // attached to the RecyclerView.
            super(null);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
            super.onBindViewHolder(viewHolder, position);

            // Reads the row from the base adapter's data using the holder's current position
            // rather than the position argument.
            SignInProbabilityModel model = data.get(viewHolder.getAdapterPosition());
            if (model == null) {
                return;
            }
            SignInProbabilityAdapterViewHolder holder = (SignInProbabilityAdapterViewHolder) viewHolder;
            // The old watchers are removed before setText so that filling a recycled holder does
            // not write this row's values into the row it showed before. The new watchers are
            // added only after the text is set, so setText does not fire them.
            holder.minET.removeTextChangedListener(holder.minWatcher);
            holder.maxET.removeTextChangedListener(holder.maxWatcher);
            holder.probabilityET.removeTextChangedListener(holder.probabilityWatcher);
            holder.minET.setText(model.getStartValue());
            holder.maxET.setText(model.getEndValue());
            holder.probabilityET.setText(String.valueOf(model.getProbabilityValue()));

            // The position is read when the icon is clicked. It is below zero while the holder is
            // being removed, and clicks in that state are ignored.
            holder.deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.getAdapterPosition() < 0) {
                        return;
                    }
                    removeItem(viewHolder.getAdapterPosition());
                    updateEmptyView();
                }
            });

            // A new watcher is created on every bind and stored on the holder so the next bind can
            // remove it.
            holder.minWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is skipped, so clearing the field leaves the row's last value in
                    // the model. Save then checks that earlier value.
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }

                    // Writes into signInList at the holder's current position and keeps the value
                    // as text; it is parsed only when saving.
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
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }

                    // Works like the minimum watcher, but writes the end value.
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

                    // Typing 150 shows the toast and clears the field. Clearing fires this watcher
                    // again with empty text, which returns early, so the model keeps its previous
                    // probability.
                    if (Integer.parseInt(s.toString()) > 100) {
                        Toast.makeText(OrlistatSignInSettingActivity.this, "概率不能大于100", Toast.LENGTH_SHORT).show();
                        ((SignInProbabilityAdapterViewHolder) viewHolder).probabilityET.setText("");
                        return;
                    }
                    // Each keystroke stores the value so far. Typing 4 and then 40 stores 4 and
                    // then 40.
                    signInList.get(viewHolder.getAdapterPosition()).setProbabilityValue(Integer.parseInt(s.toString()));
                }
            };
            holder.probabilityET.addTextChangedListener(holder.probabilityWatcher);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Every row uses the same item layout, so viewType is not used.
            View itemView = inflateItemView(viewGroup, R.layout.item_orlistat_probability);
            SignInProbabilityAdapterViewHolder viewHolder = new SignInProbabilityAdapterViewHolder(itemView);
            return viewHolder;
        }

        class SignInProbabilityAdapterViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.minET)
            EditText minET;
            @Bind(R.id.maxET)
            EditText maxET;
            @Bind(R.id.probabilityET)
            EditText probabilityET;
            @Bind(R.id.deleteIV)
            ImageView deleteIV;
            /**
             * These are the watchers last attached to this holder's fields, kept so
             * onBindViewHolder can remove them before filling the row again.
             */
            TextWatcher minWatcher;
            TextWatcher maxWatcher;
            TextWatcher probabilityWatcher;

            SignInProbabilityAdapterViewHolder(View itemView) {
                super(itemView);
                // Fills the four annotated view fields from the row view.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
