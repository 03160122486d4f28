/*
 * Callbacks that SearchPresenter uses to hand search results or an error message to its view.
 */
package com.brineto.xcommunity.activity.search;

import java.util.List;
import java.util.Map;

public interface SearchContract {
    interface SearchView{
        void showGoods(List<Map<String,Object>> list);
        void showMessage(String message);
    }
}
