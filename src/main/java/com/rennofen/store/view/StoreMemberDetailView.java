/*
 * Callbacks for a StoreMemberDetailModel and a detail error message.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.StoreMemberDetailModel;

public interface StoreMemberDetailView extends BaseView {

    void showMemberDetail(StoreMemberDetailModel result);

    void showDetailError(String message);
}
