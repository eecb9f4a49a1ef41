/*
 * Ties a request's lifecycle to a screen part's loader delegate. onStart shows the loading view
 * when mShowLoading is set. next hands data to success and then shows the content. onFailure and
 * onFailed hand the error to error and then show the error view. The screen part is held weakly
 * and looked up at each step, so once it is gone the view switches are skipped while success and
 * error still run.
 */
package com.gardenor.ccgsocle.utils.subscribe;

import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.ccgsocle.delegates.ILoadable;
import com.gardenor.ccgsocle.delegates.LoaderDelegate;

import java.lang.ref.WeakReference;

/**
 * Subscriber that switches its screen part between loading, content and error while a request
 * runs: the loading view at start (unless asked not to), the content on success, the error view
 * on failure.
 */
public abstract class SmartSubscriber<T> extends BaseSubscriber<T> {

    private final WeakReference<ILoadable> mLoadableWeakReference;
    private final boolean mShowLoading;

    public SmartSubscriber(ILoadable loadable) {
        this(loadable, true);
    }

    public SmartSubscriber(ILoadable loadable, boolean showLoading) {
        mLoadableWeakReference = new WeakReference<>(loadable);
        mShowLoading = showLoading;
    }

    @Override
    public void onStart() {
        LoaderDelegate delegate = getLoaderDelegate();
        if (mShowLoading && delegate != null) {
            delegate.showOnlyLoadingView();
        }
    }

    @Override
    public void next(T data) {
        // success runs first, so the content view appears with the data already bound.
        success(data);
        LoaderDelegate delegate = getLoaderDelegate();
        if (delegate != null) {
            delegate.showOnlyContentView();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        onFailed(t);
    }

    public void onFailed(Throwable e) {
        error(e);
        LoaderDelegate delegate = getLoaderDelegate();
        if (delegate != null) {
            delegate.showOnlyErrorView(e);
        }
    }

    private LoaderDelegate getLoaderDelegate() {
        ILoadable loadable = mLoadableWeakReference.get();
        return loadable == null ? null : loadable.getLoaderDelegate();
    }

    public abstract void success(T data);

    public abstract void error(Throwable throwable);
}
