/*
 * Callbacks ShoppingInfoPresenter uses to drive the product screen: toasts, loading indicator,
 * closing, cart badge.
 */
package com.brineto.xcommunity.activity.shoppinginfo;

public interface ShoppingInfoContract {
    interface View {
        void showToast(String msg);

        void showLoading();

        void hideLoading();

        void closeView();

        void showCartCount(int count);
    }

}
