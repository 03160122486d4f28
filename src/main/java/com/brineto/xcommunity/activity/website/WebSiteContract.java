/*
 * Declares the callbacks WebSitePresenter uses to deliver the site list or an error message.
 */
package com.brineto.xcommunity.activity.website;

import java.util.List;
import java.util.Map;

public interface WebSiteContract {

    interface WebSiteView {

        void showSites(List<Map<String , Object>> item);

        void showMessage(String message);
    }
}
