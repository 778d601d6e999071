/*
 * Generic list callbacks. StoreMemberPresenter2 passes a total of 0 to showList and passes null to
 * appendList when a request fails.
 */
package com.rennofen.store.view;

import java.util.List;

public interface ListView2<DataBean> extends BaseView {
    void showList(List<DataBean> orders,int total);

    void showListError(String message);

    void appendList(List<DataBean> result);
}
