/*
 * Sends the order screen's server requests: the default-address lookup, order submission, marking
 * cash on delivery and fetching an Alipay order string. Each method shows the view's loading
 * indicator and posts a form map whose "action" entry selects the operation. The indicator is
 * hidden when the ResultSubscriber answers, and a failure shows a network error. Results go back
 * through OrderPayView: the address through showAddress, the new order id through onOrderCreated
 * and completion through jumpToOrders.
 */
package com.brineto.xcommunity.activity.orderpay;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;
import com.brineto.xcommunity.pay.AlipayManager;
import com.brineto.xcommunity.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayPresenter extends BasePresenter<OrderPayContract.OrderPayView>{
    /**
     * Only the first returned address is used; an empty list leaves the screen without an address,
     * so a later submit prompts for one.
     */
    public void loadDefaultAddress(String uid,String regionId){
        getView().showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("action", "#selectDefaultAddress");
        map.put("uid",  uid);
        map.put("uniacid",  "1");
        map.put("regionid",  regionId);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map),new ResultSubscriber<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> s) {
                getView().hideLoading();
                LogUtil.log("size:"+s.size());
                if(s.size()>0){
                    Map<String,Object> address = s.get(0);
                    // The "id" and the display text "address_result" are turned into strings by
                    // concatenation.
                    getView().showAddress(""+address.get("id"),""+address.get("address_result"));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showMessage("网络错误请稍后重试～～");
            }
        });
    }

    /**
     * goodsIds is the comma-joined item id list; a non-empty reply is taken as the new order id.
     */
    public void submitCart(String regionId,String uid,String goodsIds,String addressId){
        getView().showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("action", "#submitCart");
        map.put("id",  goodsIds);
        map.put("uniacid",  "1");
        map.put("uid",  uid);
        map.put("regionid",  regionId);
        map.put("addressid",  addressId);
        subscribe(RetrofitClient.createService(ApiService.class).postData(map),new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                getView().hideLoading();
                if(s.length()<=0){
                    getView().showMessage("提交失败，请重试");
                } else {
                    // onOrderCreated runs before the success toast, so the payment dialog is
                    // already open when the message appears.
                    getView().onOrderCreated(s);
                    getView().showMessage("提交成功，请选择付款方式");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showMessage("网络错误，请重试～～");
            }
        });
    }

    /**
     * Marks the order for cash on delivery; any successful reply, whatever its text, moves to the
     * order list.
     */
    public void updateOrderStatus(String orderId){
        getView().showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("action", "#updateOrderStatus");
        map.put("orderId",  orderId);
        subscribe(RetrofitClient.createService(ApiService.class).postData(map),new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                getView().hideLoading();
                getView().jumpToOrders();
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showMessage("网络错误，请重试～～");
            }
        });
    }

    /**
     * Requests a payment string for orderId and hands a non-empty one to AlipayManager with the
     * view's Activity; an empty reply only hides the loading indicator.
     */
    public void payByAlipay(String orderId){
        getView().showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("action", "#orderAlipay");
        map.put("id",  orderId);
        subscribe(RetrofitClient.createService(ApiService.class).postData(map),new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                getView().hideLoading();
                if(s.length()>0){
                    AlipayManager manager = new AlipayManager(getView().getActivity());
                    manager.pay(s, new AlipayManager.PayCallback() {
                        @Override
                        public void onSuccess(String s) {
                            // Only a successful payment leaves for the order list.
                            getView().jumpToOrders();
                        }

                        @Override
                        public void onFailure(String s) {

                        }
                    });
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
