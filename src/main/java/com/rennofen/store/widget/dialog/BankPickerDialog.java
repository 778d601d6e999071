/*
 * Shows one wheel of bank names taken from the fixed bankNames array and reports the chosen name,
 * with a code equal to its position plus one, to a BankSelectListener. initViews fills bankList,
 * wraps it in a BankWheelAdapter and attaches two listeners. Both listeners apply the same update
 * to selectedBank, selectedBankCode and the highlight: one on every change, the other when
 * scrolling finishes. Confirm passes the stored pair and dismisses; cancel only dismisses.
 */
package com.rennofen.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.widget.wheelview.MyWheelView;
import com.rennofen.store.widget.wheelview.OnWheelChangedListener;
import com.rennofen.store.widget.wheelview.OnWheelChangedListener2;
import com.rennofen.store.widget.wheelview.adapter.BankWheelAdapter;

import java.util.ArrayList;

public class BankPickerDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private MyWheelView bankWheel;
    private BankSelectListener listener;
    /**
     * The pair reported on confirm; it starts at the first entry with code "1" and then follows
     * the wheel.
     */
    private String selectedBank;
    private String selectedBankCode;
    /**
     * Array order sets the codes, because position i is reported as code i+1, so reordering or
     * inserting names changes every later code.
     */
    private String[] bankNames = { "中国工商银行", "中国银行", "中国建设银行", "中国农业银行", "中国邮政储蓄银行",
            "中国光大银行", "中国民生银行", "交通银行", "招商银行", "中信银行", "华夏银行", "浦发银行", "平安银行",
            "广发银行", "兴业银行", "浙商银行","渤海银行","恒丰银行"};
    /**
     * loadBankList appends to this list; it is filled once, from initViews during onCreate.
     */
    private ArrayList<String> bankList = new ArrayList<>();
    private BankWheelAdapter bankAdapter;
    private int selectedTextSize = 22;
    private int normalTextSize = 18;
    private int selectedTextColor = 0xff707070;
    private int normalTextColor = 0xff9c9c9c;

    public BankPickerDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BankPickerDialog(Context context, BankSelectListener listener, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank);
        initViews();
    }

    private void loadBankList() {
        // Copies the names in array order, so a list index equals its array index and its wheel
        // position.
        for (int i=0; i < bankNames.length; i++) {
            String bankName = bankNames[i];
            bankList.add(bankName);
        }
    }


    public void initViews() {
        // Defaults match position 0, so confirming without moving the wheel reports the first name
        // with code "1".
        selectedBank = "中国工商银行";
        selectedBankCode = "1";
        bankWheel = (MyWheelView) findViewById(R.id.bank_wheelview);
        loadBankList();
        bankAdapter = new BankWheelAdapter(context, bankList, 0, selectedTextSize, normalTextSize);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        bankWheel.setViewAdapter(bankAdapter);
        // scrollListener receives change events and changeListener receives scroll-finish events;
        // both run the same update.
        bankWheel.addChangingListener(scrollListener);
        bankWheel.addScrollingListener(changeListener);
    }

    /**
     * 确认取消监听
     * @param view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // A tap that ClickUtils counts as too fast is dropped, and the dialog stays open.
            if (ClickUtils.isFastClick()) {
                return;
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            listener.onBankSelected(selectedBank, selectedBankCode);
            dismiss();
        }
    }

    private OnWheelChangedListener scrollListener = new OnWheelChangedListener() {

        @Override
        public void onWheelChanged(MyWheelView wheel, int oldValue, int newValue) {
            int wheelId = wheel.getId();
            switch (wheelId) {
                case R.id.bank_wheelview:
                    String bankName = (String) bankAdapter.getLabel(wheel.getCurrentItem());
                    selectedBank = bankName;
                    // Code is the one-based position: position 0 gives "1", and the last of the 18
                    // names gives "18".
                    selectedBankCode = (wheel.getCurrentItem() + 1) + "";
                    highlightSelected(bankName, bankAdapter);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 滚动结束后，从Adapter中取出bankName
     */
    private OnWheelChangedListener2 changeListener = new OnWheelChangedListener2() {

        @Override
        public void onScrollingStarted(MyWheelView wheel) {
        }

        @Override
        public void onScrollingFinished(MyWheelView wheel) {
            switch (wheel.getId()) {
                case R.id.bank_wheelview:
                    // Repeats the change handler's update so the stored values match the item the
                    // wheel settled on.
                    String bankName = (String) bankAdapter.getLabel(wheel.getCurrentItem());
                    selectedBank = bankName;
                    selectedBankCode = (wheel.getCurrentItem() + 1) + "";
                    highlightSelected(bankName, bankAdapter);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 根据键入bankName，改变对应字体大小及颜色
     * @param bankName
     * @param adapter
     */
    private void highlightSelected(String bankName, BankWheelAdapter adapter) {
        ArrayList<View> views = adapter.getItemViews();
        int length = views.size();
        for (int i = 0; i < length; i++) {
            TextView tv = (TextView) views.get(i);
            if (bankName.equals(tv.getText().toString())) {
                tv.setTextSize(selectedTextSize);
                tv.setTextColor(selectedTextColor);
            } else {
                tv.setTextSize(normalTextSize);
                tv.setTextColor(normalTextColor);
            }
        }
    }


    public interface BankSelectListener {
        void onBankSelected(String bankName, String bankCode);
    }
}
