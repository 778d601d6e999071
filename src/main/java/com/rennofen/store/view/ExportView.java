/*
 * Callbacks for an ExportModel result and an export-done signal.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.ExportModel;

public interface ExportView extends BaseView {
    void showExport(ExportModel result);

    void onExportDone();
}
