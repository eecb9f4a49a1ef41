/*
 * Memoizes Observables per request in two SparseArrays keyed by the params' hash: a newly put
 * Observable sits in the temporary slot, a cached copy moves to the definitive slot once it emits,
 * and a failure just drops the temporary entry. Lookups prefer definitive over temporary.
 */
package com.bratadex.rx;

import android.util.SparseArray;

import com.bratadex.api.IApiRequestParams;
import com.bratadex.rx.subscriber.BaseSubscriber;

import rx.Observable;

public class CacheCache<T> {

    /**
     * Keyed only by getHash, so two params with the same hash share one entry.
     */
    private SparseArray<Observable<T>> definitiveCache = new SparseArray<>();
    private SparseArray<Observable<T>> temporaryCache = new SparseArray<>();

    public boolean contains(IApiRequestParams apiRequestParams) {
        return get(apiRequestParams) != null;
    }

    public Observable<T> get(IApiRequestParams apiRequestParams) {
        int hash = apiRequestParams.getHash();
        Observable<T> observable = this.definitiveCache.get(hash);
        if (observable == null) {
            observable = this.temporaryCache.get(hash);
        }
        return observable;
    }

    // Keeps the observable as temporary until it emits, then stores a cached copy as definitive.
    public synchronized void put(IApiRequestParams apiRequestParams, final Observable<T> observable) {
        final int paramsHash = apiRequestParams.getHash();
        temporaryCache.put(paramsHash, observable);
        observable.subscribe(new BaseSubscriber<T>() {
            @Override
            public void next(T data) {
                definitiveCache.put(paramsHash, observable.cache());
                temporaryCache.remove(paramsHash);
            }

            @Override
            public void onFailure(Throwable t) {
                temporaryCache.remove(paramsHash);
            }
        });
    }

    /**
     * Clears both slots so a pending temporary entry cannot satisfy the next contains check.
     */
    public synchronized void remove(IApiRequestParams apiRequestParams) {
        final int hash = apiRequestParams.getHash();
        definitiveCache.remove(hash);
        temporaryCache.remove(hash);
    }
}
