/*
 * Builds the form map for the repair-report query, posts it through ApiService.postForListQuery,
 * and relays the outcome to UserRepairContract.UserRepairView.
 */
package com.brineto.xcommunity.activity.userrepair;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRepairPresenter extends BasePresenter<UserRepairContract.UserRepairView> {

    /**
     * regionid and userid come from SpUtils. status is "" for no filter, or a value such as "1" or
     * "2,3".
     */
    public void loadRepairs(String regionid,String status,String userid) {
        // Shows progress before the request, and both callbacks hide it again.
        getView().showLoading();

        Map<String,String> map = new HashMap<>();
        map.put("action","#selectReport");
        map.put("uniacid","1");
        map.put("regionid",regionid);
        map.put("uid",userid);
        map.put("self","0");
        // Sends the status key only when a filter is chosen. Passing null here throws
        // NullPointerException.
        if(!status.equals("")){
            map.put("status",status);
        }
        map.put("type","1");

        // onSuccess hands the list to the view, and onFailure hides progress, shows a message and
        // ends the refresh state.
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map), new ResultSubscriber<List<Map<String,Object>>>() {
            @Override
            public void onSuccess(List<Map<String,Object>> items) {
                getView().showRepairs(items);
                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the list keeps its previous items, because showRepairs is not called.
                getView().hideLoading();
                getView().showMessage("网络错误请重试～～");
                getView().stopRefreshing();
            }
        });
    }
}
