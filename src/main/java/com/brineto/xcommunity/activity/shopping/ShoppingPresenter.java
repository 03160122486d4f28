/*
 * Loads store categories and per-category goods through the API service and reports each outcome
 * to the view. Both requests are flat string maps posted with postForListQuery. Every result hides
 * the progress indicator, and goods results also end the pull refresh. A failed goods load clears
 * the grid by passing an empty list.
 */
package com.brineto.xcommunity.activity.shopping;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingPresenter extends BasePresenter<ShoppingContract.ShoppingView> {

    /**
     * 获取商品分类
     */
    public void loadCategories(){
        // All four entries are constants, so every call asks for the same category list.
        Map<String,String> map=new HashMap<>();
        map.put("action","#selectCategory");
        map.put("uniacid","1");
        map.put("type","5");
        map.put("parentId","0");
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        // Progress is hidden before the view adds its "all" entry and starts the
                        // first goods load.
                        getView().hideLoading();
                        getView().showCategories(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showMessage("网络错误请稍后重试～～");
                    }
                });
    }

    /**
     * 加载某个分类的商品
     * @param regionId
     * @param categoryId
     */
    public void loadGoods(String regionId,String categoryId){
        Map<String, String> map = new HashMap<>();
        map.put("action", "#selectGoods");
        map.put("uniacid", "1");
        map.put("regionid", regionId);
        // Category "0" is the "all" choice, so no pcate filter is sent; any other id, such as
        // "12", is sent as pcate="12". categoryId must not be null.
        if (!categoryId.equals("0")){
            map.put("pcate", categoryId);
        }

        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        // finishRefresh runs on both paths, so the pull indicator stops even for
                        // loads that a pull did not start.
                        getView().finishRefresh();
                        getView().hideLoading();
                        getView().showProducts(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().finishRefresh();
                        getView().hideLoading();
                        getView().showMessage("网络错误请稍后重试～～");
                        // An empty list replaces the grid, so goods from the previous category do
                        // not stay on screen after a failed switch.
                        getView().showProducts(new ArrayList<Map<String,Object>>());
                    }
                });
    }
}
