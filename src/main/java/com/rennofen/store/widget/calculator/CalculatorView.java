/*
 * Keypad widget that builds an addition expression such as "12.5+3" from taps and reports it with
 * a running total. Grid taps go to onItemClick, which decides per key whether to append; the
 * delete, "+" and confirm buttons go to onClick. Both paths end in appendInput or appendAndSum, or
 * edit inputText in place, and key-driven edits are pushed to the CalculatorListener as
 * (expression, total). inputText and resultText are the state shared by every method. A listener
 * must be set before the first key press, because each key path calls it without a null check.
 */
package com.rennofen.store.widget.calculator;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.callback.ResultListener;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Description: 自定义计算器
 */
public class CalculatorView extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener, View.OnLongClickListener {
    private Context context;
    /**
     * May end in "+" or "."; the key rules in onItemClick keep each term to at most two decimals.
     */
    private String inputText = "";//输入的值，现在是算式
    /**
     * For a plain number this mirrors inputText; after appendAndSum it is the formatted sum of all
     * terms.
     */
    private String resultText = "";//最后的计算结果
    private Double maxAmount = 200000.0;//限定了的最大金额
    /**
     * US symbols keep the decimal separator "." in every locale, so the output stays parseable by
     * Double.parseDouble; 3.5 formats as "3.50" and 7 as "7.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));

    /**
     * Default twelve keys; array order is grid order, read back by position in onItemClick.
     */
    private String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "00", "0", "."};
    private CustomeGridView gridView;
    private RelativeLayout deleteLayout;//删除按钮
    private TextView submitText;//确认按钮
    private RelativeLayout addLayout;//“+”键
    private ImageView addIcon;//按钮的图标
    private KeyAdapter keyAdapter;
    private CalculatorListener listener;
    /**
     * Read by the "+" button in onClick; only setClearMode changes it to "1".
     */
    private String clearMode = "0";//“+”键的模式，0相加，1清空

    /**
     * Inflates the keypad, attaches the adapter and click handlers, then adds the inflated tree as
     * this layout's child.
     */
    public CalculatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.widget_mycalculator, null);
        gridView = view.findViewById(R.id.gridView);
        deleteLayout = view.findViewById(R.id.rl_delete);
        addLayout = view.findViewById(R.id.rl_add);
        submitText = view.findViewById(R.id.tv_submit);
        addIcon = view.findViewById(R.id.iv_add);
        keyAdapter = new KeyAdapter(context);
        gridView.setAdapter(keyAdapter);
        keyAdapter.setValues(keys);
        deleteLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        submitText.setOnClickListener(this);
        deleteLayout.setOnLongClickListener(this);
        gridView.setOnItemClickListener(this);
        addView(view);
    }

    /**
     * Inflates nothing, so gridView, submitText, addIcon and keyAdapter stay null on this path.
     */
    public CalculatorView(Context context) {
        super(context);
    }


    /**
     * Replaces any listener installed by setResultListener, and the reverse holds as well.
     */
    public void setListener(CalculatorListener listener) {
        this.listener = listener;
    }

    /**
     * For callers that only want the amount: the confirm button reports the sum to onSuccess.
     * It replaces any CalculatorListener.
     */
    public void setResultListener(final ResultListener resultListener) {
        listener = new CalculatorListener() {
            @Override
            public void onInputChanged(String inputAmount, String remainInputtAmount) {
            }

            @Override
            public void onSubmit() {
                // Passes resultText as it stands, e.g. "3.50" after "1.5+2", or "12" for a plain
                // entry.
                resultListener.onSuccess(resultText);
            }
        };
    }

    /**
     * Puts keys and then digitKeys on the keypad. Besides digits, "00" and ".", the keypad takes
     * "C", which clears the input, and "X", which deletes like the delete button.
     */
    public void setKeys(String[] keys, String[] digitKeys) {
        // Keys come first, then digitKeys; for example {"C"} with {"1","2"} puts "C","1","2" on
        // the grid.
        String[] all = new String[keys.length + digitKeys.length];
        System.arraycopy(keys, 0, all, 0, keys.length);
        System.arraycopy(digitKeys, 0, all, keys.length, digitKeys.length);
        // Kept in step with the adapter, although onItemClick reads keys from the adapter, not
        // from this field.
        this.keys = all;
        keyAdapter.setValues(all);
    }

    /**
     * 清空输入
     */
    public void clearInput() {
        // Notifies the listener with two empty strings.
        inputText = resultText = "";
        listener.onInputChanged(inputText, resultText);
    }


    /**
     * 重置输入和结果
     */
    public void resetValues(){
        // Unlike clearInput, this does not notify the listener.
        inputText = "";
        resultText = "";
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击删除键
            case R.id.rl_delete:
                // Delete removes one step: a trailing "+", a digit, or a dot together with the
                // digit that follows it.
                if (!StringUtils.isEmpty(inputText)) {
                    if (inputText.contains("+")) {
                        // A "+" only follows a non-empty term, so the text has at least two
                        // characters here; this reads the second-to-last one.
                        String substring = inputText.substring(inputText.length() - 2, inputText.length() - 1);
                        //要删除的是+
                        if ("+".equals(substring)) {
                            // Drops the "+" and the character after it, e.g. "12+5" becomes "12".
                            inputText = inputText.substring(0, inputText.length() - 2);
                            // A bare "0" left behind is cleared and shown as a zero total.
                            if ("0".equals(inputText)) {
                                inputText = "";
                                resultText = "0.00";
                                listener.onInputChanged(inputText, resultText);
                            } else {
                                // Re-sums the remaining terms without df, so "12" yields "12.0",
                                // not "12.00".
                                String[] split = inputText.split("\\+");
                                int len = split.length;
                                String result = "0";
                                for (int i = 0; i < len; i++) {
                                    result = "" + (Double.parseDouble(result) + Double.parseDouble(split[i]));
                                }
                                resultText = result;
                                listener.onInputChanged(inputText, resultText);
                            }

                        } else {
                            // Drops one character and re-sums, e.g. "12+56" to "12+5" gives
                            // "17.0", and "12+" to "12" gives "12.0".
                            inputText = inputText.substring(0, inputText.length() - 1);
                            String[] split = inputText.split("\\+");
                            int len = split.length;
                            String result = "0";
                            for (int i = 0; i < len; i++) {
                                result = "" + (Double.parseDouble(result) + Double.parseDouble(split[i]));
                            }
                            resultText = result;
                            listener.onInputChanged(inputText, resultText);
                        }
                    } else {
                        if (inputText.contains(".")) {
                            String substring = inputText.substring(inputText.length() - 2, inputText.length() - 1);
                            if (".".equals(substring)) {
                                // A dot followed by one digit goes together, e.g. "3.5" becomes
                                // "3".
                                inputText = inputText.substring(0, inputText.length() - 2);
                                resultText = inputText;
                                listener.onInputChanged(inputText, resultText);
                            } else {
                                // Otherwise one character goes, e.g. "3.50" becomes "3.5" and "3."
                                // becomes "3".
                                inputText = inputText.substring(0, inputText.length() - 1);
                                resultText = inputText;
                                listener.onInputChanged(inputText, resultText);
                            }
                        } else {
                            // Plain integer: "125" becomes "12", and "5" becomes "".
                            inputText = inputText.substring(0, inputText.length() - 1);
                            resultText = inputText;//删除后要回调
                            Logger.logVerbose("当前要回调的值" + resultText + "   " + inputText);
                            listener.onInputChanged(inputText, inputText);
                        }
                    }
                } else {
                    // Delete on empty input still notifies, with two empty strings.
                    inputText = resultText = "";
                    listener.onInputChanged(inputText, resultText);
                }
                break;
            case R.id.rl_add:
                // In clear mode the "+" button wipes the input instead of adding a term.
                if ("1".equals(clearMode)) {
                    inputText = resultText = "";
                    listener.onInputChanged(inputText, resultText);
                    return;
                }
                // The expression cannot begin with "+".
                if (StringUtils.isEmpty(inputText))
                    return;
                // Stops a doubled "+"; the listener gets the new text with the total unchanged.
                if (!"+".equals(inputText.substring(inputText.length() - 1))) {//最后是+时不再拼接
                    inputText = inputText + "+";
                    listener.onInputChanged(inputText, resultText);
                }
                break;
            case R.id.tv_submit:
                //确认按钮
                listener.onSubmit();
                break;
        }
    }

    /**
     * 1.值是否为空   2.长度是否超过12
     * 3.是否包含"+"
     * 4.是否包含.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped cell's key string, as stored in KeyAdapter.
        String key = (String) parent.getAdapter().getItem(position);
        // "C" and "X" are checked before the length cap, so they still work on a full-length text.
        if ("C".equals(key)) {
            clearInput();
            return;
        }
        if ("X".equals(key)) {
            onClick(deleteLayout);
            return;
        }
        //条件导致输入失败
        if (!StringUtils.isEmpty(inputText) && inputText.length() > 12) {
            // Text longer than 12 characters takes no more keys, so an expression tops out at 13
            // characters.
            return;
        }
        // "00" must not start a term and must not push a term past two decimals.
        if ("00".equals(key)) {//点击00
            if (inputText.contains("+")) {
                if (inputText.length() > 4) {
                    if (".".equals(inputText.substring(inputText.length() - 2, inputText.length() - 1))) {
                        // One decimal digit present, so only one zero is added: "1+2.5" becomes
                        // "1+2.50".
                        appendAndSum("0");//.后只差一位，只补一个0
                    } else if (".".equals(inputText.substring(inputText.length() - 3, inputText.length() - 2))) {
                        //什么都不做
                    } else if (".".equals(inputText.substring(inputText.length() - 1))) {
                        // The text ends in a dot, so both zeros fit: "1+2." becomes "1+2.00".
                        appendAndSum(key);
                    } else if (".".equals(inputText.substring(inputText.length() - 2, inputText.length() - 1))) {
                        appendAndSum("0");
                    } else {
                        // No dot near the end, so "12+34" becomes "12+3400".
                        appendAndSum(key);
                    }
                } else if (!"+".equals(inputText.substring(inputText.length() - 1))) {//防止++00 或+
                    // Short expressions such as "1+2" become "1+200"; a trailing "+" ignores the
                    // key.
                    appendAndSum(key);
                }
            } else {
                // On empty input "00" is ignored, so a number never starts with a double zero.
                if (StringUtils.isEmpty(inputText)) {
                } else {
                    if (inputText.contains(".")) {//.后最多两位
                        String temp = inputText + key;//临时的
                        // The dot and everything after it, as it would read with "00" added.
                        String substring = temp.substring(temp.indexOf("."), temp.length());
                        if (substring.length() == 4) {
                            // One decimal already present: "3.5" gives ".500", four characters
                            // long, so only one zero is kept and the text becomes "3.50".
                            inputText = (inputText + key).substring(0, (inputText + key).length() - 1);
                            resultText = inputText;
                            listener.onInputChanged(inputText, inputText);
                        } else if (inputText.substring(inputText.indexOf("."), inputText.length()).length() == 3) {

                        } else {
                            // Text ends in a dot, e.g. "3." becomes "3.00".
                            appendInput(key);
                        }
                    } else {
                        // Integer part, e.g. "12" becomes "1200".
                        appendInput(key);
                    }
                }
            }
        } else if ("0".equals(key)) {
            // In an expression, "0" follows the same two-decimal rule as the digits 1 to 9.
            if (inputText.contains("+")) {
                if (inputText.length() > 4) {
                    // A dot third from the end means the last term already has two decimals, e.g.
                    // "1+2.50", so the key is refused.
                    if (!".".equals(inputText.substring(inputText.length() - 3, inputText.length() - 2))) {
                        appendAndSum(key);
                    } else {
                        if ("+".equals(inputText.substring(inputText.length() - 1))) {
                            // The same shape ending in "+" starts a new term, e.g. "12.5+" becomes
                            // "12.5+0".
                            appendAndSum(key);
                        }
                    }
                } else {
                    // Short expressions such as "1+2" always take the zero: "1+20".
                    appendAndSum(key);
                }
            } else {
                if (!StringUtils.isEmpty(inputText)) {
                    if (inputText.length() == 1) {
                        // A lone "0" ignores another "0", so a plain number never starts with
                        // "00".
                        if (!"0".equals(inputText)) {
                            if (inputText.contains(".")) {
                                //.后两位
                                String substring = inputText.substring(inputText.indexOf("."), inputText.length());
                                if (substring.length() < 3) {
                                    appendInput(key);
                                }
                            } else {
                                appendInput(key);
                            }
                        }
                    } else {
                        if (inputText.contains(".")) {
                            //.后两位
                            String substring = inputText.substring(inputText.indexOf("."), inputText.length());
                            // Dot part shorter than three characters still has room, e.g. "3.5"
                            // becomes "3.50"; "3.50" is refused.
                            if (substring.length() < 3) {
                                appendInput(key);
                            }
                        } else {
                            appendInput(key);
                        }
                    }
                } else {
                    //全新的一个"0"
                    inputText = "0";
                    // First key on empty input; total and text are both "0".
                    resultText = inputText;
                    listener.onInputChanged(inputText, inputText);
                }
            }
        } else if (".".equals(key)) {
            // A dot in an expression: at most one per term, and a "0" is inserted before a dot
            // that would start a term.
            if (inputText.contains("+")) {//有+
                if (!".".equals(inputText.substring(inputText.length() - 1))) {//不许.在最后
                    // A dot second from the end means the current term already has one, e.g.
                    // "1+2.5"; only an ending like "3.+" gets "0." added.
                    if (".".equals(inputText.substring(inputText.length() - 2, inputText.length() - 1))) {
                        if ("+".equals(inputText.substring(inputText.length() - 1))) {
                            appendAndSum("0.");//.前自动补0
                        }
                    } else if (inputText.length() > 2 && ".".equals(inputText.substring(inputText.length() - 3, inputText.length() - 2))) {
                        if ("+".equals(inputText.substring(inputText.length() - 1))) {
                            appendAndSum("0.");//.前自动补0
                        }
                    } else {

                        // "1+2" becomes "1+2."; "1+" becomes "1+0.".
                        if ("+".equals(inputText.substring(inputText.length() - 1))) {
                            appendAndSum("0.");//.前自动补0
                        } else {
                            appendAndSum(key);
                        }
                    }
                } else {
                    if ("+".equals(inputText.substring(inputText.length() - 1)) && !".".equals(key)) {
                        appendAndSum(key);
                    }
                }
            } else {
                // A plain number takes one dot only.
                if (!inputText.contains(".")) {
                    if (StringUtils.isEmpty(inputText)) {
                        //inputText-->"0"
                        inputText = "0";
                        // On empty input the dot is preceded by "0", giving "0.".
                        appendInput(key);
                    } else {
                        appendInput(key);
                    }

                }
            }
        } else {
            // Digits 1 to 9: in an expression the same rule as "0"; on a plain number at most two
            // decimals.
            if (inputText.contains("+")) {
                if (inputText.length() > 4) {
                    if (!".".equals(inputText.substring(inputText.length() - 3, inputText.length() - 2))) {
                        appendAndSum(key);
                    } else {
                        if ("+".equals(inputText.substring(inputText.length() - 1))) {
                            appendAndSum(key);
                        }
                    }
                } else {
                    appendAndSum(key);
                }
            } else {
                if (inputText.contains(".")) {
                    //.后两位
                    String substring = inputText.substring(inputText.indexOf("."), inputText.length());
                    // "3.5" becomes "3.57" with key "7"; "3.57" refuses further digits.
                    if (substring.length() < 3) {//.后只允许2位
                        appendInput(key);
                    }
                } else {
                    appendInput(key);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press on delete clears everything, but notifies only when there was text to
        // clear.
        if (view.getId() == R.id.rl_delete) {
            if (!StringUtils.isEmpty(inputText)) {
                inputText = resultText = "";
                listener.onInputChanged(inputText, resultText);
            }
        }
        // Returning true consumes the long press, so the delete click does not also run on
        // release.
        return true;
    }

    public void setMax(Double max) {
        maxAmount = max;
    }

    /**
     * Overwrites only the total, e.g. setNum("88.00") notifies (inputText, "88.00").
     */
    public void setNum(String totalAmount) {
        resultText = totalAmount;
        listener.onInputChanged(inputText, resultText);

    }

    public void setSubmitStyle(@DrawableRes int submitStyle) {
        // submitText is null when the one-argument constructor was used.
        if (submitText != null) {
            submitText.setBackgroundResource(submitStyle);
        }
    }

    /**
     * 设置输入值和结果
     *
     * @param remainder
     */
    public void setText(String remainder) {
        // Sets text and total together without notifying the listener.
        inputText = remainder;
        resultText = remainder;
    }

    public void setTvText(String text) {
        // Texts over two characters break after the second one, e.g. "ABCD" shows as "AB\nCD";
        // shorter texts are shown as is.
        if (text.length() > 2) {
            String s = "";
            for (int i = 0; i < text.length(); i++) {
                if (i == 1) {
                    s = s + text.charAt(i) + "\n";
                } else {
                    s = s + text.charAt(i);
                }
            }
            submitText.setText(s);
        } else {
            submitText.setText(text);
        }
    }

    /**
     * 模式设置为清空
     */
    public void setClearMode() {
        // The "+" button becomes a clear button; only its icon changes here.
        clearMode = "1";
        addIcon.setBackgroundResource(R.drawable.calculator_c);
    }


    /**
     * 输入框输入并回调
     */
    private void appendInput(String key) {
        // Plain-number path: total mirrors the text, and the listener gets the same string twice.
        inputText = inputText + key;
        resultText = inputText;
        listener.onInputChanged(inputText, inputText);
    }

    /**
     * 拼接点击的值并求和
     *
     * @param key
     */
    private void appendAndSum(String key) {
        // Sums every term of the new text as doubles, e.g. "1.5+" with "2" gives "3.5". "0."
        // parses as 0. The result is formatted with two decimals, such as "5.00".
        String[] split = (inputText + key).split("\\+");
        int len = split.length;
        String result = "0";
        for (int i = 0; i < len; i++) {
            result = "" + (Double.parseDouble(result) + Double.parseDouble(split[i]));
        }
        // The text changes only after the sum succeeds; the listener gets the raw expression and
        // the formatted total, e.g. ("1.5+2", "3.50").
        inputText = inputText + key;
        resultText = df.format(Double.parseDouble(result));
        listener.onInputChanged(inputText, resultText);
    }





}
