/*
 * Immutable view model for one personal-info row. It holds a value, a hint, a drawable resource id
 * and a hint flag, all fixed at construction, and exposes them for binding, turning the flag into
 * a View visibility.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

public class PersonalInfoVM extends BaseViewModel{
    private final String mValue;
    private final String mHint;
    private final int mIcon;
    private final boolean mHintVisible;

    public PersonalInfoVM(String value, String hint, @DrawableRes int icon, boolean hintVisible) {
        mValue = value;
        mHint = hint;
        mIcon = icon;
        mHintVisible = hintVisible;
    }

    /**
     * The resource id is resolved on each call, so a Context must be passed every time.
     */
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, mIcon);
    }

    public String getValue() {
        return mValue;
    }

    public String getHint() {
        return mHint;
    }

    public int getHintVisibility() {
        return mHintVisible ? View.VISIBLE : View.GONE;
    }
}
