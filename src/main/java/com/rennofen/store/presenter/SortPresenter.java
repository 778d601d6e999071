/*
 * Lists the store's goods types in a ListView2 through BaseListPresenter's loadData hook. The
 * store id comes from preferences, and entries whose type id is "0" are left out before the list
 * is shown.
 */
package com.rennofen.store.presenter;

import android.content.Context;

import com.rennofen.store.base.BaseListPresenter;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.Sort;
import com.rennofen.store.mvp.model.TypeList;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ListView2;
import com.rennofen.store.util.PrefsHelper;

public class SortPresenter extends BaseListPresenter<Sort> {

    /**
     * Used only to read the stored store id on each load, and held for the presenter's whole life.
     */
    private Context context;

    public SortPresenter(ListView2<Sort> view, Context context) {
        attachView(view);
        this.context = context;
    }

    @Override
    protected void loadData(int pageNum) {
        super.loadData(pageNum);

        // An unset store id falls back to 0 and is sent as "0". The page number given to loadData
        // is not part of the request.
        execute(api.getGoodsTypes(String.valueOf(PrefsHelper.getInt(context, "store", "storeId", 0))),
                new ResultSubscriber<Response<TypeList>>() {
            @Override
            public void onResult(Response<TypeList> data) {
                if (view != null) {
                    if (data.getDatas().getTypelist() != null && data.getDatas().getTypelist().size() != 0) {
                        for (int i = 0; i < data.getDatas().getTypelist().size(); i++) {
                            // Entries with typeId "0" are taken out of the response list in place
                            // before it is shown. A null typeId would throw on equals.
                            if (data.getDatas().getTypelist().get(i).getTypeId().equals("0")) {
                                data.getDatas().getTypelist().remove(i);
                            }

                        }
                    }
                    view.showList(data.getDatas().getTypelist(), 10);

                    view.hideLoading();
                }
            }

            @Override
            public void showError(String msg) {
                if (view != null) {
                    view.appendList(null);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
