/*
 * Declares the view fields and view-model slot for the showtime detail layout, leaving
 * setViewModel and the actual binding work to a subclass. Every inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or bind with R.layout.fragment_showtime_detail and casts
 * the result to this type. Subclass constructors hand over the already mapped views, which are
 * stored in public final fields for callers to use directly.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public abstract class FragmentShowtimeDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout baseContent;
    @NonNull
    public final RoundedButton btAddToCalendar;
    @NonNull
    public final RoundedButton btDirections;
    @NonNull
    public final RoundedButton btPurchase;
    @NonNull
    public final RoundedButton btShare;
    @NonNull
    public final RoundedButton btShareFacebook;
    @NonNull
    public final FontTextView date;
    /**
     * Unlike the other views this one is nullable: a layout may lack the guideline, and the
     * subclass shown passes null, so callers must check before use.
     */
    @Nullable
    public final androidx.constraintlayout.widget.Guideline guidelineVerMiddle;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView moviePoster;
    @NonNull
    public final FontTextView movieTitle;
    @NonNull
    public final FontTextView theaterName;
    @NonNull
    public final FontTextView tvAmenities;
    @NonNull
    public final FontTextView tvCertificate;
    @NonNull
    public final FontTextView tvTime;
    @Bindable
    protected ShowtimeFragmentVM mViewModel;

    /**
     * _localFieldCount is how many objects the subclass observes for changes. The view arguments
     * arrive already cast from the mapped binding array, and their position decides which field
     * each view lands in.
     */
    protected FragmentShowtimeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout baseContent
        , RoundedButton btAddToCalendar
        , RoundedButton btDirections
        , RoundedButton btPurchase
        , RoundedButton btShare
        , RoundedButton btShareFacebook
        , FontTextView date
        , androidx.constraintlayout.widget.Guideline guidelineVerMiddle
        , ImageView imageView
        , ImageView imageView2
        , ImageView imageView3
        , ImageView moviePoster
        , FontTextView movieTitle
        , FontTextView theaterName
        , FontTextView tvAmenities
        , FontTextView tvCertificate
        , FontTextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseContent = baseContent;
        this.btAddToCalendar = btAddToCalendar;
        this.btDirections = btDirections;
        this.btPurchase = btPurchase;
        this.btShare = btShare;
        this.btShareFacebook = btShareFacebook;
        this.date = date;
        this.guidelineVerMiddle = guidelineVerMiddle;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.moviePoster = moviePoster;
        this.movieTitle = movieTitle;
        this.theaterName = theaterName;
        this.tvAmenities = tvAmenities;
        this.tvCertificate = tvCertificate;
        this.tvTime = tvTime;
    }
    /**
     * The subclass stores the view model, observes it for changes and schedules a rebind. Null is
     * allowed and leaves the views on their default values after the next pass.
     */
    public abstract void setViewModel(@Nullable ShowtimeFragmentVM viewModel);
    @Nullable
    public ShowtimeFragmentVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentShowtimeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentShowtimeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (FragmentShowtimeDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_showtime_detail, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentShowtimeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentShowtimeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return (FragmentShowtimeDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_showtime_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShowtimeDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static FragmentShowtimeDetailBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        return (FragmentShowtimeDetailBinding)bind(bindingComponent, view, R.layout.fragment_showtime_detail);
    }
}
