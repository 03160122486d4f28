/*
 * Talks to the backend for the order screen: one list query and three order actions. Each is a
 * posted parameter map whose "action" key picks the operation. The list query goes through
 * BasePresenter.subscribe. The actions compose RxSchedulers.ioToMainTransformer and subscribe
 * directly. Each action shows the loader first, hides it on either outcome, and on success asks
 * the view to reload with its current tab. The payment action first hands the server's returned
 * string to AlipayManager.
 */
package com.brineto.xcommunity.activity.userorder;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;
import com.brineto.xcommunity.net.RxSchedulers;
import com.brineto.xcommunity.pay.AlipayManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserOrderPresenter extends BasePresenter<UserOrderContract.UserOrderView> {

    /**
     * Shows no loader. Success and failure both call finishRefresh, so a pull-to-refresh always
     * stops. status is always sent, even when empty.
     */
    public void loadOrders(String communityID, String status, String userID) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectOrder");
        params.put("uniacid", "1");
        params.put("regionid", communityID);
        params.put("uid", userID);
        params.put("status", status);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> list) {
                        getView().showOrders(list);
                        getView().finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showError("网络错误请重试～～");
                        getView().finishRefresh();
                    }
                });
    }

    public void updateOrderStatus(String id) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#updateOrderStatus");
        params.put("orderId", id);
        // Unlike loadOrders, this call is not routed through BasePresenter.subscribe. It composes
        // the schedulers transformer and subscribes directly.
        RetrofitClient.createService(ApiService.class).postData(params)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String str) {
                        getView().hideLoading();
                        // The response text is ignored; success alone triggers the reload.
                        getView().reloadOrders();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showError("网络错误，请重试～～");
                    }
                });
    }

    /**
     * Same flow as updateOrderStatus, but with its own action key, so only the requested server
     * operation differs.
     */
    public void endOrder(String id) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#updateOrderEndStatus");
        params.put("orderId", id);
        RetrofitClient.createService(ApiService.class).postData(params)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String str) {
                        getView().hideLoading();
                        getView().reloadOrders();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showError("网络错误，请重试～～");
                    }
                });
    }

    public void payWithAlipay(String id) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#orderAlipay");
        // This action passes the order as "id", while the other two actions use "orderId".
        params.put("id", id);
        RetrofitClient.createService(ApiService.class).postData(params)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String str) {
                        getView().hideLoading();
                        // str goes unchanged to AlipayManager.pay. An empty response skips payment
                        // with no message, and the loader is already hidden.
                        if (str.length() > 0) {
                            // Only a reported payment success reloads the list; a failure status
                            // leaves it unchanged.
                            new AlipayManager(getView().getActivity()).pay(str, new AlipayManager.PayCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    getView().reloadOrders();
                                }

                                @Override
                                public void onFailure(String resultStatus) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showError("网络错误，请重试～～");
                    }
                });
    }
}
