/*
 * Loads the two parts of a community's page by id, each as a list request through
 * ApiService.postForListQuery, and passes only the first row of each result to the view.
 * loadCommunityInfo wraps its request in showLoading and hideLoading. loadPropertyInfo does not
 * show the indicator itself. The two methods share no state, so they can run in either order.
 */
package com.brineto.xcommunity.activity.communityinfo;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoPresenter extends BasePresenter<InfoContract.InfoView> {
  public void loadCommunityInfo(String id) {
    getView().showLoading();
    Map<String, String> map = new HashMap<>();
    map.put("action", "#selectRegion");
    map.put("id", id);
    subscribe(
        RetrofitClient
            .createService(ApiService.class)
            .postForListQuery(map),
        new ResultSubscriber<List<Map<String, Object>>>() {
          @Override
          public void onSuccess(List<Map<String, Object>> communities) {
            // An empty list is reported as an error. hideLoading follows either branch, so the
            // indicator closes even when no rows come back.
            if (communities.size() > 0) {
              getView().showCommunityInfo(communities.get(0));
            } else {
              getView().showError("网络错误请重试～");
            }
            getView().hideLoading();
          }

          @Override
          public void onFailure(Throwable throwable) {
            getView().showError("网络错误请重试～～");
            getView().hideLoading();
          }
        }
    );
  }

  public void loadPropertyInfo(String id) {
    Map<String, String> map = new HashMap<>();
    map.put("action", "#selectProperty");
    // Here the id is sent as regionid, with uniacid fixed at "1".
    map.put("regionid", id);
    map.put("uniacid", "1");
    subscribe(
        RetrofitClient
            .createService(ApiService.class)
            .postForListQuery(map),
        new ResultSubscriber<List<Map<String, Object>>>() {
          @Override
          public void onSuccess(List<Map<String, Object>> properties) {
            // An empty list shows nothing and reports no error, leaving the description as it was.
            if (properties.size() > 0) {
              getView().showCommunityDetail(properties.get(0));
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            getView().showError("网络错误请重试～～");
            getView().hideLoading();
          }
        }
    );
  }
}
