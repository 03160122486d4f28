/*
 * Declares the callbacks UserAdvicePresenter drives on its view: list delivery, error text, and
 * the loading and refresh-end signals.
 */
package com.brineto.xcommunity.activity.useradvice;

import java.util.List;
import java.util.Map;

public interface UserAdviceContract {
    interface UserAdviceView {

        void showAdvices(List<Map<String, Object>> list);

        void showError(String error);

        void showLoading();

        void hideLoading();

        void finishRefresh();
    }
}
