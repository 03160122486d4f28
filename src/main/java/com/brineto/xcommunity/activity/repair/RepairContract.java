/*
 * Callbacks RepairPresenter uses to send loading state, list rows, error text and refresh
 * completion back to RepairActivity.
 */
package com.brineto.xcommunity.activity.repair;

import java.util.List;
import java.util.Map;

public interface RepairContract {
    interface RepairView {
        void showRepairs(List<Map<String, Object>> data);

        void showMessage(String msg);

        void showLoading();

        void hideLoading();

        void finishRefresh();
    }
}
