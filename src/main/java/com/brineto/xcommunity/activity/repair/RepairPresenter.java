/*
 * Builds the repair-report list query and posts it through ApiService.postForListQuery, reporting
 * to the RepairContract view. It calls showLoading first. On success it calls showRepairs, then
 * hideLoading. On failure it calls hideLoading, shows a fixed error message and calls
 * finishRefresh.
 */
package com.brineto.xcommunity.activity.repair;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairPresenter extends BasePresenter<RepairContract.RepairView> {

    public void loadRepairs(String communityId, String userId, String status) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("action", "#selectReport");
        map.put("uniacid", "1");
        map.put("regionid", communityId);
        map.put("uid", userId);
        map.put("self", "1");
        // An empty status leaves the "status" key out of the query instead of sending an empty
        // filter. A null status throws here.
        if (!status.equals("")) {
            map.put("status", status);
        }
        map.put("type", "1");
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map), new ResultSubscriber<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> data) {
                getView().showRepairs(data);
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
