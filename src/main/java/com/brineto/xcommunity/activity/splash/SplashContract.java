/*
 * Callbacks SplashPresenter uses to steer start-up: toasts, loading indicator, and moving on to
 * login or the main screen.
 */
package com.brineto.xcommunity.activity.splash;

import java.util.Map;

public interface SplashContract {
    interface View {
        void showToast(String msg);

        void showLoading();

        void hideLoading();

        void goToLogin();

        void onLoginSuccess(Map<String, Object> info);
    }
}
