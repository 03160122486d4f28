/*
 * Declares the callbacks the fee-detail presenter uses to send rows, errors and loading state back
 * to its screen.
 */
package com.brineto.xcommunity.activity.payinfoprice;

import java.util.List;
import java.util.Map;

public interface PayInfoPriceContract {
    interface PayInfoPriceView {
        void showPayInfo(List<Map<String, Object>> payInfo); // 展示缴费信息
        void hideLoading(); // 页面隐藏loading
        void showError(String show); // 出现错误, 提示文字显示
    }
}
