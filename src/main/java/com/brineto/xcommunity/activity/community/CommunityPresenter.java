/*
 * Posts a region search through ApiService.postForListData and forwards the rows to the view, then
 * disables load-more. Any failure becomes a fixed error message.
 */
package com.brineto.xcommunity.activity.community;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;
import com.brineto.xcommunity.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityPresenter extends BasePresenter<CommunityContract.CommunityView> {
  public void searchRegions(String name) {
    LogUtil.log(name);
    Map<String, String> params = new HashMap<>();
    params.put("action",  "#selectRegion");
    // name must not be null. An empty name leaves out the filter, so "" sends only action and
    // uniacid, while "Park" also sends name=Park.
    if (!name.equals("")) {
      params.put("name", name);
    }
    params.put("uniacid", "1");
    subscribe(
        RetrofitClient.createService(ApiService.class)
            .postForListData(params),
        new ResultSubscriber<List<Map<String, Object>>>() {
          @Override
          public void onSuccess(List<Map<String, Object>> communities) {
            getView().showCommunities(communities);
            getView().showNoMoreData(true);
          }

          @Override
          public void onFailure(Throwable throwable) {
            getView().showError("网络错误请重试～～");
          }
        }
    );
  }
}
