/*
 * Callbacks for a scanned ScanPickUpBean result and a scan error message.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.ScanPickUpBean;

public interface ScanPickUpView extends BaseView {

    void showScanPickUp(ScanPickUpBean result);

    void showScanError(String message);
}
