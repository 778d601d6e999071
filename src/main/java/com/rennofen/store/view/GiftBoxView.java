/*
 * Callbacks for a gift box screen: a GiftBoxModel, a list of gift box records, an empty signal,
 * and five string channels for error, warning, info, failure and message.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.GiftBoxModel;
import com.rennofen.store.mvp.model.GiftBoxRecordModel;

import java.util.List;

public interface GiftBoxView extends BaseView {
    void showGiftBox(GiftBoxModel result);

    void showGiftError(String message);

    void showGiftWarning(String message);

    void showGiftRecords(List<GiftBoxRecordModel> result);

    void showGiftInfo(String s);

    void onGiftEmpty();

    void showGiftFailure(String message);

    void showGiftMessage(String s);
}
