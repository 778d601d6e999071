/*
 * Callbacks for a discount list model and a list of tutors, with a separate signal once the tutors
 * are done.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.DiscountListModel;
import com.rennofen.store.mvp.model.TutorModel;

import java.util.List;

public interface DiscountListView extends BaseView {

    void showDiscountList(DiscountListModel result);

    void showTutors(List<TutorModel> result);

    void onTutorsDone();
}
