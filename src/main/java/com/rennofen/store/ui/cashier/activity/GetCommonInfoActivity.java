/*
 * Shows a remark field that is editable or read-only, set up from a Remarks object in the
 * launching intent. Whenever the user leaves by the toolbar or by system back, the field's text
 * goes back to the caller as an OK result.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.Remarks;

public class GetCommonInfoActivity extends BaseActivity {

    @Bind(R.id.remarkET)
    EditText remarkET;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_common_data;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The intent must carry a Remarks under the key "Remarks", because it is used here with no
        // null check.
        Remarks remarks = (Remarks) getIntent().getSerializableExtra("Remarks");
        setupToolbar(remarks.getTitle());

        if (!remarks.isCannotEdit()) {
            remarkET.setEnabled(true);
            showKeyboardDelayed(remarkET);
        } else {
            remarkET.setEnabled(false);
        }

        // When isText is true, the hint value becomes real, editable content and the cursor goes
        // after its last character; otherwise it only shows as placeholder text.
        if (remarks.isText()) {
            remarkET.setText(remarks.getHint());
            remarkET.setSelection(remarks.getHint().length());
        } else {
            remarkET.setHint(remarks.getHint());
        }

    }

    @Override
    protected void navigateBack() {
        saveRemark();
        super.navigateBack();
    }

    @Override
    public void onBackPressed() {
        saveRemark();
        super.onBackPressed();
    }

    /**
     * Both exit paths call this before their super call, since a result set after the activity
     * finishes is not delivered. The caller always gets RESULT_OK, even when the text is empty or
     * unchanged.
     */
    private void saveRemark(){
        Intent intent = new Intent();
        intent.putExtra("message",remarkET.getText().toString());
        setResult(Activity.RESULT_OK,intent);
    }



}
