/*
 * Callbacks a CalculatorView sends when its expression or total changes, or when confirm is
 * pressed.
 */
package com.rennofen.store.widget.calculator;

public interface CalculatorListener {
    void onInputChanged(String inputAmount, String remainInputtAmount);
    void onSubmit();
}
