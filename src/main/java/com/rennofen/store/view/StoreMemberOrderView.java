/*
 * Callbacks for a member order screen: a GoodsBean, a StoreMemberDetailModel shown either first or
 * on refresh, a scanned ScanPickUpBean, and error, warning and two info strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.GoodsBean;
import com.rennofen.store.mvp.model.ScanPickUpBean;
import com.rennofen.store.mvp.model.StoreMemberDetailModel;

public interface StoreMemberOrderView extends BaseView {

    void showGoods(GoodsBean result);

    void showOrderError(String message);

    void showOrderWarning(String message);

    void showMemberDetail(StoreMemberDetailModel result);

    void showMemberDetailRefresh(StoreMemberDetailModel result);

    void showInfo(String message);

    void showOrderInfo(String s);

    void showScanResult(ScanPickUpBean result);
}
