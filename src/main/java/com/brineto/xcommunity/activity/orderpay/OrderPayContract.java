/*
 * Callbacks through which OrderPayPresenter updates the order screen, reports the new order, moves
 * to the order list and obtains the Activity for payment.
 */
package com.brineto.xcommunity.activity.orderpay;

import android.app.Activity;

public interface OrderPayContract {
    interface OrderPayView{
        void showMessage(String message);
        void showLoading();
        void hideLoading();
        void showAddress(String address_id, String address);
        void onOrderCreated(String orderId);
        void jumpToOrders();
        Activity getActivity();
    }
}
