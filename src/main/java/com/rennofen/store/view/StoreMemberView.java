/*
 * Callbacks for a StoreMemberModel and for error, warning and info strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.StoreMemberModel;

public interface StoreMemberView extends BaseView {
    void showStoreMember(StoreMemberModel result);

    void showMemberError(String message);

    void showMemberWarning(String message);

    void showMemberInfo(String s);
}
