/*
 * Callbacks for shipment records: showShipments and appendShipments both take a
 * BoutiqueShipmentRecordListBean, and a third method takes an error message.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.BoutiqueShipmentRecordListBean;

public interface BoutiqueShipmentView extends BaseView {

    void showShipments(BoutiqueShipmentRecordListBean result);

    void appendShipments(BoutiqueShipmentRecordListBean result);

    void showShipmentError(String message);
}
