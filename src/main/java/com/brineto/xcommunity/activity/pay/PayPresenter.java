/*
 * Fetches the payment list for a user and community and forwards either the rows or an error to
 * the bound PayView.
 */
package com.brineto.xcommunity.activity.pay;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayPresenter extends BasePresenter<PayContract.PayView> {

    /**
     * Sends a fixed action and uniacid, plus the given ids under the server's field names uid and
     * regionid.
     */
    public void loadPayList(String user_id,String community_id) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectList");
        params.put("uniacid", "1");
        params.put("uid", user_id);
        params.put("regionid", community_id);
        // On success, showList also ends the refresh. On failure, the user sees a message and
        // resetRefresh stops both spinners.
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params), new ResultSubscriber<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> result) {
                getView().showList(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().showMessage("网络错误请稍后重试～～");
                getView().resetRefresh();
            }

        });
    }
}
