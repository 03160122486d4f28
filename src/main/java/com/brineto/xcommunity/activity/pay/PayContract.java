/*
 * Declares the callbacks PayPresenter uses to send list results, error text and refresh resets
 * back to PayActivity.
 */
package com.brineto.xcommunity.activity.pay;

import java.util.List;
import java.util.Map;

public interface PayContract {
    interface PayView{
        void showList(List<Map<String,Object>> data);
        void showMessage(String msg);
        void resetRefresh();
    }
}
