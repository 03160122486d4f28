/*
 * Sends the list, delete and complete requests for housekeeping orders through RetrofitClient and
 * reports each outcome to the view. Every method first shows loading, then builds a parameter map
 * whose action key picks the server operation, and subscribes through BasePresenter.subscribe.
 * Both callbacks of every request end by hiding loading. Delete and complete call view.reload only
 * when the server replies "ok", so the screen is updated by a fresh list request rather than by
 * editing rows locally.
 */
package com.brineto.xcommunity.activity.housekeeping;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HousekeepingPresenter extends BasePresenter<HousekeepingContract.HousekeepingView> {

    public void loadHousekeepingList(String regionid,String userId){
        getView().showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("action","#selectHomemaking");
        params.put("uniacid","1");
        params.put("uid",userId);
        // The list asks for status "0", while completeHousekeeping writes status "1" for an item.
        params.put("status","0");
        params.put("regionid",regionid);
        /**
         * 在 RetrofitClient 中创建Service
         */
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String,Object >>>() {
            @Override
            public void onSuccess(List<Map<String,Object >> data) {
                // showList also stops the pull indicator, so no finishRefresh call is needed here.
                getView().showList(data);
                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                getView().showToast("网络错误请稍后重试～～");
                // Stops the refresh indicator, because showList, which would normally stop it, is
                // not called on failure.
                getView().finishRefresh();
                getView().hideLoading();
            }
        });
    }

    public void deleteHousekeeping(String id){
        getView().showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("action","#deleteHomemaking");
        params.put("id",id);
        subscribe(RetrofitClient.createService(ApiService.class).postData(params),
                new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                // Any reply other than "ok" shows no message and leaves the list unchanged;
                // loading is hidden either way.
                if (data.equals("ok")){
                    getView().showToast("删除成功");
                    getView().reload();
                }
                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                getView().showToast("网络错误请稍后重试～～");
                getView().hideLoading();
            }
        });
    }

    public void completeHousekeeping(String id){
        getView().showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("action","#updateHomemakingStatus");
        params.put("id",id);
        params.put("status","1");
        subscribe(RetrofitClient.createService(ApiService.class).postData(params),
                new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                // Same rule as delete: only "ok" triggers a toast and a reload.
                if ("ok".equals(data)){
                    getView().showToast("完成成功");
                    getView().reload();
                }
                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                getView().showToast("网络错误请稍后重试～～");
                getView().hideLoading();
            }
        });
    }
}
