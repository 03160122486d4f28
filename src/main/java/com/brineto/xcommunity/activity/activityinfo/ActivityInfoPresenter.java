/*
 * Sends a registration for one user, activity and head count, and turns the server's reply string
 * into a toast. submitRegistration shows the loading indicator before the request and hides it
 * after any reply or failure. Only the reply "ok" triggers onJoinSuccess, which closes the screen.
 */
package com.brineto.xcommunity.activity.activityinfo;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ActivityInfoPresenter extends BasePresenter<ActivityInfoContract.ActivityInfoView> {

    public ActivityInfoPresenter() {
    }

    public void submitRegistration(String uid, String aid, String num) {
        // Loading starts before the request, so every path in the subscriber below calls
        // hideLoading.
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("action", "#insertRes");
        map.put("uniacid", "1");
        map.put("uid", uid);
        map.put("num", num);
        map.put("aid", aid);
        subscribe(RetrofitClient.createService(ApiService.class).postData(map), new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                // The handled replies are "ok", "no", "beyond" and "end", each with its own toast.
                // Any other reply shows no message and only hides loading. After "ok", hideLoading
                // still runs once onJoinSuccess has called finish.
                if ("ok".equals(data)) {
                    getView().showToast("报名成功");
                    getView().onJoinSuccess();
                } else if ("no".equals(data)) {
                    getView().showToast("您已经报过名啦");
                } else if ("beyond".equals(data)) {
                    getView().showToast("当前报名人数已满");
                } else if ("end".equals(data)) {
                    getView().showToast("报名时间已截止");
                }
                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable error) {
                getView().showToast("网络错误请重试～～");
                getView().hideLoading();
            }
        });
    }


}
