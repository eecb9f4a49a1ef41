/*
 * Makes every view model both an AndroidViewModel and a data binding Observable, with its own
 * PropertyChangeRegistry for the binding's callbacks. The registry is created on the first added
 * callback; removing or notifying before that returns early, so an unobserved model holds no
 * registry. The string, plurals and resources helpers read from the application given to the
 * constructor.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

import com.gardenor.ccgsocle.BaseMainApplication;

/**
 * View model of a layout: observable by its binding, and a lifecycle view model for the screens
 * that keep theirs across configuration changes. List cells make theirs with no application and
 * get the app's.
 */
public class BaseViewModel extends AndroidViewModel implements Observable {

    /**
     * Null until a callback is added; transient keeps it out of Java serialization.
     */
    private transient PropertyChangeRegistry mCallbacks;

    public BaseViewModel() {
        // Needs BaseMainApplication.instance to be set before any model is built this way, as list
        // cells do.
        this(BaseMainApplication.instance);
    }

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        // The lock only guards creating the registry; the add itself runs after leaving it.
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    /**
     * Every bound value is read again.
     */
    public void notifyChange() {
        // Field id 0 is what data binding treats as "all properties", so every bound expression is
        // re-evaluated.
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }

    protected String getString(Context context, @StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    protected String getString(@StringRes int resId, Object... formatArgs) {
        return getApplication().getString(resId, formatArgs);
    }

    protected Resources getResources() {
        return getApplication().getResources();
    }

    protected String getPlurals(@PluralsRes int resId, int quantity) {
        // quantity is passed twice, once to pick the plural form and once as the format argument:
        // for example, 3 picks the "other" form and fills its number with 3.
        return getApplication().getResources().getQuantityString(resId, quantity, quantity);
    }
}
