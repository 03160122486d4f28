/*
 * Posts the "#selectAddress" query for one region through ApiService.postForListQuery and passes
 * the resulting list or a failure message to WebSiteContract.WebSiteView.
 */
package com.brineto.xcommunity.activity.website;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebSitePresenter extends BasePresenter<WebSiteContract.WebSiteView> {

    /**
     * regionid is the community_id that the activity reads from SpUtils.
     */
    public void loadSites(String regionid) {

        // The form map carries the action, uniacid and regionid keys.
        Map<String,String> map = new HashMap<>();
        map.put("action","#selectAddress");
        map.put("uniacid","1");
        map.put("regionid",regionid);

        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map), new ResultSubscriber<List<Map<String,Object>>>() {
            @Override
            public void onSuccess(List<Map<String,Object>> items) {
                // Hands the list straight to the view, which replaces the grid items.
                getView().showSites(items);
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the grid keeps its previous items, and only a message is shown.
                getView().showMessage("网络错误请重试～～");
            }
        });
    }
}
