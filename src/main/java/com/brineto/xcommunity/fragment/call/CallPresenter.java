/*
 * Requests the phone list for one community and forwards the result, or a fixed error text, to the
 * view.
 */
package com.brineto.xcommunity.fragment.call;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallPresenter extends BasePresenter<CallContract.CallView> {

    public void loadPhones(String communityId) {

        // Every request names its action and a fixed uniacid of 1; regionid carries the community
        // id from the caller.
        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectPhone");
        params.put("uniacid", "1");
        params.put("regionid", communityId);

        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> phones) {
                        getView().showPhones(phones);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Any failure gives the same message, which CallFragment.showMessage also
                        // uses to end a refresh.
                        getView().showMessage("网络错误请重试～～");
                    }
                });
    }
}
