/*
 * Screen that only shows the notes-of-use layout under a toolbar titled with the same string the
 * card detail screen uses as its notes title.
 */
package com.rennofen.store.ui.cashier.activity;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;

public class VIPCardNoticeForUseActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_for_use;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("使用须知");
    }
}
