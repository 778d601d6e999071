/*
 * Extends ListView2 without a type argument, so its list callbacks take raw Lists. It adds
 * showPage.
 */
package com.rennofen.store.view;

public interface PagedView extends ListView2 {

    void showPage(int page);

}
