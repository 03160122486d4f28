/*
 * Sends the address requests for AddressActivity. Each method builds a string map with an "action"
 * key and the ids, posts it through ApiService with subscribe, and reports the result through
 * AddressContract.AddressView. The list and config queries expect a list of maps, while add and
 * set-default expect a plain string where "ok" means success, after which the view is asked to
 * reload the list. All methods except loadAddresses show the loading indicator first and hide it
 * in both callbacks; loadAddresses ends with finishRefresh on either outcome.
 */
package com.brineto.xcommunity.activity.address;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPresenter extends BasePresenter<AddressContract.AddressView> {

    /**
     * region_id is sent under "regionid"; no loading dialog is shown here because the
     * pull-to-refresh indicator covers this call.
     */
    public void loadAddresses(String region_id, String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "#getUserAddress");
        map.put("regionid", region_id);
        map.put("uid", uid);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        // The list is replaced before the refresh indicator stops.
                        getView().showAddresses(data);
                        getView().finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showMessage("网络错误请稍后重试～～");
                        getView().finishRefresh();
                    }
                });
    }

    /**
     * The parameter order is uid then regionid, the reverse of loadAddresses.
     */
    public void addAddress(String uid, String regionid, String area, String build, String unit, String room) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("action", "#insertAddress");
        map.put("uniacid", "1");
        map.put("uid", uid);
        map.put("regionid", regionid);
        // Every add sends "uniacid" as "1" and "enable" as "0".
        map.put("enable", "0");
        // Null parts are left out, so the request carries only the parts the activity collected;
        // with config hiding the area row, for example, no "area" key is sent.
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

        subscribe(RetrofitClient.createService(ApiService.class).postData(map),
                new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        getView().hideLoading();
                        // A reply of "ok" shows a message and reloads the list, "no" shows the
                        // no-community message, and any other reply only hides the loading
                        // indicator; the constant comes first so a null reply does not throw.
                        if ("ok".equals(data)) {
                            getView().showMessage("添加成功");
                            getView().refreshAddresses();
                        } else if ("no".equals(data)) {
                            getView().showMessage("未检测到您的小区");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showMessage("网络错误请重试～～");
                    }
                });
    }

    public void setDefaultAddress(String uid, String regionid, String addressid) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("action", "#setDefaultAddress");
        map.put("uniacid", "1");
        map.put("uid", uid);
        map.put("regionid", regionid);
        map.put("addressid", addressid);

        subscribe(RetrofitClient.createService(ApiService.class).postData(map),
                new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        getView().hideLoading();
                        // Only "ok" shows a message and reloads the list; any other reply just
                        // hides the loading indicator.
                        if ("ok".equals(data)) {
                            getView().showMessage("设置成功");
                            getView().refreshAddresses();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showMessage("网络错误请重试～～");
                    }
                });
    }

    /**
     * The loading indicator covers the config fetch while the add dialog is already on screen.
     */
    public void loadAddressConfig(String regionid) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("action", "#addressConfig");
        map.put("uniacid", "1");
        map.put("regionid", regionid);

        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map),
                new ResultSubscriber<List<Map<String,Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String,Object>> data) {
                        getView().hideLoading();
                        // The list is passed through unchanged; the view ignores an empty list, so
                        // the dialog keeps its previous form.
                        getView().showAddressConfig(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showMessage("网络错误请重试～～");
                    }
                });
    }

}
