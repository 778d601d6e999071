/*
 * Callbacks for a list of MyMemberModel with an isRefresh flag, message and warning strings, and
 * an empty signal.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.MyMemberModel;

import java.util.List;

public interface MyMemberView extends BaseView {

    void showMembers(List<MyMemberModel> result, boolean isRefresh);

    void showMembersMessage(String s);

    void onMembersEmpty();

    void showMembersWarning(String message);
}
