/*
 * Loads the default address and the service categories for the booking form, and submits new
 * bookings. Each call shows loading, posts a parameter map whose action key picks the server
 * operation, and hides loading in both callbacks. loadCategories keeps the raw rows in categories
 * and sends the view a label list in the same order. That way, an index picked in the view maps to
 * the row at the same index. getCategories returns null until the first successful load.
 */
package com.brineto.xcommunity.activity.housekeepingadd;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HousekeepingAddPresenter extends BasePresenter<HousekeepingAddContract.HousekeepingAddView> {



    public void loadDefaultAddress(String userId,String regionid){
        getView().showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("action", "#selectDefaultAddress");
        params.put("uid", userId);
        params.put("uniacid", "1");
        params.put("regionid", regionid);

        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String,Object>>>() {
            @Override
            public void onSuccess(List<Map<String,Object>> data) {
                getView().hideLoading();
                // With an empty list nothing is shown, so the address stays unset; only the first
                // row is ever used.
                if (data.size()>0){
                    Map<String, Object> map = data.get(0);
                    // The id and address_result fields are turned into strings with +"".
                    getView().showDefaultAddress(map.get("id")+"",map.get("address_result")+"");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showToast("网络错误请稍后重试～～");
            }
        });
    }

    public void loadCategories() {
        getView().showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("action", "#selectCategory");
        params.put("uniacid", "1");
        params.put("type", "1");//家政

        /**
         * 在 RetrofitClient 中创建Service
         */
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String,Object>>>() {
            @Override
            public void onSuccess(List<Map<String,Object>> data) {
                getView().hideLoading();
                // Stored before showCategories is called, so the view's picker callback reads this
                // same list through getCategories.
                categories = data;
                List<String> list = new ArrayList<>();
                for (int i=0;i<data.size();i++){
                    // A label looks like name(price元/gtime); for example, a row with name
                    // Cleaning, price 50 and gtime hour becomes "Cleaning(50元/hour)".
                    list.add(data.get(i).get("name").toString()+
                            "("+data.get(i).get("price").toString()+"元/"
                            +data.get(i).get("gtime").toString()
                            +")");
                }
                getView().showCategories(list);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showToast("网络错误请稍后重试～～");
            }
        });
    }
    /**
     * null until loadCategories succeeds; each success replaces it.
     */
    private List<Map<String,Object>> categories;

    public List<Map<String, Object>> getCategories() {
        return categories;
    }

    public void submitHousekeeping(String userId,String category,String regionid,
                                   String content,String addressId,String servicetime){
        getView().showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("action","#insertHomemaking");
        params.put("uniacid","1");
        params.put("regionid",regionid);
        params.put("category",category);
        params.put("content",content);
        params.put("addressid",addressId);
        params.put("servicetime",servicetime);
        params.put("uid",userId);

        subscribe(RetrofitClient.createService(ApiService.class).postData(params),
                new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                // Only "ok" counts as success; any other reply shows the same toast as a network
                // failure.
                if ("ok".equals(data)){
                    getView().onAddSuccess();
                }else{
                    getView().showToast("网络错误请稍后重试～～");
                }
                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showToast("网络错误请稍后重试～～");
            }
        });
    }
}
