/*
 * Builds the request map for the advice-list query, posts it through the API service and reports
 * back to the view. On success it hands over the rows and hides progress; on failure it hides
 * progress, shows an error toast and ends the refresh.
 */
package com.brineto.xcommunity.activity.advice;

import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvicePresenter extends BasePresenter<AdviceContract.AdviceView> {
    //建议管理
    public void loadAdvices(String community_id, String user_id, String status) {
        // Progress is shown before the request starts; both the success path and the failure path
        // hide it again.
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("action", "#selectReport");
        map.put("uniacid", "1");
        map.put("regionid", community_id);
        map.put("uid", user_id);
        map.put("self", "1");
        // An empty status leaves the status key out of the request entirely.
        if (!status.equals("")) {
            map.put("status", status);
        }
        map.put("type", "2");
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map), new ResultSubscriber<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> data) {
                getView().showAdvices(data);
                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showMessage("网络错误请重试～～");
                getView().finishRefresh();
            }
        });
    }
}
