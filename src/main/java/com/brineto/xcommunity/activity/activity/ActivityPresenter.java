/*
 * Requests the activity list for one community and user and forwards the result to the bound view.
 * loadActivities builds a form map with fixed action and uniacid values and posts it through the
 * Retrofit client. On either outcome it calls finishLoading so the refresh indicator stops.
 */
package com.brineto.xcommunity.activity.activity;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPresenter extends BasePresenter<ActivityContract.ActivityView> {

    public ActivityPresenter() {
    }

    public void loadActivities(String regionId, String userId) {
        Map<String, String> map = new HashMap<>();
        // The action and uniacid are fixed for every call; only regionid and uid vary.
        map.put("action", "#selectActivity");
        map.put("uniacid", "1");
        map.put("regionid", regionId);
        map.put("uid", userId);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map), new ResultSubscriber<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> data) {
                getView().showActivities(data);
                getView().finishLoading();
            }

            @Override
            public void onFailure(Throwable error) {
                // On failure the list keeps its previous rows and only a toast is shown.
                getView().showToast("网络错误请稍后重试～～");
                getView().finishLoading();
            }
        });
    }



}
