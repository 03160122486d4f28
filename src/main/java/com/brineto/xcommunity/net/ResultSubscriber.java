/*
 * Adapts an RxJava Subscriber to two callbacks: each item goes to onSuccess, an error goes to
 * onFailure, and completion is ignored.
 */
package com.brineto.xcommunity.net;

import rx.Subscriber;

public abstract class ResultSubscriber<T> extends Subscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onCompleted() {
    }
}
