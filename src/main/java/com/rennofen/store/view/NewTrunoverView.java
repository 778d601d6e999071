/*
 * Callbacks for the DatasBean of a NewTrunoverModel and for a message string.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.NewTrunoverModel;

public interface NewTrunoverView extends BaseView {
    void showTrunoverDatas(NewTrunoverModel.DatasBean turnoverInfo);

    void showNewTrunoverMessage(String s);
}
