/*
 * Delivers two string arrays, consume and number, together with the member DatasBean, or else a
 * message string.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.MemberModel;

public interface MemberView extends BaseView {

    void showMembers(String[] consume, String[] number, MemberModel.DatasBean datas);

    void showMemberMessage(String s);
}
