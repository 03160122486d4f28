/*
 * Callbacks through which OpenPresenter hands community lists, device lists, messages and loading
 * state to its screen.
 */
package com.brineto.xcommunity.activity.open;

import java.util.List;
import java.util.Map;

public interface OpenContract {
    interface OpenView{
        void showMembers(List<Map<String, Object>> list);

        void showDevices(List<Map<String, Object>> list);

        void showMessage(String message);

        void showLoading();

        void hideLoading();
    }
}
