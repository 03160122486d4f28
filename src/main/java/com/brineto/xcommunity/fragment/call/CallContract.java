/*
 * Callbacks the phone presenter uses to deliver loaded rows or an error text.
 */
package com.brineto.xcommunity.fragment.call;

import java.util.List;
import java.util.Map;

public interface CallContract {

    interface CallView {

        void showPhones(List<Map<String, Object>> phones);

        void showMessage(String message);

    }
}
