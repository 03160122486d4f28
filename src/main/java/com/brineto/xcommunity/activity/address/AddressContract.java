/*
 * Declares the callbacks AddressPresenter uses to report back: address list, form config,
 * messages, loading state and end of refresh, plus a request to reload the list.
 */
package com.brineto.xcommunity.activity.address;

import java.util.List;
import java.util.Map;

public interface AddressContract {

    interface AddressView {

        void showMessage(String msg);

        void showAddresses(List<Map<String, Object>> data);

        void showAddressConfig(List<Map<String,Object>> addressConfig);

        void finishRefresh();

        void showLoading();

        void hideLoading();

        void refreshAddresses();
    }

}
