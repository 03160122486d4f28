/*
 * Fetches the saved user's record and decides whether start-up continues to the main screen or
 * falls back to login. Every outcome, including an empty result and a network failure, ends in
 * either onLoginSuccess or goToLogin.
 */
package com.brineto.xcommunity.activity.splash;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPresenter extends BasePresenter<SplashContract.View> {

    /**
     * Only the first record is used. When its config is "1" the account also needs status "1";
     * status "0" shows an under-review toast and any other status a rejection toast, both followed
     * by login. Any other config logs in whatever the status.
     */
    public void requestUser(String uid) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#getUserById");
        params.put("uid", uid);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        if (data.size() > 0) {
                            // toString is called on config and on status, so the record must
                            // contain both.
                            if (data.get(0).get("config").toString().equals("1")) {
                                if (data.get(0).get("status").toString().equals("1")) {
                                    getView().onLoginSuccess(data.get(0));
                                } else if (data.get(0).get("status").toString().equals("0")) {
                                    getView().showToast("审核中，请耐心等待");
                                    getView().goToLogin();
                                } else {
                                    getView().showToast("审核失败，请联系物业");
                                    getView().goToLogin();
                                }
                            } else {
                                getView().onLoginSuccess(data.get(0));
                            }
                        } else {
                            // An empty result sends the user to login without a toast.
                            getView().goToLogin();
                        }
                        // Runs after the navigation call, so the view must accept it even after it
                        // has started finishing.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast("网络错误请重试～～");
                        getView().hideLoading();
                        getView().goToLogin();
                    }
                });
    }

}
