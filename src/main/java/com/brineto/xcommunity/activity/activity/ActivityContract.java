/*
 * Callbacks the activity-list presenter uses to push the loaded list, a message or the end of
 * loading back to the list screen.
 */
package com.brineto.xcommunity.activity.activity;

import java.util.List;
import java.util.Map;

public interface ActivityContract {
    interface ActivityView {
        void showToast(String msg);
        void showActivities(List<Map<String, Object>> activities);
        void finishLoading();
    }
}
