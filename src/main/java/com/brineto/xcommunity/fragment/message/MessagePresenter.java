/*
 * Loads community announcements for MessageFragment and reports results through the MessageView
 * contract. refresh resets page to 1 and loadMore advances it unless isNoMore is set; both go
 * through fetchAnnouncements, which posts a query map to ApiService and, on success, shows the
 * list, sets load-more state and ends the indicators.
 */
package com.brineto.xcommunity.fragment.message;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息 -> 小区公告
 */

public class MessagePresenter extends BasePresenter<MessageContract.MessageView> {

    /**
     * Page counter shared by refresh and loadMore: refresh sets it back to 1, each accepted
     * loadMore adds 1, so two load-mores after a refresh give page 3.
     */
    private int page = 1;
    private boolean isNoMore = false;

    public MessagePresenter() {
    }

    public void refresh(String communityId){
        page = 1;
        fetchAnnouncements(communityId, page, 10);
    }

    public void loadMore(String communityId) {
        // When isNoMore is set the page stays as it is and the view gets a no-more message instead
        // of a request.
        if (!isNoMore) {
            page += 1;
            fetchAnnouncements(communityId, page, 10);
        }else {
            getView().showError("没有更多了");
        }
    }

    private void fetchAnnouncements(String communityId, int page, int pagesize) {
        Map<String, String> map = new HashMap<>();
        // The query is chosen by these fixed keys; regionid carries the community id the fragment
        // passed in.
        map.put("action", "#selectAnnouncement");
        map.put("uniacid", "1");
        map.put("regionid", communityId);

        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(map), new ResultSubscriber<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> t) {
                getView().showMessages(t);
                getView().setLoadMore(true);
                getView().finishRefresh();
            }

            @Override
            public void onFailure(Throwable e) {
                getView().showError("网络错误请重试～～");
                // Runs on failure too, so neither indicator keeps spinning after an error.
                getView().finishRefresh();
            }
        });
    }
}
