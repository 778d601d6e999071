/*
 * Callbacks that carry catalog data to the screen in several shapes: goods classify and classify
 * model lists, a list of catalogs, a type list, and an error message.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.Catalog;
import com.rennofen.store.mvp.model.ClassifyModel;
import com.rennofen.store.mvp.model.GoodsClassify;
import com.rennofen.store.mvp.model.TypeList;

import java.util.ArrayList;
import java.util.List;

public interface CatalogView extends BaseView {

    void showGoodsClassify(ArrayList<GoodsClassify>result);

    void showCatalogError(String msg);

    void showClassifies(ArrayList<ClassifyModel>result);

    void showCatalogs(List<Catalog> result);

    void showTypeList(TypeList typeList);
}
