/*
 * Shows a list of coupon-count options and reports the tapped option's text to a
 * CouponNumListener, then dismisses. The list, adapter and click handling are all set up in
 * initViews, which onCreate calls.
 */
package com.rennofen.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rennofen.store.R;
import com.rennofen.store.adapter.CouponNumAdapter;
import com.rennofen.store.util.ClickUtils;

public class CouponNumDialog extends Dialog implements View.OnClickListener {
    /**
     * Values shown in the list; the first entry isn't a number, which is why they are passed
     * around as strings.
     */
    private String[] couponNums = { "不限", "1", "2", "3", "4", "5", "10"};
    private Context context;
    private CouponNumListener listener;
    private ListView listView;
    private CouponNumAdapter couponAdapter;
    public CouponNumDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CouponNumDialog(Context context, CouponNumListener listener, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_coupon_num);
        initViews();
    }

    public void initViews() {
        listView = (ListView)findViewById(R.id.lv);
        couponAdapter = new CouponNumAdapter(context);
        listView.setAdapter(couponAdapter);
        // The adapter is attached before its values are set.
        couponAdapter.setValues(couponNums);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap that ClickUtils counts as too fast is dropped, and the dialog stays open.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Reads whatever the list's adapter returns for the tapped position and casts it
                // to String.
                String str = (String) parent.getAdapter().getItem(position);
                listener.onCouponNumSelected(str);
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

    }

    public interface CouponNumListener {
        void onCouponNumSelected(String couponNum);
    }
}
