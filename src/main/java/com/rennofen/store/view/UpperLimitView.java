/*
 * A single callback that delivers an UpperLimitModel, in addition to those from BaseView.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.UpperLimitModel;

public interface UpperLimitView extends BaseView {
    void showUpperLimit(UpperLimitModel result);
}
