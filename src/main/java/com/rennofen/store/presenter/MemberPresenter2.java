/*
 * Serves StoreMemberOrderView with four lookups: a goods item by code, member details twice over
 * the same endpoint, and a pickup pre-check by order code. None of the methods clears
 * subscriptions first. loadGoods and loadMemberInfo detach the view in onFinish, while
 * loadMemberDetail and loadScanPickUp leave onFinish empty, so the view stays attached after them.
 * Each method sends its errors to its own view callback.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.GoodsBean;
import com.rennofen.store.mvp.model.MemberinfoModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.ScanPickUpBean;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.StoreMemberOrderView;

public class MemberPresenter2 extends BasePresenter<StoreMemberOrderView> {

    public MemberPresenter2(StoreMemberOrderView view2) {
        attachView(view2);
    }

    /**
     * 查看商品详情
     *
     * @param storeId
     * @param goodsId
     */
    public void loadGoods(String storeId, String goodsId) {
        // The whole getDatas() value goes to showGoods, and failures are shown through
        // showOrderInfo.
        execute(api.getGoodsByCode(storeId, goodsId), new ResultSubscriber<Response<GoodsBean>>() {
            @Override
            public void onResult(Response<GoodsBean> data) {
                view.showGoods(data.getDatas());
            }

            @Override
            public void showError(String error) {
                view.showOrderInfo(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * 查看会员信息
     *
     * @param storeId
     * @param memberId
     */
    public void loadMemberInfo(String storeId, String memberId) {
        // Makes the same request as loadMemberDetail, but shows the result with showMemberDetail
        // and errors with showInfo.
        execute(api.getMemberDetailsWithStore(storeId, memberId), new ResultSubscriber<Response<MemberinfoModel>>() {
            @Override
            public void onResult(Response<MemberinfoModel> data) {
                view.showMemberDetail(data.getDatas().getMemberinfo());
            }

            @Override
            public void showError(String error) {
                view.showInfo(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void loadMemberDetail(String storeId, String memberId){
        // Repeats the member lookup but routes the result to showMemberDetailRefresh and errors to
        // showOrderWarning, and does not detach the view afterwards.
        execute(api.getMemberDetailsWithStore(storeId, memberId), new ResultSubscriber<Response<MemberinfoModel>>() {
            @Override
            public void onResult(Response<MemberinfoModel> data) {
                view.showMemberDetailRefresh(data.getDatas().getMemberinfo());
            }

            @Override
            public void showError(String error) {
                view.showOrderWarning(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 预查询  兑换预查
     */
    public void loadScanPickUp(String storeId,String orderCode){
        // storeId and orderCode go to scanBoutiqueDelivery. The ScanPickUpBean goes to
        // showScanResult and errors go to showOrderError.
        execute(api.scanBoutiqueDelivery(storeId, orderCode), new ResultSubscriber<Response<ScanPickUpBean>>() {
            @Override
            public void onResult(Response<ScanPickUpBean> data) {
                view.showScanResult(data.getDatas());
            }

            @Override
            public void showError(String error) {
                view.showOrderError(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
