/*
 * Callbacks for a discount list model, message and warning strings, and loaded and empty signals
 * that take no arguments.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.DiscountListModel;

public interface DiscountView extends BaseView {

    void showDiscounts(DiscountListModel result);

    void showDiscountMessage(String s);

    void showDiscountWarning(String message);

    void onDiscountsLoaded();

    void onDiscountsEmpty();
}
