/*
 * Posts two forms through the shared API service: one fetches a community's address configuration,
 * the other submits the registration, and both carry the action, uniacid and regionid fields. Each
 * shows loading before posting, hides it on success or failure, and passes the result to the view.
 */
package com.brineto.xcommunity.activity.register;

import android.support.annotation.Nullable;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView> {

    //提交注册信息
    public void submitRegister(String regionId, String realName, String mobile, @Nullable String area, @Nullable String build, @Nullable String unit, @Nullable String room) {
        // Loading is shown before the request is built, and both callbacks below end by hiding it.
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("action", "#register");
        map.put("uniacid", "1");
        map.put("regionid", regionId);
        map.put("realname", realName);
        map.put("mobile", mobile);

        // Address parts the screen left null are left out of the form rather than sent empty.
        if (area != null) {
            map.put("area", area);
        }
        if (build != null) {
            map.put("build", build);
        }
        if (unit != null) {
            map.put("unit", unit);
        }
        if (room != null) {
            map.put("room", room);
        }

        RegisterPresenter.this.subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map),
                new ResultSubscriber<List<Map<String, Object>>>() {

            @Override
            public void onSuccess(List<Map<String, Object>> o) {
                // Only the first row is read. If its config is "1", status decides: "1" means
                // success, "0" means under review and goes to login, and any other value means
                // rejected and also goes to login. Any other config value counts as success
                // whatever the status is. Fields are compared after string concatenation, so a
                // missing field becomes "null" and matches no branch value.
                if (o.size() > 0) {
                    if ("1".equals("" + o.get(0).get("config"))) {
                        if ("1".equals("" + o.get(0).get("status"))) {
                            getView().onRegisterSuccess(o.get(0));
                        } else if ("0".equals("" + o.get(0).get("status"))) {
                            getView().showError("正在审核，请耐心等待");
                            getView().navigateToLogin();
                        } else {
                            getView().showError("审核失败，请联系物业");
                            getView().navigateToLogin();
                        }
                    } else {
                        getView().onRegisterSuccess(o.get(0));
                    }
                }
                // Runs after every branch and also for an empty list, which produces no other
                // callback.
                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showError("网络错误请重试～～");
            }
        });
    }

    //获取系统地址配置
    public void fetchAddressConfig(String regionId) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("action", "#addressConfig");
        map.put("uniacid", "1");
        map.put("regionid", regionId);

        RegisterPresenter.this.subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map),
                new ResultSubscriber<List<Map<String, Object>>>() {

            @Override
            public void onSuccess(List<Map<String, Object>> o) {
                // Loading is hidden before the config is shown; an empty list is passed on, and
                // showRegionConfig ignores it.
                getView().hideLoading();
                getView().showRegionConfig(o);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showError("网络错误请重试～～");
            }
        });
    }
}
