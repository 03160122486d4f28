/*
 * Callbacks the registration presenter uses to show messages, toggle a progress indicator and
 * report a successful join.
 */
package com.brineto.xcommunity.activity.activityinfo;

public interface ActivityInfoContract {
    interface ActivityInfoView{
        void showToast(String msg);
        void showLoading();
        void hideLoading();
        void onJoinSuccess();
    }
}
