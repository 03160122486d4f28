/*
 * Sends the door-opening screen's requests to the server and passes each reply to the attached
 * OpenView. Each method builds a form map whose "action" entry selects the server operation, posts
 * it through ApiService and registers a ResultSubscriber with BasePresenter.subscribe. Only
 * openDoor shows a loading indicator, and it hides it on both success and failure.
 */
package com.brineto.xcommunity.activity.open;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenPresenter extends BasePresenter<OpenContract.OpenView>{
    /**
     * Asks for the communities in which user uid may open doors; any failure shows the generic
     * network error.
     */
    public void loadMembers(String uid) {
        Map<String,String> map = new HashMap<>();
        map.put("action", "#selectMemberCanOpen");
        map.put("uniacid",  "1");
        map.put("uid",  uid);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map),new ResultSubscriber<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> s) {
                getView().showMembers(s);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().showMessage("网络错误，请重试～～");
            }
        });
    }

    /**
     * Asks for the devices of community regionId for user uid; the reply replaces the screen's
     * device list.
     */
    public void loadRegionDevices(String regionId,String uid) {
        Map<String,String> map = new HashMap<>();
        map.put("action", "#selectRegionDevice");
        map.put("regionid",  regionId);
        map.put("uniacid",  "1");
        map.put("uid",  uid);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map),new ResultSubscriber<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> s) {
                getView().showDevices(s);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().showMessage("网络错误，请重试～～");
            }
        });
    }

    /**
     * Sends the "open" command for lockId. Only a reply exactly equal to "ok" counts as success;
     * any other text, including an empty one, shows the failure message.
     */
    public void openDoor(String lockId){
        getView().showLoading();
        subscribe(RetrofitClient.createService(ApiService.class).openLock("open",lockId),new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                getView().hideLoading();
                if("ok".equals(s)){
                    getView().showMessage("开门成功");
                } else{
                    getView().showMessage("开门失败，请联系小区物业");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showMessage("网络错误，请重试～～");
            }
        });
    }
}
