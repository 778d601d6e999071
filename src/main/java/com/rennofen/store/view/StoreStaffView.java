/*
 * Callbacks for a staff screen: a StoreStaffsModel, a list of staff positions, one item of the
 * generic type T, five string channels, and empty, retry and finish signals.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.StoreStaffPositionModel;
import com.rennofen.store.mvp.model.StoreStaffsModel;

import java.util.ArrayList;

public interface StoreStaffView<T> extends BaseView {
    void showStaffs(StoreStaffsModel result);

    void showStaffError(String message);

    void onEmptyStaff();

    void showStaffPositions(ArrayList<StoreStaffPositionModel> result);

    void onRetry();

    void showFailure(String message);

    void showItem(T item);

    void showStaffWarning(String message);

    void showStaffInfo(String message);

    void showStaffMessage(String s);

    void onFinish();
}
