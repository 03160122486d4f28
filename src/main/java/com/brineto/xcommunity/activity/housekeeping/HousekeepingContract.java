/*
 * Declares the callbacks HousekeepingPresenter uses to drive the list screen: rows, toasts,
 * loading state, the refresh indicator and a reload request.
 */
package com.brineto.xcommunity.activity.housekeeping;

import java.util.List;
import java.util.Map;

public interface HousekeepingContract {
    interface HousekeepingView{
        void showToast(String msg);
        void showList(List<Map<String,Object >> list);
        void finishRefresh();
        void showLoading();
        void hideLoading();
        void reload();
    }
}
