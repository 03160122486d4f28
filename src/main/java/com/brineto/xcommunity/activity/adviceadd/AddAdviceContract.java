/*
 * Callbacks for the add-advice form: progress, category names, the default address, messages,
 * success, and the token and image string that lead from photo upload to submission.
 */
package com.brineto.xcommunity.activity.adviceadd;

import java.util.List;

public interface AddAdviceContract {
    interface AddAdviceView {
        void showLoading();

        void hideLoading();

        void showServiceTypes(List<String> list);

        void showMessage(String message);

        void onAddSuccess();

        void setAddress(String id, String address);

        void uploadImages(String token);

        void submitAdvice(String image);
    }
}
