/*
 * Declares the callbacks that UserRepairPresenter uses to push results, errors and loading state
 * to the repair-list screen.
 */
package com.brineto.xcommunity.activity.userrepair;

import java.util.List;
import java.util.Map;

public interface UserRepairContract {

    interface UserRepairView {

        void showRepairs(List<Map<String , Object>> item);

        void showMessage(String message);

        void showLoading();

        void hideLoading();

        void stopRefreshing();
    }
}
