package com.bratadex.rx.subscriber;

import rx.Subscriber;

/**
 * Subscriber with simpler callbacks: next for each item, onFailure on error, ultimately after
 * either completion or error.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        ultimately();
    }

    @Override
    public void onError(Throwable e) {
        // onFailure runs before ultimately, so cleanup comes after error handling. On completion
        // onFailure never runs.
        onFailure(e);
        ultimately();
    }

    @Override
    public void onNext(T t) {
        next(t);
    }

    public abstract void next(T data);

    public void onFailure(Throwable t) {
    }

    public void ultimately() {
    }
}
