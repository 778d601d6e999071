/*
 * Sends four kinds of member-card change requests and routes every reply to the same
 * ChangeInfoView callbacks. Each public method follows one order: clear the view's subscriptions,
 * pass an api call and a ResultSubscriber to execute, then let the subscriber do three things. It
 * hands a ChangeInfoModel to showChangeInfo, gives error text to showChangeInfoMessage and calls
 * detachView in onFinish. The view is attached once in the constructor, and every method then
 * works through that view.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.ChangeInfoModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ChangeInfoView;

public class ChangeInfoPresenter extends BasePresenter<ChangeInfoView> {

    public ChangeInfoPresenter(ChangeInfoView changeInfoView) {
        attachView(changeInfoView);
    }

    /**
     * changeType is sent as text, so 2 goes out as "2". The other five values are passed to
     * updateStoreInfoById unchanged and in this order.
     */
    public void updateChangeInfo(int changeType, String memberId, String password, int changeMoney, int changeTime, int remark) {
        // The clear runs before execute, so it acts only on subscriptions made before this
        // request.
        view.clearSubscriptions();
        execute(api.updateStoreInfoById(changeType + "", memberId, password, changeMoney, changeTime, remark), new ResultSubscriber<ChangeInfoModel>() {
            @Override
            public void onResult(ChangeInfoModel data) {
                view.showChangeInfo(data);
            }

            @Override
            public void showError(String error) {
                view.showChangeInfoMessage(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Sends only changeType, as text, and memberId through updateStoreName. The reply uses the
     * same three callbacks as updateChangeInfo.
     */
    public void changeStatus(int changeType, String memberId) {
        view.clearSubscriptions();
        execute(api.updateStoreName(changeType + "", memberId), new ResultSubscriber<ChangeInfoModel>() {
            @Override
            public void onResult(ChangeInfoModel data) {
                view.showChangeInfo(data);
            }

            @Override
            public void showError(String error) {
                view.showChangeInfoMessage(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Takes the same two inputs as changeStatus but sends them through resetBossName.
     */
    public void changeRemark(int changeType, String memberId) {
        view.clearSubscriptions();
        execute(api.resetBossName(changeType + "", memberId), new ResultSubscriber<ChangeInfoModel>() {
            @Override
            public void onResult(ChangeInfoModel data) {
                view.showChangeInfo(data);
            }

            @Override
            public void showError(String error) {
                view.showChangeInfoMessage(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * 修改会员卡详细信息
     * @param changeType
     * @param memberId
     * @param cardType
     */
    public void changeDetail(int changeType, String memberId, String cardType) {
        // cardType goes to updateBossPassword as the third argument, after changeType as text and
        // memberId.
        view.clearSubscriptions();
        execute(api.updateBossPassword(changeType+"",memberId,cardType), new ResultSubscriber<ChangeInfoModel>() {
            @Override
            public void onResult(ChangeInfoModel data) {
                view.showChangeInfo(data);
            }

            @Override
            public void showError(String error) {
                view.showChangeInfoMessage(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

}
