/*
 * Base view model for the theater screen. It holds the selected theater and the alert listener,
 * and hands both to a new common-block view model on request. It also derives the cover image's
 * visibility, URL and the guideline offset from whether the theater has a non-empty cover URL.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.views.base.AlertButton;

public class BaseMyTheaterVM extends BaseSelectorFragmentVM {
    private final CommonBlockMyTheaterVM.OnAlertActivatedListener mOnAlertActivatedListener;

    protected final ITheater mTheater;

    /**
     * Data binding calls this static adapter for the alertInitialStatus attribute and passes the
     * bound boolean straight to the button.
     */
    @BindingAdapter("alertInitialStatus")
    public static void setInitialAlertStatus(AlertButton alertButton, boolean initialStatus) {
        alertButton.setInitiallyOnAlert(initialStatus);
    }

    BaseMyTheaterVM(ITheater theater,
                    CommonBlockMyTheaterVM.OnAlertActivatedListener onAlertActivatedListener, boolean isTablet) {
        super(isTablet);

        mTheater = theater;
        mOnAlertActivatedListener = onAlertActivatedListener;
    }

    /**
     * Each call builds a new CommonBlockMyTheaterVM that shares this theater and listener, so
     * nothing is cached between calls.
     */
    public CommonBlockMyTheaterVM getCommonBlockVM() {
        return new CommonBlockMyTheaterVM(mTheater, mOnAlertActivatedListener);
    }

    public int getTheatreImageVisibility() {
        return (mTheater != null && !TextUtils.isEmpty(mTheater.getCoverImageUrl()))
                ? View.VISIBLE : View.GONE;
    }

    /**
     * Uses the same condition as the image visibility: 0.33 when a cover URL exists, otherwise 0,
     * so the guideline collapses when the image is hidden.
     */
    public float getGuidelinePercent() {
        return (mTheater != null && !TextUtils.isEmpty(mTheater.getCoverImageUrl()))
                ? 0.33f : 0f;
    }

    public String getTheatreCoverImage() {
        // Returns an empty string rather than null when there is no theater.
        return mTheater != null ? mTheater.getCoverImageUrl() : "";
    }
}
