/*
 * Callbacks for a category screen: a category list, an uploaded image URL, a DataNullModel result,
 * a Response without a type argument, and message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.CategoryListModel;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;

public interface CategoryView extends BaseView {

    void showCategories(CategoryListModel result);

    void showUploadedImage(String imageUrl);

    void showResult(DataNullModel result);

    void showResponse(Response response);

    void showMessage(String s);

    void showWarning(String message);
}
