package com.gardenor.ccgsocle.utils.subscribe;

import com.gardenor.ccgsocle.delegates.ILoadable;

import java.lang.ref.WeakReference;

import rx.Subscriber;

/**
 * Subscriber of a request made for a screen part, held weakly so that a result arriving after
 * the screen is gone keeps nothing alive.
 */
public abstract class FragmentBaseSubscriber<T> extends Subscriber<T> {

    /**
     * get() returns null once the screen part has been collected, so subclasses must check it
     * before use.
     */
    protected final WeakReference<ILoadable> fragmentWeakReference;

    public FragmentBaseSubscriber(ILoadable loadable) {
        fragmentWeakReference = new WeakReference<>(loadable);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    /**
     * Completion does nothing; results arrive only through onSuccess and onFailed.
     */
    @Override
    public void onCompleted() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(Throwable e);
}
