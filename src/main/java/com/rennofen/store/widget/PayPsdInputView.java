/*
 * An EditText set up for a six-digit numeric code: the input type and a length filter set in the
 * constructor limit the text to six digits, and onTextChanged forwards each change to the
 * PasswordListener.
 */
package com.rennofen.store.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Entry of a six-digit pay password or SMS code: digits only, hidden, six at most. A listener set
 * with setComparePassword hears each change and the entry's completion.
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int MAX_COUNT = 6;

    private PasswordListener passwordListener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters the view got from its XML attributes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
    }

    public void setComparePassword(PasswordListener listener) {
        this.passwordListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Until setComparePassword is called, changes reach no one.
        if (passwordListener == null) {
            return;
        }
        passwordListener.onPasswordChanged(text.toString());
        // Fires each time the text reaches six characters, so deleting a digit and typing it again
        // calls onPasswordComplete once more.
        if (text.length() == MAX_COUNT) {
            passwordListener.onPasswordComplete(text.toString());
        }
    }

    public interface PasswordListener {
        void onPasswordChanged(String psdStr);

        void onPasswordComplete(String psdStr);

        void onPasswordCompare(String psdStr, String psdStr1);
    }
}
