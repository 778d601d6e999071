/*
 * Verifies a store. The user enters a registration code and a legal-person ID number, the
 * presenter looks them up, and the result decides what the screen shows. For state 1,
 * showSearchResult keeps the model, fills the detail panel and reveals the certification button.
 * For state 2 it reports success, opens StoreInfoActivity and closes the binding flow. The
 * certification button starts an RPSDK identity check with the token from the kept model, and a
 * passing audit repeats the same search so the server's new state picks the next step.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.SearchStorePresenter;
import com.rennofen.store.view.SearchStoreView;
import com.rennofen.store.mvp.model.SearchStoreModel;
import com.rennofen.store.util.ClickUtils2;
import com.rennofen.store.widget.dialog.LoadingDialog;

public class SearchStoreActivity extends BaseMvpActivity<SearchStorePresenter> implements SearchStoreView {

    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.ll_searchInfo)
    LinearLayout ll_searchInfo;
    @Bind(R.id.btn_certification)
    Button btn_certification;
    @Bind(R.id.tv_storeName)
    TextView tv_storeName;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.et_idCard)
    EditText et_idCard;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_error)
    TextView tv_error;

    //阿里云实名认证
    SearchStoreModel storeInfo;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(SearchStoreActivity.this);
        tvTitle.setText("门店认证");
        // The error line, the detail panel and the certification button all start hidden; only a
        // search result or an error message reveals one of them.
        tv_error.setVisibility(View.GONE);
        ll_searchInfo.setVisibility(View.GONE);
        btn_certification.setVisibility(View.GONE);
    }

    /**
     * Left empty, so warnings sent through this callback are not shown.
     */
    @Override
    public void showSearchWarning(String message) {

    }

    @Override
    public void showSearchMessage(String message) {
        showToast(message);
        // Hides the detail panel and the certification button from any earlier result, leaving
        // only the error line visible.
        tv_error.setVisibility(View.VISIBLE);
        ll_searchInfo.setVisibility(View.GONE);
        btn_certification.setVisibility(View.GONE);
    }

    @OnClick({R.id.title_return,R.id.btn_search, R.id.btn_certification})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (ClickUtils2.isFastClick(id)) {//防重复点击
            return;
        }
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.btn_search:
                // The input is trimmed only for the emptiness check; the untrimmed text, including
                // any surrounding spaces, is what goes to the presenter.
                if (et_code.getText().toString().trim().equals("")) {
                    showToast("请输入注册号/统一社会信用代码");
                    return;
                }
                if (et_idCard.getText().toString().trim().equals("")) {
                    showToast("请输入法人身份证号");
                    return;
                }
                // The loading dialog is shown before the request, and the presenter answers
                // through showSearchResult or showSearchMessage.
                LoadingDialog.showLoading(SearchStoreActivity.this);
                presenter.searchStore(et_code.getText().toString(), et_idCard.getText().toString());
                break;
            case R.id.btn_certification:
                // The model, its cloud-auth object and a non-null, non-empty token must all be
                // present; otherwise the user is asked to search again.
                if (storeInfo != null && storeInfo.getMemberCloudauth() != null
                        && storeInfo.getMemberCloudauth().getToken() != null && !storeInfo.getMemberCloudauth().getToken().equals("")) {
                    RPSDK.start(storeInfo.getMemberCloudauth().getToken(), this, new RPSDK.RPCompletedListener() {
                        @Override
                        public void onAuditResult(RPSDK.AUDIT audit, String audtiToken, String code) {
                            // A passing audit reruns the search with the current field contents,
                            // which the user may have edited since the first search. In-audit and
                            // exception both close BindStoreActivity instances and this screen.
                            // Fail and cancel only show a message, so the user can retry.
                            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                LoadingDialog.showLoading(SearchStoreActivity.this);
                                presenter.searchStore(et_code.getText().toString(), et_idCard.getText().toString());
                            } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                showToast("认证失败");
                            } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                                showToast("系统处理中，稍后查看认证结果");
                                App.getInstance().closeActivitiesOf(BindStoreActivity.class);
                                App.getInstance().finishCurrentActivity();
                            } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                showToast("您已取消认证");
                            } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                                showToast("系统异常");
                                App.getInstance().closeActivitiesOf(BindStoreActivity.class);
                                App.getInstance().finishCurrentActivity();
                            }
                        }
                    });
                } else {
                    showToast("数据有误,请重新查询");
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected SearchStorePresenter createPresenter() {
        // The presenter receives this activity as its view and reports back through the
        // SearchStoreView methods.
        return new SearchStorePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_store;
    }

    @Override
    public void showSearchResult(SearchStoreModel storeModel) {
        storeInfo = storeModel;
        // A state other than 1 or 2 only updates storeInfo; the screen stays as it was.
        if (storeModel.getState() == 1) {//进行身份认证
            tv_storeName.setText(storeModel.getCompanyName());
            tv_code.setText(storeModel.getBusinessLicense());
            // The start and end times are joined into one line with a separator between them.
            tv_time.setText(storeModel.getCompanyStartTime() + " 至 " + storeModel.getCompanyEndTime());
            tv_name.setText(storeModel.getLegalName());
            tv_error.setVisibility(View.GONE);
            ll_searchInfo.setVisibility(View.VISIBLE);
            btn_certification.setVisibility(View.VISIBLE);

        } else if (storeModel.getState() == 2) {//结束认证
            showToast("认证通过");
            Intent intent = new Intent(SearchStoreActivity.this, StoreInfoActivity.class);
            startActivity(intent);
            // Closes any open BindStoreActivity and then this activity, so leaving
            // StoreInfoActivity does not return into the binding flow.
            App.getInstance().closeActivitiesOf(BindStoreActivity.class);
            App.getInstance().finishCurrentActivity();
        }
    }
}
