/*
 * Lists, creates and deletes discounts and changes their status for the attached DiscountView. All
 * four requests expect a DiscountListModel and send errors to showDiscountMessage. Only
 * loadDiscounts passes the model on; the other three just call a view method on success.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DiscountListModel;
import com.rennofen.store.view.DiscountView;
import com.rennofen.store.retrofit.ResultSubscriber;

public class DiscountPresenter extends BasePresenter<DiscountView> {
    public DiscountPresenter(DiscountView view) {
        this.attachView(view);
    }

    /**
     * Requests one page by number and hands the whole model to showDiscounts. The page counter is
     * kept by the caller, not here.
     */
    public void loadDiscounts(int page) {
        view.clearSubscriptions();
        execute(api.getDiscountCount(page), new ResultSubscriber<DiscountListModel>() {
            @Override
            public void onResult(DiscountListModel listResponse) {
                view.showDiscounts(listResponse);
            }

            @Override
            public void showError(String msg) {
                view.showDiscountMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Amount, end date and type are passed on as strings, unparsed, so the caller must format them
     * as the API expects. Success calls onDiscountsLoaded.
     */
    public void saveDiscount(String amount, String enddate, String type) {
        view.clearSubscriptions();
        execute(api.createDiscountCount(amount, enddate, type), new ResultSubscriber<DiscountListModel>() {
            @Override
            public void onResult(DiscountListModel listResponse) {
                view.onDiscountsLoaded();
            }

            @Override
            public void showError(String msg) {
                view.showDiscountMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * The ids travel as one string, so the caller must already have joined several ids in the
     * API's format. Success calls onDiscountsLoaded, as a save does, and no clearSubscriptions
     * call is made first.
     */
    public void deleteDiscount(String ksyIds) {
        execute(api.deleteDiscountCount(ksyIds), new ResultSubscriber<DiscountListModel>() {
            @Override
            public void onResult(DiscountListModel listResponse) {
                view.onDiscountsLoaded();
            }

            @Override
            public void showError(String msg) {
                view.showDiscountMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Changes the status of one discount by numeric id. On success the view gets onDiscountsEmpty,
     * not onDiscountsLoaded.
     */
    public void updateDiscountStatus(int ksyId,String status) {
        execute(api.updateStoreSettingAlt(ksyId,status), new ResultSubscriber<DiscountListModel>() {
            @Override
            public void onResult(DiscountListModel listResponse) {
                view.onDiscountsEmpty();
            }

            @Override
            public void showError(String msg) {
                view.showDiscountMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

}
