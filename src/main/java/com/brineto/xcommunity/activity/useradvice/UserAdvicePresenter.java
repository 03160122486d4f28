/*
 * Fetches advice records for one community and user from the list-query endpoint and pushes the
 * result to the view.
 */
package com.brineto.xcommunity.activity.useradvice;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAdvicePresenter extends BasePresenter<UserAdviceContract.UserAdviceView> {

    /**
     * Shows the loader first. Both outcomes hide it, and a failure also ends any pull-to-refresh.
     */
    public void loadAdvices(String communityID, String status, String userID) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectReport");
        params.put("uniacid", "1");
        params.put("regionid", communityID);
        params.put("uid", userID);
        params.put("self", "0");
        // An empty status means no filter, so the key is left out. For example, "" sends six keys
        // and "2,3" sends seven. status must not be null; the activity only passes string
        // literals.
        if (!status.equals("")) {
            params.put("status", status);
        }
        params.put("type", "2");
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> list) {
                        // The list is shown before the loader is hidden; showAdvices itself ends
                        // the refresh animation.
                        getView().showAdvices(list);
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showError("网络错误请重试～～");
                        getView().finishRefresh();
                    }
                });
    }
}
