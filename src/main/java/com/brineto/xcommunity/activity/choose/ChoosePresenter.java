/*
 * Sends the community-switch screen's requests and hands each reply back to its ChooseView. Every
 * method builds a form map holding an "action" value, "uniacid" fixed at "1" and its own ids. It
 * posts the map through a RetrofitClient service and subscribes a ResultSubscriber, whose
 * onSuccess or onFailure calls the view. loadUnboundRegions uses postForListData and the others
 * use postForListQuery. The two list loads show no loading indicator, while the other three show
 * it first and hide it in both onSuccess and onFailure.
 */
package com.brineto.xcommunity.activity.choose;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePresenter extends BasePresenter<ChooseContract.ChooseView> {
    /**
     * Fills the unbound-region list. A failure shows a toast and leaves the list as it was.
     */
    public void loadUnboundRegions(String uid){
        Map<String,String> params = new HashMap<>();
        params.put("action","#selectRegionNotBind");
        params.put("uniacid","1");
        params.put("uid",uid);
        subscribe(RetrofitClient.createService(ApiService.class).postForListData(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        getView().showUnselected(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().showToast("网络错误，请稍后重试～～");
                    }
                });
    }

    /**
     * Fills the bound-member list, with the same failure handling as loadUnboundRegions.
     */
    public void loadBoundMembers(String uid){
        Map<String,String> params = new HashMap<>();
        params.put("action","#selectUserBind");
        params.put("uniacid","1");
        params.put("uid",uid);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        getView().showSelected(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().showToast("网络错误，请稍后重试～～");
                    }
                });
    }

    /**
     * Binds uid to regionId with whichever address parts are non-null, and leaves null parts out
     * of the form instead of sending them empty. A reply with at least one row completes the
     * switch with its first row. An empty reply only hides the loading indicator and shows no
     * message.
     */
    public void insertMember(String uid, String regionId, String area, String build, String unit, String room){
        getView().showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("action","#insertMember");
        params.put("uniacid","1");
        params.put("regionid",regionId);
        params.put("uid",uid);
        if (area!=null)
            params.put("area",area);
        if (build!=null)
            params.put("build",build);
        if (unit!=null)
            params.put("unit",unit);
        if (room!=null)
            params.put("room",room);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        // onChangeSuccess calls finish before hideLoading runs here.
                        if (data.size()>0)
                            getView().onChangeSuccess(data.get(0));
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().hideLoading();
                        getView().showToast("网络错误请重试～～");
                    }
                });
    }

    /**
     * Switches to an existing membership. The reply is handled the same way as in insertMember.
     */
    public void changeBindRegion(String uid,String memberId){
        getView().showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("action","#changeBindRegion");
        params.put("uniacid","1");
        params.put("uid",uid);
        params.put("memberId",memberId);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        if (data.size()>0)
                            getView().onChangeSuccess(data.get(0));
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().hideLoading();
                        getView().showToast("网络错误请重试～～");
                    }
                });
    }

    /**
     * The loading indicator is hidden before the fields are shown. The reply goes to
     * showRegionFields even when empty, and that method ignores an empty list.
     */
    public void loadAddressConfig(String regionId){
        getView().showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("action","#addressConfig");
        params.put("uniacid","1");
        params.put("regionid",regionId);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        getView().hideLoading();
                        getView().showRegionFields(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().hideLoading();
                        getView().showToast("网络错误请重试～～");
                    }
                });
    }
}
