/*
 * One page of shipment records: whether a next page exists, the total page count and this page's
 * records, all with getters only.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class BoutiqueShipmentRecordListBean {

    private boolean next;
    private int totalPage;
    private List<BoutiqueShipmentRecordBean> result;

    public boolean isNext() {
        return next;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<BoutiqueShipmentRecordBean> getResult() {
        return result;
    }
}
