/*
 * Sends the cart's list, count-change and delete requests and turns each reply into view calls.
 * Each request first shows loading and hides it on success and failure alike. Count changes and
 * deletes refresh the screen differently: a count change is applied to the one row locally, while
 * a delete asks the view to fetch the whole cart again.
 */
package com.brineto.xcommunity.fragment.car;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarPresenter extends BasePresenter<CarContract.CarView> {


    public void loadCart(String communityId, String userId) {

        getView().showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectCart");
        params.put("regionid", communityId);
        params.put("uniacid", "1");
        // uid joins the same regionid and fixed uniacid used by the phone list request.
        params.put("uid", userId);

        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {

                    @Override
                    public void onSuccess(List<Map<String, Object>> cart) {
                        // showCart runs before the spinner and refresh indicator are closed, so
                        // the new rows are in place when they disappear.
                        getView().showCart(cart);
                        getView().hideLoading();
                        getView().finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().finishRefresh();
                        getView().showMessage("网络错误请重试～～");
                    }
                });
    }

    public void updateCount(int position, String id, String symbol) {

        getView().showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("action", "#updateCartNumber");
        params.put("id", id);
        params.put("symbol", symbol);

        // The position is captured with the request, so the reply updates whatever row sits at
        // that index when it arrives.
        subscribe(RetrofitClient.createService(ApiService.class).postData(params), new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                // Any non-empty reply counts as success; an empty one only hides loading, with no
                // message and no local change.
                if (!s.equals("")) {
                    getView().showMessage("更改成功");
                    getView().changeCount(position, symbol);
                }

                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable e) {

                getView().hideLoading();
                getView().showMessage("网络错误请重试～～");
            }
        });
    }

    public void deleteCart(String id) {

        getView().showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("action", "#deleteCart");
        params.put("id", id);

        subscribe(RetrofitClient.createService(ApiService.class).postData(params), new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                // Only the exact reply "ok" triggers the message and reload; any other reply just
                // hides loading.
                if (s.equals("ok")) {
                    getView().showMessage("删除成功");
                    getView().reloadCart();
                }

                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable e) {

                getView().hideLoading();
                getView().showMessage("网络错误请重试～～");
            }
        });
    }
}
