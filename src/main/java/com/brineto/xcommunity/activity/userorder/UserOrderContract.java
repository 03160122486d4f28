/*
 * Declares what UserOrderPresenter needs from its view, including reloadOrders for refreshing
 * after an order change and getActivity for starting Alipay.
 */
package com.brineto.xcommunity.activity.userorder;

import android.app.Activity;

import java.util.List;
import java.util.Map;

public interface UserOrderContract {
    interface UserOrderView {

        void showOrders(List<Map<String, Object>> list);

        void showError(String error);

        void showLoading();

        void hideLoading();

        void finishRefresh();

        void reloadOrders();

        Activity getActivity();
    }
}
