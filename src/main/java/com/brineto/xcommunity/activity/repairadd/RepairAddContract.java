/*
 * Callbacks RepairAddPresenter uses to drive RepairAddActivity through loading categories, the
 * default address, the photo upload, the report submission and the final success step.
 */
package com.brineto.xcommunity.activity.repairadd;

import java.util.List;

public interface RepairAddContract {
    interface RepairAddView {

        void showTypes(List<String> data);

        void showMessage(String msg);

        void setAddress(String id, String text);

        void uploadImages(String token);

        void submitRepair(String imageKeys);

        void showLoading();

        void hideLoading();

        void onSubmitSuccess();
    }
}
