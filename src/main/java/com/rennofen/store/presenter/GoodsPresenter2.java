/*
 * Creates, edits, loads and deletes goods for the attached GoodsView. The upload methods receive
 * parts already built by the caller and only signal success, while loadGoods returns the datas
 * part of a GoodsBean response. Creating or uploading ends in onEmptyGoods or showRefreshError,
 * editing in onRefresh or showPriceError, and deleting in onNoGoods or showGoodsWarning. No method
 * here calls clearSubscriptions before starting its request.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.GoodsBean;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.view.GoodsView;
import com.rennofen.store.retrofit.ResultSubscriber;

import java.util.List;

import okhttp3.MultipartBody;

public class GoodsPresenter2 extends BasePresenter<GoodsView> {

    public GoodsPresenter2(GoodsView view) {
        this.attachView(view);
    }

    /**
     * The image part is optional. With a null body, the goods are created from the four text
     * fields through createGoods. Otherwise the same fields plus the image go to
     * uploadGoodsWithImage. Both branches use the same view callbacks, so the view cannot tell
     * which path ran.
     */
    public void submitGoods(String name, String price, String quantity, String type_id, MultipartBody.Part body) {
        if (body == null) {
            execute(api.createGoods(name, price, quantity, type_id), new ResultSubscriber<DataNullModel>() {
                @Override
                public void onResult(DataNullModel model) {
                    view.onEmptyGoods();
                }

                @Override
                public void showError(String msg) {
                    view.showRefreshError(msg);
                }

                @Override
                public void onFinish() {
                    view.detachView();
                }
            });
        } else {
            execute(api.uploadGoodsWithImage(name, price, quantity, type_id, body), new ResultSubscriber<DataNullModel>() {
                @Override
                public void onResult(DataNullModel model) {
                    view.onEmptyGoods();
                }

                @Override
                public void showError(String msg) {
                    view.showRefreshError(msg);
                }

                @Override
                public void onFinish() {
                    view.detachView();
                }
            });
        }
    }

    /**
     * Sends a list of parts built by the caller to uploadGoodsParts. The caller sets the field
     * names and order of the parts.
     */
    public void submitGoodsFiles(List<MultipartBody.Part> parts) {
        execute(api.uploadGoodsParts(parts), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel model) {
                view.onEmptyGoods();
            }

            @Override
            public void showError(String msg) {
                view.showRefreshError(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Sends the parts to updateGoods. Success calls onRefresh and errors go to showPriceError, a
     * different pair from the upload methods.
     */
    public void removeGoods(List<MultipartBody.Part> parts) {
        execute(api.updateGoods(parts), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel model) {
                view.onRefresh();
            }

            @Override
            public void showError(String msg) {
                view.showPriceError(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Looks up one item by its number. Only the datas part of the response goes to showGoods.
     */
    public void loadGoods(String goodsNo) {
        execute(api.getGoodsDetails(goodsNo), new ResultSubscriber<Response<GoodsBean>>() {
            @Override
            public void onResult(Response<GoodsBean> goodsModelResponse) {
                view.showGoods(goodsModelResponse.getDatas());
            }

            @Override
            public void showError(String msg) {
                view.showGoodsError(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Uses the same callbacks as submitGoodsFiles, but the parts go to uploadGoodsList.
     */
    public void uploadGoodsImages(List<MultipartBody.Part> parts) {
        execute(api.uploadGoodsList(parts), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel model) {
                view.onEmptyGoods();
            }

            @Override
            public void showError(String msg) {
                view.showRefreshError(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Deletes by a single string of attr_value_ids, so the caller must join several ids. Success
     * calls onNoGoods.
     */
    public void deleteGoods(String attr_value_ids) {
        execute(api.deleteGoods(attr_value_ids), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel model) {
                view.onNoGoods();
            }

            @Override
            public void showError(String msg) {
                view.showGoodsWarning(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

}
