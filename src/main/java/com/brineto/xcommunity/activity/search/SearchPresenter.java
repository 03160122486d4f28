/*
 * Builds a search request from a community id and a keyword, posts it through the API service, and
 * passes the returned goods list or an error message to the attached view.
 */
package com.brineto.xcommunity.activity.search;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView> {

    /**
     * 搜索商品
     * @param regionId
     * @param keyword
     */
    public void search(String regionId,String keyword){
        // The request is a flat string map: two fixed entries plus the caller's region id and
        // keyword.
        Map<String,String> map=new HashMap<>();
        map.put("action","#searchGoods");
        map.put("uniacid","1");
        map.put("regionid",regionId);
        map.put("keyword",keyword);

        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        // On success the list goes straight to the view, which shows it or a
                        // no-results toast.
                        getView().showGoods(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Every failure becomes the same generic network-error message; the cause
                        // e is not passed on.
                        getView().showMessage("网络错误请稍后重试～～");
                    }
                });
    }
}
