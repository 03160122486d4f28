/*
 * Ties a view to the requests it started. subscribe runs the observable on the io scheduler,
 * delivers to the main thread and records the subscription. detachView unsubscribes every recorded
 * request and drops the view, so later results find no subscriber.
 */
package com.brineto.xcommunity.base;

import com.brineto.xcommunity.net.ResultSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the requests it started; detachView cancels those requests.
 */
public class BasePresenter<V> {

    private V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    protected V getView() {
        return view;
    }

    protected <T> void subscribe(Observable<T> observable, ResultSubscriber<T> subscriber) {
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
