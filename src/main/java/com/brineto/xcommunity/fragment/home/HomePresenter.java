/*
 * Loads the four home-screen lists with the same POST list query, varying only the action
 * parameter and, for activities, an added user id. Each success hands its list to the matching
 * HomeView method, and each failure sends a message through showMessage. loadNotices also keeps
 * the full announcement records, so the view can later fetch the record behind a shown title by
 * its index.
 */
package com.brineto.xcommunity.fragment.home;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> {

    public void loadNotices(String communityId) {
        Map<String, String> params = new HashMap<>();
        // Each request names its query through action, with a fixed uniacid and the community id
        // as regionid.
        params.put("action", "#selectAnnouncement");
        params.put("uniacid", "1");
        params.put("regionid", communityId);

        subscribe(
                RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> maps) {
                        // Stored before the titles are built, so position i in the title list and
                        // in announcements is the same record; HomeFragment depends on this when a
                        // notice is clicked.
                        announcements = maps;

                        List<String> titles = new ArrayList<>();
                        for (int i = 0; i < maps.size(); i++) {
                            // Every record needs a title entry, because toString on a missing one
                            // throws.
                            titles.add(maps.get(i).get("title").toString());
                        }
                        getView().showNotices(titles);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Failures only show a message; the view keeps whatever it displayed
                        // before.
                        getView().showMessage("网络错误请重试～～");
                    }
                });
    }

    /**
     * Null until the first successful loadNotices; each success replaces the whole list.
     */
    private List<Map<String, Object>> announcements;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Map<String, Object>> getAnnouncements() {
        return announcements;
    }

    public void loadActivities(String communityId, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectActivityFor2");
        params.put("uniacid", "1");
        params.put("regionid", communityId);
        // This is the only one of the four queries that also sends the user id.
        params.put("uid", userId);

        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        getView().showActivities(data);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        getView().showMessage("网络错误请稍后重试～～");
                    }
                });
    }

    public void loadShoppingGoods(String communityId) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectHotGoods");
        params.put("uniacid", "1");
        params.put("regionid", communityId);

        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        getView().showShoppingGoods(data);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        getView().showMessage("网络错误请稍后重试～～");
                    }
                });
    }

    public void loadBanners(String communityId) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectSlide");
        params.put("uniacid", "1");
        params.put("regionid", communityId);

        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        getView().showBanners(data);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        getView().showMessage("网络错误请重试～～");
                    }
                });
    }

}
