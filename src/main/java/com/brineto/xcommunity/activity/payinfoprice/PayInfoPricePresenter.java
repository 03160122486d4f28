/*
 * Builds a form map for the fee-detail query and posts it through the shared API service. On
 * success the returned row list goes to the view's showPayInfo. On failure the view gets a fixed
 * network-error message, then hideLoading.
 */
package com.brineto.xcommunity.activity.payinfoprice;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayInfoPricePresenter extends BasePresenter<PayInfoPriceContract.PayInfoPriceView> {

    //获取系统缴费明细

    public void fetchPayInfo(String id, String regionId) {
        // HashMap accepts null values, so a missing id or region is stored as null here and not
        // rejected.
        Map<String, String> map = new HashMap<>();
        map.put("action", "#selectListDetail");
        map.put("uniacid", "1");
        map.put("id", id);
        map.put("regionid", regionId);
        PayInfoPricePresenter.this.subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map),
                new ResultSubscriber<List<Map<String, Object>>>() {

            @Override
            public void onSuccess(List<Map<String, Object>> o) {
                getView().showPayInfo(o);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().showError("网络错误请稍后重试～～");
                getView().hideLoading();
            }
        });
    }
}
