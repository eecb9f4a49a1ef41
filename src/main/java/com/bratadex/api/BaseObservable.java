package com.bratadex.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseObservable {
    /**
     * Every API call runs on the io scheduler and answers on the main thread.
     */
    protected <T> Observable<T> commonObservable(Observable<T> observable) {
        // observeOn governs only what follows, so operators chained after this also run on the
        // main thread. Where subscribeOn sits in the chain doesn't matter.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
