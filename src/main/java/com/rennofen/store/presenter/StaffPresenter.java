/*
 * Runs staff management requests for a StoreStaffView<String>. It lists positions, fetches one
 * staff member, sends an SMS code, and adds, updates or deletes staff from multipart parts. Each
 * method wraps one api call in a ResultSubscriber whose success and error callbacks pick different
 * view methods. addStaff and deleteStaff leave onFinish empty, while the other four call
 * detachView there. Only loadStaffDetail and updateStaff show loading first.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.HTMLModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreStaffPositionModel;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.StoreStaffView;

import java.util.ArrayList;
import java.util.List;

public class StaffPresenter extends BasePresenter<StoreStaffView<String>> {

    public StaffPresenter(StoreStaffView<String> view) {
        attachView(view);
    }

    public void loadStaffPositions() {
        // Positions arrive as an ArrayList in the response data and go to showStaffPositions
        // unchanged.
        execute(api.listStaffPositions(),
                new ResultSubscriber<Response<ArrayList<StoreStaffPositionModel>>>() {
                    @Override
                    public void onResult(Response<ArrayList<StoreStaffPositionModel>> model) {
                        view.showStaffPositions(model.getDatas());
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showStaffWarning(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    /**
     * Shows loading before fetching the details of one staff member.
     */
    public void loadStaffDetail(String staffId) {
        view.showLoading();
        execute(api.getStaffDetails(staffId),
                new ResultSubscriber<Response<StoreStaffsModel>>() {
                    @Override
                    public void onResult(Response<StoreStaffsModel> model) {
                        // The single StoreStaffsModel is delivered through showStaffs, and
                        // failures use showStaffError instead of a warning.
                        view.showStaffs(model.getDatas());
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showStaffError(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void sendStaffVerifyCode(HTMLModel model) {
        // Has the same request shape as the member SMS call but goes to sendStaffSms. Success only
        // signals onEmptyStaff and carries no data.
        execute(api.sendStaffSms(model.getMobile(), model.getNvcVal()),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel model) {
                        view.onEmptyStaff();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showFailure(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void addStaff(List<okhttp3.MultipartBody.Part> staffList) {
        // addStaff and deleteStaff both report success through showItem with the server msg, so
        // the view cannot tell an add from a delete by callback alone.
        execute(api.uploadStaffParts(staffList),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel model) {
                        view.showItem(model.getMsg());
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showStaffInfo(errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void updateStaff(List<okhttp3.MultipartBody.Part> staffList) {
        view.showLoading();
        execute(api.updateStaff(staffList),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel model) {
                        // Success passes no data to the view; onRetry is the only signal. Errors
                        // use showStaffMessage rather than showStaffInfo.
                        view.onRetry();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showStaffMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void deleteStaff(List<okhttp3.MultipartBody.Part> staffList) {
        // Takes the same part list as add and update, and which staff to remove is carried
        // entirely in the parts the caller builds.
        execute(api.deleteStaff(staffList),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel model) {
                        view.showItem(model.getMsg());
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showStaffInfo(errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
