/*
 * Declares the callbacks HousekeepingAddPresenter uses to fill in the default address and
 * categories, show toasts and loading, and report a successful booking.
 */
package com.brineto.xcommunity.activity.housekeepingadd;

import java.util.List;

public interface HousekeepingAddContract {
    interface HousekeepingAddView{
        void showToast(String msg);
        void showDefaultAddress(String id, String address);
        void showCategories(List<String> list);
        void showLoading();
        void hideLoading();

        void onAddSuccess();
    }
}
