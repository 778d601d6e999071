/*
 * Callbacks for a RefundModel result and for message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.RefundModel;

public interface RefundView extends BaseView {
    void showRefund(RefundModel result);

    void showRefundMessage(String s);

    void showRefundWarning(String message);
}
