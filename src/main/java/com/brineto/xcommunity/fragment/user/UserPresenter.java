/*
 * Presenter for the user screen; it adds nothing to its base class.
 */
package com.brineto.xcommunity.fragment.user;

import com.brineto.xcommunity.base.BasePresenter;

/**
 * 用户
 */

public class UserPresenter extends BasePresenter<Object> {

    public UserPresenter() {
    }
}
