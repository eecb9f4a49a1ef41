/*
 * Serves Observables per request parameters from a CacheCache, building one through an
 * ObservableMaker only when none is cached.
 */
package com.bratadex.api;

import com.bratadex.rx.CacheCache;

import rx.Observable;

public class ObservableCache extends BaseObservable {
    protected <T> Observable<T> process(CacheCache<T> cache, IApiRequestParams params, boolean forceRefresh, ObservableMaker<T> observableMaker) {
        // Evicting first makes the contains check miss, so a fresh observable is built.
        if (forceRefresh) {
            cache.remove(params);
        }
        if (cache.contains(params)) {
            return cache.get(params);
        }
        Observable<T> observable = observableMaker.createObservable();
        cache.put(params, observable);
        return observable;
    }

    public interface ObservableMaker<T> {
        Observable<T> createObservable();
    }


}
