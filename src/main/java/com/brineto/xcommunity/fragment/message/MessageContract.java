/*
 * Callbacks the announcement presenter calls on its view: show a page, toggle load-more, report an
 * error, end both indicators.
 */
package com.brineto.xcommunity.fragment.message;

import java.util.List;
import java.util.Map;

/**
 * 消息 -> 小区公告
 */

public interface MessageContract {

    interface MessageView {
        void showMessages(List<Map<String, Object>> items);

        void setLoadMore(boolean isNoMore);

        void showError(String msg);

        void finishRefresh();
    }
}
