/*
 * Callbacks that AdvicePresenter uses to hand advice rows, messages, progress and refresh state to
 * its screen.
 */
package com.brineto.xcommunity.activity.advice;

import java.util.List;
import java.util.Map;

public interface AdviceContract {
    interface AdviceView {
        void showMessage(String msg);

        void showAdvices(List<Map<String, Object>> list);

        void showLoading();

        void hideLoading();

        void finishRefresh();
    }
}
