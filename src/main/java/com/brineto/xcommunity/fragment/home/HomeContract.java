/*
 * Declares the callbacks through which a home screen presenter hands loaded notices, activities,
 * goods and banners, or an error message, to its view.
 */
package com.brineto.xcommunity.fragment.home;

import java.util.List;
import java.util.Map;

public interface HomeContract {

    interface HomeView {

        void showMessage(String message);

        void showNotices(List<String> notices);

        void showActivities(List<Map<String, Object>> activities);

        void showShoppingGoods(List<Map<String, Object>> goods);

        void showBanners(List<Map<String, Object>> banners);
    }
}
