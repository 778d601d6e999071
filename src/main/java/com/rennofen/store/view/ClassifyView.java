/*
 * Callbacks for a classify screen: classify model, goods classify and catalog lists, a type list,
 * an error message, and separate empty and done signals that carry no data.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.Catalog;
import com.rennofen.store.mvp.model.ClassifyModel;
import com.rennofen.store.mvp.model.GoodsClassify;
import com.rennofen.store.mvp.model.TypeList;

import java.util.ArrayList;
import java.util.List;

public interface ClassifyView extends BaseView {

    void showClassifyList(ArrayList<ClassifyModel> result);

    void showClassifyError(String message);

    void onClassifyEmpty();

    void showTypes(TypeList types);

    void showGoodsClassifyList(ArrayList<GoodsClassify> result);

    void showCatalogList(List<Catalog>result);

    void onClassifyDone();
}
