/*
 * Lists the callbacks the registration presenter drives: loading state, errors, address
 * configuration rows, the user record on success, and the switch to login for pending or rejected
 * accounts.
 */
package com.brineto.xcommunity.activity.register;

import java.util.List;
import java.util.Map;

public interface RegisterContract {
    interface RegisterView {
        void showLoading();                                     // 页面展示loading
        void hideLoading();                                     // 页面隐藏loading
        void showError(String show);                            // 出现错误, 提示文字显示
        void showRegionConfig(List<Map<String, Object>> config);   // 展示地址配置
        void onRegisterSuccess(Map<String, Object> user);          // 注册成功
        void navigateToLogin();                                 // 跳转登录
    }
}
