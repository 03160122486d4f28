/*
 * Callbacks through which CommunityPresenter hands search results, the no-more-data flag and error
 * text to the screen.
 */
package com.brineto.xcommunity.activity.community;

import java.util.List;
import java.util.Map;

public interface CommunityContract {

  interface CommunityView {
    void showError(String message);
    void showCommunities(List<Map<String, Object>> communities);
    void showNoMoreData(boolean noMoreData);
  }
}
