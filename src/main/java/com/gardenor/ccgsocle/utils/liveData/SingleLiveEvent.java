package com.gardenor.ccgsocle.utils.liveData;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events: each value set is delivered once, so an observer that comes back
 * (after a rotation, say) does not get the last event again.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, value -> {
            // Only the first observer to run after a setValue clears the flag and gets the value;
            // any other observer registered at the same time is skipped.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        // The flag is raised before dispatch so that the wrapped observer finds it while
        // super.setValue delivers.
        mPending.set(true);
        super.setValue(value);
    }
}
