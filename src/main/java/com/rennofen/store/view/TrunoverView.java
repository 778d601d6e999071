/*
 * Delivers date and trunover string arrays together with the TrunoverModel DatasBean, or else a
 * message string.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.TrunoverModel;

public interface TrunoverView extends BaseView {
    void showTrunover(String[] dates, String[] trunovers, TrunoverModel.DatasBean turnoverInfo);

    void showTrunoverMessage(String s);
}
