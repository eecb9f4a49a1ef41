/*
 * changeValue uses setValue on the main looper and postValue on other threads. refresh re-sends
 * the current value so observers run again. observeNotNull forwards only non-null values.
 */
package com.gardenor.util.lifecycle

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> MutableLiveData<T>.changeValue(value: T) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        setValue(value)
    } else {
        postValue(value)
    }
}

inline fun <T> MutableLiveData<T>.refresh() = changeValue(value as T)

fun <T> LiveData<T>.observeNotNull(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    observe(lifecycleOwner) {
        if(it != null) observer(it)
    }
}

fun <T> emptyObserver(): Observer<T> = EmptyObserver as Observer<T>
