/*
 * Lists the calls ChoosePresenter makes on the screen: loading state, the bound and unbound lists,
 * toasts, a completed switch, and a region's address fields.
 */
package com.brineto.xcommunity.activity.choose;

import java.util.List;
import java.util.Map;

public interface ChooseContract {
    interface ChooseView{

        void showLoading();

        void hideLoading();

        void showSelected(List<Map<String,Object>> items);

        void showToast(String message);

        void showUnselected(List<Map<String,Object>> items);

        void onChangeSuccess(Map<String,Object> user);

        void showRegionFields(List<Map<String,Object>> items);
    }
}
