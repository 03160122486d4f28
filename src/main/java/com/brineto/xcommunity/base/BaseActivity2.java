/*
 * Makes every subclass write createPresenter, replacing BaseActivity's default that falls back to
 * newPresenter, and answers provideContext from getProvideContext.
 */
package com.brineto.xcommunity.base;

import android.content.Context;

/**
 * BaseActivity whose subclasses name their context getProvideContext and always create a presenter.
 */
public abstract class BaseActivity2 extends BaseActivity {

    @Override
    protected abstract BasePresenter createPresenter();

    protected abstract Context getProvideContext();

    @Override
    protected Context provideContext() {
        return getProvideContext();
    }
}
