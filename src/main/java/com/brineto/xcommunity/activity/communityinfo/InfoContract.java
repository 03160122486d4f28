/*
 * Callbacks InfoPresenter uses to toggle the progress indicator, show either loaded record and
 * report errors.
 */
package com.brineto.xcommunity.activity.communityinfo;

import java.util.Map;

public interface InfoContract {
  interface InfoView {
    void showError(String error);
    void showLoading();
    void hideLoading();
    void showCommunityInfo(Map<String, Object> info);
    void showCommunityDetail(Map<String, Object> detail);
  }
}
