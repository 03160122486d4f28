/*
 * Callbacks that ShoppingPresenter uses to push categories, goods, messages and the end of loading
 * or refreshing to the store screen.
 */
package com.brineto.xcommunity.activity.shopping;

import java.util.List;
import java.util.Map;

public interface ShoppingContract {
    interface ShoppingView{
        void showMessage(String message);

        void showCategories(List<Map<String,Object>> list);
        void showProducts(List<Map<String,Object>> list);
        void finishRefresh();

        void hideLoading();
    }
}
