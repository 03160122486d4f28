/*
 * Sends the product screen's two server calls, each as a post of a parameter map naming an action,
 * and reports the results to the bound view. addToCart wraps its request in the view's loading
 * indicator and, on success, chains into loadCartCount so the badge reflects the new item;
 * loadCartCount itself runs without any indicator.
 */
package com.brineto.xcommunity.activity.shoppinginfo;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ShoppingInfoPresenter extends BasePresenter<ShoppingInfoContract.View> {

    /**
     * Replies: "ok" shows a success toast and refreshes the cart count; "no" shows a not-found
     * toast and closes the screen; any other reply only hides the indicator. A network failure
     * hides it and shows an error toast.
     */
    public void addToCart(final String regionId, final String uid, String goodsId, String total) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#insertCart");
        params.put("uniacid", "1");
        params.put("regionid", regionId);
        params.put("uid", uid);
        params.put("goodsid", goodsId);
        params.put("total", total);
        subscribe(RetrofitClient.createService(ApiService.class).postData(params),
                new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        getView().hideLoading();
                        if (data.equals("ok")) {
                            getView().showToast("添加成功");
                            loadCartCount(regionId, uid);
                        } else if (data.equals("no")) {
                            getView().showToast("该商品不存在");
                            getView().closeView();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showToast("网络错误，请稍后重试～～");
                    }
                });
    }

    public void loadCartCount(String regionId, String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectCartCount");
        params.put("uniacid", "1");
        params.put("regionid", regionId);
        params.put("uid", uid);
        subscribe(RetrofitClient.createService(ApiService.class).postData(params),
                new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The reply must be a plain integer string, e.g. "3", which parseInt turns
                        // into the badge count 3.
                        getView().showCartCount(Integer.parseInt(data));
                    }

                    // On failure nothing is shown, and the badge keeps its last value.
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}
