/*
 * Callbacks the cart presenter uses to drive loading state, refresh end, list contents, messages,
 * single-row count changes and a full reload.
 */
package com.brineto.xcommunity.fragment.car;

import java.util.List;
import java.util.Map;

public interface CarContract {

    interface CarView {

        void showLoading();

        void hideLoading();

        void finishRefresh();

        void showCart(List<Map<String, Object>> cart);

        void showMessage(String message);

        void changeCount(int position, String symbol);

        void reloadCart();

    }
}
